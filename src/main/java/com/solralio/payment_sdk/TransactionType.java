package com.solralio.payment_sdk;

/**
 * The transaction type indicates the type of transaction to be performed by the
 * payment device and impacts the functionality available for the point of sale
 * programmer.
 */
public enum TransactionType {
    /**
     * Type of transaction that transfer money from customer to cardholder.
     */
    PAYMENT,
    /**
     * Transaction type that transfer money from cardholder account to
     * customer account for canceling of payment that has already been
     * processed.
     */
    REFUND,
    /**
     * Transaction type used to delete a previous payment within the same
     * business day. For use of ‘void’ after a refund, refer ‘void refund’
     */
    VOID_TYPE,
    /**
     * Transaction that holds money in customer’s account till TipAdjust /
     * AdjustPreAuth is initiated or pre auth expires.
     */
    PRE_AUTHORIZATION,
    /**
     * Transaction that updates a pre auth in same or multiple tills. Supports
     * manual and automatic entry modes.
     */
    PRE_AUTHORIZATION_UPDATE,
    /**
     * Transaction that completes a previously authorized transaction.
     */
    PRE_AUTHORIZATION_COMPLETION,
    /**
     * Transaction that processes an approved transaction.
     */
    DEFERRED_PAYMENT,
    /**
     * Transaction that occurs when card holder request goods or service to
     * be paid for later.
     */
    DEFERRED_PAYMENT_COMPLETION,
    /**
     * Transaction that distributes cost of a single purchase over multiple billing cycle.
     */
    INSTALLMENT,
    /**
     * Deposit
     */
    DEPOSIT,
    /**
     * Transaction where a tip can be added to an existing payment's purchase amount.
     */
    GRATUITY_ADJUSTMENT,
    /**
     * Delayed charge.
     */
    DELAYED_CHARGE,
    /**
     * Cash Advance.
     */
    CASH_ADVANCE,
    /**
     * To add amount into stored value card.
     */
    STORED_VALUE,
    /**
     * Recurring payments from a customer.
     */
    RECURRING
}
