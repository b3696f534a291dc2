/*
 * Wraps a payment-SDK transaction-query result event: it reports whether payments were found,
 * lists them and returns the query that produced them. Every override of the TransactionEvent
 * accessors reads from the wrapped SDK event rather than from inherited state. SDK objects for
 * payments, the query, the transaction and the response are converted into wrapper types through
 * Util.getAsDeveloperSdk with factories. Only the public constructors set the SDK event.
 */
package com.solralio.commerce.payment.reports;

import com.solralio.commerce.entities.Payment;
import com.solralio.commerce.entities.Transaction;
import com.solralio.commerce.payment.TransactionEvent;

import java.util.ArrayList;

@Deprecated
public class TransactionQueryEvent extends TransactionEvent {
    public static final String TYPE = "TransactionQueryEvent";
    private com.solralio.payment_sdk.TransactionQueryEvent mPsdkComponent;

    protected TransactionQueryEvent() {
    }

    /**
     * Shares the source's SDK event, so both wrappers read the same result.
     */
    public TransactionQueryEvent(TransactionQueryEvent transactionQueryEvent) {
        this.setPsdkComp(transactionQueryEvent.getPsdkComp());
    }

    public TransactionQueryEvent(com.solralio.payment_sdk.TransactionQueryEvent transactionQueryEvent) {
        this.setPsdkComp(transactionQueryEvent);
    }

    private void setPsdkComp(com.solralio.payment_sdk.TransactionQueryEvent transactionQueryEvent) {
        this.mPsdkComponent = transactionQueryEvent;
    }

    private com.solralio.payment_sdk.TransactionQueryEvent getPsdkComp() {
        return this.mPsdkComponent;
    }

    public boolean foundPayments() {
        return this.getPsdkComp().foundPayments();
    }

    /**
     * Produces a new list on each call, in the order the SDK returns the payments.
     */
    public ArrayList<Payment> getPayments() {
        ArrayList<Payment> payments = new ArrayList<>();
        this.getPsdkComp().getPayments().stream().forEach(e ->
            payments.add(com.solralio.commerce.Util.getAsDeveloperSdk(e,
                () -> new Payment(e))));
        return payments;
    }

    /**
     * When the factory builds it, the returned TransactionQuery shares the SDK query object, so
     * changes made through it reach that object.
     */
    public TransactionQuery getTransactionQuery() {
        com.solralio.payment_sdk.TransactionQuery transactionQuery =
            this.getPsdkComp().getTransactionQuery();
        return com.solralio.commerce.Util.getAsDeveloperSdk(transactionQuery,
            () -> new TransactionQuery(transactionQuery));
    }

    @Override
    public String getSessionId() {
        return this.getPsdkComp().getSessionId();
    }

    @Override
    public int getStatus() {
        return this.getPsdkComp().getStatus();
    }

    @Override
    public String getMessage() {
        return this.getPsdkComp().getMessage();
    }

    @Override
    public String getEventId() {
        return this.getPsdkComp().getEventId();
    }

    @Override
    public String getType() {
        return this.getPsdkComp().getType();
    }

    @Override
    public String getInvoiceId() {
        return this.getPsdkComp().getInvoiceId();
    }

    /**
     * The SDK transaction is wrapped by the factory in a Transaction, the same way as the payments
     * and the query.
     */
    @Override
    public Transaction getTransaction() {
        com.solralio.payment_sdk.Transaction transaction = this.getPsdkComp().getTransaction();
        return com.solralio.commerce.Util.getAsDeveloperSdk(transaction,
            () -> new Transaction(transaction));
    }

    /**
     * Asks the SDK event to generate its transaction event response, then wraps that response as a
     * Response through Util.getAsDeveloperSdk.
     */
    @Override
    public Response generateResponse() {
        com.solralio.payment_sdk.TransactionEventResponse transactionEventResponse =
            this.getPsdkComp().generateTransactionEventResponse();
        return com.solralio.commerce.Util.getAsDeveloperSdk(transactionEventResponse,
            () -> new Response(transactionEventResponse));
    }
}
