package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.CpToJson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Trigger to be sent by CP when a transaction ends.</p>
 *
 */
public class TransactionEndedNotification extends CommerceTrigger {

    /**
     * Broadcast name to receive event.
     */
    public static final String NAME                   = "CP_SYSTEM_NOTIFIES_TRANSACTION_ENDED";

    /**
     * Broadcast name to send response.
     */
    public static final String RESP_NAME              = "CP_SYSTEM_GETS_RESP_TRANSACTION_ENDED";

    /**
     * Bundle extra name for {@link com.solralio.commerce.entities.Transaction}
     */
    public static final String EXTRA_TRANSACTION      = "EXTRA_TRANSACTION";

    /**
     * Value to set in {@link #setTransactionResult} to indicate the transaction was a success.
     */
    public static final String RESULT_SUCCESS         = "SUCCESS";

    /**
     * Value to set in {@link #setTransactionResult} to indicate the transaction was cancelled.
     */
    public static final String RESULT_CANCELLED       = "CANCELED";

    /**
     * This holder is replaced by the result of buildFromCpJson whenever a message is parsed.
     */
    private TransactionEndedHolder mTransactionEndedHolder  = new TransactionEndedHolder();


    /**
     * Default constructor
     */
    public TransactionEndedNotification(){
    }

    /**
     * The acknowledgement is a plain response that carries only RESP_NAME and this trigger's
     * handle.
     */
    public CommerceTrigger generateResponse(){
        return new CommerceTriggerResponse(RESP_NAME, getHandle());
    }

    public String getTransactionResult(){
        return mTransactionEndedHolder.mTransactionResult;
    }

    public void setTransactionResult(String transactionResult){
        mTransactionEndedHolder.mTransactionResult = transactionResult;
    }

    @Override
    protected void populateMessageFromJson(JSONObject value) {
        super.populateMessageFromJson(value);
        // The existing holder is passed in, so a message without "Transaction_Result" keeps the
        // previous value.
        mTransactionEndedHolder = TransactionEndedHolder.buildFromCpJson(getJsonObject(), TransactionEndedHolder.class, mTransactionEndedHolder);
    }

    @Override
    protected String getAsJsonString(){
        setJsonObject(mTransactionEndedHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The holder class for Transaction Event broadcast
     */
    public static class TransactionEndedHolder extends CpToJson {
        private String mTransactionResult;

        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject jobj, CPEntityType obj) {
            TransactionEndedHolder transactionEndedHolder = this;
            // When a target is given it is updated and returned instead of this instance.
            if (obj != null){
                transactionEndedHolder = (TransactionEndedHolder)obj;
            }

            //Trigger
            String transactionResult = jobj.optString("Transaction_Result", null);
            // A missing key never clears a value that is already set.
            if (transactionResult != null){
                transactionEndedHolder.mTransactionResult = transactionResult;
            }

            return (CPEntityType) transactionEndedHolder;
        }

        @Override
        public JSONObject buildToCpJson(){
            JSONObject json = new JSONObject();
            try {
                // putOpt skips a null value, so an unset result leaves the key out.
                json.putOpt("Transaction_Result", mTransactionResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }
}
