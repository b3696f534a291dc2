// Stand-in for the payment SDK's transaction query: which past payments to look up (time and id ranges, ids,
// payments, shift, user, paging, offline ones, or the last transaction) and which fields to return.
package com.solralio.payment_sdk;

import java.util.ArrayList;
import java.util.UUID;

public class TransactionQuery {
    private final String mQueryId = UUID.randomUUID().toString();
    private Long mStartTime;
    private Long mEndTime;
    private String mStartPaymentId;
    private String mEndPaymentId;
    private ArrayList<String> mPaymentIds = new ArrayList<>();
    private final ArrayList<Payment> mPayments = new ArrayList<>();
    private ArrayList<String> mFieldsToRetrieve = new ArrayList<>();
    private boolean mOffline;
    private String mShiftId;
    private String mUserId;
    private Integer mLimit;
    private Integer mOffset;
    private boolean mQueryingLastTransaction;

    public static TransactionQuery create() {
        return new TransactionQuery();
    }

    public String getQueryId() {
        return mQueryId;
    }

    public Long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public Long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public String getStartPaymentId() {
        return mStartPaymentId;
    }

    public void setStartPaymentId(String startPaymentId) {
        mStartPaymentId = startPaymentId;
    }

    public String getEndPaymentId() {
        return mEndPaymentId;
    }

    public void setEndPaymentId(String endPaymentId) {
        mEndPaymentId = endPaymentId;
    }

    public ArrayList<String> getPaymentIds() {
        return new ArrayList<>(mPaymentIds);
    }

    public void setPaymentIds(ArrayList<String> paymentIds) {
        mPaymentIds = new ArrayList<>(paymentIds);
    }

    public void addPaymentId(String paymentId) {
        if (paymentId != null) {
            mPaymentIds.add(paymentId);
        }
    }

    public void removePaymentId(String paymentId) {
        mPaymentIds.remove(paymentId);
    }

    public void removePaymentIds(ArrayList<String> paymentIds) {
        mPaymentIds.removeAll(paymentIds);
    }

    public ArrayList<Payment> getPayments() {
        return new ArrayList<>(mPayments);
    }

    public void setPayments(ArrayList<Payment> payments) {
        mPayments.clear();
        mPayments.addAll(payments);
    }

    public void addPayment(Payment payment) {
        if (payment != null) {
            mPayments.add(payment);
        }
    }

    public void removePayment(Payment payment) {
        mPayments.remove(payment);
    }

    public void removePayments(ArrayList<Payment> payments) {
        mPayments.removeAll(payments);
    }

    public ArrayList<String> getFieldsToRetrieve() {
        return new ArrayList<>(mFieldsToRetrieve);
    }

    public void setFieldsToRetrieve(ArrayList<String> fieldsToRetrieve) {
        mFieldsToRetrieve = new ArrayList<>(fieldsToRetrieve);
    }

    public boolean isOffline() {
        return mOffline;
    }

    public void setOffline(boolean offline) {
        mOffline = offline;
    }

    public String getShiftId() {
        return mShiftId;
    }

    public void setShiftId(String shiftId) {
        mShiftId = shiftId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public Integer getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public boolean isQueryingLastTransaction() {
        return mQueryingLastTransaction;
    }

    public void setQueryingLastTransaction(boolean queryingLastTransaction) {
        mQueryingLastTransaction = queryingLastTransaction;
    }
}
