package com.solralio.commerce.payment;

import com.solralio.commerce.Status;
import com.solralio.commerce.Util;
import com.solralio.commerce.entities.Basket;
import com.solralio.commerce.entities.Donation;
import com.solralio.commerce.entities.Merchandise;
import com.solralio.commerce.entities.Modifier;
import com.solralio.commerce.entities.Offer;
import com.solralio.payment_sdk.AmountTotals;

import java.util.ArrayList;

/**
 * The class represents a reference for the {@link Basket} manager in the solution.
 * All the operations on the {@link Basket} can be done with the help of this class.
 */
@Deprecated
public class BasketManager {
    /**
     * All basket operations delegate to this component; the wrapper keeps no basket state of its
     * own.
     */
    private com.solralio.payment_sdk.BasketManager mPsdkComponent;

    /**
     * Always returns a list, never null: a null array gives an empty list and null entries are
     * dropped, e.g. {a, null, b} gives two items.
     */
    private ArrayList<com.solralio.payment_sdk.Merchandise> psdkMerchandise(Merchandise[] array) {
        ArrayList<com.solralio.payment_sdk.Merchandise> list = new ArrayList<>();
        if (array != null) {
            for(Merchandise m:array) {
                if (m != null) {
                    list.add(m.getPsdkComp_Merchandise());
                }
            }
        }
        return list;
    }

    private ArrayList<com.solralio.payment_sdk.Merchandise> psdkMerchandise(Merchandise m)
    {
        // Wraps the single item in a one-element array, so a null item becomes an empty list
        // rather than a list holding null.
        return psdkMerchandise(new Merchandise[] {m});
    }

    /**
     * Same rules as psdkMerchandise: null array gives an empty list and null offers are skipped.
     */
    private ArrayList<com.solralio.payment_sdk.Offer> psdkOffers(Offer[] array) {
        ArrayList<com.solralio.payment_sdk.Offer> list = new ArrayList<>();
        if (array != null) {
            for (Offer m:array) {
                if (m != null) {
                    list.add(m.getPsdkComp_Offer());
                }
            }
        }
        return list;
    }

    private ArrayList<com.solralio.payment_sdk.Offer> psdkOffers(Offer o)
    {
        // A null offer becomes an empty list sent to the component.
        return psdkOffers(new Offer[] {o});
    }

    /**
     * Null array gives an empty list; null donations are skipped.
     */
    private ArrayList<com.solralio.payment_sdk.Donation> psdkDonations(Donation[] array) {
        ArrayList<com.solralio.payment_sdk.Donation> list = new ArrayList<>();
        if (array != null) {
            for (Donation m:array) {
                if (m != null) {
                    list.add(m.getPsdkComp_Donation());
                }
            }
        }
        return list;
    }

    private ArrayList<com.solralio.payment_sdk.Donation> psdkDonations(Donation o)
    {
        // A null donation becomes an empty list sent to the component.
        return psdkDonations(new Donation[] {o});
    }

    private static AmountTotals getPsdkComp_AmountTotals(com.solralio.commerce.entities.AmountTotals totals)
    {
        // Null totals are forwarded as null, so every operation accepts missing totals without
        // failing here.
        return (totals == null) ? null : totals.getPsdkComp_AmountTotals();
    }

    /**
     * Creates a manager sharing the underlying component of the given manager
     * @param obj {@link BasketManager}
     * */
    public BasketManager(BasketManager obj) {
        // Shares the other manager's component, so both wrappers act on the same basket.
        setPsdkComp(obj.getPsdkComp());
    }

    public BasketManager(com.solralio.payment_sdk.BasketManager obj) {
        // No null check; a null component fails at the first operation.
        setPsdkComp(obj);
    }

    private void setPsdkComp(com.solralio.payment_sdk.BasketManager PsdkComp) {
        mPsdkComponent = PsdkComp;
    }

    private com.solralio.payment_sdk.BasketManager getPsdkComp() {
        return mPsdkComponent;
    }

    /**
     * Get SessionId associated with basket
     *
     * @return SessionId associated with the basket.
     */
    @SuppressWarnings("unused")
    public String getSessionId() {
        return getPsdkComp().getSessionId();
    }

    /**
     * Notify the payment system that initial transaction was formed and register the {@link Basket} object that needs
     * to be tracked.
     * @param basket - {@link Basket} instance that will be tracked.
     * @param totals - initial amount totals for the transaction.
     * @return the status of the basket operation
     */
    public Status registerBasket(Basket basket, com.solralio.commerce.entities.AmountTotals totals) {
    	// The basket is dereferenced without a check, so it must not be null; totals may be null.
    	com.solralio.payment_sdk.BasketEvent event = getPsdkComp().registerBasket(basket.getPsdkComp_Basket(), BasketManager.getPsdkComp_AmountTotals(totals));
    	// The returned Status is a BasketEvent built through Util.getAsDeveloperSdk from the
    	// component's result.
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * @return the status of the basket operation
     */
    public Status finalizeBasket() {
    	com.solralio.payment_sdk.BasketEvent event = getPsdkComp().finalizeBasket();
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * @return the current status of basket operation.
     */
    public Status purgeBasket() {
    	com.solralio.payment_sdk.BasketEvent event = getPsdkComp().purgeBasket();
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * @return the current {@link Basket}
     */
    public Basket getBasket() {
    	com.solralio.payment_sdk.Basket basket = getPsdkComp().getBasket();
    	return Util.getAsDeveloperSdk(basket, () -> new Basket(basket));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the {@link Merchandise} items.
     * @param merchandiseList - array of {@link Merchandise} items to add
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    public Status addMerchandise(Merchandise[] merchandiseList, com.solralio.commerce.entities.AmountTotals amountTotals) {
    	// Null entries are filtered by psdkMerchandise, so an all-null array sends an empty list.
    	com.solralio.payment_sdk.BasketEvent event = getPsdkComp().addMerchandise(psdkMerchandise(merchandiseList), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the {@link Merchandise} items.
     * @param merchandise - {@link Merchandise} item to add
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status addMerchandise(Merchandise merchandise, com.solralio.commerce.entities.AmountTotals amountTotals) {
    	// The single-item overload goes through the same list call as the array form.
    	com.solralio.payment_sdk.BasketEvent event = getPsdkComp().addMerchandise(psdkMerchandise(merchandise), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated by the removal of the {@link Merchandise} items.
     * @param merchandiseList - array of {@link Merchandise} items to remove
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status removeMerchandise(Merchandise[] merchandiseList, com.solralio.commerce.entities.AmountTotals amountTotals) {
    	com.solralio.payment_sdk.BasketEvent event = getPsdkComp().removeMerchandise(psdkMerchandise(merchandiseList), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object contents must be modified.
     * @param merchandiseList - array of {@link Merchandise} items to modify
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status modifyMerchandise(Merchandise[] merchandiseList, com.solralio.commerce.entities.AmountTotals amountTotals) {
        com.solralio.payment_sdk.BasketEvent event = getPsdkComp().modifyMerchandise(psdkMerchandise(merchandiseList), BasketManager.getPsdkComp_AmountTotals(amountTotals));
        return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object contents must be modified.
     * @param merchandise - {@link Merchandise} instance to modify
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status modifyMerchandise(Merchandise merchandise, com.solralio.commerce.entities.AmountTotals amountTotals) {
        com.solralio.payment_sdk.BasketEvent event = getPsdkComp().modifyMerchandise(psdkMerchandise(merchandise), BasketManager.getPsdkComp_AmountTotals(amountTotals));
        return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object contents must be updated with the additional modifier to the
     * {@link Merchandise} item.
     * @param modifier - {@link Modifier} instance to add
     * @param merchandise - {@link Merchandise} instance to modify
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status addModifierToMerchandise(Modifier modifier, Merchandise merchandise, com.solralio.commerce.entities.AmountTotals amountTotals) {
    	// Modifier and merchandise are both dereferenced directly and must not be null, unlike the
    	// list-based operations.
    	com.solralio.payment_sdk.BasketEvent event = getPsdkComp().addModifierToMerchandise(modifier.getPsdkComp_Modifier(), merchandise.getPsdkComp_Merchandise(), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object contents must be modified. The corresponding {@link Modifier} object will be removed from the {@link Merchandise}.
     * @param modifier - {@link Modifier} instance to remove
     * @param merchandise - {@link Merchandise} instance to modify
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status removeModifierFromMerchandise(Modifier modifier, Merchandise merchandise, com.solralio.commerce.entities.AmountTotals amountTotals) {
    	// Same as adding a modifier: both arguments must be non-null.
    	com.solralio.payment_sdk.BasketEvent event = getPsdkComp().removeModifierFromMerchandise(modifier.getPsdkComp_Modifier(), merchandise.getPsdkComp_Merchandise(), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the added {@link Offer} item.
     * @param offer instance of the {@link Offer} object.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status addOffer(Offer offer,  com.solralio.commerce.entities.AmountTotals amountTotals) {
        // Singular and plural offer methods share the same plural call on the component.
        com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().addOffers(psdkOffers(offer), BasketManager.getPsdkComp_AmountTotals(amountTotals));
        return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the added {@link Offer} items.
     * @param offers instance of {@link Offer} array of objects.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    public Status addOffers(Offer[] offers,  com.solralio.commerce.entities.AmountTotals amountTotals) {
    	com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().addOffers(psdkOffers(offers), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must remove the {@link Offer} item.
     * @param offer instance of the {@link Offer} object.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status removeOffer(Offer offer,  com.solralio.commerce.entities.AmountTotals amountTotals) {
        com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().removeOffers(psdkOffers(offer), BasketManager.getPsdkComp_AmountTotals(amountTotals));
        return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must remove the {@link Offer} items.
     * @param offers instance of {@link Offer} array of objects.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status removeOffers(Offer[] offers,  com.solralio.commerce.entities.AmountTotals amountTotals) {
    	com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().removeOffers(psdkOffers(offers), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the modified {@link Offer} item.
     * @param offer instance of the {@link Offer} object.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status modifyOffer(Offer offer,  com.solralio.commerce.entities.AmountTotals amountTotals) {
        com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().modifyOffers(psdkOffers(offer), BasketManager.getPsdkComp_AmountTotals(amountTotals));
        return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the modified {@link Offer} items.
     * @param offers instance of {@link Offer} array of objects.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status modifyOffers(Offer[] offers,  com.solralio.commerce.entities.AmountTotals amountTotals) {
    	com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().modifyOffers(psdkOffers(offers), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the added {@link Donation} item.
     * @param donation instance of the {@link Donation} object.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status addDonation(Donation donation,  com.solralio.commerce.entities.AmountTotals amountTotals) {
        // Donation methods follow the offer pattern: one item is sent as a one-element list.
        com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().addDonations(psdkDonations(donation), BasketManager.getPsdkComp_AmountTotals(amountTotals));
        return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the added {@link Donation} items.
     * @param donations instance of {@link Donation} array of objects.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status addDonations(Donation[] donations,  com.solralio.commerce.entities.AmountTotals amountTotals) {
    	com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().addDonations(psdkDonations(donations), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must remove the {@link Donation} item.
     * @param donation instance of the {@link Donation} object.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status removeDonation(Donation donation,  com.solralio.commerce.entities.AmountTotals amountTotals) {
        com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().removeDonations(psdkDonations(donation), BasketManager.getPsdkComp_AmountTotals(amountTotals));
        return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must remove the {@link Donation} items.
     * @param donations instance of {@link Donation} array of objects.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    public Status removeDonations(Donation[] donations,  com.solralio.commerce.entities.AmountTotals amountTotals) {
    	com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().removeDonations(psdkDonations(donations), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the modified {@link Donation} item.
     * @param donation instance of the {@link Donation} object.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    @SuppressWarnings("unused")
    public Status modifyDonation(Donation donation, com.solralio.commerce.entities.AmountTotals amountTotals) {
        com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().modifyDonations(psdkDonations(donation), BasketManager.getPsdkComp_AmountTotals(amountTotals));
        return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Inform the payment system, that the basket object must be updated with the modified {@link Donation} items.
     * @param donations instance of {@link Donation} array of objects.
     * @param amountTotals - amount totals instance with updated totals
     * @return the status of the basket operation
     */
    public Status modifyDonations(Donation[] donations, com.solralio.commerce.entities.AmountTotals amountTotals) {
    	com.solralio.payment_sdk.BasketEvent event =  getPsdkComp().modifyDonations(psdkDonations(donations), BasketManager.getPsdkComp_AmountTotals(amountTotals));
    	return Util.getAsDeveloperSdk(event, () -> new BasketEvent(event));
    }

    /**
     * Get the current totals of the {@link Basket} stored in PaymentSDK
     *
     * @return Current amount totals snapshot of the {@link Basket} stored
     *         by PaymentSDK
     */
    @SuppressWarnings("unused")
    public com.solralio.commerce.entities.AmountTotals getCurrentAmountTotals() {
        // Returns the totals held by the component, which may differ from totals last passed in by
        // the caller.
        AmountTotals amountTotals = getPsdkComp().getCurrentAmountTotals();
        return Util.getAsDeveloperSdk(amountTotals, () -> new com.solralio.commerce.entities.AmountTotals(amountTotals));
    }
}
