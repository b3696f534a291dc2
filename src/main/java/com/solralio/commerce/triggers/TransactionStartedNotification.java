/*
 * Announces the start of a transaction. Most of its data lives in the Transaction held by the base
 * class, exposed through getters that return null when there is no transaction; only the store
 * number and transaction type are kept in a separate holder. On receipt, populateMessageFromJson
 * copies Trigger.Payload to Trigger.Transaction_Context, lets the base class parse, then reads
 * Store_Num and Transaction_Type into the holder. On sending, getAsJsonString builds a flat JSON
 * object from the transaction fields and the holder's type and hands it to the base class.
 * generateResponse answers with a CommerceTriggerResponse under RESP_NAME and the same handle.
 */
package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.commerce.entities.Transaction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Trigger to be sent by CP when a transaction starts.</p>
 *
 */
public class TransactionStartedNotification extends CommerceTrigger {

    /**
     * Used to log a payload that cannot be rearranged before parsing.
     */
    private static final String TAG = TransactionStartedNotification.class.getSimpleName();

    /**
     * Broadcast name to receive event.
     */
    public static final String NAME                   = "CP_SYSTEM_NOTIFIES_TRANSACTION_STARTED";

    /**
     * Broadcast name to send response.
     */
    public static final String RESP_NAME              = "CP_SYSTEM_GETS_RESP_TRANSACTION_STARTED";

    /**
     * Keeps only the values that are not read from the Transaction.
     */
    private TransactionStartedHolder mTransactionStartedHolder  = new TransactionStartedHolder();


    /**
     * Default constructor
     */
    public TransactionStartedNotification(){
    }

    public CommerceTrigger generateResponse(){
        // Echoing the handle lets the sender tie the acknowledgement to this notification.
        return new CommerceTriggerResponse(RESP_NAME, getHandle());
    }

    /**
     * Get originator from {@link com.solralio.commerce.entities.Transaction}
     *
     * @return Originator
     */
    public String getTransactionOriginator(){
        // Stays null when the base class holds no transaction; the Transaction getters below
        // follow the same pattern.
        String originator = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            originator = transaction.getOriginator();
        }

        return originator;
    }
    /**
     * Get Invoice from {@link com.solralio.commerce.entities.Transaction}
     *
     * @return Invoice id
     */
    public String getInvoice(){
        String invoiceId = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            invoiceId = transaction.getInvoiceId();
        }

        return invoiceId;
    }

    public String getStoreNumber(){
        // Comes from the holder, filled from the "Store_Num" key during parsing, not from the
        // Transaction.
        return mTransactionStartedHolder.mStoreNumber;
    }

    /**
     * Get Lane from {@link com.solralio.commerce.entities.Transaction}
     * @return Lane
     */
    public String getLane(){
        String lane = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            lane = transaction.getLane();
        }

        return lane;
    }

    /**
     * Get CashierId from {@link com.solralio.commerce.entities.Transaction}
     * @return Cashier id
     */
    public String getCashierId(){
        String cashierId = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            cashierId = transaction.getCashierId();
        }

        return cashierId;
    }

    /**
     * Get AcquirerMerchantId from {@link com.solralio.commerce.entities.Transaction}
     * @return Acquirer merchant id
     */
    public String getAcquirerMerchantId(){
        String acquirerMerchantId = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            acquirerMerchantId = transaction.getAcquirerMerchantId();
        }

        return acquirerMerchantId;
    }

    /**
     * Get AcquirerTerminalId from {@link com.solralio.commerce.entities.Transaction}
     * @return Acquirer terminal id
     */
    public String getAcquirerTerminalId(){
        String acquirerTerminalId = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            acquirerTerminalId = transaction.getAcquirerTerminalId();
        }

        return acquirerTerminalId;
    }

    /**
     * Get AcquirerId from {@link com.solralio.commerce.entities.Transaction}
     * @return Acquirer id
     */
    public String getAcquirerId(){
        String acquirerId = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            acquirerId = transaction.getAcquirerId();
        }

        return acquirerId;
    }

    /**
     * Get GatewayMerchantId from {@link com.solralio.commerce.entities.Transaction}
     * @return Gateway merchant id
     */
    public String getGatewayMerchantId(){
        String gatewayMerchantId = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            gatewayMerchantId = transaction.getGatewayMerchantId();
        }

        return gatewayMerchantId;
    }

    /**
     * Get GatewayTerminalId from {@link com.solralio.commerce.entities.Transaction}
     * @return Gateway terminal id
     */
    public String getGatewayTerminalId(){
        String gatewayTerminalId = null;
        Transaction transaction = getTransaction();

        if (transaction != null) {
            gatewayTerminalId = transaction.getGatewayTerminalId();
        }

        return gatewayTerminalId;
    }

    public String getTransactionType(){
        // Comes from the holder, like the store number, and is the one holder value this class
        // sends back out.
        return mTransactionStartedHolder.mTransactionType;
    }

    @Override
    protected String getAsJsonString(){
        // putOpt skips any null value, so fields that are absent or have no transaction are left
        // out of the output.
        JSONObject json = new JSONObject();
        Transaction transaction = getTransaction();

        try {
            json.putOpt("Transaction_Originator", getTransactionOriginator());
            json.putOpt("Acquirer_Id", getAcquirerId());
            json.putOpt("Acquirer_Merchant_Id", getAcquirerMerchantId());
            json.putOpt("Acquirer_Terminal_Id", getAcquirerTerminalId());
            json.putOpt("Gateway_Merchant_Id", getGatewayMerchantId());
            json.putOpt("Gateway_Terminal_Id", getGatewayTerminalId());
            json.putOpt("Invoice", getInvoice());
            // Store_Num is taken from the transaction's venue, not from the holder's value that
            // getStoreNumber returns.
            json.putOpt("Store_Num", transaction != null ? transaction.getVenue() : null);
            json.putOpt("Lane", getLane());
            json.putOpt("Cashier_Id", getCashierId());
            json.putOpt("Transaction_Type", getTransactionType());
        } catch (JSONException e) {
            // On an exception, the keys already added are kept and the partial object is still
            // sent.
            e.printStackTrace();
        }

        // This object replaces the base JSON object, so the base serializer sends exactly these
        // keys.
        setJsonObject(json);
        return super.getAsJsonString();
    }

    @Override
    protected void populateMessageFromJson(JSONObject value) {

        // getJSONObject throws when "Trigger" is missing or not an object; the error is logged and
        // parsing continues on the unchanged input.
        try {
            // The transaction fields arrive in "Payload"; copy them to "Transaction_Context"
            // so that the base class parses them.
            JSONObject trigger = value.getJSONObject("Trigger");
            // This changes the caller's JSON in place; when "Payload" is missing, putOpt does
            // nothing and any existing "Transaction_Context" stays.
            trigger.putOpt("Transaction_Context", trigger.optJSONObject("Payload"));
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        // Must run after the copy above, or the base class would not see the payload fields.
        super.populateMessageFromJson(value);
        // The existing holder is passed as the target, so its fields are updated in place rather
        // than replaced by a new holder.
        mTransactionStartedHolder = TransactionStartedHolder.buildFromCpJson(getJsonObject(), TransactionStartedHolder.class, mTransactionStartedHolder);
    }

    @Override
    public String getName() {
        return NAME;
    }
    /**
     * The holder class for Transaction Event broadcast
     */
    public static class TransactionStartedHolder extends CpToJson {
        private String mTransactionType;
        /**
         * Sent back out only through getStoreNumber; getAsJsonString does not use it.
         */
        private String mStoreNumber;

        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject jobj, CPEntityType obj) {
            // Writes into the given object when there is one, otherwise into this holder itself.
            TransactionStartedHolder transactionStartedHolder = this;
            if (obj != null){
                transactionStartedHolder = (TransactionStartedHolder)obj;
            }

            //Trigger
            String storeNumber = jobj.optString("Store_Num", null);
            // A field is overwritten only when its key is present, so a missing key keeps the
            // earlier value.
            if (storeNumber != null){
                transactionStartedHolder.mStoreNumber = storeNumber;
            }
            String transactionType = jobj.optString("Transaction_Type", null);
            if (transactionType != null){
                transactionStartedHolder.mTransactionType = transactionType;
            }

            // An unchecked cast: callers must ask for TransactionStartedHolder, or the cast fails
            // where the result is used.
            return (CPEntityType) transactionStartedHolder;
        }

        @Override
        public JSONObject buildToCpJson(){
            // Always empty; getAsJsonString in the enclosing class builds its JSON directly
            // instead of calling this.
            return new JSONObject();
        }
    }
}
