package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.Transaction;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * A trigger requiring a POS to consult with user an alternate way to place payment. This trigger is sent by Commerce Platform and is
 * expecting {@link AltPaymentResponse} back with user response and additional payment details.
 * <pre>
 *     Commerce Platform===&gt;POS::AltPaymentRequest
 *     Commerce Platform&lt;===POS::{@link AltPaymentResponse}
 * </pre>
 */
public class AltPaymentRequest extends CommerceTrigger {

    /**
     * Name returned by {@link #getName()}
     */
    public static final String NAME = "CP_SYSTEM_REQUESTS_ALT_PAYMENT";

    /**
     * Generates {@link AltPaymentResponse} to respond.
     *
     * @return reply {@link AltPaymentResponse}.
     */
    @Override
    public CommerceTrigger generateResponse() {
        CommerceTrigger response = new AltPaymentResponse();
        // The response reuses this request's handle so the platform can match the reply to the
        // request it answers.
        response.setHandle(this.getHandle());
        return response;
    }

    /**
     * Retrieves transaction amount
     *
     * @return amount to execute transaction on
     */
    public BigDecimal getTransactionAmount() {
        // The amount comes from the transaction carried by the trigger; without a transaction
        // there is nothing to read, so null is returned.
        Transaction transaction = getTransaction();
        if (null != transaction) {
            return transaction.getAmount();
        }
        return null;
    }

    /**
     * Gets alternate way to place a payment currency.
     *
     * @return currency
     */
    public String getCurrency() {
        // Returns null when the trigger carries no transaction.
        Transaction transaction = this.getTransaction();
        if (null != transaction) {
            return transaction.getCurrency();
        }
        return null;
    }

    /**
     * Populates the trigger object data members from JSON retrieved from the commerce daemon over socket interface.
     *
     * @param msg JSON data retrieved from the commerce daemon over socket interface.
     */
    @Override
    protected void populateMessageFromJson(JSONObject msg) {
        // Adds no fields of its own; the transaction is populated by the base class.
        super.populateMessageFromJson(msg);
    }

    /**
     * Gets name of the trigger.
     * @return name of the trigger as defined in {@link #NAME}
     */
    @Override
    public String getName() {
        return NAME;
    }
}
