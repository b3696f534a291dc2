/*
 * Wraps a payment SDK basket of merchandise, donations and offers plus a loyalty id, and converts
 * it to and from JSON. Array setters unwrap each developer item into its SDK component and replace
 * the component's list. Array getters rebuild wrappers from the component's current list on every
 * call. buildToCpJson serializes each non-empty list through the items' own buildToCpJson, and
 * buildFromCpJson rebuilds all three lists from the JSON arrays.
 */
package com.solralio.commerce.entities;

import com.solralio.commerce.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class Basket extends CpToJson {

    private com.solralio.payment_sdk.Basket mPsdkComponent;

    public Basket() {
        setPsdkComp(com.solralio.payment_sdk.Basket.create());
    }

    /**
     * Takes the other basket's component reference, so both wrappers edit the same basket.
     */
    public Basket(Basket other) {
        setPsdkComp(other.getPsdkComp());
    }

    public Basket(com.solralio.payment_sdk.Basket other) {
        setPsdkComp(other);
    }

    private void setPsdkComp(com.solralio.payment_sdk.Basket basket) {
        this.mPsdkComponent = basket;
    }

    private com.solralio.payment_sdk.Basket getPsdkComp() {
        return this.mPsdkComponent;
    }

    public com.solralio.payment_sdk.Basket getPsdkComp_Basket() {
        return this.mPsdkComponent;
    }

    /**
     * @deprecated always returns null
     */
    @Deprecated
    public String getCurrency() {
        return null;
    }

    /**
     * @deprecated this method does nothing
     */
    @Deprecated
    public void setCurrency(String currency) {
    }

    public void setLoyaltyId(String loyaltyId) {
        getPsdkComp().setLoyaltyId(loyaltyId);
    }

    public String getLoyaltyId() {
        return getPsdkComp().getLoyaltyId();
    }

    public void merge(Basket localBasket) {
    }

    public String getInvoiceId() {
        return getPsdkComp().getInvoiceId();
    }

    public void setInvoiceId(String invoiceId) {
        getPsdkComp().setInvoiceId(invoiceId);
    }

    /**
     * Null entries are skipped, so passing {a, null, b} stores two items; the component's list is
     * replaced, not appended to.
     */
    public void setMerchandises(Merchandise[] merchandises) {
        ArrayList<com.solralio.payment_sdk.Merchandise> list = new ArrayList<>();
        for (Merchandise merchandise : merchandises) {
            if (merchandise == null) {
                continue;
            }
            list.add(merchandise.getPsdkComp_Merchandise());
        }
        getPsdkComp().setMerchandise(list);
    }

    public Merchandise[] getMerchandises() {
        List<com.solralio.payment_sdk.Merchandise> psdkMerchandises = getPsdkComp().getMerchandise();
        List<Merchandise> merchandises = new ArrayList<>();
        for (com.solralio.payment_sdk.Merchandise psdkMerchandise : psdkMerchandises) {
            // Each SDK item is handed to Util.getAsDeveloperSdk together with a factory that wraps
            // it in a new Merchandise.
            merchandises.add(Util.getAsDeveloperSdk(psdkMerchandise, () -> {return new Merchandise(psdkMerchandise);}));
        }
        
        // A new array is returned each time, in the component's list order, so replacing entries
        // in it does not change the basket's list until setMerchandises is called.
        return merchandises.toArray(new Merchandise[merchandises.size()]);
    }

    /**
     * Same rules as setMerchandises: null offers are dropped and the list is replaced.
     */
    public void setOffers(Offer[] offers) {
        ArrayList<com.solralio.payment_sdk.Offer> list = new ArrayList<>();
        for (Offer offer : offers) {
            if (offer == null) {
                continue;
            }
            list.add(offer.getPsdkComp_Offer());
        }
        getPsdkComp().setOffers(list);
    }

    public Offer[] getOffers() {
        List<com.solralio.payment_sdk.Offer> psdkOffers = getPsdkComp().getOffers();
        List<Offer> offers = new ArrayList<>();
        for (com.solralio.payment_sdk.Offer psdkOffer : psdkOffers) {
            offers.add(Util.getAsDeveloperSdk(psdkOffer, () -> {return new Offer(psdkOffer);}));
        }

        return offers.toArray(new Offer[offers.size()]);
    }

    /**
     * Same rules as setMerchandises, applied to donations.
     */
    public void setDonations(Donation[] donations) {
        ArrayList<com.solralio.payment_sdk.Donation> list = new ArrayList<>();
        for (Donation donation : donations) {
            if (donation == null) {
                continue;
            }
            list.add(donation.getPsdkComp_Donation());
        }
        getPsdkComp().setDonations(list);
    }

    public Donation[] getDonations() {
        List<com.solralio.payment_sdk.Donation> psdkDonations = getPsdkComp().getDonations();
        List<Donation> donations = new ArrayList<>();
        for (com.solralio.payment_sdk.Donation psdkDonation : psdkDonations) {
            donations.add(Util.getAsDeveloperSdk(psdkDonation, () -> {return new Donation(psdkDonation);}));
        }

        return donations.toArray(new Donation[donations.size()]);
    }

    public void clear() {
        getPsdkComp().clear();
    }

    /**
     * Keys appear only for non-empty lists, so a basket with empty lists and no loyalty id
     * produces {}.
     */
    public JSONObject buildToCpJson() {

        JSONObject jo = new JSONObject();
        Merchandise[] merchandises;
        Donation[] donations;
        Offer[] offers;

        try {
            // Each array is stored under its own key, in the order Merchandises, Donations, then
            // Offers, matching the keys buildFromCpJson reads.
            if ((merchandises = getMerchandises()) != null && merchandises.length != 0) {
                JSONArray itemsJa = new JSONArray();
                for (Merchandise it : merchandises) {
                    itemsJa.put(it.buildToCpJson());
                }
                jo.put("Merchandises", itemsJa);
            }

            if ((donations = getDonations()) != null && donations.length != 0) {
                JSONArray itemsJa = new JSONArray();
                for (Donation it : donations) {
                    itemsJa.put(it.buildToCpJson());
                }
                jo.put("Donations", itemsJa);
            }

            if ((offers = getOffers()) != null && offers.length != 0) {
                JSONArray itemsJa = new JSONArray();
                for (Offer it : offers) {
                    itemsJa.put(it.buildToCpJson());
                }
                jo.put("Offers", itemsJa);
            }

            // putOpt omits the key when the loyalty id is null.
            jo.putOpt("Loyalty_Id", getLoyaltyId());

        } catch (JSONException e) {
            // A JSONException is printed and the partly filled object is still returned.
            e.printStackTrace();
        }

        return jo;
    }

    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType previousObj) {
        Basket resultObj;
        // An existing basket passed as previousObj is updated and returned; otherwise this one is.
        if (previousObj != null) {
            resultObj = (Basket) previousObj;
        } else {
            resultObj = this;
        }

        // The loyalty id is only overwritten when the key is present.
        String loyaltyId = json.optString("Loyalty_Id", null);
        if (loyaltyId != null) {
            resultObj.setLoyaltyId(loyaltyId);
        }

        // Unlike the loyalty id, all three lists are replaced on every call with what
        // buildListFromCpJson returns for their keys.
        resultObj.setMerchandises(buildListFromCpJson(json, Merchandise.class, "Merchandises")
                .toArray(new Merchandise[0]));
        resultObj.setOffers(buildListFromCpJson(json, Offer.class, "Offers")
                .toArray(new Offer[0]));
        resultObj.setDonations(buildListFromCpJson(json, Donation.class, "Donations")
                .toArray(new Donation[0]));

        return (CPEntityType) resultObj;
    }
}
