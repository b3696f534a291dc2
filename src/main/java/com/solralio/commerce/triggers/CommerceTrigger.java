/*
 * Base class for trigger messages, which travel as a JSON object with a single Trigger member.
 * That member holds Name and Handle, plus either an interrupt flag or a Payload and a
 * Transaction_Context. Parsing rebuilds the transaction from that wrapper and keeps the payload
 * for subclasses to read through getJsonObject(). Serializing does the reverse, so subclasses
 * store their payload before calling up to it. Subclasses supply the name and may override
 * generateResponse, which here returns null.
 */
package com.solralio.commerce.triggers;

import android.text.TextUtils;
import android.util.Log;

import com.solralio.commerce.CommerceMessage;
import com.solralio.commerce.entities.Transaction;
import com.solralio.utilities.ConversionUtility;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommerceTrigger extends CommerceMessage {

    private static final String TAG = CommerceTrigger.class.getSimpleName();
    public static final String MESSAGE_NAME_PREFIX = "CP_SYSTEM_";
    public static final String INTENT_EXTRA_TRANSACTION_CONTEXT = "com.solralio.commerce.intent.extra.TRANSACTION_CONTEXT";

    private Transaction mTransaction;
    private boolean mIsInterrupted;

    public Transaction getTransaction() {
        return mTransaction;
    }

    public void setTransaction(Transaction transaction) {
        mTransaction = transaction;
    }

    /**
     * @return a boolean indication of whether this trigger is an interrupt trigger
     */
    public boolean isInterrupted() {
        return mIsInterrupted;
    }

    /**
     * @param isInterrupted a boolean indication of whether this trigger is an interrupt trigger
     *
     *                      Interrupt trigger won't have an attached trigger payload.
     */
    public void setInterrupted(boolean isInterrupted) {
        mIsInterrupted = isInterrupted;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void populateMessageFromJson(JSONObject jsonMessage) {
        // A new Transaction on every parse, so state from an earlier message is not carried over.
        mTransaction = new Transaction();

        JSONObject payload = null;
        JSONObject trigger = jsonMessage.optJSONObject("Trigger");
        if (trigger != null) {
            // optString gives an empty string, not null, when Handle is missing.
            setHandle(trigger.optString("Handle"));
            mIsInterrupted = trigger.optBoolean("Is_Interrupted", false);
            // An interrupt trigger skips both the context and the payload, leaving a bare
            // Transaction and an empty payload object.
            if (!mIsInterrupted) {
                JSONObject txContext = trigger.optJSONObject("Transaction_Context");
                if (txContext != null) {
                    mTransaction = mTransaction.buildFromCpJson(txContext, Transaction.class
                            , mTransaction);
                }
                payload = trigger.optJSONObject("Payload");
            }
        }

        // Currency and Trans_Amount in the payload override the values taken from the transaction
        // context; an empty amount string is skipped so it is never parsed.
        if (payload != null) {
            setJsonObject(payload);
            String currency = payload.optString("Currency", null);
            if (currency != null) {
                mTransaction.setCurrency(currency);
            }
            String amount = payload.optString("Trans_Amount", null);
            if (amount != null  && !TextUtils.isEmpty(amount)) {
                mTransaction.setAmount(ConversionUtility.parseAmount(amount));
            }
        } else {
            // Leaves an empty payload rather than none when Trigger or Payload is missing or the
            // trigger is interrupted.
            setJsonObject(new JSONObject());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getAsJsonString() {
        JSONObject jsonMessage = new JSONObject();
        JSONObject msgContent = new JSONObject();
        try {
            msgContent.put("Name", getName());
            msgContent.put("Handle", getHandle());
            if (this.isInterrupted()) {
                msgContent.put("Is_Interrupted", true);
            } else {
                msgContent.put("Payload", getJsonObject());
                // Messages whose name marks them as responses carry no Transaction_Context.
                if (mTransaction != null && !CommerceMessage.isResponseMessage(getName())) {
                    msgContent.put("Transaction_Context", mTransaction.getAsJsonObject());
                }
            }
            jsonMessage.put("Trigger", msgContent);
        } catch (JSONException e) {
            // The wrapper is still returned; if the failure came before Trigger was attached, the
            // result is "{}".
            Log.w(TAG, "Unable to build JSON for " + getName() + ". " + e.getMessage());
        }

        return jsonMessage.toString();
    }

    /**
     * Default for triggers that carry no merchant or terminal ID; subclasses may override.
     */
    public String getMerchantId() {
        return null;
    }

    public String getTerminalId() {
        return null;
    }

    /**
     * Generate a response for a trigger
     *
     * @return the response trigger, or null if there is none
     */
    public CommerceTrigger generateResponse() {
        return null;
    }

    @Override
    public String getMessageType() {
        return "PAYMENTTRIGGER";
    }
}
