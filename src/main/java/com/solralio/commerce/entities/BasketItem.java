/*
 * Wraps a payment SDK basket item and forwards every property to it. BigDecimal amounts are
 * converted through Util on the way in and out, and the amount totals are wrapped as an
 * AmountTotals. The JSON methods cover only the line item id, SKU, UPC and description, so
 * amounts, tax, name, sequence and display fields never appear in the commerce platform JSON.
 * Donation extends this class and overrides the accessors to use its own component.
 */
package com.solralio.commerce.entities;

import com.solralio.commerce.Util;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class BasketItem extends CpToJson {
    public static final int UNSET_VALUE = -1;

     /**
      * Backing SDK object; every accessor here reads or writes it, and nothing is held locally.
      */
     private com.solralio.payment_sdk.BasketItem mPsdkComponent;

     /**
      * Package-private, so outside code builds items from an existing item or an SDK item;
      * subclasses such as Donation reach it through their implicit super() call, which creates a
      * component here as well.
      */
     BasketItem() {
        setPsdkComp(com.solralio.payment_sdk.BasketItem.create());
    }

    /**
     * Copy constructor.
     */
    public BasketItem(BasketItem source) {
        // Shares the source's component rather than copying it, so edits made through either
        // wrapper reach both.
        setPsdkComp(source.getPsdkComp());
    }

    public BasketItem(com.solralio.payment_sdk.BasketItem source) {
        setPsdkComp(source);
    }

     private void setPsdkComp(com.solralio.payment_sdk.BasketItem psdkComp) {
        this.mPsdkComponent = psdkComp;
    }

     private com.solralio.payment_sdk.BasketItem getPsdkComp() {
        return this.mPsdkComponent;
    }

     public com.solralio.payment_sdk.BasketItem getPsdkComp_BasketItem() {
        return getPsdkComp();
    }

     public void setBasketItemId(String basketItemId) {
        getPsdkComp().setBasketItemId(basketItemId);
    }

     public String getBasketItemId() {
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

     public void setDisplayLine(String displayLine) {
        getPsdkComp().setDisplayLine(displayLine);
    }

     public String getDisplayLine() {
        return getPsdkComp().getDisplayLine();
    }

     public void setName(String name) {
        getPsdkComp().setName(name);
    }

     public String getName() {
        return getPsdkComp().getName();
    }

     public void setDescription(String description) {
        getPsdkComp().setDescription(description);
    }

     public String getDescription() {
        return getPsdkComp().getDescription();
    }

     public void setSku(String sku) {
        getPsdkComp().setSku(sku);
    }

     public String getSku() {
        return getPsdkComp().getSku();
    }

     public void setUpc(String upc) {
        getPsdkComp().setUpc(upc);
    }

     public String getUpc() {
        return getPsdkComp().getUpc();
    }

     /**
      * Util.getAsDecimal converts the amount to the SDK decimal type on the way in; getAmount
      * converts it back with Util.getAsPreparedBigDecimal, while getTax uses Util.getAsBigDecimal.
      */
     public void setAmount(BigDecimal amount) {
        getPsdkComp().setAmount(Util.getAsDecimal(amount));
    }

     public BigDecimal getAmount() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getAmount());
    }

     public void setTax(BigDecimal tax) {
        getPsdkComp().setTax(Util.getAsDecimal(tax));
    }

     public BigDecimal getTax() {
        return (Util.getAsBigDecimal(getPsdkComp().getTax()));
    }

     public boolean getRemoved() {
        return getPsdkComp().getRemoved();
    }

     public void setAmountTotals(AmountTotals amounts) {
        // amounts must not be null, since its component is read before the SDK call.
        getPsdkComp().setAmounts(amounts.getPsdkComp_AmountTotals());
    }

     public AmountTotals getAmountTotals() {
        com.solralio.payment_sdk.AmountTotals sdkAmounts = getPsdkComp().getAmounts();
        // The SDK totals go through Util.getAsDeveloperSdk, with a lambda that builds a new
        // AmountTotals around them.
        return Util.getAsDeveloperSdk(sdkAmounts, () -> new AmountTotals(sdkAmounts));
    }

    /**
     * Converts this object to a {@link JSONObject} object, which will be sent to commerce platform.
     *
     * @return This object as a {@link JSONObject} object.
     */
    @Override
     public JSONObject buildToCpJson() {
        JSONObject basketItemObject = new JSONObject();
        try {
            // putOpt skips null values, so an unset field is left out of the JSON rather than
            // written as null.
            basketItemObject.putOpt("Line_Item_Id", getBasketItemId());
            basketItemObject.putOpt("SKU", getSku());
            basketItemObject.putOpt("UPC", getUpc());
            basketItemObject.putOpt("Description", getDescription());
        } catch (JSONException je) {
            // The exception is printed and the object built so far is returned.
            je.printStackTrace();
        }

        return basketItemObject;
    }

    /**
     * Updates this object from a {@link JSONObject} object, which was received from commerce platform.
     *
     * @param cpObject CP representation of an {@link JSONObject} object, which will be used to update this object.
     * @param genericObject If null, this object is updated.
     * @param <CPEntityType> The type of {@link CpToJson} object to be updated (e.g. {@link BasketItem}).
     * @return Updated {@link BasketItem} object with information from {@link JSONObject}.
     */
    @Override
    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject cpObject, CPEntityType genericObject) {
        // Updates the passed object when one is given, otherwise this one; the cast assumes it is
        // a BasketItem.
        BasketItem basketItem = (BasketItem) ((genericObject != null) ? genericObject : this);

        // optString returns null for a missing key, which leaves the current value untouched, so
        // the JSON overwrites only the fields it carries.
        String value = cpObject.optString("Line_Item_Id", null);
        if(value != null) {
            basketItem.setBasketItemId(value);
        }

        value = cpObject.optString("SKU", null);
        if(value != null) {
            basketItem.setSku(value);
        }

        value = cpObject.optString("UPC", null);
        if(value != null) {
            basketItem.setUpc(value);
        }

        value = cpObject.optString("Description", null);
        if(value != null) {
            basketItem.setDescription(value);
        }


        return (CPEntityType) basketItem;
    }
}
