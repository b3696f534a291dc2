/*
 * Order option that prints a kitchen receipt restricted to one category. It is offered only when
 * some line item's product belongs to that category. On trigger it sets the category as a filter
 * on the order and then prints a "kitchen" document built from it.
 */
package is.renbevex.pos;

import android.content.Context;

import java.util.List;

class PrintOrderCategoryKitchenReceipt extends OrderOption {
    private Category mCategory;
    PrintOrderCategoryKitchenReceipt(Context c, CommerceOrderResponse o, List<PaymentTransaction> pt, Category category) {
        super(c, o, pt);
        mCategory = category;
    }

    @Override
    String getName() {
        // The localized "print" string, a space, then the category name.
        return mContext.getResources().getString(R.string.print).concat(" ").concat(mCategory.getName());
    }

    @Override
    String getDescription() {
        return mContext.getResources().getString(R.string.print)
                .concat(" only line items of category ")
                .concat(mCategory.getName());
    }

    @Override
    boolean isAvailable() {
        boolean available = false;

        // An empty order gives false; line items with a null product or null category list are
        // skipped. The loop does not stop at the first hit, and any single tid match makes the
        // option available.
        if(order.getLineItems().size() > 0) {
            for (CommerceLineItemResponse lineItem : order.getLineItems()) {
                if (lineItem.getCommerceProduct() != null) {
                    if (lineItem.getCommerceProduct().getProductCategories() != null) {
                        for (ProductCategory productCategory : lineItem.getCommerceProduct().getProductCategories()) {
                            if (productCategory.getTid() == mCategory.getTid()) available = true;
                        }
                    }
                }
            }
        }

        return available;
    }

    @Override
    void onTrigger() {
        // The filter is set on the shared order object before the document is built from it, so
        // the document is built from the filtered order.
        order.setCategoryFilter(mCategory);
        final OrderDocument orderDocument = new OrderDocument("kitchen", order, MainActivity.mStaff);
        orderDocument.print(MainActivity.mDevices);
    }
}
