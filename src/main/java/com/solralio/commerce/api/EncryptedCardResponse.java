package com.solralio.commerce.api;

import android.util.Log;

import com.solralio.commerce.entities.CardInformation;
import com.solralio.commerce.entities.CpToJson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response message that carries the encrypted card result: status, error text and card information
 * kept in one holder.
 */
public class EncryptedCardResponse extends CommerceApi{
    private static final String                     TAG = EncryptedCardResponse.class.getSimpleName();

    public static final String                      NAME = "CP_APP_RECEIVES_ENCRYPTED_CARD";

    private EncryptedCardResponseHolder             mEncryptedCardResponseHolder = new EncryptedCardResponseHolder();

    public EncryptedCardResponse(){        
    }

    protected void setCpAppId(String appId){
        super.setCpAppId(appId);
    }

    protected void setCpAppVersion(String appId){
        super.setCpAppVersion(appId);
    }

    @Override
    protected void populateMessageFromJson(JSONObject json) {
        super.populateMessageFromJson(json);
        // Merges into the existing holder, so values set before parsing survive when the JSON
        // omits their keys.
        mEncryptedCardResponseHolder = (EncryptedCardResponseHolder)EncryptedCardResponseHolder.buildFromCpJson(getJsonObject(),
                EncryptedCardResponseHolder.class, mEncryptedCardResponseHolder);
    }

    @Override
    protected String getAsJsonString() {
        // The holder is copied into the base JSON object first so the base serializer includes
        // Result, error and card fields.
        setJsonObject(mEncryptedCardResponseHolder.buildToCpJson());
        return super.getAsJsonString();
    }

    /**
     * Get the result for the Card Response.
     * @return APIResult
     */
    public APIResult getResult(){
        return this.mEncryptedCardResponseHolder.mResult;
    }

    /**
     * Set the result for the Card Response.
     * @param value  APIResult result value.
     */
    public void setResult(APIResult value){
        this.mEncryptedCardResponseHolder.mResult = value;
    }

    /**
     * Get the Error Description for the Card Response.
     * @return error description string.
     */
    public String getErrorDescription(){
        return this.mEncryptedCardResponseHolder.mErrorDescription;
    }

    /**
     * Set the error description for the Card Response.
     * @param value the error description
     */
    public void setErrorDescription(String value){
        this.mEncryptedCardResponseHolder.mErrorDescription = value;
    }

    /**
     * Get the PAN handle for the Card Response.
     * @return PAN handle string, or null if there is no card information.
     */
    public String getPanHandle(){
        // These getters return null instead of throwing when no card information has been received
        // or set.
        return mEncryptedCardResponseHolder.mCardInformation != null ? mEncryptedCardResponseHolder.mCardInformation.getPanHandle(): null;
    }

    /**
     * Get Encrypted PAN code for the Card Response.
     * @return Encrypted Pan string.
     */
    public String getEncryptedPAN(){
        return mEncryptedCardResponseHolder.mCardInformation != null ? mEncryptedCardResponseHolder.mCardInformation.getEncryptedPan(): null;
    }

    /**
     * Get KSN code for the Card Response.
     * @return KSN code string.
     */
    public String getEncryptedPANKSN(){
        return mEncryptedCardResponseHolder.mCardInformation != null ? mEncryptedCardResponseHolder.mCardInformation.getEncryptedPanKsn(): null;
    }

    /**
     * Get Card Information object for the Card Response.
     * @return CardInformation Object.
     */
    public CardInformation getCardInformation(){
        return this.mEncryptedCardResponseHolder.mCardInformation;
    }

    /**
     * getName override.
     * @return The name of this {@code CommerceApi}.
     */
    public String getName(){
        return NAME;
    }

    /**
     * Set the Card Information object for the Card Response.
     * @param value  CardInformation to be set.
     */
    public void setCardInformation(CardInformation value){
        this.mEncryptedCardResponseHolder.mCardInformation = value;
    }

    public static class EncryptedCardResponseHolder extends CpToJson {

        private APIResult               mResult;
        private String                  mErrorDescription;
        private CardInformation         mCardInformation;

        public EncryptedCardResponseHolder(){
        }

        /**
         * Only Result and Error_Description are guarded. Card information is always rebuilt from
         * the same flat JSON object, merged into any existing instance.
         */
        protected <CPEntityType extends CpToJson> CPEntityType buildFromCpJson(JSONObject json, CPEntityType previousObj) {
            EncryptedCardResponseHolder resultObject;
            if( previousObj != null) {
                // we're extending a previous object
                resultObject = (EncryptedCardResponseHolder)previousObj;
            } else {
                // we're making a whole new object
                resultObject = this;
            }

            String resultPair = json.optString("Result", null);
            if(resultPair != null)
                resultObject.mResult = APIResult.parseString(resultPair);

            String errorPair = json.optString("Error_Description", null);
            if(errorPair != null)
                resultObject.mErrorDescription = errorPair;

            // The card fields are read from the top level of the response JSON, not from a nested
            // object.
            resultObject.mCardInformation = CardInformation.buildFromCpJson (json, CardInformation.class,
                    resultObject.mCardInformation);

            return (CPEntityType)resultObject;
        }

        public JSONObject buildToCpJson(){
            JSONObject jo = new JSONObject();
            try {
                // putOpt leaves out a null result. A set result is stored as the enum object, and
                // its string form is used when the JSON is written out.
                jo.putOpt("Result", mResult);
                jo.putOpt("Error_Description", mErrorDescription);
                // Card fields are written flat into the same object, mirroring how they are read
                // back.
                if ( mCardInformation != null ) mCardInformation.writeToJson(jo);
            } catch (JSONException e) {
                Log.w(TAG, "SDK Unable to put value into this object. ", e);
            }
            return jo;
        }
    }
}
