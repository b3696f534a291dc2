/*
 * Adapts a payment-SDK offer object to the commerce BasketItem API, and converts it to and from a
 * keyed JSON form. Each instance holds one SDK component. Every getter and setter reads or writes
 * straight through to that component, so the wrapper keeps no field values of its own. Money
 * fields pass through Util to move between BigDecimal and the SDK decimal type. The nested
 * OfferType enum mirrors the SDK enum and backs both the int-based offer-type accessors and the
 * JSON type name. buildFromCpJson and buildToCpJson use the same key names.
 */
package com.solralio.commerce.entities;

import android.util.Log;

import com.solralio.commerce.Util;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in mPsdkComponent; both the BasketItem overrides and the offer-specific
 * accessors delegate to it.
 */
@Deprecated
public class Offer extends BasketItem {
    /**
     * Log tag for the warning written when buildToCpJson fails to put a value.
     */
    private final static String TAG = Offer.class.getSimpleName();
    /**
     * The single backing SDK offer. It starts null, but each constructor assigns it, and the
     * accessors dereference it directly.
     */
    private com.solralio.payment_sdk.Offer mPsdkComponent = null;

    /**
     * Creates a fresh SDK offer, so a new wrapper starts with its own component.
     */
    public Offer() {
        setPsdkComp(com.solralio.payment_sdk.Offer.create());
    }

    /**
     * Shares the other wrapper's SDK component rather than copying it, so a setter called on
     * either instance changes what both report.
     */
    public Offer(Offer offer) {
        this.setPsdkComp(offer.getPsdkComp());
    }

    /**
     * Wraps an existing SDK offer; later setters on this wrapper modify that same object.
     */
    public Offer(com.solralio.payment_sdk.Offer offer) {
        setPsdkComp(offer);
    }

    private void setPsdkComp(com.solralio.payment_sdk.Offer comp) {
        mPsdkComponent = comp;
    }

    private com.solralio.payment_sdk.Offer getPsdkComp() {
        return mPsdkComponent;
    }

    /**
     * Exposes the underlying SDK object itself, so changes made to it show through this wrapper's
     * getters.
     */
    public com.solralio.payment_sdk.Offer getPsdkComp_Offer() {
        return getPsdkComp();
    }


    @Override
    public void setBasketItemId(String basketItemId) {
        getPsdkComp().setBasketItemId(basketItemId);
    }

    @Override
    public String getBasketItemId() {
        return getPsdkComp().getBasketItemId();
    }

    @Override
    public void setSequence(int sequence) {
        getPsdkComp().setSequence(sequence);
    }

    @Override
    public int getSequence() {
        return getPsdkComp().getSequence();
    }

    @Override
    public void setDisplayOrder(int displayOrder) {
        getPsdkComp().setDisplayOrder(displayOrder);
    }

    @Override
    public int getDisplayOrder() {
        return getPsdkComp().getDisplayOrder();
    }

    @Override
    public void setDisplayLine(String displayLine) {
        getPsdkComp().setDisplayLine(displayLine);
    }

    @Override
    public String getDisplayLine() {
        return getPsdkComp().getDisplayLine();
    }

    @Override
    public void setName(String name) {
        getPsdkComp().setName(name);
    }

    @Override
    public String getName() {
        return getPsdkComp().getName();
    }

    @Override
    public void setDescription(String description) {
        getPsdkComp().setDescription(description);
    }

    @Override
    public String getDescription() {
        return getPsdkComp().getDescription();
    }

    @Override
    public void setSku(String sku) {
        getPsdkComp().setSku(sku);
    }

    @Override
    public String getSku() {
        return getPsdkComp().getSku();
    }

    @Override
    public void setUpc(String upc) {
        getPsdkComp().setUpc(upc);
    }

    @Override
    public String getUpc() {
        return getPsdkComp().getUpc();
    }

    /**
     * Amounts cross the boundary through Util, which converts between BigDecimal and the SDK
     * decimal type; tax and both discount fields use the same pair of calls.
     */
    @Override
    public void setAmount(BigDecimal amount) {
        getPsdkComp().setAmount(Util.getAsDecimal(amount));
    }

    @Override
    public BigDecimal getAmount() {
        return Util.getAsBigDecimal(getPsdkComp().getAmount());
    }

    @Override
    public void setTax(BigDecimal tax) {
        getPsdkComp().setTax(Util.getAsDecimal(tax));
    }

    @Override
    public BigDecimal getTax() {
        return Util.getAsBigDecimal(getPsdkComp().getTax());
    }

    /**
     * Removed state is read-only in this class; no setter is provided here.
     */
    @Override
    public boolean getRemoved() {
        return getPsdkComp().getRemoved();
    }

    /**
     * Unwraps the AmountTotals to its SDK component before storing it on the SDK offer.
     */
    @Override
    public void setAmountTotals(AmountTotals amountTotals) {
        getPsdkComp().setAmounts(amountTotals.getPsdkComp_AmountTotals());
    }

    @Override
    public AmountTotals getAmountTotals() {
        // Reads the SDK totals and hands them to Util with a lambda, so creating the AmountTotals
        // wrapper is left to Util.
        com.solralio.payment_sdk.AmountTotals psdkAmounts = getPsdkComp().getAmounts();
        return Util.getAsDeveloperSdk(psdkAmounts, () -> new AmountTotals(psdkAmounts));
    }

    public String getOfferId() {
        return getPsdkComp().getOfferId();
    }

    public void setOfferId(String offerId) {
        getPsdkComp().setOfferId(offerId);
    }

    /**
     * Returns the ordinal of the local enum, not an SDK value. For example, an SDK LOYALTY_CARD
     * gives 4, and findById(4) maps that back to LOYALTY_CARD.
     */
    public int getOfferType() {
        return OfferType.convertFromPaymentSdk(getPsdkComp().getOfferType()).ordinal();
    }

    /**
     * Out-of-range ids such as -1 or 6 make findById return null; the method then leaves the
     * current type unchanged instead of failing.
     */
    public void setOfferType(int offerType) {
        OfferType offerTypeEnum = OfferType.findById(offerType);
        if (null == offerTypeEnum) {
            return;
        }

        getPsdkComp().setOfferType(OfferType.convertToPaymentSdk(offerTypeEnum));
    }

    public void setOfferType(OfferType offerType) {
        getPsdkComp().setOfferType(OfferType.convertToPaymentSdk(offerType));
    }

    public boolean getOfferRefundable() {
        return getPsdkComp().getOfferRefundable();
    }

    public void setOfferRefundable(boolean refundable) {
        getPsdkComp().setOfferRefundable(refundable);
    }

    public boolean getOfferCombinable() {
        return getPsdkComp().getOfferCombinable();
    }

    public void setOfferCombinable(boolean combinable) {
        getPsdkComp().setOfferCombinable(combinable);
    }

    public BigDecimal getOfferPercentDiscount() {
        return Util.getAsBigDecimal(getPsdkComp().getOfferPercentDiscount());
    }

    public void setOfferPercentDiscount(BigDecimal percentDiscount) {
        getPsdkComp().setOfferPercentDiscount(Util.getAsDecimal(percentDiscount));
    }

    public BigDecimal getOfferDiscount() {
        return Util.getAsBigDecimal(getPsdkComp().getOfferDiscount());
    }

    public void setOfferDiscount(BigDecimal discount) {
        getPsdkComp().setOfferDiscount(Util.getAsDecimal(discount));
    }

    public String getProgramId() {
        return getPsdkComp().getProgramId();
    }

    public void setProgramId(String programId) {
        getPsdkComp().setProgramId(programId);
    }

    public String getMerchantOfferCode() {
        return getPsdkComp().getMerchantOfferCode();
    }

    public void setMerchantOfferCode(String merchantOfferCode) {
        getPsdkComp().setMerchantOfferCode(merchantOfferCode);
    }

    public String getProductCode() {
        return getPsdkComp().getProductCode();
    }

    public void setProductCode(String productCode) {
        getPsdkComp().setProductCode(productCode);
    }

    public String getAssociatedProductCode() {
        return getPsdkComp().getAssociatedProductCode();
    }

    public void setAssociatedProductCode(String associatedProductCode) {
        getPsdkComp().setAssociatedProductCode(associatedProductCode);
    }

    public String getSpecialProductCode() {
        return getPsdkComp().getSpecialProductCode();
    }

    public void setSpecialProductCode(String specialProductCode) {
        getPsdkComp().setSpecialProductCode(specialProductCode);
    }

    public String getQrCode() {
        return getPsdkComp().getQrCode();
    }

    public void setQrCode(String qrCode) {
        getPsdkComp().setQrCode(qrCode);
    }

    public String getReferenceBasketLineItemId() {
        return getPsdkComp().getReferenceBasketLineItemId();
    }

    public void setReferenceBasketLineItemId(String referenceBasketLineItemId) {
        getPsdkComp().setReferenceBasketLineItemId(referenceBasketLineItemId);
    }


    /**
     * Fills cp when one is passed, otherwise this offer. The BasketItem fields are filled first
     * through super, then the offer keys below. Most keys overwrite a value only when present, so
     * absent keys keep whatever the target already held.
     */
    @Override
    protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType cp) {

        Offer obj = (Offer) super.buildFromCpJson(json, (cp != null) ? (Offer) cp : (Offer) this);

        String str;

        str = json.optString("Offer_Id", null);
        if (null != str) {
            obj.setOfferId(str);
        }
        str = json.optString("Program_Id", null);
        if (null != str) {
            obj.setProgramId(str);
        }
        // Offer_Type is matched by exact constant name, such as "LOYALTY_CARD". Unknown or
        // differently cased names are ignored and the type stays as it was.
        str = json.optString("Offer_Type", null);
        if (null != str) {
            OfferType offerTypeEnum = OfferType.findByName(str);
            if (null != offerTypeEnum) {
                obj.setOfferType(offerTypeEnum);
            }
        }
        // Offer_Description goes into the same description field BasketItem exposes and is applied
        // after super has run.
        str = json.optString("Offer_Description", null);
        if (null != str) {
            obj.setDescription(str);
        }
        // Unlike the string keys, both flags are always assigned: a missing key sets them to false
        // instead of keeping the prior value.
        obj.setOfferRefundable(json.optBoolean("Offer_Refundable",false));
        obj.setOfferCombinable(json.optBoolean("Offer_Combinable", false));
        // Discounts arrive as strings and are parsed with the BigDecimal constructor, so "12.5"
        // becomes exactly 12.5. A non-numeric string throws NumberFormatException out of this
        // method.
        str = json.optString("Offer_Percent_Discount", null);
        if ( null != str ) {
            obj.setOfferPercentDiscount( new BigDecimal( str ) );
        }
        str = json.optString("Offer_Discount", null);
        if ( null != str ) {
            obj.setOfferDiscount( new BigDecimal(str) );
        }
        str = json.optString("Merchant_Offer_Code",null);
        if ( null != str ) {
            obj.setMerchantOfferCode(str);
        }
        str = json.optString("Product_Code", null);
        if ( null != str ) {
            obj.setProductCode(str);
        }
        str = json.optString("Associated_Product_Code", null);
        if ( null != str ) {
            obj.setAssociatedProductCode(str);
        }
        str = json.optString("Special_Product_Code", null);
        if ( null != str ) {
            obj.setSpecialProductCode(str);
        }
        // obj is either cp or this, so the unchecked cast returns the same object the caller
        // passed in, or this offer.
        return (CPEntityType) obj;
    }


    /**
     * Writes the offer fields under the keys buildFromCpJson reads. JSONObject.put with a null
     * value removes the key, so unset string fields are left out of the result.
     */
    @Override
    public JSONObject buildToCpJson() {
        String val = null;

        JSONObject nvc = new JSONObject();

        try {
            nvc.put( "Offer_Id", getOfferId() );
            nvc.put( "Program_Id", getProgramId() );
            // Turns the stored ordinal back into the constant name; for example, 2 becomes
            // "OTHER_COUPON".
            OfferType offerTypeEnum = OfferType.findById( getOfferType() );
            val = (null != offerTypeEnum) ? offerTypeEnum.name() : null;
            nvc.put( "Offer_Type", val );
            nvc.put( "Offer_Description", getDescription() );
            nvc.put( "Offer_Refundable", getOfferRefundable() );
            nvc.put( "Offer_Combinable", getOfferCombinable() );
            // The percentage is written as a JSON number via doubleValue, while Offer_Discount is
            // put as the BigDecimal object itself.
            nvc.put( "Offer_Percent_Discount", getOfferPercentDiscount().doubleValue() );
            nvc.put( "Offer_Discount", getOfferDiscount() );
            nvc.put( "Merchant_Offer_Code", getMerchantOfferCode() );
            nvc.put( "Product_Code", getProductCode() );
            nvc.put( "Associated_Product_Code", getAssociatedProductCode() );
            nvc.put( "Special_Product_Code", getSpecialProductCode() );
        } catch ( JSONException jsonException) {
            Log.w(TAG, "SDK Unable to put value into this object. " + jsonException.getMessage());
        }
        return nvc;
    }

    public void merge( final Offer originalOffer, boolean override ) {
        // do nothing so far
    }
    /**
     * Declaration order defines the int ids used by getOfferType, setOfferType(int) and findById,
     * so reordering or inserting constants changes those ids.
     */
    public enum OfferType {
        MERCHANT_COUPON,
        MANUFACTURER_COUPON,
        OTHER_COUPON,
        PRODUCT_DISCOUNT,
        LOYALTY_CARD,
        TRANSACTION_DISCOUNT;

        /**
         * The bounds check keeps values()[offerType] from throwing; any id outside 0..5 gives
         * null.
         */
        public static OfferType findById(int offerType) {
            if (offerType >= 0 && offerType < values().length) {
                return values()[offerType];
            }
            return null;
        }

        /**
         * Linear search on the exact constant name; null input and no match both give null.
         */
        public static OfferType findByName(String strMatch) {
            OfferType result = null;
            if ( strMatch != null ) {
                for (OfferType val : values()) {
                    if (val.name().equals(strMatch)) {
                        result = val;
                        break;
                    }
                }
            }
            return result;
        }

        /**
         * Maps each local constant to the SDK constant of the same name. Every local constant has
         * a case, so a non-null argument never reaches the default.
         */
        static com.solralio.payment_sdk.OfferType convertToPaymentSdk(OfferType offerType) {
            switch (offerType) {
                case MERCHANT_COUPON: {
                    return com.solralio.payment_sdk.OfferType.MERCHANT_COUPON;
                }

                case MANUFACTURER_COUPON: {
                    return com.solralio.payment_sdk.OfferType.MANUFACTURER_COUPON;
                }

                case OTHER_COUPON: {
                    return com.solralio.payment_sdk.OfferType.OTHER_COUPON;
                }

                case PRODUCT_DISCOUNT: {
                    return com.solralio.payment_sdk.OfferType.PRODUCT_DISCOUNT;
                }

                case LOYALTY_CARD:
                {
                    return com.solralio.payment_sdk.OfferType.LOYALTY_CARD;
                }

                case TRANSACTION_DISCOUNT: {
                    return com.solralio.payment_sdk.OfferType.TRANSACTION_DISCOUNT;
                }

                default:
                    return com.solralio.payment_sdk.OfferType.MERCHANT_COUPON;
            }
        }

        /**
         * Reverse mapping. Any SDK constant without a case here falls to the default and is
         * reported as MERCHANT_COUPON.
         */
        static OfferType convertFromPaymentSdk(com.solralio.payment_sdk.OfferType offerType) {
            switch (offerType) {
                case MERCHANT_COUPON: {
                    return MERCHANT_COUPON;
                }

                case MANUFACTURER_COUPON: {
                    return MANUFACTURER_COUPON;
                }

                case OTHER_COUPON: {
                    return OTHER_COUPON;
                }

                case PRODUCT_DISCOUNT: {
                    return PRODUCT_DISCOUNT;
                }

                case LOYALTY_CARD: {
                    return LOYALTY_CARD;
                }

                case TRANSACTION_DISCOUNT: {
                    return TRANSACTION_DISCOUNT;
                }

                default:
                    return MERCHANT_COUPON;
            }
        }
    }
}
