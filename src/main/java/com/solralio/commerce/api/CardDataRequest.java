/*
 * An API message whose payload lists the accepted card presentation methods. The list is sent as a
 * "Card_Type" array of enum names and parsed back into a PresentationMethod array. getAsJsonString
 * serializes the holder before the base class builds the envelope. populateMessageFromJson parses
 * the payload after the base class extracts it.
 */
package com.solralio.commerce.api;

import android.util.Log;

import com.solralio.commerce.entities.CardInformation.PresentationMethod;
import com.solralio.commerce.entities.CpToJson;
import com.solralio.commerce.triggers.CommerceTrigger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardDataRequest extends CommerceApi {
    private static final String TAG = CardDataRequest.class.getSimpleName();

    public static final String NAME = "CP_APP_REQUESTS_CARD_DATA";

    /**
     * Created eagerly so setCardType works on any instance, including one built only by parsing.
     */
    private CardDataRequestHolder mCardDataRequestHolder = new CardDataRequestHolder();

    // ************************************************************************
    // *** Protected Methods

    // CommerceMessage
    @Override
    protected String getAsJsonString() {
        // The holder is serialized again on every call, before the super call reads
        // getJsonObject() as the Payload.
        setJsonObject(mCardDataRequestHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        // The existing holder is the destination, so a payload without "Card_Type" keeps the
        // current array.
        mCardDataRequestHolder =
                CardDataRequestHolder.buildFromCpJson(
                        getJsonObject(), CardDataRequestHolder.class, mCardDataRequestHolder);
    }

    /**
     * Constructor for generating a PaymentAPI/CardDataRequest.
     *
     * @param trigger recipient of the request
     */
    public CardDataRequest(CommerceTrigger trigger) {
        super(trigger);
    }

    private CardDataRequest() {
    }

    public void setCardType(PresentationMethod[] cardTypes) {
        // The array is stored by reference, so later changes to the caller's array show up in the
        // next serialization.
        mCardDataRequestHolder.mCardType = cardTypes;
    }

    public PresentationMethod[] getCardType() {
        return mCardDataRequestHolder.mCardType;
    }

    @Override
    protected void setCpAppId(String cpAppId) {
        super.setCpAppId(cpAppId);
    }

    @Override
    protected void setCpAppVersion(String cpAppVersion) {
        super.setCpAppVersion(cpAppVersion);
    }

    @Override
    public String getName() {
        return NAME;
    }

    // ************************************************************************
    // *** Inner Classes

    public static class CardDataRequestHolder extends CpToJson {
        private PresentationMethod[] mCardType;

        @Override
        public JSONObject buildToCpJson() {
            // Card_Type is omitted if setCardType was never called, since mCardType
            // starts as null.
            if (mCardType == null) {
                return new JSONObject();
            }
            // Each method is written by its enum name(), which keeps the exact spelling that
            // valueOf needs when parsing.
            List<String> cardTypeList = new ArrayList<>(mCardType.length);
            for (PresentationMethod presentationMethod : mCardType) {
                cardTypeList.add(presentationMethod.name());
            }

            JSONArray cardTypeJsonArray = new JSONArray(cardTypeList);

            JSONObject object = new JSONObject();
            try {

                object.put("Card_Type", cardTypeJsonArray);
            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. ", e);
            }

            return object;
        }

        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(
                JSONObject object, CPEntityType destination) {
            CardDataRequestHolder build =
                    destination != null ? (CardDataRequestHolder) destination : this;

            // A present array replaces the stored one completely. An absent array leaves the
            // stored one as it was.
            JSONArray cardTypeJsonArray = object.optJSONArray("Card_Type");
            if (cardTypeJsonArray != null) {
                List<PresentationMethod> cardTypeList = new ArrayList<>(cardTypeJsonArray.length());
                for (int i = 0; i < cardTypeJsonArray.length(); i++) {
                    // Null entries are skipped. PresentationMethod.valueOf throws
                    // IllegalArgumentException for an unknown name, and nothing here catches it.
                    String cardType = cardTypeJsonArray.optString(i, null);
                    if (cardType != null) cardTypeList.add(PresentationMethod.valueOf(cardType));
                }

                // The array is sized to the number of parsed names, so toArray fills it without
                // allocating another.
                PresentationMethod[] cardTypes = new PresentationMethod[cardTypeList.size()];
                build.mCardType = cardTypeList.toArray(cardTypes);
            }

            return (CPEntityType) build;
        }
    }
}
