/*
 * Represents the loyalty request trigger, exposing the amount and currency of the parsed
 * transaction, and answers it with a LoyaltyResponse.
 */
package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.LoyaltyAdjustment;
import com.solralio.commerce.entities.Transaction;

import java.math.BigDecimal;

import org.json.JSONObject;

public class LoyaltyRequest extends CommerceTrigger {
    public static final String NAME = "CP_SYSTEM_REQUESTS_LOYALTY";

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Null when no transaction is attached; otherwise the amount from the transaction context or
     * from the payload's Trans_Amount.
     */
    public BigDecimal getAmount() {
        BigDecimal amount = null;
        Transaction t = getTransaction();

        if(t != null) {
            amount = t.getAmount();
        }
        return amount;
    }

    public String getCurrency() {
        String currency = null;
        Transaction t = getTransaction();

        if(t != null) {
            currency = t.getCurrency();
        }

        return currency;
    }

    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
    }

    @Override
    public CommerceTrigger generateResponse() {
        // Starting from an empty adjustment means the response payload is already set; the copied
        // handle ties the answer to this request.
        LoyaltyAdjustment loyaltyAdjustment = new LoyaltyAdjustment();
        LoyaltyResponse response = new LoyaltyResponse();
        response.setLoyaltyAdjustment(loyaltyAdjustment);
        response.setHandle(getHandle());
        return response;
    }
}
