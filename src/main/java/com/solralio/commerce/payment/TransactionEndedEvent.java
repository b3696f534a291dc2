package com.solralio.commerce.payment;

import com.solralio.commerce.Util;
import com.solralio.commerce.entities.Payment;
import com.solralio.commerce.entities.Transaction;

import java.util.ArrayList;

/**
 * Event indicating that a Transaction has ended.
 * <p>
 * When created from a {@link PaymentCompletedEvent}, only the {@link Payment} of that event is attached
 * to the transaction.
 * </p>
 */
@Deprecated
public class TransactionEndedEvent extends TransactionEvent {
    /**
     * Set only by the wrapping constructors; the PaymentCompletedEvent constructor leaves it null
     * and fills the fields below instead.
     */
    private com.solralio.payment_sdk.TransactionEndedEvent mPsdkComponent;
    private Transaction mTransaction;
    private int mStatus;
    private String mMessage;
    private String mSessionId;
    private String mEventId;
    private String mInvoiceId;
    /**
     * Only the PaymentCompletedEvent constructor sets this; for wrapped instances
     * getTransactionResult() works the result out from the wrapped event.
     */
    private TransactionEndedEvent.TransactionResult mTransactionResult;

    /**
     * Describes the result of the transaction
     */
    public enum TransactionResult {
        /**
         * Transaction was successful.
         */
        SUCCESS,

        /**
         * Transaction was cancelled
         */
        CANCELLED,

        /**
         * Transaction has failed
         */
        FAILED,
    }

    /**
     * Copies a PaymentCompletedEvent to form a TransactionEndedEvent
     **/
    public TransactionEndedEvent(PaymentCompletedEvent src)
    {
        // The built transaction holds exactly one payment, the one from the source event.
        ArrayList<Payment> payments = new ArrayList<Payment>(1);
        // The payment must not be null, because its auth result is read below.
        Payment paymentTemp = src.getPayment();
        payments.add(paymentTemp);

        this.mTransaction = new Transaction();
        this.mTransaction.setPayments(payments);
        this.mStatus = src.getStatus();
        this.mMessage = src.getMessage();
        this.mSessionId = src.getSessionId();
        this.mEventId = src.getEventId();
        this.mInvoiceId = src.getInvoiceId();

        // status -11 means cancelled, 0 means success
        if ((paymentTemp.getAuthResult() == Payment.AuthorizationResult.USER_CANCELLED) ||
                (paymentTemp.getAuthResult() == Payment.AuthorizationResult.CANCELLED_EXTERNALLY) ||
                (this.mStatus == -11)){
            // Cancellation takes priority: a user or external cancel wins even when the status is
            // 0.
            mTransactionResult = TransactionEndedEvent.TransactionResult.CANCELLED;
        }
        else {
            // Any status other than 0 that is not a cancel, such as -5, counts as failed.
            if (this.mStatus == 0) {
                this.mTransactionResult = TransactionEndedEvent.TransactionResult.SUCCESS;
            } else {
                this.mTransactionResult = TransactionEndedEvent.TransactionResult.FAILED;
            }
        }
    }

    /**
     * Creates an event sharing the underlying component of the given event
     **/
    public TransactionEndedEvent(TransactionEndedEvent obj)
    {
        // Only the component is shared; the cached fields stay unset, so the getters read the
        // component.
        setPsdkComp(obj.getPsdkComp());
    }

    /**
     * @hide
     * @exclude
     */
    public TransactionEndedEvent(com.solralio.payment_sdk.TransactionEndedEvent obj)
    {
        setPsdkComp(obj);
    }

    private void setPsdkComp(com.solralio.payment_sdk.TransactionEndedEvent PsdkComp) {
        mPsdkComponent = PsdkComp;
    }

    @SuppressWarnings("unused")
    public com.solralio.payment_sdk.TransactionEndedEvent getPsdkComp() { return mPsdkComponent; }

    /**
     * Detailed transaction result.
     *
     * @return result of the transaction ending the current transaction.
     */
    @SuppressWarnings("unused")
    public TransactionEndedEvent.TransactionResult getTransactionResult(){
        // A wrapped event is judged by the rule of the PaymentCompletedEvent constructor, on its
        // status and its transaction's payments.
        if (mPsdkComponent != null) {
            boolean cancelled = getStatus() == -11;
            Transaction transaction = getTransaction();
            if (transaction != null && transaction.getPayments() != null) {
                for (Payment payment : transaction.getPayments()) {
                    cancelled |= payment.getAuthResult() == Payment.AuthorizationResult.USER_CANCELLED
                            || payment.getAuthResult() == Payment.AuthorizationResult.CANCELLED_EXTERNALLY;
                }
            }
            if (cancelled) return TransactionEndedEvent.TransactionResult.CANCELLED;
            return getStatus() == 0 ? TransactionEndedEvent.TransactionResult.SUCCESS : TransactionEndedEvent.TransactionResult.FAILED;
        }
        return this.mTransactionResult;
    }

    /**
     * @return {@link TransactionEvent#getSessionId()}
     */
    public String getSessionId()
    {
        if (mPsdkComponent != null) return mPsdkComponent.getSessionId();
        return this.mSessionId;
    }

    /**
     * @return {@link TransactionEvent#getStatus()}
     */
    public int getStatus()
    {
        if (mPsdkComponent != null) return mPsdkComponent.getStatus();
        return this.mStatus;
    }

    /**
     * @return {@link TransactionEvent#getMessage()}
     */
    public String getMessage()
    {
        if (mPsdkComponent != null) return mPsdkComponent.getMessage();
        return this.mMessage;
    }

    /**
     * @return {@link TransactionEvent#getEventId()}
     */
    public String getEventId()
    {
        if (mPsdkComponent != null) return mPsdkComponent.getEventId();
        return this.mEventId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getInvoiceId() {
        if (mPsdkComponent != null) return mPsdkComponent.getInvoiceId();
        return this.mInvoiceId;
    }

    /**
     * @return String "TRANSACTION_ENDED"
     */
    public String getType() {
        // A fixed value, independent of any wrapped component.
        return "TRANSACTION_ENDED";
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unused")
    public Transaction getTransaction()
    {
        if (mPsdkComponent != null) {
            com.solralio.payment_sdk.Transaction transaction = mPsdkComponent.getTransaction();
            return Util.getAsDeveloperSdk(transaction, () -> new Transaction(transaction));
        }
        return this.mTransaction;
    }
}
