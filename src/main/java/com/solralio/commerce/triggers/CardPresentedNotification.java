/*
 * Handles the card-presented notification, exposing the presented card's currency, country and
 * preferred languages from the payment's card information. Each getter returns null when the
 * payment or its card information is absent. Serializing writes the card information into a fresh
 * payload, which the superclass then wraps. The generated response echoes this trigger's handle.
 */
package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.Payment;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPresentedNotification extends PaymentTrigger {
    public static final String NAME = "CP_SYSTEM_NOTIFIES_CARD_PRESENTED";
    public static final String RESP_NAME = CommerceTriggerResponse.MESSAGE_NAME_PREFIX + "CARD_PRESENTED";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getAsJsonString() {
        JSONObject payloadObject = new JSONObject();
        try {
            if (getPayment() != null && getPayment().getCardInformation() != null) {
                getPayment().getCardInformation().writeToJson(payloadObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set before calling super because the superclass builds the message from the stored
        // payload object.
        setJsonObject(payloadObject);
        return super.getAsJsonString();
    }

    public String getCardCurrency() {
        Payment payment = (getPayment() != null) ? getPayment() : null;
        if (payment == null) {
            return null;
        }
        String currency = (payment.getCardInformation() != null) ? payment
                .getCardInformation().getCardCurrency() : null;
        return currency;
    }

    public String getCardCountry() {
        Payment payment = (getPayment() != null) ? getPayment() : null;
        if (payment == null) {
            return null;
        }
        String country = (payment.getCardInformation() != null) ? payment
                .getCardInformation().getCardCountry() : null;
        return country;
    }

    /**
     * Splits the stored comma-separated list without trimming, so "en,fr" gives ["en", "fr"] while
     * "en, fr" gives ["en", " fr"]; an empty string yields one empty element, not an empty array.
     */
    public String[] getCardPreferredLanguages() {
        Payment payment = (getPayment() != null) ? getPayment() : null;
        if (payment == null) {
            return null;
        }
        String languages = (payment.getCardInformation() != null) ? payment
                .getCardInformation().getCardPreferredLanguages() : null;
        String[] languagesArray = null;
        if (languages != null) {
            languagesArray = languages.split(",");
        }
        return languagesArray;
    }

    @Override
    public CommerceTrigger generateResponse() {
        // The response name is the response prefix plus CARD_PRESENTED, answered under the same
        // handle.
        CommerceTriggerResponse triggerResponse = new CommerceTriggerResponse(RESP_NAME, getHandle());
        return triggerResponse;
    }
}
