/*
 * An API message whose payload carries two strings, receipt content under "HTML" and a type under
 * "Type". On send, getAsJsonString serializes the holder into the base JSON object before the base
 * class wraps it in the API envelope. On receive, the base class extracts the payload first, and
 * populateMessageFromJson then fills the holder from it. The integer type codes are converted to
 * the two footer type strings.
 */
package com.solralio.commerce.api;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.commerce.triggers.CommerceTrigger;

import org.json.JSONException;
import org.json.JSONObject;

public class AppendReceiptRequest extends CommerceApi {
    private static final String TAG = AppendReceiptRequest.class.getSimpleName();

    /**
     * The base class emits this as the envelope's Name through getName().
     */
    public static final String NAME = "CP_APP_REQUESTS_APPEND_RECEIPT";

    public static final int TYPE_CUSTOMER = 0;
    public static final int TYPE_MERCHANT = 1;

    public static final String TYPE_CARD_HOLDER_RECEIPT_FOOTER = "CARDHOLDER_RECEIPT_FOOTER";
    public static final String TYPE_MERCHANT_RECEIPT_FOOTER = "MERCHANT_RECEIPT_FOOTER";

    private AppendReceiptRequestHolder mAppendReceiptRequestHolder;

    // ************************************************************************
    // *** Protected methods

    @Override
    protected void setCpAppId(String cpAppId) {
        super.setCpAppId(cpAppId);
    }

    @Override
    protected void setCpAppVersion(String cpAppVersion) {
        super.setCpAppVersion(cpAppVersion);
    }

    // CommerceMessage

    @Override
    protected String getAsJsonString() {
        // The holder is serialized again on every call so that later setter changes are included.
        // This must run before the super call, which reads getJsonObject() as the Payload.
        setJsonObject(mAppendReceiptRequestHolder.buildToCpJson());

        return super.getAsJsonString();
    }

    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        // Passing the current holder as the destination means keys missing from the payload keep
        // their previous values.
        mAppendReceiptRequestHolder =
                AppendReceiptRequestHolder.buildFromCpJson(
                        getJsonObject(), AppendReceiptRequestHolder.class, mAppendReceiptRequestHolder);
    }

    /**
     * Constructor for generating a PaymentAPI/AppendReceiptRequest.
     *
     * @param trigger recipient of this request
     * @param type request type
     * @param content string of the content of the message
     */
    public AppendReceiptRequest(
            CommerceTrigger trigger, String type, String content) {
        super(trigger);

        // The holder must exist before setContent and setType, because both write straight into
        // it.
        mAppendReceiptRequestHolder = new AppendReceiptRequestHolder();

        setContent(content);
        setType(type);
    }

    // ************************************************************************
    // *** Private methods

    private AppendReceiptRequest() {
    }

    // ************************************************************************
    // *** Public methods

    public void setContent(String content) {
        mAppendReceiptRequestHolder.mContent = content;
    }

    public String getContent() {
        return mAppendReceiptRequestHolder.mContent;
    }

    public void setType(String type) {
        mAppendReceiptRequestHolder.mType = type;
    }

    public void setType(int type) {
        // Codes other than TYPE_CUSTOMER and TYPE_MERCHANT leave the current type unchanged.
        switch (type) {
            case TYPE_CUSTOMER:
                setType(TYPE_CARD_HOLDER_RECEIPT_FOOTER);
                break;
            case TYPE_MERCHANT:
                setType(TYPE_MERCHANT_RECEIPT_FOOTER);
                break;
        }
    }

    public String getType() {
        return mAppendReceiptRequestHolder.mType;
    }

    @Override
    public String getName() {
        return NAME;
    }

    // ************************************************************************
    // *** Inner Classes

    public static class AppendReceiptRequestHolder extends CpToJson {
        private String mContent;
        private String mType;

        @Override
        public JSONObject buildToCpJson() {
            JSONObject payload = new JSONObject();
            try {
                // putOpt skips null values, so unset content or type is left out of the payload.
                payload.putOpt("HTML", mContent);
                payload.putOpt("Type", mType);
            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. ", e);
            }

            return payload;
        }

        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(
                JSONObject object, CPEntityType destination) {
            AppendReceiptRequestHolder build =
                    destination != null ? (AppendReceiptRequestHolder) destination : this;

            // The null fallback means an absent key leaves the field untouched rather than
            // overwriting it.
            String contentValue = object.optString("HTML", null);
            if (contentValue != null) build.mContent = contentValue;

            String typeValue = object.optString("Type", null);
            if (typeValue != null) build.mType = typeValue;

            return (CPEntityType) build;
        }
    }
}
