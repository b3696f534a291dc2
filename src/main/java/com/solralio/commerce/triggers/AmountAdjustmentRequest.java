package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.Transaction;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * This trigger is sent by Commerce Platform to request an amount adjustment for the transaction.
 * POS shall respond with {@link AmountAdjustmentResponse} containing {@link com.solralio.commerce.entities.AmountAdjustment} holding
 * the adjusted amount.
 *
 * <pre>
 * Commerce Platform===&gt;POS::AmountAdjustmentRequest
 * Commerce Platform&lt;===POS::{@link AmountAdjustmentResponse}
 * </pre>
 */
public class AmountAdjustmentRequest extends CommerceTrigger {

    /**
     * Name returned by {@link #getName()}
     */
    public static final String NAME = "CP_SYSTEM_REQUESTS_AMOUNT_ADJUSTMENT";

    /**
     * Get 3 Digit currency code
     * @return currency code
     */
    public String getCurrency() {
        // Returns null when the trigger carries no transaction.
        Transaction transaction = getTransaction();
        if(null != transaction) {
            return transaction.getCurrency();
        }
        return null;
    }

    /**
     * Gets the transaction amount.
     * @return transaction amount, or null if there is no transaction
     */
    public BigDecimal getAmount() {
        // Returns null when the trigger carries no transaction.
        Transaction transaction = getTransaction();
        if(null != transaction) {
            return transaction.getAmount();
        }
        return null;
    }

    /**
     * Generates {@link AmountAdjustmentResponse} to respond.
     *
     * @return reply {@link AmountAdjustmentResponse}.
     */
    @Override
    public CommerceTrigger generateResponse() {
        CommerceTrigger response = new AmountAdjustmentResponse();
        // The response reuses this request's handle so the platform can match the reply to the
        // request it answers.
        response.setHandle(this.getHandle());
        return response;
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
