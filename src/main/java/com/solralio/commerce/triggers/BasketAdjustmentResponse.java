package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.BasketAdjustment;

import org.json.JSONObject;

/**
 * This is a response to a {@link BasketAdjustmentRequest} trigger. This trigger contains details about adjusted basket.
 *
 * @hide
 */
public class BasketAdjustmentResponse extends CommerceTrigger {
    /**
     * Name returned by {@link #getName()}
     */
    public static final String NAME = "CP_SYSTEM_RECEIVES_BASKET_ADJUSTMENT";

    private BasketAdjustment mBasketAdjustment;

    /**
     * populates object data members from JSON retrieved from the commerce daemon over socket interface.
     *
     * @param msg JSON data retrieved from the commerce daemon over socket interface.
     */
    @Override
    protected void populateMessageFromJson(JSONObject msg) {
        super.populateMessageFromJson(msg);
        // The existing adjustment, if any, is passed so it can be reused as the target when
        // rebuilding.
        mBasketAdjustment = BasketAdjustment.buildFromCpJson(this.getJsonObject(), BasketAdjustment.class, mBasketAdjustment);
    }

    /**
     * Set Basket Adjustment. A null adjustment is replaced by an empty, non-adjusted one.
     *
     * @param adjustment {@link BasketAdjustment} with offers and related properties
     */
    public void setBasketAdjustment(BasketAdjustment adjustment) {
        mBasketAdjustment = adjustment;
        // A null adjustment is replaced with an empty, non-adjusted one so the JSON payload is
        // always set.
        if (null == adjustment) {
            mBasketAdjustment = new BasketAdjustment();
            mBasketAdjustment.setBasketAdjusted(false);
        }
        this.setJsonObject(mBasketAdjustment.buildToCpJson());
    }

    /**
     * Return Basket Adjustment object
     *
     * @return return basket adjustment object containing additional details about offers and adjusted amounts.
     */
    public BasketAdjustment getBasketAdjustment() {
        return mBasketAdjustment;
    }

    /**
     * Response triggers do not generate responses.
     *
     * @return null.
     */
    @Override
    public CommerceTrigger generateResponse() {
        return null;
    }

    /**
     * @return name of the trigger as defined in {@link #NAME}
     */
    @Override
    public String getName() {
        return NAME;
    }
}
