/*
 * An API message whose payload carries a result, an optional error description and a
 * CardInformation. The card fields sit flat beside Result in the same payload object, not nested
 * inside it. Serialization writes Result and Error_Description, then lets CardInformation add its
 * own keys to the same object. Parsing reads CardInformation from that same flat object. The card
 * getters delegate to the stored CardInformation and return null when none is set.
 */
package com.solralio.commerce.api;

import android.util.Log;

import com.solralio.commerce.entities.CardInformation;
import com.solralio.commerce.entities.CpToJson;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDataResponse extends CommerceApi {
    private static final String TAG = CardDataResponse.class.getSimpleName();

    public static final String NAME = "CP_APP_RECEIVES_CARD_DATA";

    /**
     * Created eagerly so setters and getters work on any instance, including one built only by
     * parsing.
     */
    private CardDataResponseHolder mCardDataResponseHolder = new CardDataResponseHolder();

    // ************************************************************************
    // *** Public Methods

    public APIResult getResult() {
        return mCardDataResponseHolder.mResult;
    }

    public void setResult(APIResult result) {
        mCardDataResponseHolder.mResult = result;
    }

    public String getErrorDescription() {
        return mCardDataResponseHolder.mErrorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        mCardDataResponseHolder.mErrorDescription = errorDescription;
    }

    public CardInformation.PresentationMethod getCardType() {
        // Every card getter below follows this pattern: it returns null when no card information
        // has been set or parsed, rather than throwing.
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getPresentationMethod()
                : null;
    }

    public String getCardHolderName() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getCardHolderName()
                : null;
    }

    public String getCardTrack1() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getCardTrack1()
                : null;
    }

    public String getCardTrack2() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getCardTrack2()
                : null;
    }

    public String getCardTrack3() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getCardTrack3()
                : null;
    }

    public String getCardPAN() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getCardPan()
                : null;
    }

    public String getPanLast4() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getPanLast4()
                : null;
    }

    public String getCardExpiry() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getCardExpiry()
                : null;
    }

    public String getPANHandle() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getPanHandle()
                : null;
    }

    public String getCardStatus() {
        return mCardDataResponseHolder.mCardInformation != null
                ? mCardDataResponseHolder.mCardInformation.getCardStatus()
                : null;
    }

    public CardInformation getCardInformation() {
        // Returns the stored object itself, so any change made through it alters what this message
        // serializes.
        return mCardDataResponseHolder.mCardInformation;
    }

    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        // The existing holder is the destination, so a missing Result or Error_Description keeps
        // its current value.
        mCardDataResponseHolder =
                CardDataResponseHolder.buildFromCpJson(
                        getJsonObject(), CardDataResponseHolder.class, mCardDataResponseHolder);
    }

    /**
     * Set the card information
     *
     * @param information the card information
     */
    public void setCardInformation(CardInformation information) {
        // null is accepted; in that case buildToCpJson writes no card fields.
        mCardDataResponseHolder.mCardInformation = information;
    }

    @Override
    protected String getAsJsonString() {
        // Must run before the super call, which reads getJsonObject() as the Payload.
        setJsonObject(mCardDataResponseHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    public String getName() {
        return NAME;
    }

    // ************************************************************************
    // *** Inner Classes

    public static class CardDataResponseHolder extends CpToJson {
        private APIResult mResult;
        private String mErrorDescription;
        private CardInformation mCardInformation;

        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(
                JSONObject object, CPEntityType destination) {
            CardDataResponseHolder build =
                    destination != null ? (CardDataResponseHolder) destination : this;

            String resultStr = object.optString("Result", null);
            if (resultStr != null) build.mResult = APIResult.parseString(resultStr);

            String errorDescStr = object.optString("Error_Description", null);
            if (errorDescStr != null) build.mErrorDescription = errorDescStr;

            // Always assigns whatever CardInformation.buildFromCpJson returns, passing the current
            // card as the destination. It reads the card keys from the top level of the payload.
            build.mCardInformation =
                    CardInformation.buildFromCpJson(object, CardInformation.class, build.mCardInformation);

            return (CPEntityType) build;
        }

        @Override
        public JSONObject buildToCpJson() {
            JSONObject object = new JSONObject();
            try {

                // putOpt skips nulls, so an unset result or error description is left out.
                object.putOpt("Result", mResult);
                object.putOpt("Error_Description", mErrorDescription);
                if (mCardInformation != null) {
                    // Writes the card's keys into the same object, beside Result and
                    // Error_Description.
                    mCardInformation.writeToJson(object);
                }
            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. ", e);
            }

            return object;
        }
    }
}
