/*
 * Represents the payment completed notification, serializing the payment into its payload and
 * reporting how the card holder was verified. The generated response carries the response name for
 * PAYMENT_COMPLETED and this trigger's handle.
 */
package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.Payment;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCompletedNotification extends PaymentTrigger {

    private static final String TAG = PaymentCompletedNotification.class.getSimpleName();

    public static final String NAME = "CP_SYSTEM_NOTIFIES_PAYMENT_COMPLETED";
    public static final String RESP_NAME = CommerceTriggerResponse.MESSAGE_NAME_PREFIX + "PAYMENT_COMPLETED";

    private static final String NO_AUTH = "NO_AUTH";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getAsJsonString() {
        JSONObject payloadObject = new JSONObject();

        Payment payment = (getPayment() != null) ? getPayment() : null;
        try {
            if (payment != null) {
                payment.writeToJson(payloadObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stored first because the superclass wraps whatever payload object is set.
        setJsonObject(payloadObject);
        return super.getAsJsonString();
    }

    /**
     * PIN, SIGNATURE, ID and OTHER come back as their enum names, and NONE comes back as
     * "NO_AUTH". A missing payment or method, or any constant not listed, gives null.
     */
    public String getHolderAuth() {
        if (getPayment() == null) {
            return null;
        }
        Payment.AuthorizationMethod authMethod = getPayment().getAuthorizationMethod();
        if (authMethod != null) {
            switch (authMethod) {
                case PIN:
                case SIGNATURE:
                case ID:
                case OTHER:
                    return authMethod.name();
                case NONE:
                    return NO_AUTH;
            }
        }

        return null;
    }

    @Override
    public CommerceTrigger generateResponse() {
        CommerceTriggerResponse triggerResponse = new CommerceTriggerResponse(RESP_NAME, getHandle());
        return triggerResponse;
    }
}
