/*
 * An API message whose payload carries a result and an optional error description. getAsJsonString
 * serializes the holder into the base JSON object before the base class builds the envelope.
 * populateMessageFromJson lets the base class extract the payload, then parses it into the holder.
 */
package com.solralio.commerce.api;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;

import org.json.JSONException;
import org.json.JSONObject;

public class AppendReceiptResponse extends CommerceApi {
    private static final String TAG = AppendReceiptResponse.class.getSimpleName();

    public static final String NAME = "CP_APP_RECEIVES_APPEND_RECEIPT";

    /**
     * Created eagerly so the setters work on any instance, including one built only by parsing.
     */
    private AppendReceiptResponseHolder mAppendReceiptResponseHolder =
            new AppendReceiptResponseHolder();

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
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        // The existing holder is passed as the destination, so fields absent from the payload keep
        // their current values.
        mAppendReceiptResponseHolder =
                AppendReceiptResponseHolder.buildFromCpJson(
                        getJsonObject(), AppendReceiptResponseHolder.class, mAppendReceiptResponseHolder);
    }

    // ************************************************************************
    // *** Public methods

    public void setResult(APIResult result) {
        mAppendReceiptResponseHolder.mResult = result;
    }

    public void setErrorDescription(String errorDescription) {
        mAppendReceiptResponseHolder.mErrorDescription = errorDescription;
    }

    public APIResult getResult() {
        return mAppendReceiptResponseHolder.mResult;
    }

    public String getErrorDescription() {
        return mAppendReceiptResponseHolder.mErrorDescription;
    }

    @Override
    protected String getAsJsonString() {
        // Must run before the super call, which reads getJsonObject() as the Payload.
        setJsonObject(mAppendReceiptResponseHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    public String getName() {
        return NAME;
    }

    // ************************************************************************
    // *** Inner classes

    public static class AppendReceiptResponseHolder extends CpToJson {
        private APIResult mResult;
        private String mErrorDescription;

        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(
                JSONObject object, CPEntityType destination) {
            AppendReceiptResponseHolder build =
                    destination != null ? (AppendReceiptResponseHolder) destination : this;

            String resultStr = object.optString("Result", null);
            // The "Result" string is turned into an APIResult by APIResult.parseString. The field
            // is set only when the key is present.
            if (resultStr != null) build.mResult = APIResult.parseString(resultStr);

            String errorDescStr = object.optString("Error_Description", null);
            if (errorDescStr != null) build.mErrorDescription = errorDescStr;

            return (CPEntityType) build;
        }

        @Override
        public JSONObject buildToCpJson() {
            JSONObject object = new JSONObject();
            try {

                // putOpt skips nulls, so an unset result or error description is left out of the
                // payload.
                object.putOpt("Result", mResult);
                object.putOpt("Error_Description", mErrorDescription);
            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. ", e);
            }

            return object;
        }
    }
}
