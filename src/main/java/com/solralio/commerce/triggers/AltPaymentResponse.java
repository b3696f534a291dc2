package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.utilities.ConversionUtility;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a response to a {@link AltPaymentRequest} trigger. This trigger contains details about user's choice in alternated payment
 * method.
 *
 * <pre>
 *     Commerce Platform===&gt;POS::AltPaymentRequest
 *                          POS===&gt;(user)
 *                      (user)===&gt;POS
 *     Commerce Platform&lt;===POS::{@link AltPaymentResponse}
 * </pre>
 */
public class AltPaymentResponse extends CommerceTrigger {
    private static final String TAG = AltPaymentResponse.class.getSimpleName();

    /**
     * Name returned by {@link #getName()}
     */
    public static final String NAME = "CP_SYSTEM_RECEIVES_ALT_PAYMENT";

    private AlternatePaymentHolder mAlternatePaymentHolder = new AlternatePaymentHolder();

    /**
     * Populates the trigger object data members from JSON retrieved from the commerce daemon over socket interface.
     *
     * @param msg JSON data retrieved from the commerce daemon over socket interface.
     */
    @Override
    protected void populateMessageFromJson(final JSONObject msg) {
        super.populateMessageFromJson(msg);
        // Reads the JSON stored by the base class, not the raw message, so a null stored object
        // skips parsing entirely.
        JSONObject json = this.getJsonObject();
        if (null != json) {
            // All four fields share one try block, so a missing or malformed field stops parsing
            // there and the later setters are not reached.
            try {
                // Alt_Approved_Amount must be present and numeric; a bad value throws before the
                // auth code and other fields are set.
                this.setAltApprovedAmount(ConversionUtility.parseAmount(json.getString("Alt_Approved_Amount")));
                this.setAuthCode(json.getString("Auth_Code"));
                this.setPaymentMethod(json.getString("Method_Of_Payment"));
                this.setRedeemedUnits(json.getString("Redeemed_Units"));
            } catch (JSONException | NumberFormatException e) {
                // Failures are only printed; the trigger keeps whatever fields were set before the
                // failing one.
                e.printStackTrace();
            }
        }
    }

    /**
     * Get the Approval Amount.
     *
     * @return {@link java.math.BigDecimal} Approval Amount.
     */
    public BigDecimal getAltApprovedAmount() {
        return mAlternatePaymentHolder.mAltApprovedAmount;
    }

    /**
     * Set the Approval Amount.
     *
     * @param altApprovedAmount Approved amount for alt payment.
     */
    public void setAltApprovedAmount(BigDecimal altApprovedAmount) {
        mAlternatePaymentHolder.mAltApprovedAmount = altApprovedAmount;
    }

    /**
     * Get authorization code.
     *
     * @return Auth Code.
     */
    public String getAuthCode() {
        return mAlternatePaymentHolder.mAuthCode;
    }

    /**
     * Set the authorization code.
     *
     * @param authCode Auth Code.
     */
    public void setAuthCode(String authCode) {
        mAlternatePaymentHolder.mAuthCode = authCode;
    }

    /**
     * Get Payment Method
     *
     * @return Payment Method.
     */
    public String getPaymentMethod() {
        return mAlternatePaymentHolder.mPaymentMethod;
    }

    /**
     * Set Payment Method.
     *
     * @param paymentMethod Payment Method.
     */
    public void setPaymentMethod(String paymentMethod) {
        mAlternatePaymentHolder.mPaymentMethod = paymentMethod;
    }

    /**
     * Get Redeemed units
     *
     * @return Redeemed Units for an alternate payment method
     */
    public String getRedeemedUnits() {
        return mAlternatePaymentHolder.mRedeemedUnits;
    }

    /**
     * Set Redeemed Units.
     *
     * @param redeemedUnits Redeemed Units for an alternate payment method
     */
    public void setRedeemedUnits(String redeemedUnits) {
        mAlternatePaymentHolder.mRedeemedUnits = redeemedUnits;
    }

    /**
     * @hide
     */
    @Override
    protected String getAsJsonString() {
        // The holder is serialized on every call, so setters made after populating are reflected
        // in the outgoing JSON.
        setJsonObject(mAlternatePaymentHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    /**
     * Response triggers do not generate responses.
     *
     * @return null.
     */
    @Override
    public CommerceTrigger generateResponse() {
        return null;
    }

    /**
     * @return name of the trigger as defined in {@link #NAME}
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Inner class of AltPaymentResponse trigger for holding particular details for an alternate payment type other than
     * Auth Related.
     */
    private class AlternatePaymentHolder extends CpToJson {

        /**
         * Fields are read and written only through the outer class accessors; all start as null.
         */
        private BigDecimal mAltApprovedAmount;
        private String mAuthCode;
        private String mPaymentMethod;
        private String mRedeemedUnits;

        /**
         * @hide
         */
        @Override
        public JSONObject buildToCpJson() {

            JSONObject json = new JSONObject();

            try {
                json.put("Alt_Approved_Amount", ConversionUtility.convertToString(getAltApprovedAmount()));
                json.put("Auth_Code", getAuthCode());
                json.put("Method_Of_Payment", getPaymentMethod());
                json.put("Redeemed_Units", getRedeemedUnits());

            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. " + e.getMessage());
            }

            return json;

        }

        /**
         * @hide
         */
        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject jsonObject, CPEntityType instance) {
            // Returns null, so this holder cannot be rebuilt from JSON this way; incoming data is
            // parsed in populateMessageFromJson instead.
            return null;
        }

    }

}
