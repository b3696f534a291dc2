/*
 * Shows a dialog for editing one product line item and writes the result back into the line item
 * it was given. onCreateView matches the product against the shared unit list in
 * InitActivity.mUnits, fills the quantity, amount, discount and comment fields from the line item,
 * and wires a multi-select picker that adds one spinner row per chosen variation. The process
 * button validates the fields, reads each variation row back from the layout, adjusts the unit
 * price by each row's price operation, then calls commit(mUpdate) on the line item and dismisses.
 * onCreateView reads mProduct and mLineItem without null guards in several places, so setProduct
 * and setLineItemResponse must be called before the dialog is shown. performLineItemTask must be
 * called before onStart, which may open the picker or press the process button on its own.
 * onDismiss clears most fields.
 */
package is.renbevex.pos;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.bugsnag.android.Bugsnag;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.RealmList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnEditorActionListener so the keyboard action on the quantity field submits the form
 * through the process button.
 */
public class ProductLineItemDialogFragment extends DialogFragment implements TextView.OnEditorActionListener {
    Boolean mShowVariations = false;
    private Product mProduct = null;
    private String mPrimaryActionText = null;
    private EditText mAmount;
    private EditText mComment;
    private EditText mDiscountPercent;
    private EditText mQuantity;
    private Spinner mCurrencyCode;
    private MultiSelectionSpinner mCustomVariations;
    private MultiSelectionSpinner mAttributesUnits;
    private Button mProcess;
    /**
     * Set by performLineItemTask; onStart reads it to decide whether to press the process button
     * without user input.
     */
    private Boolean mNow = false;
    /**
     * Units matched to this product in onCreateView. onStart uses its size to decide whether to
     * open the picker, and getAttributesLayoutOfCategory reads it when showAllUnits is true.
     */
    private List<Variation> mUnits = new ArrayList<>();
    private List<TaxonomyTerm> mAttributesCategories = new ArrayList<>();
    /**
     * Distinct attribute categories of the matched units, kept unique by tid. The clone listener
     * looks a category up here by its name.
     */
    private List<TaxonomyTerm> mUnitsCategories = new ArrayList<>();
    /**
     * The line item edited in place. onCreateView reads its uuid, unit price and quantity without
     * a null check, so it must be set before the view is created.
     */
    private CommerceLineItemResponse mLineItem;
    private int mLineItemIndex;
    /**
     * Entity ids whose units may fill a row's spinner: first the product id, then one id per
     * variation set. The order of this list sets the order of spinner entries.
     */
    private List<String> mUnitEntityIds;
    private LinearLayout mLineItemVariationsLayout = null;
    private View mProductFormView;
    private View mProgressView;
    private Globals mGlobals;

    /**
     * True when an existing line item is edited. It relabels the button, reverses unit price
     * effects in the shown amount, is passed to commit, and stops onStart from opening the picker
     * for popup products.
     */
    private boolean mUpdate = false;

    Button mVariationsCustomizer;

    public void setProduct(Product product) {
        this.mProduct = product;
    }

    public void setLineItemResponse(CommerceLineItemResponse lineItem) {
        this.mLineItem = lineItem;
    }

    /**
     * Returns null once the dialog has been dismissed, because onDismiss clears the field.
     */
    public CommerceLineItemResponse getmLineItem() {
        return mLineItem;
    }

    public void setLineItemIndex(int index) {
        this.mLineItemIndex = index;
    }

    public void setUpdate(boolean update) {
        mUpdate = update;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_line_item_product, container);
        mQuantity = (EditText) view.findViewById(R.id.quantity);
        mDiscountPercent = (EditText) view.findViewById(R.id.discount_percent);
        mCurrencyCode = (Spinner) view.findViewById(R.id.currency_code);
        mCustomVariations = (MultiSelectionSpinner) view.findViewById(R.id.custom_variations);
        mAttributesUnits = (MultiSelectionSpinner) view.findViewById(R.id.attributes_units);
        mVariationsCustomizer = (Button) view.findViewById(R.id.line_item_add_variation_button);
        mProcess = (Button) view.findViewById(R.id.line_item_add_button);
        mProcess.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));

        // Assumes the application object is a Globals instance; any other type throws
        // ClassCastException here.
        mGlobals = (Globals) getContext().getApplicationContext();

        // Price delta shown on top of the stored unit price. It takes the product's currency and,
        // in update mode, is offset against the units already on the line item.
        CommercePrice unitPrice = new CommercePrice();


        if (this.mProduct != null && this.mProduct.getPrice() != null) {
            unitPrice.setCurrencyCode(this.mProduct.getPrice().getCurrencyCode());
        }


        mVariationsCustomizer.setVisibility(View.VISIBLE);
        mVariationsCustomizer.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
        mVariationsCustomizer.setTextSize(getActivity().getResources().getDimension(R.dimen.baseFontSize));
        // Replaces the accent colour set a few lines above; the last call wins, so the process
        // button ends up with the primary colour.
        mProcess.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
        ((ViewGroup.MarginLayoutParams) mProcess.getLayoutParams()).topMargin = 0;
        mProcess.setPadding(0, 24, 0, 24);
        mProcess.setTextSize(getActivity().getResources().getDimension(R.dimen.largeFontSize));

        // The product id goes first, so units attached directly to the product come before
        // variation set units in every spinner.
        mUnitEntityIds = new ArrayList<>();
        mUnitEntityIds.add(String.valueOf(this.mProduct.getProductId()));

        List<String> productVariations = new ArrayList<>();
        final List<Variation> pickerUnits = new ArrayList<>();

        // Two ways to match units. If the product has variation sets, units of entity type "unit"
        // are taken when their entity id is a variation set id. Otherwise units of entity type
        // "commerce_product" are taken when their entity id is the product id.
        if (InitActivity.mUnits.size() > 0 && this.mProduct.getVariationSets() != null && this.mProduct.getVariationSets().size() > 0) {
            for (Variation variationSet : this.mProduct.getVariationSets()) {
                mUnitEntityIds.add(String.valueOf(variationSet.getId()));

                for (Variation unit : InitActivity.mUnits) {
                    if (unit.getEntityType().equals("unit") && unit.getEntityId().equals(String.valueOf(variationSet.getId()))) {

                        // A unit without a category gets a tid 0 "Option" category, written back
                        // onto the shared unit object. Later grouping by tid and the row builder
                        // then always find a category.
                        TaxonomyTerm mAttributesCategory = unit.getAttributesCategory();


                        if (mAttributesCategory == null) {
                            mAttributesCategory = new TaxonomyTerm();
                            mAttributesCategory.setTid(0);
                            mAttributesCategory.setName("Option");

                            unit.setAttributesCategory(mAttributesCategory);
                        }

                        mUnits.add(unit);

                        // The linear scan keeps mUnitsCategories unique by tid: two units in
                        // category 5 add that category once.
                        if (mAttributesCategory != null) {
                            Boolean attributesCategoryFound = false;
                            for (TaxonomyTerm unitsCategory : mUnitsCategories) {
                                if (unitsCategory.getTid() == mAttributesCategory.getTid()) {
                                    attributesCategoryFound = true;
                                }
                            }

                            if (!attributesCategoryFound) {
                                mUnitsCategories.add(mAttributesCategory);
                            }
                        }

                        // Only labelled units become picker entries. productVariations and
                        // pickerUnits grow together, so picker index i always points to
                        // pickerUnits.get(i). An entry reads, for example, "Size: " followed by
                        // the unit's text.
                        if (mAttributesCategory != null && mAttributesCategory.getName() != null && unit.getLabel() != null) {
                            productVariations.add(mAttributesCategory.getName().concat(": ").concat(unit.toString()));
                            pickerUnits.add(unit);
                        }

                    }
                }
            }
        } else {
            if (InitActivity.mUnits.size() > 0) {
                for (Variation unit : InitActivity.mUnits) {
                    if (unit != null && unit.getEntityType() != null) {
                        // Compares the unit's entity id with the product id as a string, so the id
                        // must be stored in the same text form.
                        if (unit.getEntityType().equals("commerce_product") && unit.getEntityId().equals(String.valueOf(this.mProduct.getProductId()))) {
                            TaxonomyTerm mAttributesCategory = unit.getAttributesCategory();

                            if (mAttributesCategory == null) {
                                mAttributesCategory = new TaxonomyTerm();
                                mAttributesCategory.setTid(0);
                                mAttributesCategory.setName("Option");

                                unit.setAttributesCategory(mAttributesCategory);
                            }

                            mUnits.add(unit);

                            if (mAttributesCategory != null) {
                                Boolean attributesCategoryFound = false;
                                for (TaxonomyTerm unitsCategory : mUnitsCategories) {
                                    if (unitsCategory.getTid() == mAttributesCategory.getTid()) {
                                        attributesCategoryFound = true;
                                    }
                                }

                                if (!attributesCategoryFound) {
                                    mUnitsCategories.add(mAttributesCategory);
                                }
                            }

                            if (mAttributesCategory != null && mAttributesCategory.getName() != null && unit.getLabel() != null) {
                                productVariations.add(mAttributesCategory.getName().concat(": ").concat(unit.toString()));
                                pickerUnits.add(unit);
                            }
                        }
                    }

                }
            }
        }

        if (mUpdate) {
            mProcess.setText(getActivity().getResources().getString(R.string.update));
            // A discount is prefilled only when positive. With 0 the field stays empty, and
            // submitting it stores 0 again.
            if (mLineItem != null && mLineItem.getDiscountPercent() > 0) {
                mDiscountPercent.setText(String.valueOf(mLineItem.getDiscountPercent()));
            }

            // For each unit already on the line item, finds the matching unit in mUnits by id so
            // its price operation can be reversed in the shown amount.
            if (mLineItem != null && mLineItem.getUnits() != null && mLineItem.getUnits().size() > 0) {
                for (int u = 0; u < mLineItem.getUnits().size(); u++) {
                    String unitId = ((Variation) mLineItem.getUnits().get(u)).getId();
                    for (Variation unit : mUnits) {
                        if (unit.getId().equals(unitId) && unit.getPriceOp() != null) {
                            if (unit != null && unit.getPriceOp() != null) {
                                if (unit.getPrice() != null && unit.getPrice().getAmount() > 0) {
                                    // Reverse the unit's price effect so only the base price remains
                                    switch (unit.getPriceOp()) {
                                        // Worked example: a stored unit price of 1200 that
                                        // includes a "plus" unit of 200 gets -200 here, so the
                                        // field shows 1000. Submitting with the same unit adds the
                                        // 200 back, giving 1200. A "minus" unit is reversed the
                                        // other way.
                                        case "plus":
                                            CommercePrice tmp = new CommercePrice();
                                            tmp.setAmount(unit.getPrice().getAmount());
                                            unitPrice.removeAmount(tmp);
                                            break;
                                        case "minus":
                                            CommercePrice tmp_2 = new CommercePrice();
                                            tmp_2.setAmount(unit.getPrice().getAmount());
                                            unitPrice.addAmount(tmp_2);
                                            break;
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        // The picker button is shown only when at least one labelled unit exists.
        if (productVariations.size() > 0) {
            mCustomVariations.setItems(productVariations);
            mVariationsCustomizer.setVisibility(View.VISIBLE);
        } else {
            mVariationsCustomizer.setVisibility(View.GONE);
        }
        mCustomVariations.setOnConfirmListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mCustomVariations != null) {
                    try {
                        // The selected indices point into pickerUnits, which is built alongside
                        // productVariations in the same order. Each chosen option adds its own
                        // variation row; choosing the same option twice adds two rows.
                        List<Integer> selected = mCustomVariations.getSelectedIndicies();

                        if (selected != null && selected.size() > 0) {
                            for (int index : selected) {
                                addCustomUnit(pickerUnits.get(index));
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception while adding rows is reported through Bugsnag.notify
                        // instead of crashing the dialog; rows added before the failure stay in
                        // place.
                        Bugsnag.notify(ex);
                    }
                }
            }
        });
        // Toggling a checkbox does nothing by itself; rows are added only when the picker is
        // confirmed.
        mCustomVariations.setOnMultiChoiceClickListener(new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            }
        });

        mVariationsCustomizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the multi-select picker by simulating a click on its spinner.
                mCustomVariations.performClick();
            }
        });

        mAmount = (EditText) view.findViewById(R.id.amount);

        mComment = (EditText) view.findViewById(R.id.lineItemComment);
        mProgressView = view.findViewById(R.id.login_progress);
        mProductFormView = view.findViewById(R.id.line_item_product_form);
        mLineItemVariationsLayout = view.findViewById(R.id.line_item_variations_layout);

        mGlobals.shouldAttachDefaultVariationsOnProducts();

        // The shown amount is the stored unit price plus the delta built above, formatted with
        // decimals for display.
        CommercePrice totalPrice = new CommercePrice("unitPrice:".concat(mLineItem.getUuid()), mLineItem.getCommerceUnitPrice());
        totalPrice.addAmount(unitPrice);
        mAmount.setText(totalPrice.getAmountAsStringWithDecimal());

        if (this.mProduct.getPrice() != null) {
            // The selection indices follow the order of the entries in the currency spinner
            // (ISK, DKK, EUR, GBP, USD, SEK). ISK leaves the spinner at its current selection, and
            // unlisted codes do the same.
            switch (this.mProduct.getPrice().getCurrencyCode()) {
                case "ISK":
                    break;
                case "DKK":
                    mCurrencyCode.setSelection(1);
                    break;
                case "EUR":
                    mCurrencyCode.setSelection(2);
                    break;
                case "GBP":
                    mCurrencyCode.setSelection(3);
                    break;
                case "USD":
                    mCurrencyCode.setSelection(4);
                    break;
                case "SEK":
                    mCurrencyCode.setSelection(5);
                    break;
            }
        }

        // When set, this text replaces the button label, including the update label chosen above.
        if (mPrimaryActionText != null) {
            mProcess.setText(mPrimaryActionText);
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            if (this.mProduct != null) {
                getDialog().setTitle(this.mProduct.getTitle());
            }
            // Opens the soft keyboard with the dialog so the quantity can be typed at once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        // The order matters: a product that requires a comment shows the field even when Globals
        // disallows commenting, because the next check runs second.
        if (!mGlobals.allowCommentingOnProducts()) {
            mComment.setVisibility(View.GONE);
        }

        if (this.mProduct.isRequireComment()) {
            mComment.setVisibility(View.VISIBLE);
        }

        // Restores one row for each unit already on the line item. Matching runs against the whole
        // shared list, so each shared entry with the same id adds its own row.
        if (this.mLineItem != null && this.mLineItem.getUnits() != null) {
            for (Variation selectedUnit : this.mLineItem.getUnits()) {
                for (Variation unit : InitActivity.mUnits) {
                    if (unit.getId().equals(selectedUnit.getId())) {
                        addCustomUnit(unit);
                    }
                }
            }
        }

        if (this.mLineItem != null && this.mLineItem.getComment() != null && !this.mLineItem.getComment().isEmpty()) {
            mComment.setText(this.mLineItem.getComment());
        }

        // The quantity is shown as a whole number when it has no fraction: a stored "2.5" shows
        // as 2.5 and a stored "2" shows as 2.
        float storedQuantity = Float.valueOf(mLineItem.getQuantity());
        // Float.valueOf throws on a stored quantity that is not numeric, which stops onCreateView.
        mQuantity.setText(storedQuantity == (int) storedQuantity ? String.valueOf((int) storedQuantity) : String.valueOf(storedQuantity));

        // The keyboard action on the quantity field submits the form through onEditorAction.
        mQuantity.setOnEditorActionListener(this);
        mQuantity.requestFocus();
        // Puts the cursor after the prefilled quantity so typing appends to it.
        mQuantity.setSelection(mQuantity.getText().length());

        // Each failing check sets an error on one field and returns, so the line item is changed
        // only after every check passes.
        mProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the errors from an earlier attempt so only the current failure is shown.
                mQuantity.setError(null);

                mAmount.setError(null);
                mComment.setError(null);
                mDiscountPercent.setError(null);

                String quantityInput = mQuantity.getText().toString();
                // An empty quantity is treated as 1.
                if (quantityInput.length() == 0) {
                    quantityInput = "1";
                }
                if (quantityInput != null && quantityInput.equals("0")) {
                    mQuantity.setError("Quantity cannot be 0.");
                    return;
                }
                // The currency comes from the spinner selection, not from the product, so a
                // changed selection changes the stored currency.
                String currencyCode = mCurrencyCode.getSelectedItem().toString();
                String amountInput = mAmount.getText().toString();

                try {
                    // Parsing here only validates the text; the amount is parsed again further
                    // down.
                    Double.parseDouble(amountInput);
                } catch (Exception e) {
                    mAmount.setError("Amount is invalid");
                    return;
                }

                try {
                    Float.parseFloat(quantityInput);
                } catch (Exception e) {
                    mQuantity.setError("Quantity is invalid");
                    return;
                }

                if (mProduct.isRequireComment() && mComment.getText().toString().isEmpty()) {
                    mComment.setError("A comment is required for this product.");
                    return;
                }

                // The discount must parse as an integer no higher than 100. Integer.valueOf
                // rejects text such as "12.5", which lands in the catch.
                if (!mDiscountPercent.getText().toString().isEmpty()) {
                    try {
                        if (Integer.valueOf(mDiscountPercent.getText().toString()) > 100) {
                            mDiscountPercent.setError("Discount is invalid");
                            return;
                        }
                    } catch (Exception e) {
                        mDiscountPercent.setError("Discount is invalid");
                        return;
                    }
                    // For a product that excludes discounts, any typed discount is rejected,
                    // including "0".
                    if (mProduct != null && mProduct.realmGet$exclude_discounts()) {
                        mDiscountPercent.setError("Discounting on this product is not allowed");
                        return;
                    }
                }

                // A non-empty allow-list on the staff member limits discounts to exact text
                // matches: "10" passes against "10", but "010" does not.
                if (MainActivity.mStaff != null && MainActivity.mStaff.allowed_discounts != null && MainActivity.mStaff.allowed_discounts.size() > 0) {
                    if (!mDiscountPercent.getText().toString().isEmpty()) {
                        mDiscountPercent.setError(null);
                        String discountInput = mDiscountPercent.getText().toString();

                        Boolean discountNotAllowed = true;

                        for (String discount : MainActivity.mStaff.allowed_discounts) {
                            if (discount.equals(discountInput)) {
                                discountNotAllowed = false;
                            }
                        }

                        if (discountNotAllowed) {
                            mDiscountPercent.setError("Not allowed to give this discount");
                            return;
                        }
                    }
                }

                List<Variation> selectedUnits = new ArrayList<Variation>();
                int childCount = mLineItemVariationsLayout.getChildCount();

                // Child 0 of the variations layout is skipped; each following row holds a spinner at index 2
                if (childCount > 0) {
                    for (int i = 1; i < childCount; i++) {
                        View customVariations = mLineItemVariationsLayout.getChildAt(i);
                        LinearLayout customVariationsLayout = (LinearLayout) customVariations;
                        TextInputLayout customVariationLayout = (TextInputLayout) customVariationsLayout.getChildAt(1);

                        // A TextInputLayout keeps its own input frame as its first child. The
                        // label and spinner added in getAttributesLayoutOfCategory therefore sit
                        // at 1 and 2, giving three children.
                        if (customVariationLayout.getChildCount() == 3) {
                            Spinner spinner = (Spinner) customVariationLayout.getChildAt(2);
                            Variation selectedUnit = (Variation) spinner.getSelectedItem();

                            selectedUnits.add(selectedUnit);
                        }
                    }
                }


                mLineItem.setType("product");
                // The quantity is stored as the typed text, or "1" when the field was left empty.
                mLineItem.setQuantity(quantityInput);
                mLineItem.setProduct(mProduct);
                mLineItem.setTitle(mProduct.getTitle());

                if (!mDiscountPercent.getText().toString().isEmpty()) {
                    int discountPercent = Integer.valueOf(mDiscountPercent.getText().toString());

                    mLineItem.setDiscountPercent(discountPercent);
                } else {
                    mLineItem.setDiscountPercent(0);
                }

                CommercePrice companyCommercePrice = new CommercePrice();
                Float commerceUnitPrice;

                // Non-ISK amounts are stored in minor units, without the decimal separator
                if (mLineItem.getCommerceUnitPrice() != null && !mLineItem.getCommerceUnitPrice().getCurrencyCode().equals("ISK")) {
                    // Worked example: "12.5" formats to "12.50" and becomes "1250". The comma
                    // replacement covers locales whose DecimalFormat writes "12,50".
                    amountInput = new DecimalFormat("0.00").format(Double.valueOf(amountInput)).replace(",", ".").replace(".", "");
                }

                // For ISK the amount is used as typed, so "1500" becomes 1500.0.
                commerceUnitPrice = Float.parseFloat(amountInput);

                RealmList<Variation> defaultUnits = new RealmList<>();

                // Each row's unit adjusts the price: "plus" adds and "minus" subtracts its amount.
                // For example, 1250 with a plus 300 and a minus 100 gives 1450. Units without an
                // operation or a positive price are stored without changing the price.
                if (selectedUnits.size() > 0) {
                    for (int u = 0; u < selectedUnits.size(); u++) {
                        Variation unit = selectedUnits.get(u);
                        if (unit != null && unit.getPriceOp() != null) {
                            if (unit.getPrice() != null && unit.getPrice().getAmount() > 0) {
                                switch (unit.getPriceOp()) {
                                    case "plus":
                                        commerceUnitPrice += unit.getPrice().getAmount();
                                        break;
                                    case "minus":
                                        commerceUnitPrice -= unit.getPrice().getAmount();
                                        break;
                                }
                            }
                        }
                        defaultUnits.add(unit);
                    }
                    mLineItem.setUnits(defaultUnits);
                } else {
                    // With no rows an empty list is stored, which replaces any units the line item
                    // had.
                    mLineItem.setUnits(defaultUnits);
                }


                companyCommercePrice.setAmount(commerceUnitPrice);
                companyCommercePrice.setCurrencyCode(currencyCode);


                mLineItem.setCommerceUnitPrice(companyCommercePrice);

                // An empty comment field leaves the line item's existing comment as it was.
                if (mComment.getText() != null && !mComment.getText().toString().isEmpty()) {
                    mLineItem.setComment(mComment.getText().toString());
                }

                // commit runs before dismiss, because dismissal triggers onDismiss, which nulls
                // mLineItem and the views.
                mLineItem.commit(mUpdate);
                dismiss();
            }
        });

        // && binds tighter than ||, so the amount is locked when a staff member who is not a POS
        // admin is signed in, or when Globals forbids price changes. In both cases a
        // pay-what-you-want product stays editable.
        if (MainActivity.mStaff != null && !MainActivity.mStaff.isPosAdmin() && !mProduct.isPayWhatYouWant() || (!mGlobals.shouldAllowChangingProductPrice() && !mProduct.isPayWhatYouWant())) {
            // The amount keeps its text but cannot take focus; focus moves to the comment field
            // when it is shown.
            mAmount.setFocusable(false);
            if (mComment.getVisibility() == View.VISIBLE) {
                mComment.requestFocus();
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the picker when Globals asks to jump to variations for this product, or for a
        // popup product that is not being edited, and in both cases only when units exist.
        // Otherwise it opens when Globals requires the variations popup and units exist.
        if ((mGlobals.productShouldJumpToVariations(mProduct.getUUID()) && mUnits.size() > 0) || (mProduct.getPopup() && mUnits.size() > 0 && mUpdate == false)) {
            mCustomVariations.performClick();
            mCustomVariations.bringToFront();
        } else if (mGlobals.requireVariationsPopup() && mUnits.size() > 0) {
            mCustomVariations.performClick();
            mCustomVariations.bringToFront();
        }

        // Auto-submits after performLineItemTask: always when the popup is not required, and when
        // it is required only if the product has no units. This way the picker is never skipped.
        if ((mNow && mProcess != null && !mGlobals.requireVariationsPopup()) || (mNow && mUnits.size() == 0 && mGlobals.requireVariationsPopup())) {
            mProcess.performClick();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mGlobals = null;
        mAmount = null;
        mAttributesCategories = null;
        mAttributesUnits = null;
        mComment = null;
        mCurrencyCode = null;
        mCustomVariations = null;
        mDiscountPercent = null;
        mLineItem = null;
        mProcess = null;
        mLineItemVariationsLayout = null;
        mVariationsCustomizer = null;
        mProgressView = null;
        mPrimaryActionText = null;
        mProductFormView = null;
        mUnits = null;
        mUnitsCategories = null;
    }

    /**
     * Appends one row at the end of the variations layout with the unit preselected. The row's
     * spinner lists only units whose entity id is in mUnitEntityIds.
     */
    public void addCustomUnit(Variation selectedUnit) {
        LinearLayout customVariation = getAttributesLayoutOfCategory(selectedUnit.getAttributesCategory(), selectedUnit, 0, false);

        mLineItemVariationsLayout.setVisibility(View.VISIBLE);
        mLineItemVariationsLayout.addView(customVariation);
    }

    /**
     * Removes only the last row whose tag equals the unit's category tid, scanning from index 1. A
     * tid 0 category never matches because tags of 0 are skipped.
     */
    public void removeCustomUnit(Variation selectedUnit) {
        int previousAttributesIndex = 0;
        int childCount = mLineItemVariationsLayout.getChildCount();

        for (int u = 1; u < childCount; u++) {
            LinearLayout unitLayout = (LinearLayout) mLineItemVariationsLayout.getChildAt(u);
            int tag = (int) unitLayout.getTag();

            if (tag > 0) {
                if (selectedUnit.getAttributesCategory() != null) {
                    if (tag == selectedUnit.getAttributesCategory().getTid()) {
                        previousAttributesIndex = u;
                    }
                }
            }
        }

        if (previousAttributesIndex > 0) {
            mLineItemVariationsLayout.removeViewAt(previousAttributesIndex);
        }
    }

    /**
     * Must be called before onStart for the automatic submit to happen.
     */
    public void performLineItemTask() {
        mNow = true;
    }

    public void setShowVariations() {
        mShowVariations = true;
    }

    /**
     * Builds one variation row: a remove icon, a labelled spinner of units in the category, and an
     * add icon. selectedIndex is 1-based, so 0 means no unit matched and the spinner keeps its
     * first entry.
     */
    public LinearLayout getAttributesLayoutOfCategory(TaxonomyTerm attributesCategory, Variation selectedUnit, int tag, boolean showAllUnits) {
        int selectedIndex = 0;

        if (attributesCategory == null) {
            attributesCategory = new TaxonomyTerm();
            attributesCategory.setTid(0);
            attributesCategory.setName("Option");
        }

        TextInputLayout customVariationLayout = new TextInputLayout(getContext());
        LinearLayout.LayoutParams attributesCategoryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        customVariationLayout.setLayoutParams(attributesCategoryParams);

        TextView customVariationsTextView = new TextView(getContext());
        customVariationsTextView.setText(attributesCategory.getName());
        customVariationsTextView.setPadding(12, 0, 0, 12);
        customVariationsTextView.setTextSize(12);
        customVariationLayout.addView(customVariationsTextView);

        List<Variation> filteredUnits = new ArrayList<>();


        // With showAllUnits the spinner lists this product's matched units. Otherwise it walks
        // mUnitEntityIds in order against the shared list, so the product's own units come first.
        if (showAllUnits) {
            int is = 0;
            for (Variation attributesUnit : mUnits) {
                if (attributesUnit.getAttributesCategory() != null && attributesUnit.getAttributesCategory().getTid() == attributesCategory.getTid()) {
                    is++;
                    filteredUnits.add(attributesUnit);

                    // The preselected unit is the given one by id or, when none is given, the
                    // default unit. If several match, the last one wins. For example, a match at
                    // the third entry gives is 3 and a selection of 2.
                    if ((selectedUnit == null && attributesUnit.getDefault()) || (selectedUnit != null && attributesUnit.getId().equals(selectedUnit.getId()))) {
                        selectedIndex = is;
                    }
                }

            }
        } else {
            int is = 0;
            for (String entityId : mUnitEntityIds) {
                for (Variation attributesUnit : InitActivity.mUnits) {
                    if (attributesUnit.getAttributesCategory() != null && attributesUnit.getAttributesCategory().getTid() == attributesCategory.getTid() && attributesUnit.getEntityId().equals(entityId)) {
                        is++;
                        filteredUnits.add(attributesUnit);

                        if ((selectedUnit == null && attributesUnit.getDefault()) || (selectedUnit != null && attributesUnit.getId().equals(selectedUnit.getId()))) {
                            selectedIndex = is;
                        }
                    }
                }
            }
        }

        LinearLayout variationsLinearLayout = new LinearLayout(getContext());
        variationsLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        variationsLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The category tid is the row's tag, which removeCustomUnit and the clone listener use to
        // find rows of the same category.
        variationsLinearLayout.setTag(attributesCategory.getTid());

        Spinner dropdown = new Spinner(getContext());
        ArrayAdapter<Variation> attributesUnitAdapter = new ArrayAdapter<Variation>(getContext(), android.R.layout.simple_spinner_item, filteredUnits);
        attributesUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dropdown.setAdapter(attributesUnitAdapter);

        if (selectedIndex > 0) {
            dropdown.setSelection(selectedIndex - 1);
        }

        customVariationLayout.addView(dropdown);

        AppCompatImageView imageButton = new AppCompatImageView(getContext());
        imageButton.setImageResource(R.drawable.ic_add_circle_black_48px);
        imageButton.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        imageButton.setOnClickListener(new CloneVariationListener());

        AppCompatImageView removeImageButton = new AppCompatImageView(getContext());
        removeImageButton.setImageResource(R.drawable.ic_remove_circle_black_48px);
        removeImageButton.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        removeImageButton.setOnClickListener(new RemoveVariationListener());

        // The child order is remove icon, field, add icon. Both listeners and the submit code rely
        // on the field being child 1.
        variationsLinearLayout.addView(removeImageButton);
        variationsLinearLayout.addView(customVariationLayout);
        variationsLinearLayout.addView(imageButton);


        // The row without a top margin is the one whose tag equals the number of entries in
        // mAttributesCategories; every other row gets padding on both sides.
        if (mAttributesCategories.size() == tag) {
            variationsLinearLayout.setPadding(0, 0, 0, 8);
        } else {
            variationsLinearLayout.setPadding(0, 8, 0, 8);
        }
        return variationsLinearLayout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        mProcess.performClick();
        return true;
    }

    /**
     * Inserts a new row of the same category into the variations layout. tagIndex starts at the
     * row's child count and is replaced by the last scanned position whose view tag matches this
     * row's tag.
     */
    private final class CloneVariationListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            LinearLayout parent = (LinearLayout) view.getParent();
            String tag = parent.getTag().toString();
            int tagIndex = parent.getChildCount();

            for (int c = 0; c < parent.getChildCount(); c++) {
                LinearLayout tmpParent = (LinearLayout) parent.getParent();
                View childView = tmpParent.getChildAt(c);

                if (childView != null && childView.getTag() != null) {
                    if (tmpParent.getChildAt(c).getTag().toString().equals(tag)) {
                        tagIndex = c;
                    }
                }
            }

            TextInputLayout layout = (TextInputLayout) parent.getChildAt(1);

            // Child 1 of the field is the label TextView, because the TextInputLayout's own frame
            // is child 0. The label text is the category name used for the lookup.
            TextView textViewLabel = (TextView) layout.getChildAt(1);
            String categoryName = textViewLabel.getText().toString();

            LinearLayout clone = null;
            // The category is looked up by name, and a match in mUnitsCategories overrides one
            // found earlier in mAttributesCategories. The new row gets no unit, so the category's
            // default unit is preselected.
            for (TaxonomyTerm category : mAttributesCategories) {
                if (category.getName().equals(categoryName)) {
                    clone = getAttributesLayoutOfCategory(category, null, tagIndex, false);
                }
            }

            for (TaxonomyTerm category : mUnitsCategories) {
                if (category.getName().equals(categoryName)) {
                    clone = getAttributesLayoutOfCategory(category, null, tagIndex, false);
                }
            }

            if (clone != null) {
                mLineItemVariationsLayout.addView(clone, tagIndex);
            }
        }
    }

    private final class RemoveVariationListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            LinearLayout parent = (LinearLayout) view.getParent();
            TextInputLayout customVariationLayout = (TextInputLayout) parent.getChildAt(1);
            Spinner spinner = (Spinner) customVariationLayout.getChildAt(2);
            Variation selectedUnit = (Variation) spinner.getSelectedItem();

            // Removes the whole row, so the submit loop no longer collects its unit.
            mLineItemVariationsLayout.removeView(parent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setCallback(
                    new UserInteractionAwareCallback(
                            window.getCallback(),
                            getActivity()));
        }
    }
}
