/*
 * Describes a pointcard payment method whose fields Gson fills from the JSON keys named in the
 * annotations. isAvailable allows the method only when the payment method data has a
 * comma-separated list of product category ids and every highlighted line item of
 * OrderFragment.mOrder is a product in at least one of those categories. Every other path ends as
 * unavailable. The method also supplies its form view and a new PayPointcardPayDialogFragment for
 * taking the payment.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bugsnag.android.Bugsnag;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

class PointcardPaymentMethod extends PaymentMethod {

    @SerializedName("method_id")
    public String method_id;

    @SerializedName("data")
    public PaymentMethodData data;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("terminal")
    public String terminal;

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        // The category rule applies only when a non-empty filter string exists. Without one, the
        // method falls through to the unavailable result at the end.
        if (getPaymentMethodData() != null &&
                getPaymentMethodData().getProductCategoriesFilter() != null &&
                getPaymentMethodData().getProductCategoriesFilter().length() > 0) {
            // Only available when lineItems are selected and when all of the selected items belong to
            // the product category

            String[] productCategories = getPaymentMethodData().getProductCategoriesFilter().split(",");

            // An empty selection is rejected before any category is compared, so a filtered method
            // can never apply to zero items.
            if (OrderFragment.mOrder != null &&
                    OrderFragment.mOrder.getHighlightedLineItems() != null &&
                    OrderFragment.mOrder.getHighlightedLineItems().size() == 0) {
                return new PaymentMethodAvailableReason(
                        "No line items selected. This payment method only allows paying for certain items.", false);
            }

            List<CommerceLineItemResponse> selectedLineItems = OrderFragment.mOrder.getHighlightedLineItems();
            if (productCategories.length > 0) {
                // Each selected item that belongs to any of the filtered categories is collected
                // once, even when it is listed under several of them.
                Set<CommerceLineItemResponse> matchedLineItems =
                        Collections.newSetFromMap(new IdentityHashMap<CommerceLineItemResponse, Boolean>());
                // Becomes true once at least one filter id has parsed and been compared. If no id
                // parses, no category result is returned. The set above compares by identity, so
                // distinct line item objects are counted separately even if they are equal.
                boolean categoryCompared = false;
                // Every category id that parses as an integer is compared; ids that fail to parse
                // are reported and the next one is tried.
                for (String productCategory : productCategories) {
                    try {
                        // The filter is split on bare commas, so "3,5" yields 3 and 5, while "3,
                        // 5" yields " 5", which Integer.valueOf rejects. That entry is then
                        // reported and skipped.
                        int categoryId = Integer.valueOf(productCategory);
                        for (CommerceLineItemResponse selectedLineItem : selectedLineItems) {
                            // Only items with no type or the type "product" can match. Any other
                            // selected item is never collected, so the counts below cannot agree.
                            if (selectedLineItem.getType() == null || selectedLineItem.getType().equals("product")) {
                                if (selectedLineItem.getCommerceProduct() != null &&
                                        selectedLineItem.getCommerceProduct().getProductCategories() != null &&
                                        selectedLineItem.getCommerceProduct().getProductCategories().size() != 0) {
                                    for (ProductCategory pc :
                                            selectedLineItem.getCommerceProduct().getProductCategories()) {
                                        if (pc.getTid() == categoryId) {
                                            matchedLineItems.add(selectedLineItem);
                                        }
                                    }
                                }
                            }
                        }
                        categoryCompared = true;

                    } catch (Exception e) {
                        // Reports the failure to Bugsnag, and the loop goes on with the next
                        // category id.
                        Bugsnag.notify(e);
                    }
                }
                if (categoryCompared) {
                    // All the currently selected line items have the product category filter as
                    // allowed categories.
                    if (matchedLineItems.size() == selectedLineItems.size()) {
                        return new PaymentMethodAvailableReason(
                                "This payment method only allows paying for certain items. Please make sure to select only those.", true);
                    } else {
                        return new PaymentMethodAvailableReason(
                                "This payment method only allows paying for certain items. Please make sure to select only those.", false);

                    }
                }
            }
        }
        return new PaymentMethodAvailableReason(
                "Device has no internet connection", false);
    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the caller decides where the view is added.
        View view = inflater.inflate(R.layout.fragment_fop_payment_form, container, false);
        return view;
    }

    @Override
    public PayPointcardPayDialogFragment getDialogFragment(boolean showResult) {
        // Returns a new dialog fragment on every call.
        return new PayPointcardPayDialogFragment();
    }
}
