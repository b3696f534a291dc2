package com.solralio.commerce.payment;

import com.solralio.commerce.Util;
import com.solralio.commerce.entities.AmountAdjustment;
import com.solralio.commerce.entities.Payment;
import com.solralio.commerce.entities.Transaction;
import com.solralio.payment_sdk.AmountAdjustedEventResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The class is responsible for notifying the Point of Interaction applications about the adjustment of {@link Payment} instances.
 */
@Deprecated
public class AmountAdjustedEvent extends TransactionEvent {

    /**
     * Type string that names this event kind; the instance getter getType returns whatever the
     * wrapped component reports, not this constant.
     */
    public static final String TYPE = "AMOUNT_ADJUSTMENT_EVENT";

    /**
     * Every getter delegates here; it stays null when the protected no-argument constructor is
     * used, so calls on such an instance throw NullPointerException.
     */
    private com.solralio.payment_sdk.AmountAdjustedEvent mPsdkComponent;

    @SuppressWarnings("unused")
    protected AmountAdjustedEvent() {
    }

    /**
     * Creates an event sharing the underlying component of the given event
     * @param obj {@link AmountAdjustedEvent}
     */
    public AmountAdjustedEvent(AmountAdjustedEvent obj) {
        // Shares the same wrapped component rather than copying it, so both wrappers see the same
        // underlying event state.
        setPsdkComp(obj.getPsdkComp());
    }

    public AmountAdjustedEvent(com.solralio.payment_sdk.AmountAdjustedEvent obj) {
        // No null check is made; a null argument only fails later, at the first getter call.
        setPsdkComp(obj);
    }

    private void setPsdkComp(com.solralio.payment_sdk.AmountAdjustedEvent psdkComponent) {
        mPsdkComponent = psdkComponent;
    }

    private com.solralio.payment_sdk.AmountAdjustedEvent getPsdkComp() {
        return mPsdkComponent;
    }

    /**
     * Returns an array of amount adjustments associated with the payment
     * @return an array of {@link AmountAdjustment} instances
     */
    @SuppressWarnings("unused")
    public AmountAdjustment[] getAdjustments() {
        // The list is iterated without a null check, so the wrapped component must return a
        // non-null list.
        ArrayList<com.solralio.payment_sdk.AmountAdjustment> list = getPsdkComp().getAdjustments();
        List<AmountAdjustment> developerSdkAmountAdjustmentList = new ArrayList<>();
        for (com.solralio.payment_sdk.AmountAdjustment adjustment: list) {
            // Util.getAsDeveloperSdk takes the factory lambda, so the AmountAdjustment wrapper is
            // only built through it when that helper decides to.
            AmountAdjustment developerSdkAmountAdjustment = Util.getAsDeveloperSdk(adjustment, () -> new AmountAdjustment(adjustment));
            developerSdkAmountAdjustmentList.add(developerSdkAmountAdjustment);
        }
        // Sizing the array to the list length fills it in place; an empty list gives a zero-length
        // array, not null.
        return developerSdkAmountAdjustmentList.toArray(new AmountAdjustment[developerSdkAmountAdjustmentList.size()]);
    }

    /**
     * Returns {@link Payment} object notified with this event
     *
     * @return {@link Payment} object notified with this event
     */

    public Payment getPayment(){
        com.solralio.payment_sdk.Payment payment = getPsdkComp().getPayment();
        // Unlike the Response getter, this wraps directly with new Payment rather than going
        // through Util.getAsDeveloperSdk.
        return new Payment(payment);
    }

    /**
     * Creates the response to this event
     *
     * @return {@link Response} wrapping the generated response
     */
    @Override
    public AmountAdjustedEvent.Response generateResponse() {
        // Each call asks the wrapped event for a response, so repeated calls may yield separate
        // response objects.
        AmountAdjustedEventResponse response = getPsdkComp().generateAmountAdjustedEventResponse();
        return Util.getAsDeveloperSdk(response, () -> new AmountAdjustedEvent.Response(response));
    }

    /**
     * The class represents a response to the adjusted payment
     */
    public static class Response extends TransactionEvent.Response {
        /**
         * The Response wraps its own component, separate from the event's; it is null when the
         * protected constructor is used.
         */
        private AmountAdjustedEventResponse mPsdkComponent;

        protected Response() {
        }

        public Response(AmountAdjustedEventResponse obj) {
            setPsdkComp(obj);
        }

        private void setPsdkComp(AmountAdjustedEventResponse mPsdkComponent) {
            this.mPsdkComponent = mPsdkComponent;
        }

        private AmountAdjustedEventResponse getPsdkComp() {
            return mPsdkComponent;
        }

        /**
         * @exclude
         *
         * @return {@link AmountAdjustedEventResponse}
         */
        public AmountAdjustedEventResponse getPsdkComp_AmountAdjustedEventResponse() {
            return mPsdkComponent;
        }

        /**
         * Provides the response with amount adjustments. Passing null clears the adjustments.
         * @param adjustments array of new adjustments for the transaction/payment.
         */
        public void setAdjustments(AmountAdjustment[] adjustments) {
            // Null and empty mean different things: null is passed through to clear adjustments,
            // while an empty array sends an empty list.
            if (adjustments != null) {
                ArrayList<com.solralio.payment_sdk.AmountAdjustment> list = new ArrayList<>();
                for (AmountAdjustment adjustment: Arrays.asList(adjustments)) {
                    // Null entries are skipped, so the list sent may be shorter than the given
                    // array.
                    if (adjustment != null) {
                        list.add(adjustment.getPsdkComp_AmountAdjustment());
                    }
                }
                getPsdkComp().setAdjustments(list);
            }
            else {
                getPsdkComp().setAdjustments(null);
            }
        }

        /**
         * The method notifies the system about adjustments that have been applied inside the application as the result of the {@link AmountAdjustedEvent}
         * @param adjustments Array of {@link AmountAdjustment} representing the currently applied adjustments.
         */
        public void applyAdjustments(AmountAdjustment[] adjustments) {
            // Unlike setAdjustments, a null array here does nothing and nothing is forwarded.
            if (adjustments != null) {
                ArrayList<com.solralio.payment_sdk.AmountAdjustment> list = new ArrayList<>();
                for (AmountAdjustment adjustment: Arrays.asList(adjustments)) {
                    if (adjustment != null) {
                        list.add(adjustment.getPsdkComp_AmountAdjustment());
                    }
                }
                getPsdkComp().applyAdjustments(list);
            }
        }

        /**
         * Returns {@link Payment} object to be adjusted or updated with this response
         *
         * @return {@link Payment} object to be adjusted or updated with this response
         */
        public Payment getPayment() {
            // Reads the field directly instead of through getPsdkComp; the result is the same.
            com.solralio.payment_sdk.Payment payment = mPsdkComponent.getPayment();
            return Util.getAsDeveloperSdk(payment, () -> new Payment(payment));
        }

        /**
         * The method notifies the system about updates to {@link Payment} inside the application as the result of
         * the {@link AmountAdjustedEvent}.
         *
         * @param payment {@link Payment} object with updates performed inside the application
         */
        public void updatePayment(Payment payment) {
            // The payment must not be null, since its component is read without a check.
            getPsdkComp().updatePayment(payment.getPsdkComp());
        }

        /**
         * @inheritDoc
         */
        @Override
        public String getInvoiceId() {
            return getPsdkComp().getInvoiceId();
        }
        /**
         * @inheritDoc
         */
        @Override
        public Transaction getTransaction() {
            com.solralio.payment_sdk.Transaction transaction = getPsdkComp().getTransaction();
            return Util.getAsDeveloperSdk(transaction, () -> new Transaction(transaction));
        }

        /**
         * @inheritDoc
         */
        @Override
        public void updateTransaction(Transaction txn) {
            // A null transaction is ignored silently rather than forwarded.
            if (txn != null){
                getPsdkComp().updateTransaction(txn.getPsdkComp_Transaction());
            }
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getType() {
        return getPsdkComp().getType();
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getSessionId() {
        return getPsdkComp().getSessionId();
    }

    /**
     * @inheritDoc
     */
    @Override
    public int getStatus() {
        return getPsdkComp().getStatus();
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getMessage() {
        return getPsdkComp().getMessage();
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getEventId() {
        return getPsdkComp().getEventId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getInvoiceId() {
        return getPsdkComp().getInvoiceId();
    }

    /**
     * @inheritDoc
     */
    @Override
    public Transaction getTransaction() {
        com.solralio.payment_sdk.Transaction transaction = getPsdkComp().getTransaction();
        return Util.getAsDeveloperSdk(transaction, () -> new Transaction(transaction));
    }
}
