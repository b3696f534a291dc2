package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.Basket;
import com.solralio.commerce.entities.Donation;
import com.solralio.commerce.entities.Merchandise;
import com.solralio.commerce.entities.Offer;
import com.solralio.commerce.entities.Transaction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This trigger is sent by Commerce Platform to notify that the basket has been finalized.
 * It carries the basket details including merchandise, offers and donations.
 * POS shall reply with a response of type {@link #RESP_NAME}.
 *
 * @hide
 */
public class BasketFinalizedNotification extends CommerceTrigger {
    public static final String NAME = "CP_SYSTEM_NOTIFIES_BASKET_FINALIZED";
    public static final String RESP_NAME = "CP_SYSTEM_GETS_RESP_BASKET_FINALIZED";

    @Override
    public CommerceTrigger generateResponse() {
        // The reply is a generic response named RESP_NAME carrying this trigger's handle.
        return new CommerceTriggerResponse(RESP_NAME, this.getHandle());
    }

    /**
     * Returns null when there is no transaction or it has no basket; the public getters below
     * inherit that null.
     */
    private Basket getBasket() {
        Basket basket = null;
        Transaction transaction = getTransaction();
        if(null != transaction) {
            basket = transaction.getBasket();
        }
        return basket;
    }

    public String getLoyaltyId() {
        String loyaltyId = null;
        Basket basket = getBasket();
        if(null != basket) {
            loyaltyId = basket.getLoyaltyId();
        }
        return loyaltyId;
    }

    public String getCurrency() {
        Transaction transaction = getTransaction();
        if(null != transaction) {
            return transaction.getCurrency();
        }
        return null;
    }

    public Merchandise[] getMerchandises() {
        Merchandise[] merchandises = null;
        Basket basket = getBasket();
        if(null != basket) {
            merchandises = basket.getMerchandises();
        }
        return merchandises;
    }

    public Offer[] getOffers() {
        Offer[] offers = null;
        Basket basket = getBasket();
        if(null != basket) {
            offers = basket.getOffers();
        }
        return offers;
    }

    /**
     * Retrieves multiple donations added to basket.
     *
     * @return donations in the basket, or null if there is no basket
     */
    public Donation[] getDonations() {
        Donation[] donations = null;
        Basket basket = getBasket();
        if(null != basket) {
            donations = basket.getDonations();
        }
        return donations;
    }

    /**
     * Populates the trigger object data members from JSON retrieved from the commerce daemon over socket interface.
     *
     * @param msg JSON data retrieved from the commerce daemon over socket interface.
     */
    @Override
    protected void populateMessageFromJson(JSONObject msg) {
        super.populateMessageFromJson(msg);
        Transaction transaction = getTransaction();
        if(null != transaction) {
            // The basket is rebuilt from the payload only when the base class created a
            // transaction; otherwise it is dropped.
            transaction.setBasket(Basket.buildFromCpJson(this.getJsonObject(), Basket.class, null));
        }
    }

    @Override
    protected String getAsJsonString() {
        Transaction transaction = getTransaction();
        if (null!= transaction) {
            Basket basket = transaction.getBasket();
            if (null != basket) {
                JSONObject jsonObject = basket.buildToCpJson();
                try {
                    // Currency is added beside the basket fields; putOpt leaves it out when null.
                    jsonObject.putOpt("Currency", transaction.getCurrency());
                } catch (JSONException e) {
                    Log.e("BasketFinalizedNotification", "Unable to put currency in the payload " + e.getMessage());
                }
                // Without a transaction or basket the JSON object is left as it was.
                this.setJsonObject(jsonObject);
            }
        }
        return super.getAsJsonString();
    }

    @Override
    public String getName() {
        return NAME;
    }
}
