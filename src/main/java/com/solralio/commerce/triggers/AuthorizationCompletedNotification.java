package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.Payment;
import com.solralio.commerce.entities.Transaction;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A trigger from Commerce Platform that communicates detail about results of processing a transaction.
 * The trigger is sent to inform that processing of a transaction has completed (successfully or with failure).
 * Type of failure is communicated with {@link com.solralio.commerce.entities.Payment.AuthorizationResult} entity object
 *
 * {@link CommerceTrigger#generateResponse()} produces a {@link CommerceTriggerResponse} with handle = {@link CommerceTrigger#getHandle()}
 * and type as {@link #RESP_NAME}
 */
public class AuthorizationCompletedNotification extends PaymentTrigger {

    public static final String NAME = "CP_SYSTEM_NOTIFIES_AUTHORIZATION_COMPLETED";
    public static final String RESP_NAME = "CP_SYSTEM_GETS_RESP_AUTHORIZATION_COMPLETED";
    private static final String TAG = AuthorizationCompletedNotification.class.getSimpleName();

    private String mAuthEntity;

    @Override
    public CommerceTrigger generateResponse() {
        return new CommerceTriggerResponse(RESP_NAME, this.getHandle());
    }

    /**
     * Gets external ID associated with a transaction.
     * @return transaction ID
     */
    public String getTransactionId() {
        String id = null;
        Transaction transaction = getTransaction();
        if(null != transaction) {
            // Returns null when the trigger carries no transaction.
            return transaction.getTransactionId();
        }
        return id;
    }

    /**
     * Gets the approved amount from the payment, or null if there is no payment.
     * @return approved amount, or null.
     */
    public BigDecimal getApprovedAmount() {
        // Approved, auth code, result and response text all return null when there is no payment.
        return (getPayment() != null ? getPayment().getPaymentAmount() : null);
    }

    /**
     * Gets authorization entity provided authorization code
     * @return authCode if provided, null otherwise.
     */
    public String getAuthCode() {
        return (getPayment() != null ? getPayment().getAuthCode() : null);
    }

    /**
     * Gets authorization entity authorization result code
     * @return result Authorization result code; a user cancellation is reported as "ABORTED".
     */
    public String getAuthResult() {
        Payment.AuthorizationResult authResult = (getPayment() != null ? getPayment().getAuthResult() : null);
        // A user cancellation is reported as "ABORTED" rather than its enum name; every other
        // result uses its name.
        if (authResult == Payment.AuthorizationResult.USER_CANCELLED) {
            return "ABORTED";
        } else {
            return (authResult != null ? authResult.name() : null);
        }
    }

    /**
     * Gets authorization entity authorization response text, may contain additional data about result of authorization.
     * @return response text or null.
     */
    public String getAuthResponseText() {
        return (getPayment() != null ? getPayment().getAuthResponseText() : null);
    }

    public String getAuthEntity() {
        return mAuthEntity;
    }

    public void setAuthEntity(String val) {
        mAuthEntity = val;
    }

    /**
     * Populates the trigger object data members from JSON retrieved from the commerce daemon over socket interface.
     *
     * @param msg JSON data retrieved from the commerce daemon over socket interface.
     */
    @Override
    protected void populateMessageFromJson(JSONObject msg) {
        super.populateMessageFromJson(msg);
        Transaction transaction = getTransaction();
        if (null != transaction) {
            // Trans_Id overrides the transaction ID only when present and only if the base class
            // created a transaction.
            String txId = getJsonObject().optString("Trans_Id", null);
            if (null != txId) {
                transaction.setTransactionId(txId);
            }
        }
        // Auth_Entity is always reassigned, becoming null when the key is missing.
        mAuthEntity = getJsonObject().optString("Auth_Entity", null);
    }

    @Override
    protected String getAsJsonString() {
        // The outgoing JSON is rebuilt from scratch; putOpt skips null values, so absent fields
        // are left out.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("Auth_Entity", mAuthEntity);
            if (getTransaction() != null) {
                json.putOpt("Trans_Id", getTransaction().getTransactionId());
            }
            if (getPayment() != null) {
                getPayment().writeToJson(json);
            }
        } catch (JSONException e) {
            Log.w(TAG, "SDK Unable to put value into this object. " + e.getMessage());
        }

        this.setJsonObject(json);
        return super.getAsJsonString();
    }

    @Override
    public String getName() {
        return NAME;
    }
}
