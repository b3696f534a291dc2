/*
 * Wraps a payment-SDK reconciliation event so that callers of this commerce layer can read its id,
 * report receipt, type and per-group totals without handling SDK classes. Every getter reads
 * through the single SDK object held in mPsdkComponent, so one of the public constructors must set
 * it before any getter is called. The nested totals and the receipt are turned into wrapper
 * objects through Util.getAsDeveloperSdk each time they are read.
 */
package com.solralio.commerce.payment.reports;

import com.solralio.commerce.entities.Payment;
import com.solralio.commerce.entities.Receipt;
import com.solralio.commerce.entities.Transaction;
import com.solralio.commerce.payment.TransactionEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ReconciliationEvent extends TransactionEvent {
    public static final String GROUP_TOTALS_TYPE = "GroupTotalsEvent";
    public static final String ACTIVE_TOTALS_TYPE = "ActiveTotalsEvent";
    public static final String TYPE = "ReconciliationEvent";
    /**
     * Set only from constructors through the private setter and never replaced afterwards; the
     * protected no-arg constructor leaves it null.
     */
    private com.solralio.payment_sdk.ReconciliationEvent mPsdkComponent;

    protected ReconciliationEvent() {}

    /**
     * Shares the other event's SDK object rather than copying it, so both wrappers read the same
     * underlying data.
     */
    public ReconciliationEvent(ReconciliationEvent reconciliationEvent) {
        this.setPsdkComp(reconciliationEvent.getPsdkComp());
    }

    public ReconciliationEvent(com.solralio.payment_sdk.ReconciliationEvent reconciliationEvent) {
        this.setPsdkComp(reconciliationEvent);
    }

    private void setPsdkComp(com.solralio.payment_sdk.ReconciliationEvent reconciliationEvent) {
        this.mPsdkComponent = reconciliationEvent;
    }

    private com.solralio.payment_sdk.ReconciliationEvent getPsdkComp() {
        return this.mPsdkComponent;
    }

    public String getReconciliationId() {
        return this.getPsdkComp().getReconciliationId();
    }

    /**
     * Builds a fresh list on every call. Each SDK total is handed to Util.getAsDeveloperSdk with a
     * factory that wraps it in a ReconciliationTotal, and the results are appended in the order
     * the SDK returns them. Editing the returned list does not change the event.
     */
    public List<ReconciliationEvent.ReconciliationTotal> getReconciliationTotals() {
        ArrayList<ReconciliationEvent.ReconciliationTotal> result = new ArrayList<>();
        this.getPsdkComp().getReconciliationTotals().stream()
            .forEach(e -> result.add(com.solralio.commerce.Util.getAsDeveloperSdk(
                e, () -> new ReconciliationEvent.ReconciliationTotal(e)
            )));
        return result;
    }

    /**
     * Obtained the same way as the totals: the SDK receipt is passed with a factory that builds a
     * Receipt around it.
     */
    public Receipt getReport() {
        com.solralio.payment_sdk.Receipt receipt = this.getPsdkComp().getReport();
        return com.solralio.commerce.Util.getAsDeveloperSdk(
            receipt, () -> new Receipt(receipt));
    }

    @Override
    public String getType() {
        // Reports the wrapped event's own type string, not the TYPE constant declared above.
        return this.getPsdkComp().getType();
    }

    /**
     * Gives read-only access to one totals line. On each call, transaction and payment types are
     * converted from SDK values by Transaction and Payment.PaymentType, and the amount is turned
     * into a BigDecimal by Util.getAsBigDecimal.
     */
    public static class ReconciliationTotal {
        private com.solralio.payment_sdk.ReconciliationTotal mPsdkComponent;

        public ReconciliationTotal(com.solralio.payment_sdk.ReconciliationTotal reconciliationTotal) {
            this.setPsdkComp(reconciliationTotal);
        }

        private void setPsdkComp(
            com.solralio.payment_sdk.ReconciliationTotal reconciliationTotal) {
            this.mPsdkComponent = reconciliationTotal;
        }

        private com.solralio.payment_sdk.ReconciliationTotal getPsdkComp() {
            return this.mPsdkComponent;
        }

        public String getTransactionType() {
            return Transaction.convertFromPaymentSdk(this.getPsdkComp().getTransactionType());
        }

        public Payment.PaymentType getPaymentType() {
            return Payment.PaymentType.convertFromPaymentSdk(this.getPsdkComp().getPaymentType());
        }

        public BigDecimal getAmount() {
            return com.solralio.commerce.Util.getAsBigDecimal(this.getPsdkComp().getAmount());
        }

        public int getCount() {
            return this.getPsdkComp().getCount();
        }

        public int getStatus() {
            return this.getPsdkComp().getStatus();
        }

        public String getMessage() {
            return this.getPsdkComp().getMessage();
        }

        public String getTotalsGroupId() {
            return this.getPsdkComp().getTotalsGroupId();
        }
    }
}
