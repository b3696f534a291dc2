/*
 * Builds the criteria for a transaction lookup by writing each setting straight into a payment-SDK
 * TransactionQuery. The settings cover a time range, a payment id range, explicit payment ids or
 * payments, fields to return, an offline flag, shift, user, paging and a last-transaction switch.
 * Nothing is stored locally: setters forward to the SDK object, and getters read it back, turning
 * null numbers into 0. The no-arg, status and boolean constructors create a new SDK query through
 * create(), while the copy and SDK constructors reuse an existing one, so two wrappers can share
 * and modify the same query. Collection setters filter out null entries before forwarding.
 */
package com.solralio.commerce.payment.reports;

import com.solralio.commerce.entities.Payment;

import java.util.ArrayList;
import java.util.Collection;

@Deprecated
public class TransactionQuery {
    public static final String TRANSACTION_QUERY_BY_PAYMENT_CAPABILITY =
        "TRANSACTION_QUERY_BY_PAYMENT_CAPABILITY";
    public static final String TRANSACTION_QUERY_FILTER_FIELDS_CAPABILITY =
        "TRANSACTION_QUERY_FILTER_FIELDS_CAPABILITY";
    public static final String TRANSACTION_QUERY_PAYMENT_ID_BOUNDS_CAPABILITY =
        "TRANSACTION_QUERY_PAYMENT_ID_BOUNDS_CAPABILITY";
    /**
     * Offline status names meant for the String constructor and setOfflineStatus.
     */
    public static final String TRANSACTION_STATUS_OFFLINE_APPROVED_ONLINE =
        "TRANSACTION_STATUS_OFFLINE_APPROVED_ONLINE";
    public static final String TRANSACTION_STATUS_OFFLINE_DECLINED_ONLINE =
        "TRANSACTION_STATUS_OFFLINE_DECLINED_ONLINE";
    public static final String TRANSACTION_STATUS_OFFLINE_IN_PROCESS =
        "TRANSACTION_STATUS_OFFLINE_IN_PROCESS";
    public static final String TRANSACTION_STATUS_OFFLINE_PROCESS_ERROR =
        "TRANSACTION_STATUS_OFFLINE_PROCESS_ERROR";
    public static final String TRANSACTION_STATUS_OFFLINE_QUEUED =
        "TRANSACTION_STATUS_OFFLINE_QUEUED";

    /**
     * Every setter and getter dereferences this field, so it must hold an SDK query before any of
     * them is used.
     */
    private com.solralio.payment_sdk.TransactionQuery mPsdkComponent;

    /**
     * A null argument leaves the field unset; otherwise the SDK query is shared with the source
     * rather than copied.
     */
    public TransactionQuery(TransactionQuery transactionQuery) {
        if (transactionQuery != null) {
            this.setPsdkComp(transactionQuery.getPsdkComp_TransactionQuery());
        }
    }

    public TransactionQuery(com.solralio.payment_sdk.TransactionQuery transactionQuery) {
        this.setPsdkComp(transactionQuery);
    }

    private void setPsdkComp(com.solralio.payment_sdk.TransactionQuery transactionQuery) {
        this.mPsdkComponent = transactionQuery;
    }

    public com.solralio.payment_sdk.TransactionQuery getPsdkComp_TransactionQuery() {
        return this.mPsdkComponent;
    }

    /**
     * Takes a new SDK query from create(). The status and boolean constructors chain here so they
     * always have a query to configure.
     */
    public TransactionQuery() {
        this.setPsdkComp(com.solralio.payment_sdk.TransactionQuery.create());
    }

    /**
     * Calls this() first so that setOffline has an SDK query to write to.
     */
    public TransactionQuery(String offlineStatus) {
        this();

        this.setOffline(true); // the status value itself is ignored
    }

    public TransactionQuery(boolean queryingLastTransaction) {
        this();

        this.setQueryingLastTransaction(queryingLastTransaction);
    }

    public void setStartTime(long startTime) {
        this.getPsdkComp_TransactionQuery().setStartTime(startTime);
    }

    public void setEndTime(long endTime) {
        this.getPsdkComp_TransactionQuery().setEndTime(endTime);
    }

    public void setStartPaymentId(String startPaymentId) {
        this.getPsdkComp_TransactionQuery().setStartPaymentId(startPaymentId);
    }

    public void setEndPaymentId(String endPaymentId) {
        this.getPsdkComp_TransactionQuery().setEndPaymentId(endPaymentId);
    }

    /**
     * Copies the non-null ids into a new list before passing them to the SDK's setPaymentIds. For
     * example, {"a", null, "b"} is sent as ["a", "b"]. The collection itself must not be null,
     * because the loop dereferences it.
     */
    public void setPaymentIds(Collection<String> paymentIds) {
        ArrayList<String> _paymentIds = new ArrayList<String>();

        for (String paymentId : paymentIds) {
            if (paymentId != null) {
                _paymentIds.add(paymentId);
            }
        }

        this.getPsdkComp_TransactionQuery().setPaymentIds(_paymentIds);
    }

    /**
     * Filters nulls the same way as setPaymentIds, then hands the remaining ids to the SDK's
     * removePaymentIds; a null collection is likewise not accepted.
     */
    public void removePaymentIds(Collection<String> paymentIds) {
        ArrayList<String> _paymentIds = new ArrayList<String>();

        for (String paymentId : paymentIds) {
            if (paymentId != null) {
                _paymentIds.add(paymentId);
            }
        }

        this.getPsdkComp_TransactionQuery().removePaymentIds(_paymentIds);
    }

    public void addPaymentId(String paymentId) {
        this.getPsdkComp_TransactionQuery().addPaymentId(paymentId);
    }

    public void removePaymentId(String paymentId) {
        this.getPsdkComp_TransactionQuery().removePaymentId(paymentId);
    }

    /**
     * A null collection is ignored, leaving the current ids untouched, and null payments are
     * skipped. The list of SDK payment objects is passed to the SDK's setPayments.
     */
    public void setPayments(Collection<Payment> payments) {

        if (payments != null) {
            ArrayList<com.solralio.payment_sdk.Payment> _payments =
                new ArrayList<com.solralio.payment_sdk.Payment>();

            for (Payment payment : payments) {
                if (payment != null) {
                    _payments.add(payment.getPsdkComp());
                }
            }

            this.getPsdkComp_TransactionQuery().setPayments(_payments);
        }
    }

    /**
     * Mirrors setPayments: a null collection does nothing, and null entries are dropped before the
     * SDK payment objects are passed to removePayments.
     */
    public void removePayments(Collection<Payment> payments) {
        if (payments != null) {
            ArrayList<com.solralio.payment_sdk.Payment> _payments =
                new ArrayList<com.solralio.payment_sdk.Payment>();

            for (Payment payment : payments) {
                if (payment != null) {
                    _payments.add(payment.getPsdkComp());
                }
            }

            this.getPsdkComp_TransactionQuery().removePayments(_payments);
        }
    }

    /**
     * The null branch avoids calling getPsdkComp on a null payment and passes null on to the SDK,
     * which decides how to handle it; removePayment does the same.
     */
    public void addPayment(Payment payment) {
        if (payment == null) {
            this.getPsdkComp_TransactionQuery().addPayment(null);
        } else {
            this.getPsdkComp_TransactionQuery().addPayment(payment.getPsdkComp());
        }
    }

    public void removePayment(Payment payment) {
        if (payment == null) {
            this.getPsdkComp_TransactionQuery().removePayment(null);
        } else {
            this.getPsdkComp_TransactionQuery().removePayment(payment.getPsdkComp());
        }
    }

    /**
     * Drops null field names in the same way as setPaymentIds; a null collection throws from the
     * loop.
     */
    public void setFieldsToRetrieve(Collection<String> fieldsToRetrieve) {
        ArrayList<String> fieldsToRetrieve2 = new ArrayList<String>();

        for (String field : fieldsToRetrieve) {
            if (field != null) {
                fieldsToRetrieve2.add(field);
            }
        }

        this.getPsdkComp_TransactionQuery().setFieldsToRetrieve(fieldsToRetrieve2);
    }

    public void setOfflineStatus(String offlineStatus) {
        this.getPsdkComp_TransactionQuery().setOffline(true); // the status value itself is ignored
    }

    /**
     * Also used by the status-based constructor and by setOfflineStatus. This flag is the only
     * offline state the query keeps.
     */
    public void setOffline(boolean offline) {
        this.getPsdkComp_TransactionQuery().setOffline(offline);
    }

    public void setShiftId(String shiftId) {
        this.getPsdkComp_TransactionQuery().setShiftId(shiftId);
    }

    public void setUserId(String userId) {
        this.getPsdkComp_TransactionQuery().setUserId(userId);
    }

    public void setLimit(int limit) {
        this.getPsdkComp_TransactionQuery().setLimit(limit);
    }

    public void setOffset(int offset) {
        this.getPsdkComp_TransactionQuery().setOffset(offset);
    }

    public void setQueryingLastTransaction(boolean queryingLastTransaction) {
        this.getPsdkComp_TransactionQuery().setQueryingLastTransaction(queryingLastTransaction);
    }

    // Getter Methods

    public String getQueryId() {
        return this.getPsdkComp_TransactionQuery().getQueryId();
    }

    public String getOfflineStatus() {
        return null;
    }

    /**
     * When the SDK reports the start time as null, it is returned as 0, so an unset value and an
     * explicit 0 look the same to callers. getEndTime, getLimit and getOffset follow the same
     * rule.
     */
    public long getStartTime() {
        return (this.getPsdkComp_TransactionQuery().getStartTime() == null) ?
            0 : this.getPsdkComp_TransactionQuery().getStartTime();
    }

    public long getEndTime() {
        return (this.getPsdkComp_TransactionQuery().getEndTime() == null) ?
            0 : this.getPsdkComp_TransactionQuery().getEndTime();
    }

    public String getStartPaymentId() {
        return this.getPsdkComp_TransactionQuery().getStartPaymentId();
    }

    public String getEndPaymentId() {
        return this.getPsdkComp_TransactionQuery().getEndPaymentId();
    }

    /**
     * The list comes straight from the SDK query; no copy is made here.
     */
    public ArrayList<String> getPaymentIds() {
        return this.getPsdkComp_TransactionQuery().getPaymentIds();
    }

    /**
     * Rebuilds wrapper payments on each call. Every SDK payment goes to Util.getAsDeveloperSdk
     * with a factory that creates a new Payment around it, and the results keep the SDK's order.
     */
    public ArrayList<Payment> getPayments() {
        ArrayList<Payment> payments = new ArrayList<Payment>();
        this.getPsdkComp_TransactionQuery().getPayments().stream().forEach(e ->
            payments.add(com.solralio.commerce.Util.getAsDeveloperSdk(e,
                () -> new Payment(e))));
        return payments;
    }

    public ArrayList<String> getFieldsToRetrieve() {
        return this.getPsdkComp_TransactionQuery().getFieldsToRetrieve();
    }

    public boolean isOffline() {
        return this.getPsdkComp_TransactionQuery().isOffline();
    }

    public String getShiftId() {
        return this.getPsdkComp_TransactionQuery().getShiftId();
    }

    public String getUserId() {
        return this.getPsdkComp_TransactionQuery().getUserId();
    }

    public int getLimit() {
        return (this.getPsdkComp_TransactionQuery().getLimit() == null) ?
            0 : this.getPsdkComp_TransactionQuery().getLimit();
    }

    public int getOffset() {
        return (this.getPsdkComp_TransactionQuery().getOffset() == null) ?
            0 : this.getPsdkComp_TransactionQuery().getOffset();
    }

    public boolean isQueryingLastTransaction() {
        return this.getPsdkComp_TransactionQuery().isQueryingLastTransaction();
    }
}
