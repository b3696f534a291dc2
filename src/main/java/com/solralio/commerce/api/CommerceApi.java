package com.solralio.commerce.api;

import android.util.Log;

import com.solralio.commerce.CommerceMessage;
import com.solralio.commerce.triggers.CommerceTrigger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for PAYMENTAPI messages, wrapping each payload in an API envelope with name, handle and app
 * id and version.
 */
public abstract class CommerceApi extends CommerceMessage {
    private static final String TAG = CommerceApi.class.getSimpleName();

    public static final String MESSAGE_NAME_PREFIX = "CP_APP_";

    // ************************************************************************
    // *** Protected Methods

    /**
     * Constructor for generating a PaymentAPI. Sets the handle of a Commerce message.
     *
     * @param trigger provides the handle for this message
     */
    public CommerceApi(CommerceTrigger trigger) {
        super();
        // The handle comes from the trigger, which must not be null.
        setHandle(trigger.getHandle());
    }

    public CommerceApi() {
    }

    /**
     * Restore base API message from the given JSON object.
     *
     * @param object JSON object with populated content
     */
    @Override
    protected void populateMessageFromJson(JSONObject object) {
        // A missing API object leaves the handle and app fields untouched and gives an empty
        // payload.
        JSONObject apiDetailsObject = object.optJSONObject("API");

        JSONObject payloadJsonObject = null;
        // get parameters for API element
        if (apiDetailsObject != null) {
            // optString returns an empty string, not null, for missing keys, so these fields are
            // overwritten with empty strings.
            setHandle(apiDetailsObject.optString("Handle"));
            setCpAppId(apiDetailsObject.optString("CP_App_Id"));
            setCpAppVersion(apiDetailsObject.optString("CP_App_Version"));
            payloadJsonObject = apiDetailsObject.optJSONObject("Payload");
        }

        // set Payload JSON for derived class to populate
        if (payloadJsonObject != null) {
            // Subclasses read their fields from this object after calling super, so it must never
            // be null.
            setJsonObject(payloadJsonObject);
        } else {
            setJsonObject(new JSONObject());
        }
    }

    /**
     * The complete JSON string for this commerce API message
     *
     * @return JSON string as a flat string with no extra indentation or new lines
     */
    @Override
    protected String getAsJsonString() {
        JSONObject jsonObject = new JSONObject();
        JSONObject apiObject = new JSONObject();
        try {

            // JSONObject.put removes a key whose value is null, so null fields are dropped from
            // the envelope.
            apiObject.put("Name", getName());
            apiObject.put("Handle", getHandle());
            apiObject.put("CP_App_Id", getCpAppId());
            apiObject.put("CP_App_Version", getCpAppVersion());
            apiObject.put("Payload", getJsonObject());

            jsonObject.put("API", apiObject);
        } catch (JSONException e) {
            // If any put fails, the remaining keys are skipped and the API object is not attached,
            // leaving an empty outer object.
            Log.w(TAG, "Unable to build JSON for " + getName() + ". " + e.getMessage());
        }

        return jsonObject.toString();
    }

    // ************************************************************************
    // *** Public Methods

    /**
     * Get the package name (or any other agreed upon ID) of the merchant application.
     */
    @Override
    protected String getCpAppId() {
        return super.getCpAppId();
    }

    /**
     * Get the version name of the merchant application.
     */
    @Override
    protected String getCpAppVersion() {
        return super.getCpAppVersion();
    }

    /**
     * @return PaymentAPI message type
     */
    @Override
    public String getMessageType() {
        return "PAYMENTAPI";
    }
}
