/*
 * Carries a request to pay through an alternative technology: the technology name, its handle, and
 * a "Data" block of AID, answer-to-select, historical bytes and application data. Receiving runs
 * through populateMessageFromJson, which lets the base class parse first and then reads these
 * fields from the JSON object it leaves behind. Sending runs through getAsJsonString, which
 * rebuilds the JSON from this object's getters, including the transaction's currency and amount,
 * before the base class serializes it. generateResponse pairs the request with a
 * TechAltPaymentResponse that carries the same handle.
 */
package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.commerce.entities.Transaction;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder class for TechAltPayment request.
 * This class is used to represent alternative payment methods
 */

public class TechAltPaymentRequest extends CommerceTrigger {

    /**
     * Used only to log a failure while building the outgoing JSON.
     */
    private static final String TAG = TechAltPaymentRequest.class.getSimpleName();

    /**
     * Broadcast name.
     */
    public static final String NAME = "CP_SYSTEM_REQUESTS_TECH_ALT_PAYMENT";

    /**
     * Holds no data of its own: as a non-static inner class it reads the enclosing request's
     * getters, so one instance can serve every serialization.
     */
    private TechAltPaymentHolder mTechAltPaymentHolder = new TechAltPaymentHolder();
    private String mTechnology;
    private String mTechHandle;
    /**
     * These four values travel inside the nested "Data" object, not at the top level.
     */
    private String mAid;
    private String mAnswerToSelect;
    private String mHistoricalBytes;
    private String mApplicationData;

    /**
     * Default constructor
     */
    public TechAltPaymentRequest() {
    }

    @Override
    public CommerceTrigger generateResponse() {
        // Only the handle is copied, so the receiver can match the response to this request; the
        // other response fields start empty.
        TechAltPaymentResponse response = new TechAltPaymentResponse();
        response.setHandle(getHandle());

        return response;
    }

    /**
     * Returns null when the base class holds no transaction, as getCurrency does below.
     */
    public BigDecimal getTransactionAmount() {
        Transaction transaction = getTransaction();
        BigDecimal transactionAmount = null;
        if (transaction != null)
            transactionAmount = transaction.getAmount();

        return transactionAmount;
    }

    public String getCurrency() {
        Transaction transaction = getTransaction();
        String currency = null;
        if (transaction != null)
            currency = transaction.getCurrency();

        return currency;
    }

    public void setTechnology(String mTechnology) {
        this.mTechnology = mTechnology;
    }

    public String getTechnology() {
        return mTechnology;
    }

    public void setTechHandle(String mTechHandle) {
        this.mTechHandle = mTechHandle;
    }

    public String getTechHandle() {
        return mTechHandle;
    }

    public void setAid(String mAid) {
        this.mAid = mAid;
    }

    public String getAid() {
        return mAid;
    }

    public void setAnswerToSelect(String mAnswerToSelect) {
        this.mAnswerToSelect = mAnswerToSelect;
    }

    public void setHistoricalBytes(String mHistoricalBytes) {
        this.mHistoricalBytes = mHistoricalBytes;
    }

    public void setApplicationData(String mApplicationData) {
        this.mApplicationData = mApplicationData;
    }

    public String getAnswerToSelect() {
        return mAnswerToSelect;
    }

    public String getHistoricalBytes() {
        return mHistoricalBytes;
    }

    public String getApplicationData() {
        return mApplicationData;
    }

    @Override
    protected void populateMessageFromJson(JSONObject value) {
        super.populateMessageFromJson(value);

        JSONObject jsonObject = getJsonObject();

        if (jsonObject != null) {
            // Each key that is missing yields null and overwrites any value set earlier.
            setTechnology(jsonObject.optString("Technology", null));
            setTechHandle(jsonObject.optString("Tech_Handle", null));

            JSONObject jsonData = jsonObject.optJSONObject("Data");
            // If "Data" is missing, the four data fields keep whatever values they held before.
            if (jsonData != null) {
                setAid(jsonData.optString("AID", null));
                setAnswerToSelect(jsonData.optString("AnswerToSelect", null));
                setHistoricalBytes(jsonData.optString("HistoricalBytes", null));
                setApplicationData(jsonData.optString("ApplicationData", null));
            }
        }
    }

    @Override
    protected String getAsJsonString() {
        // The base JSON object is replaced on every call, so the output always reflects the
        // current field values.
        setJsonObject(mTechAltPaymentHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    public String getName() {
        return NAME;
    }

    private class TechAltPaymentHolder extends CpToJson {
        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject jobj,
                                                                               CPEntityType obj) {
            // Not used
            return null;
        }

        @Override
        public JSONObject buildToCpJson() {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonDataObject = new JSONObject();

            try {
                // With org.json, putting a null value leaves the key out, so unset fields do not
                // appear.
                jsonObject.put("Currency", getCurrency());
                jsonObject.put("Trans_Amount", getTransactionAmount());
                jsonObject.put("Technology", getTechnology());
                jsonObject.put("Tech_Handle", getTechHandle());
                // The "Data" object is attached before it is filled; because it is the same
                // reference, the later puts still appear in the output.
                jsonObject.put("Data", jsonDataObject);

                jsonDataObject.put("AID", getAid());
                jsonDataObject.put("AnswerToSelect", getAnswerToSelect());
                jsonDataObject.put("HistoricalBytes", getHistoricalBytes());
                jsonDataObject.put("ApplicationData", getApplicationData());
            } catch (JSONException e) {
                // On failure the partly built object is still returned.
                Log.w(TAG, "SDK Unable to put value into this object. " + e.getMessage());
            }

            return jsonObject;
        }
    }
}
