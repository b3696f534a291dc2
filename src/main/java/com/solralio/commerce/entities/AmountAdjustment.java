/*
 * Wraps a payment SDK amount adjustment and converts it to and from JSON, where an adjustment is
 * either a percentage or a fixed value, plus a description. Every accessor forwards to the wrapped
 * component, translating BigDecimal through Util. buildToCpJson writes only the field matching
 * shouldUsePercentageForAdjustment, and buildFromCpJson sets an amount only when exactly one of
 * the two keys is present.
 */
package com.solralio.commerce.entities;

import android.util.Log;

import com.solralio.commerce.Util;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AmountAdjustment extends CpToJson {
    private static final String TAG = AmountAdjustment.class.getSimpleName();
    private static final String PERCENTAGE_TAG = "Adjustment_Percentage";
    private static final String VALUE_TAG = "Adjustment_Value";
    private com.solralio.payment_sdk.AmountAdjustment mPsdkComponent;

    public AmountAdjustment() {
        setPsdkComp(com.solralio.payment_sdk.AmountAdjustment.create());
    }

    /**
     * Takes the other wrapper's component reference, so both wrappers change the same underlying
     * adjustment.
     */
    public AmountAdjustment(AmountAdjustment other) {
        setPsdkComp(other.getPsdkComp());
    }

    public AmountAdjustment(com.solralio.payment_sdk.AmountAdjustment other) {
        setPsdkComp(other);
    }

    private void setPsdkComp(com.solralio.payment_sdk.AmountAdjustment amountAdjustment) {
        this.mPsdkComponent = amountAdjustment;
    }

    private com.solralio.payment_sdk.AmountAdjustment getPsdkComp() {
        return this.mPsdkComponent;
    }

    public com.solralio.payment_sdk.AmountAdjustment getPsdkComp_AmountAdjustment() {
        return this.mPsdkComponent;
    }

    public void setAdjustmentValue(BigDecimal adjustmentValue) {
        getPsdkComp().setAdjustmentValue(Util.getAsDecimal(adjustmentValue));
    }

    public BigDecimal getAdjustmentValue() {
        return Util.getAsPreparedBigDecimal(getPsdkComp().getAdjustmentValue());
    }

    public void setAdjustmentPercentage(BigDecimal adjustmentPercentage) {
        getPsdkComp().setAdjustmentPercentage(Util.getAsDecimal(adjustmentPercentage));
    }

    public BigDecimal getAdjustmentPercentage() {
        return Util.getAsBigDecimal(getPsdkComp().getAdjustmentPercentage());
    }

    public boolean shouldUsePercentageForAdjustment() {
        return getPsdkComp().shouldUsePercentageForAdjustment();
    }

    public void setDescription(String description) {
        getPsdkComp().setDescription(description);
    }

    public String getDescription() {
        return getPsdkComp().getDescription();
    }

    public JSONObject buildToCpJson() {
        JSONObject jo = new JSONObject();
        try {
            if (this.shouldUsePercentageForAdjustment()) {
                // A percentage is written as a JSON number while a fixed value is written as a
                // string, so readers must expect a different type for each key.
                jo.put(PERCENTAGE_TAG, this.getAdjustmentPercentage().doubleValue());
            } else {
                jo.put(VALUE_TAG, ConversionUtility.convertToString(this.getAdjustmentValue()));
            }
            jo.put("Description", this.getDescription());
        } catch (JSONException ex) {
            Log.w(TAG, "SDK Unable to put value into this object. " + ex.getMessage());
        }

        return jo;
    }

    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType previousObj) {
        AmountAdjustment resultObj;
        if (previousObj != null) {
            resultObj = (AmountAdjustment) previousObj;
        } else {
            resultObj = this;
        }

        // optString gives an empty string and optDouble gives NaN when the key is missing, which
        // is what the branches below test.
        String adjustmentValue = json.optString(VALUE_TAG);
        Double adjustmentPercentage = json.optDouble(PERCENTAGE_TAG);
        // Double.equals treats NaN as equal to NaN, unlike ==, so this detects a missing
        // percentage; for example {"Adjustment_Percentage":12.5} takes this branch and
        // {"Adjustment_Value":"3.00"} takes the next.
        if (!adjustmentPercentage.equals(Double.NaN) && adjustmentValue.isEmpty()) {
            try {
                resultObj.setAdjustmentPercentage(BigDecimal.valueOf(adjustmentPercentage));
            } catch (NumberFormatException ex) {
                Log.w(TAG, "Unable to convert Adjustment_Percentage:" + ex.getMessage());
            }
        } else if (!adjustmentValue.isEmpty() && adjustmentPercentage.equals(Double.NaN)) {
            try {
                // A non-numeric string such as "abc" makes the BigDecimal constructor throw; the
                // error is logged and the value stays as before.
                resultObj.setAdjustmentValue(new BigDecimal(adjustmentValue));
            } catch (Exception ex) {
                Log.w(TAG, "Unable to convert Adjustment_Value:" + ex.getMessage());
            }
        } else {
            // Reached when both keys or neither key is present; neither amount is changed.
            Log.w(TAG, "Malformed Amount Adjusted Response: both Adjustment_Percentage and Adjustment_Value are present");
        }

        // Always runs, so a missing Description replaces the old one with an empty string.
        resultObj.setDescription(json.optString("Description"));
        return (CPEntityType) resultObj;
    }
}
