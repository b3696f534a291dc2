/*
 * Builds the request message that asks for an encrypted card, keeping its PAN handle and output
 * mode in a nested holder that is serialized to and from JSON. Setters and getters read and write
 * the holder directly. getAsJsonString turns the holder into the base class's JSON object just
 * before serializing. populateMessageFromJson merges incoming fields back into the same holder.
 */
package com.solralio.commerce.api;

import android.util.Log;

import com.solralio.commerce.entities.CpToJson;
import com.solralio.commerce.triggers.CommerceTrigger;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedCardRequest extends CommerceApi {
    private static final String                         TAG = EncryptedCardRequest.class.getSimpleName();

    public static final String                          NAME = "CP_APP_REQUESTS_ENCRYPTED_CARD";

    public static final String                          OUTPUT_CARD = "CARD";
    public static final String                          OUTPUT_PAN_ONLY = "PAN_ONLY";

    private EncryptedCardRequestHolder                  mEncryptedCardRequestHolder = new EncryptedCardRequestHolder();

    /**
     * Private, so outside code must supply a CommerceTrigger to construct a request.
     */
    private EncryptedCardRequest(){
    }

    public EncryptedCardRequest(CommerceTrigger commerceTrigger){
        super(commerceTrigger);
    }

    protected void setCpAppId(String appId){
        super.setCpAppId(appId);
    }

    protected void setCpAppVersion(String appId){
        super.setCpAppVersion(appId);
    }

    @Override
    protected String getAsJsonString() {
        // Rebuilding here makes every setter call made since the last serialization appear in the
        // output.
        setJsonObject(mEncryptedCardRequestHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        // The current holder is passed as the object to extend, so a field missing from the JSON
        // keeps its earlier value instead of being cleared.
        mEncryptedCardRequestHolder = (EncryptedCardRequestHolder)EncryptedCardRequestHolder.buildFromCpJson(getJsonObject(),
                EncryptedCardRequestHolder.class, mEncryptedCardRequestHolder);
    }

    public void setPanHandle(String value){
        mEncryptedCardRequestHolder.mPanHandle = value;
    }

    public String getPanHandle(){
        return mEncryptedCardRequestHolder.mPanHandle;
    }

    public void setOutput(String value){
        mEncryptedCardRequestHolder.mOutput = value;
    }

    public String getOutput(){
        return mEncryptedCardRequestHolder.mOutput;
    }

    /**
     * getName override.
     * @return The name of this {@code CommerceApi}.
     */
    public String getName(){
        return NAME;
    }

    public static class EncryptedCardRequestHolder extends CpToJson {

        private String                  mPanHandle;
        private String                  mOutput;

        public EncryptedCardRequestHolder(){
        }

        public JSONObject buildToCpJson(){
            JSONObject jo = new JSONObject();
            try {
                // putOpt skips a null value, so an unset handle or output is left out of the
                // object rather than written as null.
                jo.putOpt("PAN_Handle", mPanHandle);
                jo.putOpt("Output", mOutput);
            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. ", e);
            }
            return jo;
        }

        @Override
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType previousObj) {
            EncryptedCardRequestHolder resultObject;
            // When previousObj is given, its fields are updated in place and it is returned;
            // otherwise this holder is filled.
            if( previousObj != null) {
                // we're extending a previous object
                resultObject = (EncryptedCardRequestHolder)previousObj;
            } else {
                // we're making a whole new object
                resultObject = this;
            }

            // A missing key yields null here, which leaves the field untouched.
            String panHandlePair = json.optString("PAN_Handle", null);
            if(panHandlePair != null)
                resultObject.mPanHandle = panHandlePair;

            String outputPair = json.optString("Output", null);
            if(outputPair != null)
                resultObject.mOutput = outputPair;

            return (CPEntityType)resultObject;
        }
    }
}
