/*
 * Carries the reply to an alternative payment: result, technology and handle, approved amount,
 * auth code, payment method, redeemed units and error description. All of this state lives in a
 * private inner holder, and the public setters and getters only read or write its fields.
 * populateMessageFromJson lets the base class parse first, then reads each key from the JSON
 * object it leaves behind, turning the approved amount from a string into a BigDecimal.
 * getAsJsonString writes the same keys back through the holder, converting the amount back to a
 * string. No further reply follows: generateResponse returns null.
 */
package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder class for TechAltPayment response.
 * This class is used to represent alternative payment methods
 */

public class TechAltPaymentResponse extends CommerceTrigger {

    private static final String TAG = TechAltPaymentResponse.class.getSimpleName();

    /**
     * Broadcast name.
     */
    public static final String NAME = "CP_SYSTEM_RECEIVES_TECH_ALT_PAYMENT";

    /**
     * The single store for every response field; replacing it would reset all of them at once.
     */
    private TechAltPaymentHolder mTechAltPaymentHolder = new TechAltPaymentHolder();

    /**
     * Default constructor
     */
    public TechAltPaymentResponse() {
    }

    @Override
    protected void populateMessageFromJson(JSONObject value) {
        super.populateMessageFromJson(value);

        JSONObject jsonObject = getJsonObject();

        if (jsonObject != null) {
            // Every key is read without a presence check, so a missing key sets its field to null.
            setResult(jsonObject.optString("Result", null));
            setTechnology(jsonObject.optString("Technology", null));
            setTechHandle(jsonObject.optString("Tech_Handle", null));
            // The amount arrives as a string and is turned into a BigDecimal by ConversionUtility.
            setAltApprovedAmount(ConversionUtility.parseAmount(jsonObject.optString("Alt_Approved_Amount", null)));
            setAuthCode(jsonObject.optString("Auth_Code", null));
            setPaymentMethod(jsonObject.optString("Method_Of_Payment", null));
            setRedeemedUnits(jsonObject.optString("Redeemed_Units", null));
            setErrorDescription(jsonObject.optString("Error_Description", null));
        }
    }

    /**
     * Returns the value just assigned, because an assignment expression evaluates to that value;
     * setTechnology and setTechHandle do the same.
     */
    public String setResult(String result) {
        return mTechAltPaymentHolder.mResult = result;
    }

    public void setAltApprovedAmount(BigDecimal altApprovedAmount) {
        mTechAltPaymentHolder.mAltApprovedAmount = altApprovedAmount;
    }

    public String setTechnology(String technology) {
        return mTechAltPaymentHolder.mTechnology = technology;
    }

    public String setTechHandle(String techHandle) {
        return mTechAltPaymentHolder.mTechHandle = techHandle;
    }

    public void setAuthCode(String authCode) {
        mTechAltPaymentHolder.mAuthCode = authCode;
    }

    public void setPaymentMethod(String paymentMethod) {
        mTechAltPaymentHolder.mPaymentMethod = paymentMethod;
    }

    public void setRedeemedUnits(String redeemedUnits) {
        mTechAltPaymentHolder.mRedeemedUnits = redeemedUnits;
    }

    public void setErrorDescription(String errorDescription) {
        mTechAltPaymentHolder.mErrorDescription = errorDescription;
    }

    public String getResult() {
        return mTechAltPaymentHolder.mResult;
    }

    public String getTechnology() {
        return mTechAltPaymentHolder.mTechnology;
    }

    public String getTechHandle() {
        return mTechAltPaymentHolder.mTechHandle;
    }

    public BigDecimal getAltApprovedAmount() {
        return mTechAltPaymentHolder.mAltApprovedAmount;
    }

    public String getAuthCode() {
        return mTechAltPaymentHolder.mAuthCode;
    }

    public String getPaymentMethod() {
        return mTechAltPaymentHolder.mPaymentMethod;
    }

    public String getRedeemedUnits() {
        return mTechAltPaymentHolder.mRedeemedUnits;
    }

    public String getErrorDescription() {
        return mTechAltPaymentHolder.mErrorDescription;
    }

    @Override
    protected String getAsJsonString() {
        // The holder's output replaces the base JSON object before the base class serializes it.
        setJsonObject(mTechAltPaymentHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    public CommerceTrigger generateResponse() {
        // Null signals that this trigger ends the exchange and needs no reply.
        return null;
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Unlike the request's holder, this one owns the fields; the outer class reads and writes them
     * directly.
     */
    private class TechAltPaymentHolder extends CpToJson {
        private String mResult;
        private String mTechnology;
        private String mTechHandle;
        private BigDecimal mAltApprovedAmount;
        private String mAuthCode;
        private String mPaymentMethod;
        private String mRedeemedUnits;
        private String mErrorDescription;

        /**
         * Because this returns null, parsing never goes through the holder;
         * populateMessageFromJson fills it through the setters instead.
         */
        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject jobj,
                                                                               CPEntityType obj) {
            // Not used
            return null;
        }

        @Override
        public JSONObject buildToCpJson() {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("Result", getResult());
                jsonObject.put("Technology", getTechnology());
                jsonObject.put("Tech_Handle", getTechHandle());
                // The amount is written as a string, the inverse of the parseAmount conversion
                // used on the way in.
                jsonObject.put("Alt_Approved_Amount", ConversionUtility.convertToString(getAltApprovedAmount()));
                jsonObject.put("Auth_Code", getAuthCode());
                jsonObject.put("Method_Of_Payment", getPaymentMethod());
                jsonObject.put("Redeemed_Units", getRedeemedUnits());
                jsonObject.put("Error_Description", getErrorDescription());
            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. " + e.getMessage());
            }

            return jsonObject;
        }
    }
}
