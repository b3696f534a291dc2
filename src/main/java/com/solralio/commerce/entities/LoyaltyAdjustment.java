/*
 * Wraps one SDK-side LoyaltyAdjustment component and exposes its fields through this entity API,
 * forwarding each accessor to that component. Offers and loyalty identifiers are converted on
 * every call: reads wrap each component element in a new entity, and writes unwrap entities back
 * into components before handing them over. buildToCpJson and buildFromCpJson map the same fields
 * to and from the keys Publisher, Publisher_Id, Loyalty_Offers, Loyalty_Identifiers and
 * QR_Code_String. Lists are serialized through Util and parsed through the CpToJson base.
 */
package com.solralio.commerce.entities;

import android.util.Log;

import com.solralio.commerce.Util;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LoyaltyAdjustment extends CpToJson {

    private static final String TAG = LoyaltyAdjustment.class.getSimpleName();
    /**
     * The only backing store. Every accessor reads or writes through this component, so the entity
     * keeps no field values of its own.
     */
    private com.solralio.payment_sdk.LoyaltyAdjustment mPsdkComponent;

    public LoyaltyAdjustment() {
        // Starts with a fresh component from the SDK factory, so the accessors have something to
        // delegate to right away.
        setPsdkComp(com.solralio.payment_sdk.LoyaltyAdjustment.create());
    }

    public LoyaltyAdjustment(LoyaltyAdjustment loyaltyAdjustment) {
        // Shares the other entity's component rather than copying it, so changes made through
        // either object are visible through both.
        setPsdkComp(loyaltyAdjustment.getPsdkComp());
    }

    public LoyaltyAdjustment(com.solralio.payment_sdk.LoyaltyAdjustment psdkCompLoyaltyAdjustment) {
        // The component must be non-null, because each accessor dereferences getPsdkComp() without
        // a check.
        setPsdkComp(psdkCompLoyaltyAdjustment);
    }

    private void setPsdkComp(com.solralio.payment_sdk.LoyaltyAdjustment psdkComp) {
        mPsdkComponent = psdkComp;
    }

    public com.solralio.payment_sdk.LoyaltyAdjustment getPsdkComp() {
        return mPsdkComponent;
    }

    public java.lang.String getPublisher() {
        return getPsdkComp().getPublisher();
    }

    public void setPublisher(java.lang.String publisher) {
        getPsdkComp().setPublisher(publisher);
    }

    public java.lang.String getPublisherId() {
        return getPsdkComp().getPublisherId();
    }

    public void setPublisherId(java.lang.String publisherId) {
        getPsdkComp().setPublisherId(publisherId);
    }

    public Offer[] getLoyaltyOffers() {
        // Built from getLoyaltyOffersList, so the array holds freshly created wrappers. An empty
        // component list gives a zero-length array.
        ArrayList<Offer> loyaltyOffersList = getLoyaltyOffersList();
        Offer[] offerArray = new Offer[loyaltyOffersList.size()];
        return loyaltyOffersList.toArray(offerArray);
    }

    public java.util.ArrayList<Offer> getLoyaltyOffersList() {
        // Each call wraps the component's offers in new Offer objects inside a new list. Adding to
        // or removing from the returned list does not change the adjustment; use addLoyaltyOffer
        // or removeLoyaltyOffer for that.
        ArrayList<com.solralio.payment_sdk.Offer> psdkLoyaltyOffersList = getPsdkComp().getLoyaltyOffers();
        ArrayList<Offer> loyaltyOffersList = new ArrayList<>();
        for (com.solralio.payment_sdk.Offer psdkOffer : psdkLoyaltyOffersList) {
            loyaltyOffersList.add(new Offer(psdkOffer));
        }
        return loyaltyOffersList;
    }

    public void addLoyaltyOffers(java.util.ArrayList<Offer> loyaltyOffers) {
        // Unwraps every Offer first and then hands the whole batch over in one call. A null
        // element throws NullPointerException in the loop, before anything reaches the component.
        ArrayList<com.solralio.payment_sdk.Offer> psdkOffers = new ArrayList<>();
        for (Offer offer : loyaltyOffers) {
            psdkOffers.add(offer.getPsdkComp_Offer());
        }
        getPsdkComp().addLoyaltyOffers(psdkOffers);
    }

    public void addLoyaltyOffer(Offer offer) {
        // Add and remove both forward the Offer's underlying component, so how duplicates or
        // absent entries are treated is decided by the component.
        getPsdkComp().addLoyaltyOffer(offer.getPsdkComp_Offer());
    }

    public void removeLoyaltyOffer(Offer offer) {
        getPsdkComp().removeLoyaltyOffer(offer.getPsdkComp_Offer());
    }

    public LoyaltyIdentifier[] getLoyaltyIdentifiers() {
        // Same wrapping as getLoyaltyOffersList, but the result is returned only as an array of
        // new LoyaltyIdentifier objects.
        ArrayList<com.solralio.payment_sdk.LoyaltyIdentifier> psdkLoyaltyIdentifiersList = getPsdkComp().getLoyaltyIdentifiers();
        ArrayList<LoyaltyIdentifier> loyaltyIdentifiersList = new ArrayList<>();
        for (com.solralio.payment_sdk.LoyaltyIdentifier psdkLoyaltyIdentifier : psdkLoyaltyIdentifiersList) {
            loyaltyIdentifiersList.add(new LoyaltyIdentifier(psdkLoyaltyIdentifier));
        }
        LoyaltyIdentifier[] loyaltyIdentifierArray = new LoyaltyIdentifier[loyaltyIdentifiersList.size()];
        return loyaltyIdentifiersList.toArray(loyaltyIdentifierArray);
    }

    public void addLoyaltyIdentifiers(java.util.ArrayList<LoyaltyIdentifier> loyaltyIdentifiers) {
        // Converts all identifiers before the single addLoyaltyIdentifiers call, so a null element
        // fails before any are added.
        ArrayList<com.solralio.payment_sdk.LoyaltyIdentifier> psdkLoyaltyIdentifiers = new ArrayList<>();
        for (LoyaltyIdentifier loyaltyIdentifier : loyaltyIdentifiers) {
            psdkLoyaltyIdentifiers.add(loyaltyIdentifier.getPsdkComp_LoyaltyIdentifier());
        }
        getPsdkComp().addLoyaltyIdentifiers(psdkLoyaltyIdentifiers);
    }

    public void addLoyaltyIdentifier(LoyaltyIdentifier loyaltyIdentifier) {
        getPsdkComp().addLoyaltyIdentifier(loyaltyIdentifier.getPsdkComp_LoyaltyIdentifier());
    }

    public void removeLoyaltyIdentifier(LoyaltyIdentifier loyaltyIdentifier) {
        getPsdkComp().removeLoyaltyIdentifier(loyaltyIdentifier.getPsdkComp_LoyaltyIdentifier());
    }

    public java.lang.String getQrCodeString() {
        return getPsdkComp().getQrCodeString();
    }

    public void setQrCodeString(java.lang.String qrCodeString) {
        getPsdkComp().setQrCodeString(qrCodeString);
    }

    @Override
    public JSONObject buildToCpJson() {
        // Scalar fields are put unconditionally. With org.json, putting a null value removes the
        // key, so an unset publisher or QR string is simply left out.
        JSONObject json = new JSONObject();
        try {
            json.put("Publisher", getPublisher());
            json.put("Publisher_Id", getPublisherId());
            java.util.ArrayList<Offer> loyaltyOffers = getLoyaltyOffersList();
            // Lists are written only when non-empty, so an adjustment with no offers produces no
            // Loyalty_Offers key instead of an empty array.
            if (loyaltyOffers != null && !loyaltyOffers.isEmpty()) {
                json.put("Loyalty_Offers", Util.buildListToCpJson(loyaltyOffers));
            }
            LoyaltyIdentifier[] loyaltyIdentifiers = getLoyaltyIdentifiers();
            if (loyaltyIdentifiers != null && loyaltyIdentifiers.length != 0) {
                json.put("Loyalty_Identifiers", Util.buildListToCpJson(Arrays.asList(getLoyaltyIdentifiers())));
            }
            json.put("QR_Code_String", getQrCodeString());
        } catch (JSONException ex) {
            // A JSONException is logged and swallowed, and the caller still gets the object with
            // whatever keys were added before the failure.
            Log.w(TAG, "SDK Unable to put value into this object. " + ex.getMessage());
        }
        return json;
    }

    @Override
    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType entity) {
        LoyaltyAdjustment loyaltyAdjustment;
        // Fills the passed entity when it is a LoyaltyAdjustment, and falls back to this instance
        // when it is null or of any other type.
        if (null != entity && entity instanceof LoyaltyAdjustment) {
            loyaltyAdjustment = (LoyaltyAdjustment) entity;
        } else {
            loyaltyAdjustment = this;
        }
        // A missing key leaves the current value untouched, so decoding into an existing entity
        // acts as a partial update.
        String publisher = json.optString("Publisher", null);
        if (null != publisher) {
            loyaltyAdjustment.setPublisher(publisher);
        }
        String publisherId = json.optString("Publisher_Id", null);
        if (null != publisherId) {
            loyaltyAdjustment.setPublisherId(publisherId);
        }
        // Decoded offers are added through addLoyaltyOffer rather than replacing the existing
        // ones, so offers already on the target entity are kept alongside them.
        ArrayList loyaltyOffers = buildListFromCpJson(json, Offer.class, "Loyalty_Offers");
        if (null != loyaltyOffers) {
            for (Offer offer : (ArrayList<Offer>) loyaltyOffers) {
                loyaltyAdjustment.addLoyaltyOffer(offer);
            }
        }
        // Identifiers follow the same append-only rule as offers.
        ArrayList loyaltyIdentifiers = buildListFromCpJson(json, LoyaltyIdentifier.class, "Loyalty_Identifiers");
        if (null != loyaltyIdentifiers) {
            for (LoyaltyIdentifier loyaltyIdentifier : (ArrayList<LoyaltyIdentifier>)loyaltyIdentifiers) {
                loyaltyAdjustment.addLoyaltyIdentifier(loyaltyIdentifier);
            }
        }
        String qrCodeString = json.optString("QR_Code_String", null);
        if (null != qrCodeString) {
            loyaltyAdjustment.setQrCodeString(qrCodeString);
        }
        // This unchecked cast lets the generic base method hand the concrete entity back to its
        // caller under the requested type.
        @SuppressWarnings("unchecked")
        CPEntityType result = (CPEntityType) loyaltyAdjustment;
        return result;
    }
}
