/*
 * Presents a payment SDK donation as a BasketItem. It holds its own donation component and
 * overrides every basket item accessor, so reads and writes go to that component rather than the
 * one the superclass keeps. The implicit super() call still creates a separate basket item
 * component, so each Donation carries two SDK objects, and only the overridden methods touch the
 * donation one. Its JSON form differs from the parent's: only the donation amount, sent as a
 * string, and the description are exchanged with the commerce platform.
 */
package com.solralio.commerce.entities;

import android.util.Log;

import com.solralio.commerce.Util;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class Donation extends BasketItem {
    private static final String TAG = Donation.class.getSimpleName();

    /**
     * Separate from BasketItem's private component; every override below and getPsdkComp_Donation
     * use this one.
     */
    private com.solralio.payment_sdk.Donation mPsdkComponent;

    public Donation() {
        setPsdkComp(com.solralio.payment_sdk.Donation.create());
    }

    /**
     * Copy constructor.
     */
    public Donation(Donation source) {
        // Shares the source's donation component instead of copying it, so both wrappers see the
        // same changes.
        setPsdkComp(source.getPsdkComp());
    }

    public Donation(com.solralio.payment_sdk.Donation source) {
        setPsdkComp(source);
    }

    private void setPsdkComp(com.solralio.payment_sdk.Donation psdkComp) {
        this.mPsdkComponent = psdkComp;
    }

    private com.solralio.payment_sdk.Donation getPsdkComp() {
        return this.mPsdkComponent;
    }

     public com.solralio.payment_sdk.Donation getPsdkComp_Donation() {
        return getPsdkComp();
    }

    /**
     * Each override repeats the BasketItem forwarding but targets the donation component; removing
     * one would make that property read or write the superclass's separate basket item component
     * instead.
     */
    @Override
    public void setBasketItemId(String basketItemId) {
        getPsdkComp().setBasketItemId(basketItemId);
    }

    @Override
    public String getBasketItemId() {
        return getPsdkComp().getBasketItemId();
    }

    @Override
    public void setSequence(int sequence) {
        getPsdkComp().setSequence(sequence);
    }

    @Override
    public int getSequence() {
        return getPsdkComp().getSequence();
    }

    @Override
    public void setDisplayOrder(int displayOrder) {
        getPsdkComp().setDisplayOrder(displayOrder);
    }

    @Override
    public int getDisplayOrder() {
        return getPsdkComp().getDisplayOrder();
    }

    @Override
    public void setDisplayLine(String displayLine) {
        getPsdkComp().setDisplayLine(displayLine);
    }

    @Override
    public String getDisplayLine() {
        return getPsdkComp().getDisplayLine();
    }

    @Override
    public void setName(String name) {
        getPsdkComp().setName(name);
    }

    @Override
    public String getName() {
        return getPsdkComp().getName();
    }

    @Override
    public void setDescription(String description) {
        getPsdkComp().setDescription(description);
    }

    @Override
    public String getDescription() {
        return getPsdkComp().getDescription();
    }

    @Override
    public void setSku(String sku) {
        getPsdkComp().setSku(sku);
    }

    @Override
    public String getSku() {
        return getPsdkComp().getSku();
    }

    @Override
    public void setUpc(String upc) {
        getPsdkComp().setUpc(upc);
    }

    @Override
    public String getUpc() {
        return getPsdkComp().getUpc();
    }

    @Override
    public void setAmount(BigDecimal amount) {
        // Conversion matches BasketItem: Util.getAsDecimal on the way in and
        // Util.getAsPreparedBigDecimal on the way out, so buildToCpJson serializes the prepared
        // value.
        getPsdkComp().setAmount(Util.getAsDecimal(amount));
    }

    @Override
    public BigDecimal getAmount() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getAmount());
    }

    @Override
    public void setTax(BigDecimal tax) {
        getPsdkComp().setTax(Util.getAsDecimal(tax));
    }

    @Override
    public BigDecimal getTax() {
        return (Util.getAsBigDecimal(getPsdkComp().getTax()));
    }

    @Override
    public boolean getRemoved() {
        return getPsdkComp().getRemoved();
    }

    @Override
    public void setAmountTotals(AmountTotals amounts) {
        getPsdkComp().setAmounts(amounts.getPsdkComp_AmountTotals());
    }

    @Override
    public AmountTotals getAmountTotals() {
        com.solralio.payment_sdk.AmountTotals sdkAmounts = getPsdkComp().getAmounts();
        return Util.getAsDeveloperSdk(sdkAmounts, () -> new AmountTotals(sdkAmounts));
    }

    /**
     * Converts this object to a {@link JSONObject} object, which will be sent to commerce platform.
     *
     * @return This object as a {@link JSONObject} object.
     */
    @Override
    public JSONObject buildToCpJson() {
        JSONObject donationObject = new JSONObject();
        try {
            // The amount is sent as a string made by ConversionUtility.convertToString, and
            // buildFromCpJson reads it back with ConversionUtility.parseAmount.
            donationObject.put("Donation_Amount", ConversionUtility.convertToString(getAmount()));
            // In org.json, put with a null value removes the key, so a donation without a
            // description has no Description entry.
            donationObject.put("Description", getDescription());
        } catch (JSONException je) {
            // The exception is logged and the partly built object is returned.
            Log.w(TAG, "SDK Unable to put value into this object. " + je.getMessage());
        }
        return donationObject;
    }

    /**
     * Updates this object from a {@link JSONObject} object, which was received from commerce platform.
     *
     * @param cpObject CP representation of an object, which will be used to update this object.
     * @param genericObject If null, this object is updated.
     * @param <CPEntityType> The type of {@link CpToJson} object to be updated (e.g. {@link Donation}).
     * @return Updated object with information from {@link JSONObject}.
     */
    @Override
    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject cpObject, CPEntityType genericObject) {
        // Updates the passed object when one is given, otherwise this one; the cast assumes it is
        // a Donation.
        Donation donation = (Donation) ((genericObject != null) ? genericObject : this);

        // A key absent from the JSON leaves the existing amount or description as it was.
        String value = cpObject.optString("Donation_Amount", null);
        if(value != null) {
            donation.setAmount(ConversionUtility.parseAmount(value));
        }

        value = cpObject.optString("Description", null);
        if(value != null) {
            donation.setDescription(value);
        }

        return (CPEntityType) donation;
    }

    public void merge(Donation other, boolean force){
    }
}
