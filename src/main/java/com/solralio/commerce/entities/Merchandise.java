/*
 * Wraps one SDK-side Merchandise component as a BasketItem, forwarding identity, display and
 * pricing fields to it. Money and quantity values cross the boundary through Util: setters convert
 * BigDecimal with getAsDecimal, and getters convert back with getAsBigDecimal or, for unit and
 * extended price, getAsPreparedBigDecimal. Modifiers are attached and removed on the component and
 * read back as new Modifier wrappers. JSON conversion extends the BasketItem form with Unit_Price,
 * Extended_Price and Quantity, and calls the superclass first in both directions.
 */
package com.solralio.commerce.entities;

import android.util.Log;

import com.solralio.commerce.Util;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class Merchandise extends BasketItem {

    private static final String TAG = Merchandise.class.getSimpleName();
    /**
     * The backing component that every accessor here delegates to.
     */
    private com.solralio.payment_sdk.Merchandise mPsdkComponent;

    public Merchandise() {
        setPsdkComp(com.solralio.payment_sdk.Merchandise.create());
    }

    public Merchandise(Merchandise merchandise) {
        // Shares the other merchandise's component rather than copying it, so later edits through
        // either wrapper are visible in both.
        setPsdkComp(merchandise.getPsdkComp());
    }

    public Merchandise(com.solralio.payment_sdk.Merchandise psdkComp) {
        setPsdkComp(psdkComp);
    }

    private void setPsdkComp(com.solralio.payment_sdk.Merchandise psdkComp) {
        mPsdkComponent = psdkComp;
    }

    private com.solralio.payment_sdk.Merchandise getPsdkComp() {
        return mPsdkComponent;
    }

    public com.solralio.payment_sdk.Merchandise getPsdkComp_Merchandise() {
        return mPsdkComponent;
    }

    public void setBasketItemId(java.lang.String basketItemId) {
        getPsdkComp().setBasketItemId(basketItemId);
    }

    public java.lang.String getBasketItemId() {
        return getPsdkComp().getBasketItemId();
    }

    public void setSequence(int sequence) {
        getPsdkComp().setSequence(sequence);
    }

    public int getSequence() {
        return getPsdkComp().getSequence();
    }

    public void setDisplayOrder(int displayOrder) {
        getPsdkComp().setDisplayOrder(displayOrder);
    }

    public int getDisplayOrder() {
        return getPsdkComp().getDisplayOrder();
    }

    public void setDisplayLine(java.lang.String displayLine) {
        getPsdkComp().setDisplayLine(displayLine);
    }

    public java.lang.String getDisplayLine() {
        return getPsdkComp().getDisplayLine();
    }

    public void setName(java.lang.String name) {
        getPsdkComp().setName(name);
    }

    public java.lang.String getName() {
        return getPsdkComp().getName();
    }

    public void setDescription(java.lang.String description) {
        getPsdkComp().setDescription(description);
    }

    public java.lang.String getDescription() {
        return getPsdkComp().getDescription();
    }

    public void setSku(java.lang.String sku) {
        getPsdkComp().setSku(sku);
    }

    public java.lang.String getSku() {
        return getPsdkComp().getSku();
    }

    public void setUpc(java.lang.String upc) {
        getPsdkComp().setUpc(upc);
    }

    public java.lang.String getUpc() {
        return getPsdkComp().getUpc();
    }

    /**
     * Every BigDecimal amount is converted with Util.getAsDecimal before it reaches the component,
     * and the matching getter converts it back with Util.getAsBigDecimal.
     */
    public void setAmount(BigDecimal amount) { getPsdkComp().setAmount(Util.getAsDecimal(amount)); }

    public BigDecimal getAmount() {
        return Util.getAsBigDecimal(getPsdkComp().getAmount());
    }

    public void setTax(BigDecimal tax) { getPsdkComp().setTax(Util.getAsDecimal(tax)); }

    public BigDecimal getTax() { return Util.getAsBigDecimal(getPsdkComp().getTax()); }

    public boolean getRemoved() {
        return getPsdkComp().getRemoved();
    }

    public void setAmountTotals(AmountTotals amountTotals) {
        // Stores the AmountTotals' underlying component. A null argument throws here, because its
        // accessor is called without a check.
        getPsdkComp().setAmounts(amountTotals.getPsdkComp_AmountTotals());
    }

    public AmountTotals getAmountTotals() {
        com.solralio.payment_sdk.AmountTotals psdkAmounts = getPsdkComp().getAmounts();
        // The wrapper is passed as a supplier, so a new AmountTotals is built only if
        // Util.getAsDeveloperSdk invokes it.
        return Util.getAsDeveloperSdk(psdkAmounts, ()->new AmountTotals(psdkAmounts));
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        getPsdkComp().setUnitPrice(Util.getAsDecimal(unitPrice));
    }

    public BigDecimal getUnitPrice() {
        // Unit price, and extended price below, are read back through getAsPreparedBigDecimal
        // rather than the getAsBigDecimal used for the other amounts.
        return Util.getAsPreparedBigDecimal(getPsdkComp().getUnitPrice());
    }

    public void setQuantity(int quantity) {
        // The int overload wraps the count in a BigDecimal, so setQuantity(3) stores the same
        // value as setQuantity(new BigDecimal(3)).
        getPsdkComp().setQuantity(Util.getAsDecimal(new BigDecimal(quantity)));
    }

    public void setQuantity(BigDecimal quantity) {
        getPsdkComp().setQuantity(Util.getAsDecimal(quantity));
    }

    public void setUnitOfMeasurement(java.lang.String unitOfMeasurement) {
        getPsdkComp().setUnitOfMeasurement(unitOfMeasurement);
    }

    public BigDecimal getQuantity() {
        return Util.getAsBigDecimal(getPsdkComp().getQuantity());
    }

    public java.lang.String getUnitOfMeasurement() {
        return getPsdkComp().getUnitOfMeasurement();
    }

    public void setExtendedPrice(BigDecimal extendedPrice) {
        getPsdkComp().setExtendedPrice(Util.getAsDecimal(extendedPrice));
    }

    public BigDecimal getExtendedPrice() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getExtendedPrice());
    }

    public void setDiscount(BigDecimal discount) {
        getPsdkComp().setDiscount(Util.getAsDecimal(discount));
    }

    public BigDecimal getDiscount() {
        return Util.getAsBigDecimal(getPsdkComp().getDiscount());
    }

    public Modifier[] getModifiers() {
        // Built from getModifierList, so the array holds new Modifier wrappers. No modifiers gives
        // a zero-length array.
        ArrayList<Modifier> modifierList = getModifierList();
        Modifier[] modifiers = new Modifier[modifierList.size()];
        return modifierList.toArray(modifiers);
    }

    public boolean attachModifier(Modifier modifier) {
        // Returns the component's boolean result as is, so what true and false mean is defined by
        // the component.
        return getPsdkComp().attachModifier(modifier.getPsdkComp_Modifier());
    }

    public boolean removeModifier(Modifier modifier) {
        return getPsdkComp().removeModifier(modifier.getPsdkComp_Modifier());
    }

    java.util.ArrayList<Modifier> getModifierList() {
        // Creates a new ArrayList of new Modifier wrappers on each call. Changing that list does
        // not attach or remove anything on the component.
        List<com.solralio.payment_sdk.Modifier> modifierList = getPsdkComp().getModifiers();
        ArrayList<Modifier> modifiers = new ArrayList<>();
        for (com.solralio.payment_sdk.Modifier psdkModifier : modifierList) {
            Modifier modifier = new Modifier(psdkModifier);
            modifiers.add(modifier);
        }
        return modifiers;
    }

    public void merge(Merchandise merchandise, boolean flag) {

    }

    public void update(Merchandise merchandise) {
        // Hands the other merchandise's component to this component's own update. The argument
        // must be non-null, because its component is read without a check.
        getPsdkComp().update(merchandise.getPsdkComp());
    }

    @Override
    public JSONObject buildToCpJson() {
        // Starts from the BasketItem JSON, so the shared basket fields come from the superclass
        // and only three keys are added here.
        JSONObject json = super.buildToCpJson();
        try {
            // putOpt skips a null value. Prices are written as text through ConversionUtility,
            // while Quantity is put as the BigDecimal itself.
            json.putOpt("Unit_Price", ConversionUtility.convertToString(getUnitPrice()));
            json.putOpt("Extended_Price", ConversionUtility.convertToString(getExtendedPrice()));
            json.putOpt("Quantity", getQuantity());
        } catch (JSONException ex) {
            // A JSONException is logged, and the BasketItem keys plus any price keys already added
            // are still returned.
            Log.w(TAG, "SDK Unable to put value into this object. " + ex.getMessage());
        }
        return json;
    }

    @Override
    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType entity) {
        // Uses the passed entity, or this instance when it is null, and lets BasketItem fill the
        // shared fields before the price fields below.
        Merchandise merchandise = (Merchandise) entity;
        if (null == entity) {
            merchandise = this;
        }
        // Reassigned from the superclass result, so the setters below act on the same object the
        // superclass returned.
        merchandise = super.buildFromCpJson(json, merchandise);
        String unitPrice = json.optString("Unit_Price", null);
        if (null != unitPrice) {
            // Prices are read as strings and parsed by ConversionUtility.parseAmount, which pairs
            // with the text form buildToCpJson writes.
            merchandise.setUnitPrice(ConversionUtility.parseAmount(unitPrice));
        }
        String extendedPrice = json.optString("Extended_Price", null);
        if (null != extendedPrice) {
            merchandise.setExtendedPrice(ConversionUtility.parseAmount(extendedPrice));
        }
        // Quantity may have been written as a number, but optString reads it as text either way.
        // For example, 2.5 becomes "2.5" before new BigDecimal parses it.
        String quantity = json.optString("Quantity", null);
        if (null != quantity) {
            try {
                merchandise.setQuantity(new BigDecimal(quantity));
            } catch (NumberFormatException ex) {
                Log.w(TAG, "Quantity can not be parsed: " + ex.getMessage());
            }
        }

        // The unchecked cast returns the filled merchandise under the caller's generic type.
        @SuppressWarnings("unchecked")
        CPEntityType result = (CPEntityType) merchandise;

        return result;
    }
}
