package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.AmountAdjustment;

import org.json.JSONObject;

/**
 * This is a response to a {@link AmountAdjustmentRequest} trigger. This trigger contains details about amount adjustment.
 */
public class AmountAdjustmentResponse extends CommerceTrigger {
    /**
     * Name returned by {@link #getName()}
     */
    public static final String NAME = "CP_SYSTEM_RECEIVES_AMOUNT_ADJUSTMENT";

    /**
     * Set of Amount Adjustment Holder fields.
     */
    private AmountAdjustment mAmountAdjustment;

    /**
     * populates object data members from JSON retrieved from the commerce daemon over socket interface.
     *
     * @param msg JSON data retrieved from the commerce daemon over socket interface.
     */
    @Override
    protected void populateMessageFromJson(JSONObject msg) {
        super.populateMessageFromJson(msg);
        // Passing null as the instance builds a fresh adjustment and replaces any earlier one.
        mAmountAdjustment = AmountAdjustment.buildFromCpJson(this.getJsonObject(), AmountAdjustment.class, null);
    }

    /**
     * Set amount adjustment.
     *
     * @param adjustment {@link AmountAdjustment}
     */
    public void setAdjustment(AmountAdjustment adjustment) {
        mAmountAdjustment = adjustment;
        // A null adjustment clears the field but leaves the previously set JSON object in place.
        if (null != adjustment) {
            this.setJsonObject(mAmountAdjustment.buildToCpJson());
        }
    }

    /**
     * Get adjustment.
     *
     * @return adjustment object of {@link AmountAdjustment}
     */
    public AmountAdjustment getAdjustment() {
        return mAmountAdjustment;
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
