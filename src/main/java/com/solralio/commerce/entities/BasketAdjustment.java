/*
 * Wraps a payment SDK basket adjustment and exposes it through developer-facing Offer and Donation
 * types. Adds unwrap each Offer or Donation to its SDK component before handing it over. List
 * getters build fresh wrapper lists on every call, so the SDK component is the only state.
 * buildToCpJson and buildFromCpJson move that state to and from commerce platform JSON, and offers
 * and donations are written only when the basket is marked adjusted.
 */
package com.solralio.commerce.entities;

import android.util.Log;

import com.solralio.commerce.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class BasketAdjustment extends CpToJson {
    private static final String TAG = BasketAdjustment.class.getSimpleName();

     /**
      * The single backing object: every getter and setter reads or writes it, and no copies are
      * kept here.
      */
     private com.solralio.payment_sdk.BasketAdjustment mPsdkComponent;

     public BasketAdjustment() {
        setPsdkComp(com.solralio.payment_sdk.BasketAdjustment.create());
    }

    /**
     * Copy constructor.
     */
    public BasketAdjustment(BasketAdjustment source) {
        // Copies the reference, not the data, so both wrappers share one SDK component and a
        // change made through either shows in the other.
        setPsdkComp(source.getPsdkComp());
    }

    public BasketAdjustment(com.solralio.payment_sdk.BasketAdjustment source) {
        setPsdkComp(source);
    }

     private void setPsdkComp(com.solralio.payment_sdk.BasketAdjustment psdkComp) {
        this.mPsdkComponent = psdkComp;
    }

     private com.solralio.payment_sdk.BasketAdjustment getPsdkComp() {
        return this.mPsdkComponent;
    }

     public com.solralio.payment_sdk.BasketAdjustment getPsdkComp_BasketAdjustment() {
        return getPsdkComp();
    }

     public boolean getIsBasketAdjusted() {
        return getPsdkComp().isBasketAdjusted();
    }

     public void setBasketAdjusted(boolean isBasketAdjusted) {
        getPsdkComp().setBasketAdjusted(isBasketAdjusted);
    }

     /**
      * A null offer is ignored; a non-null one is unwrapped to its SDK form before being added.
      */
     public void addOffer(Offer offer) {
        if(offer != null) {
            com.solralio.payment_sdk.Offer sdkOffer = offer.getPsdkComp_Offer();
            getPsdkComp().addOffer(sdkOffer);
        }
    }

     public void removeOffer(Offer offer){
        if(offer != null) {
            com.solralio.payment_sdk.Offer sdkOffer = offer.getPsdkComp_Offer();
            getPsdkComp().removeOffer(sdkOffer);
        }
    }

     /**
      * The array is built from a fresh wrapper list, so an empty component list gives a
      * zero-length array, and replacing entries in the array leaves the component unchanged.
      */
     public Offer[] getOffers() {
        ArrayList<Offer> offersList = getOffersList();
        Offer[] offersArray = offersList.toArray(new Offer[offersList.size()]);
        return(offersArray);
    }

     public ArrayList<Offer> getOffersList() {
        List<com.solralio.payment_sdk.Offer> sdkOffersList = getPsdkComp().getOffers();
        ArrayList<Offer> offersList = new ArrayList<>();
        for (com.solralio.payment_sdk.Offer sdkOffer : sdkOffersList) {
            offersList.add(Util.getAsDeveloperSdk(sdkOffer, () -> new Offer(sdkOffer)));
        }
        return(offersList);
    }

     /**
      * The list itself must not be null, or the for-each throws NullPointerException; null entries
      * are skipped, the rest go to the SDK in one call, and existing offers are not cleared here.
      */
     public void addOffers(List<Offer> offers) {
        ArrayList<com.solralio.payment_sdk.Offer> offersArrayList = new ArrayList<>();
        for(Offer offer : offers) {
            if(offer != null) {
                offersArrayList.add(offer.getPsdkComp_Offer());
            }
        }
        getPsdkComp().addOffers(offersArrayList);
    }

     public void addDonation(Donation donation) {
        if(donation != null) {
            com.solralio.payment_sdk.Donation sdkDonation = donation.getPsdkComp_Donation();
            getPsdkComp().addDonation(sdkDonation);
        }
    }

     public void removeDonation(Donation donation){
        if(donation != null) {
            com.solralio.payment_sdk.Donation sdkDonation = donation.getPsdkComp_Donation();
            getPsdkComp().removeDonation(sdkDonation);
        }
    }

     public Donation[] getDonations() {
        ArrayList<Donation> donationsList = getDonationsList();
        Donation[] donationsArray = donationsList.toArray(new Donation[donationsList.size()]);
        return(donationsArray);
    }

     public ArrayList<Donation> getDonationsList() {
        List<com.solralio.payment_sdk.Donation> sdkDonationsList = getPsdkComp().getDonations();
        ArrayList<Donation> donationsList = new ArrayList<>();
        for (com.solralio.payment_sdk.Donation sdkDonation : sdkDonationsList) {
            donationsList.add(Util.getAsDeveloperSdk(sdkDonation, () -> new Donation(sdkDonation)));
        }
        return(donationsList);
    }

     public void addDonations(List<Donation> donations) {
        ArrayList<com.solralio.payment_sdk.Donation> donationsArrayList = new ArrayList<>();
        for(Donation donation : donations) {
            if(donation != null) {
                donationsArrayList.add(donation.getPsdkComp_Donation());
            }
        }
        getPsdkComp().addDonations(donationsArrayList);
    }

    /**
     * Converts this object to a {@link JSONObject} object, which will be sent to commerce platform.
     *
     * @return This object as a {@link JSONObject} object.
     */
    @Override
    public JSONObject buildToCpJson() {
        JSONObject receiptBarcodeObject = new JSONObject();
        try {
            // Basket_Adjusted is always written; when it is false, the Offers and Donations keys
            // are left out entirely.
            receiptBarcodeObject.put("Basket_Adjusted", getIsBasketAdjusted());
            if(getIsBasketAdjusted()) {
                receiptBarcodeObject.put("Offers", Util.buildListToCpJson(getOffersList()));
                receiptBarcodeObject.put("Donations", Util.buildListToCpJson(getDonationsList()));
            }
        } catch (JSONException je) {
            // The exception is logged and the partly filled object is still returned, so callers
            // never see it.
            Log.w(TAG, "SDK Unable to put value into this object. " + je.getMessage());
        }
        return receiptBarcodeObject;
    }

    /**
     * Updates this object from a {@link JSONObject} object, which was received from commerce platform.
     *
     * @param cpObject CP representation of an object, which will be used to update this object.
     * @param existingObject If null, this object is updated.
     * @param <CPEntityType> The type of {@link CpToJson} object to be updated (e.g. {@link BasketAdjustment}).
     * @return Updated object with information from {@link JSONObject}.
     */
    @Override
    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject cpObject, CPEntityType existingObject) {
        // Updates the passed object when one is given, otherwise this one; the cast assumes it is
        // a BasketAdjustment.
        BasketAdjustment basketAdjustment = (BasketAdjustment) ((existingObject != null) ? existingObject : this);
        try {
            // getBoolean throws when Basket_Adjusted is missing or not a boolean, and because all
            // three steps share one try block, offers and donations are then skipped as well.
            basketAdjustment.setBasketAdjusted(cpObject.getBoolean("Basket_Adjusted"));
            // Offers and donations are appended, so rebuilding into an object that already has
            // entries keeps the old ones alongside the new.
            basketAdjustment.addOffers(buildListFromCpJson(cpObject, Offer.class, "Offers"));
            basketAdjustment.addDonations(buildListFromCpJson(cpObject, Donation.class, "Donations"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return (CPEntityType) basketAdjustment;
    }
}
