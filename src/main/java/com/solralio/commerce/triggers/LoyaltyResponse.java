/*
 * Represents the loyalty response trigger, whose payload holds a single loyalty adjustment that is
 * kept in step with the field in both directions.
 */
package com.solralio.commerce.triggers;

import com.solralio.commerce.entities.LoyaltyAdjustment;

import org.json.JSONObject;

public class LoyaltyResponse extends CommerceTrigger {

    public static final String NAME = "CP_SYSTEM_RECEIVES_LOYALTY";
    private LoyaltyAdjustment mLoyaltyAdjustment;

    @Override
    public String getName() {
        return NAME;
    }


    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        // Builds from the payload the superclass parse stored, passing the current adjustment as
        // the target object.
        mLoyaltyAdjustment = LoyaltyAdjustment.buildFromCpJson(getJsonObject(), LoyaltyAdjustment.class, mLoyaltyAdjustment);
    }

    public LoyaltyAdjustment getLoyaltyAdjustment() {
        return mLoyaltyAdjustment;
    }

    public void setLoyaltyAdjustment(LoyaltyAdjustment loyaltyAdjustment) {
        this.mLoyaltyAdjustment = loyaltyAdjustment;
        // Rewrites the payload so serializing sends this adjustment; a null adjustment leaves the
        // previous payload in place.
        if(mLoyaltyAdjustment != null) {
            setJsonObject(mLoyaltyAdjustment.buildToCpJson());
        }
    }

    @Override
    public CommerceTrigger generateResponse() {
        return null;
    }
}
