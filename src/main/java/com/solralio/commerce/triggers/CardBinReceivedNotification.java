/*
 * Handles the card BIN notification trigger, whose payload carries a transaction ID and card
 * details. Parsing lets the superclass read the message first and then copies Trans_Id from the
 * stored payload into the transaction. Serializing builds a fresh payload from the transaction and
 * the payment's card information, stores it, and then lets the superclass wrap it. The generated
 * response echoes this trigger's handle.
 */
package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.Transaction;

import org.json.JSONException;
import org.json.JSONObject;

public class CardBinReceivedNotification extends PaymentTrigger{
    public static final String NAME = "CP_SYSTEM_NOTIFIES_CARD_BIN_RECEIVED";
    public static final String RESP_NAME = CommerceTriggerResponse.MESSAGE_NAME_PREFIX+"CARD_BIN_RECEIVED";

    @Override
    public String getName() {
        return NAME;
    }

    // Transaction Id
    public String getTransactionId() {
        // Returns null when no transaction is attached rather than failing.
        String id = null;
        Transaction t = getTransaction();
        if(t != null) {
            id = t.getTransactionId();
        }
        return id;
    }

    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        Transaction transaction = getTransaction();
        String transactionId;
        if (transaction != null) {
            // Reads from the payload object the superclass parse left behind; a missing Trans_Id
            // keeps whatever ID the transaction already held.
            transactionId = getJsonObject().optString("Trans_Id", null);
            if (transactionId != null) {
                transaction.setTransactionId(transactionId);
            }
        }
    }

    @Override
    protected String getAsJsonString() {
        JSONObject payloadObject = new JSONObject();
        try {
            if (getTransaction() != null) {
                payloadObject.putOpt("Trans_Id", getTransaction().getTransactionId());
            }
            if (getPayment() != null && getPayment().getCardInformation() != null) {
                getPayment().getCardInformation().writeToJson(payloadObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Storing the payload before calling super matters because the inherited serializer reads
        // getJsonObject(); after a JSONException midway, the fields written so far are still
        // stored.
        setJsonObject(payloadObject);
        return super.getAsJsonString();
    }

    @Override
    public CommerceTrigger generateResponse() {
        CommerceTriggerResponse triggerResponse = new CommerceTriggerResponse(RESP_NAME, this.getHandle());
        return triggerResponse;
    }
}
