package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This trigger is sent by Commerce Platform to notify that the transaction amount has been finalized.
 * It carries the initial, adjusted, gratuity, final and already approved amounts.
 *
 * POS shall reply with a response of type {@link #RESP_NAME}.
 *
 * @hide
 */
public class AmountFinalizedNotification extends CommerceTrigger {

    /**
     * Name returned by {@link #getName()}
     */
    public static final String NAME = "CP_SYSTEM_NOTIFIES_AMOUNT_FINALIZED";
    /**
     * Name of the response produced by {@link #generateResponse()}
     */
    public static final String RESP_NAME = "CP_SYSTEM_GETS_RESP_AMOUNT_FINALIZED";

    private static final String TAG = AmountFinalizedNotification.class.getSimpleName();
    /**
     * AmountFinalizedHolder - holds additional details about the trigger.
     */
    private AmountFinalizedHolder mAmountFinalizedHolder = new AmountFinalizedHolder();

    /**
     * Generates {@link CommerceTriggerResponse} to respond.
     *
     * @return reply {@link CommerceTriggerResponse}.
     */
    @Override
    public CommerceTrigger generateResponse() {
        // The reply is a generic response named RESP_NAME carrying this trigger's handle.
        return new CommerceTriggerResponse(RESP_NAME, this.getHandle());
    }

    /**
     * Gets currency from AmountFinalizedHolder.
     *
     * @return {@link String} currency.
     */
    public String getCurrency() {
        return mAmountFinalizedHolder.mCurrency;
    }

    /**
     * Sets currency in AmountFinalizedHolder.
     *
     * @param currency {@link String} currency.
     * @hide
     */
    public void setCurrency(String currency) {
        mAmountFinalizedHolder.mCurrency = currency;
    }

    /**
     * Gets Initial transaction amount from AmountFinalizedHolder.
     *
     * @return {@link BigDecimal} initial payment amount.
     */
    public BigDecimal getInitialAmount() {
        return mAmountFinalizedHolder.mInitialAmount;
    }

    /**
     * sets Initial transaction amount in AmountFinalizedHolder.
     *
     * @param initialAmount {@link BigDecimal} initial payment amount.
     * @hide
     */
    public void setInitialAmount(BigDecimal initialAmount) {
        mAmountFinalizedHolder.mInitialAmount = initialAmount;
    }

    /**
     * Gets total adjusted amount from AmountFinalizedHolder.
     *
     * @return total amount of adjustment done.
     */
    public BigDecimal getAdjustedAmount() {
        return mAmountFinalizedHolder.mAdjustedAmount;
    }

    /**
     * sets total adjusted amount in AmountFinalizedHolder.
     *
     * @param adjustedAmount {@link BigDecimal} adjusted amount.
     * @hide
     */
    public void setAdjustedAmount(BigDecimal adjustedAmount) {
        mAmountFinalizedHolder.mAdjustedAmount = adjustedAmount;
    }

    /**
     * Gets gratuity amount from AmountFinalizedHolder.
     *
     * @return {@link BigDecimal} gratuity Payment Amount.
     */
    public BigDecimal getGratuityAmount() {
        return mAmountFinalizedHolder.mGratuityAmount;
    }

    /**
     * sets gratuity amount in AmountFinalizedHolder.
     *
     * @param gratuityAmount {@link BigDecimal} gratuity Payment Amount.
     * @hide
     */
    public void setGratuityAmount(BigDecimal gratuityAmount) {
        mAmountFinalizedHolder.mGratuityAmount = gratuityAmount;
    }

    /**
     * Gets final amount from AmountFinalizedHolder.
     *
     * @return {@link BigDecimal} final amount.
     */
    public BigDecimal getFinalAmount() {
        return mAmountFinalizedHolder.mFinalAmount;
    }

    /**
     * sets final amount in AmountFinalizedHolder.
     *
     * @param finalAmount {@link BigDecimal} final amount.
     * @hide
     */
    public void setFinalAmount(BigDecimal finalAmount) {
        mAmountFinalizedHolder.mFinalAmount = finalAmount;
    }

    /**
     * Gets Already Approved amount from AmountFinalizedHolder.
     *
     * @return {@link BigDecimal} Already Approved Amount.
     */
    public BigDecimal getAlreadyApprovedAmount() {
        return mAmountFinalizedHolder.mAlreadyApprovedAmount;
    }

    /**
     * sets Already Approved amount in AmountFinalizedHolder.
     *
     * @param alreadyApprovedAmount {@link BigDecimal} Already Approved Amount.
     * @hide
     */
    public void setAlreadyApprovedAmount(BigDecimal alreadyApprovedAmount) {
        mAmountFinalizedHolder.mAlreadyApprovedAmount = alreadyApprovedAmount;
    }

    /**
     * Populates the trigger object data members from JSON retrieved from the commerce daemon over socket interface.
     *
     * @param msg JSON data retrieved from the commerce daemon over socket interface.
     */
    @Override
    protected void populateMessageFromJson(JSONObject msg) {
        super.populateMessageFromJson(msg);
        // The current holder is passed in and updated in place, so fields absent from the JSON
        // keep their earlier values.
        mAmountFinalizedHolder = AmountFinalizedHolder.buildFromCpJson(this.getJsonObject(), AmountFinalizedHolder.class, mAmountFinalizedHolder);
    }

    /**
     * @hide
     */
    @Override
    protected String getAsJsonString(){
        // The holder is serialized on every call so values set through the setters are what gets
        // sent.
        this.setJsonObject(mAmountFinalizedHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Data structure holding the finalized amounts.
     */
    public static class AmountFinalizedHolder extends CpToJson {

        private static final String CP_FIELD_CURRENCY = "Currency";
        private static final String CP_FIELD_INITIAL_AMOUNT = "Initial_Amount";
        private static final String CP_FIELD_ADJUSTED_AMOUNT = "Adjusted_Amount";
        private static final String CP_FIELD_GRATUITY_AMOUNT = "Gratuity_Amount";
        private static final String CP_FIELD_FINAL_AMOUNT = "Final_Amount";
        private static final String CP_FIELD_ALREADY_APPROVED_AMOUNT = "Already_Approved_Amount";

        private String mCurrency;
        private BigDecimal mInitialAmount;
        private BigDecimal mAdjustedAmount;
        private BigDecimal mGratuityAmount;
        private BigDecimal mFinalAmount;
        private BigDecimal mAlreadyApprovedAmount;

        /**
         * Constructor.
         *
         */
        public AmountFinalizedHolder() {
        }

        /**
         * @hide
         */
        @Override
        public JSONObject buildToCpJson() {

            JSONObject json = new JSONObject();
            try {
                json.put(CP_FIELD_CURRENCY, mCurrency);
                // Amounts are sent as strings of their double value, so precision beyond a double
                // is lost; for example 12.50 is sent as "12.5". Null amounts leave the key out.
                json.put(CP_FIELD_INITIAL_AMOUNT, null != mInitialAmount ? String.valueOf(mInitialAmount.doubleValue()) : null);
                json.put(CP_FIELD_ADJUSTED_AMOUNT, null != mAdjustedAmount ? String.valueOf(mAdjustedAmount.doubleValue()) : null);
                json.put(CP_FIELD_GRATUITY_AMOUNT, null != mGratuityAmount ? String.valueOf(mGratuityAmount.doubleValue()) : null);
                json.put(CP_FIELD_FINAL_AMOUNT, null != mFinalAmount ? String.valueOf(mFinalAmount.doubleValue()) : null);
                json.put(CP_FIELD_ALREADY_APPROVED_AMOUNT, null != mAlreadyApprovedAmount ? String.valueOf(mAlreadyApprovedAmount.doubleValue()) : null);

            } catch (JSONException e) {
                Log.w(TAG,"SDK Unable to put value into this object. " + e.getMessage());
            }

            return json;
        }

        /**
         * @hide
         */
        @Override
        public <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType builder) {
            // Updates the given builder when one is passed, otherwise this holder itself.
            AmountFinalizedHolder instance = (null != builder ? (AmountFinalizedHolder) builder : this);

            // Each field is assigned only when its key is present, so missing keys never overwrite
            // an existing value with null.
            String currencyJson = json.optString(CP_FIELD_CURRENCY,null);
            if(null != currencyJson) {
                instance.mCurrency = currencyJson;
            }
            String initialJsonString = json.optString(CP_FIELD_INITIAL_AMOUNT,null);
            if(null != initialJsonString) {
                instance.mInitialAmount = ConversionUtility.parseAmount(initialJsonString);
            }
            String adjustedJsonString = json.optString(CP_FIELD_ADJUSTED_AMOUNT,null);
            if(null != adjustedJsonString) {
                instance.mAdjustedAmount = ConversionUtility.parseAmount(adjustedJsonString);
            }

            String gratuityJsonString = json.optString(CP_FIELD_GRATUITY_AMOUNT,null);
            if(null != gratuityJsonString) {
                instance.mGratuityAmount = ConversionUtility.parseAmount(gratuityJsonString);
            }

            String finalJsonString = json.optString(CP_FIELD_FINAL_AMOUNT,null);
            if(null != finalJsonString) {
                instance.mFinalAmount = ConversionUtility.parseAmount(finalJsonString);
            }

            String alreadyApprovedJsonAmount = json.optString(CP_FIELD_ALREADY_APPROVED_AMOUNT,null);
            if(null != alreadyApprovedJsonAmount) {
                instance.mAlreadyApprovedAmount = ConversionUtility.parseAmount(alreadyApprovedJsonAmount);
            }

            // The unchecked cast returns the instance as the caller's requested type.
            return (CPEntityType)instance;
        }

    }
}
