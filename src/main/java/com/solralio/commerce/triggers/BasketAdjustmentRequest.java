package com.solralio.commerce.triggers;

import android.util.Log;

import com.solralio.commerce.entities.Basket;
import com.solralio.commerce.entities.BasketAdjustment;
import com.solralio.commerce.entities.Donation;
import com.solralio.commerce.entities.Merchandise;
import com.solralio.commerce.entities.Offer;
import com.solralio.commerce.entities.Transaction;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Trigger is sent by Commerce Platform to request a basket adjustment. It carries the basket details
 * including merchandise, offers and donations. POS shall respond with {@link BasketAdjustmentResponse}.
 *
 * <pre>
 *         POS&lt;-Commerce Platform::BasketAdjustmentRequest
 *         POS-&gt;Commerce Platform::BasketAdjustmentResponse
 *     </pre>
 *
 * @hide
 */
public class BasketAdjustmentRequest extends CommerceTrigger {
    /**
     * Name returned by {@link #getName()}
     */
    public static final String NAME = "CP_SYSTEM_REQUESTS_BASKET_ADJUSTMENT";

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
     * Generates a {@link BasketAdjustmentResponse} carrying the basket's current offers and donations, with the basket
     * adjusted flag set to false.
     *
     * @return basket adjustment with all current offers reflected
     */
    @Override
    public CommerceTrigger generateResponse()
    {
        // With no basket the response still carries an empty adjustment.
        BasketAdjustment adjustment = new BasketAdjustment();
        Basket basket = getBasket();
        if(null != basket) {
            // Arrays.asList throws on a null array, so the basket must return non-null offers and
            // donations.
            adjustment.addOffers(Arrays.asList(basket.getOffers()));
            adjustment.addDonations(Arrays.asList(basket.getDonations()));
        }
        // Not adjusted by default: the reply echoes the basket's current offers and donations
        // unchanged.
        adjustment.setBasketAdjusted(false);
        BasketAdjustmentResponse response = new BasketAdjustmentResponse();
        response.setHandle(this.getHandle());
        response.setBasketAdjustment(adjustment);
        return response;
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

    /**
     * @hide
     */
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
                    // On failure the payload is still sent, just without the currency.
                    Log.e("BasketAdjustmentRequest", "Unable to put currency in the payload " + e.getMessage());
                }
                // Without a transaction or basket the JSON object is left as it was.
                this.setJsonObject(jsonObject);
            }
        }
        return super.getAsJsonString();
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
