/*
 * Models a message with a JSON payload that travels as an Android broadcast intent. The intent's
 * action is INTENT_ACTION_PREFIX plus the message name, and its category is INTENT_CATEGORY. When
 * sending, subclasses supply the name, type and JSON text; send fills the app id and version from
 * manifest meta-data for some name prefixes, then broadcasts. When receiving,
 * CommerceMessageBuilder strips the action prefix, turns the rest into a class name, creates that
 * class through its no-argument constructor by reflection and fills it from the payload extra.
 * put, get and getKeys work on one JSONObject per message, created on first put.
 */
package com.solralio.commerce;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.solralio.commerce.api.CommerceApi;
import com.solralio.commerce.triggers.CommerceTrigger;
import com.solralio.commerce.triggers.CommerceTriggerResponse;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class encapsulates a message that can be sent via an intent.
 */
public abstract class CommerceMessage {
    private static final String TAG = "CommerceMessage";

    public static final String MESSAGE_TYPE_UNKNOWN = "UNKNOWN";
    public static final String MESSAGE_TYPE_INTERAPP = "INTERAPP";
    public static final String MESSAGE_TYPE_PAYMENTTRIGGER = "PAYMENTTRIGGER";
    public static final String MESSAGE_TYPE_NONPAYMENTTRIGGER = "NONPAYMENTTRIGGER";
    public static final String MESSAGE_TYPE_PAYMENTAPI = "PAYMENTAPI";

    public static final String INTENT_ACTION_PREFIX = "com.solralio.commerce.intent.action.";
    public static final String INTENT_CATEGORY = "com.solralio.commerce.intent.category.CP_MESSAGE";
    public static final String INTENT_EXTRA_PAYLOAD = "com.solralio.commerce.intent.extra.PAYLOAD";
    public static final String INTENT_EXTRA_HANDLE = "com.solralio.commerce.intent.extra.HANDLE";
    /**
     * Combined with CP_APP_ or CP_SYSTEM_ to classify intent names, for example CP_APP_REQUESTS.
     */
    private static final String REQUEST_PREFIX = "REQUESTS";
    /**
     * Combined with CP_APP_ or CP_SYSTEM_ this gives CP_APP_RECEIVES and CP_SYSTEM_RECEIVES, the
     * prefixes that isResponseMessage tests.
     */
    private static final String RESPONSE_PREFIX = "RECEIVES";

    public static final String CP_JSON_KEY_TRANS_AMOUNT = "Trans_Amount";
    public static final String CP_JSON_KEY_CURRENCY = "Currency";


    private String mCpAppId;
    private String mCpAppVersion;

    /**
     * Sent in the INTENT_EXTRA_HANDLE extra next to the payload; it stays null unless setHandle is
     * called.
     */
    private String mHandle;
    /**
     * Backing store for put, get and getKeys. It is null until put or setJsonObject runs.
     */
    private JSONObject mJsonObject;

    /**
     * Get the simple name of this message. This is used to build the intent.
     * @return The name of the message
     */
    public abstract String getName();

    /**
     * Get the type of message.
     * @return A string representing the message type
     */
    public abstract String getMessageType();

    /**
     * Get the JSON representation of this object.
     * @return A string representing the JSON
     */
    protected abstract String getAsJsonString();

    /**
     * This create an intent with the appropriate action and category.
     * @param messageName the message name
     * @return Intent
     */
    public static Intent createIntentWithName(String messageName) {
        // For the name CP_APP_REQUESTS_X the action is
        // com.solralio.commerce.intent.action.CP_APP_REQUESTS_X, and buildMessageFromIntent takes
        // the name back by stripping that same prefix.
        Intent intent = new Intent(CommerceMessage.INTENT_ACTION_PREFIX + messageName);
        intent.addCategory(INTENT_CATEGORY);
        return intent;
    }

    /**
     * This create an intent with the appropriate action, category, payload and handle.
     * @param commerceMessage the CommerceMessage
     * @return Intent
     */
    public static Intent createIntentForMessage(CommerceMessage commerceMessage) {
        Intent intent = CommerceMessage.createIntentWithName(commerceMessage.getName());
        intent.putExtra(INTENT_EXTRA_PAYLOAD, commerceMessage.getAsJsonString());
        // A null handle is still put as an extra, so receivers read it back as null.
        intent.putExtra(INTENT_EXTRA_HANDLE, commerceMessage.mHandle);

        return intent;
    }

    /**
     * This will get the number of broadcast receivers for this commerce message.
     * @param context the current context
     * @param commerceMessage this is the CommerceMessage you want to know how many receivers
     * @return the number of receivers or zero for none.
     */
    public static int getNumberOfReceivers(Context context, CommerceMessage commerceMessage) {
        // Only action and category are used for matching, so the count does not depend on the
        // payload or handle.
        Intent intent = CommerceMessage.createIntentWithName(commerceMessage.getName());
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks for no extra resolution data. The null check keeps the count at zero if the
        // package manager returns no list.
        List<ResolveInfo> apps = pm.queryBroadcastReceivers(intent, 0);
        if (apps != null) {
            return apps.size();
        } else {
            return 0;
        }
    }

    public final String getHandle() {
        return mHandle;
    }

    public void setHandle(String handle) {
        this.mHandle = handle;
    }

    public final boolean isTypeOfMessage (String typeOfMessage) {
        // Calls equals on the argument, so typeOfMessage must not be null; a null getMessageType
        // simply gives false.
        return typeOfMessage.equals(getMessageType());
    }

    /**
     * Whether this is a response message.
     * @param intentName the name of an intent
     * @return true or false
     */
    public static boolean isResponseMessage(String intentName) {
        // True for names starting with CP_APP_RECEIVES or CP_SYSTEM_RECEIVES, and false for null.
        return (intentName != null &&
                (intentName.startsWith(CommerceMessage.getAppMessagePrefix(CommerceMessage.RESPONSE_PREFIX)) ||
                intentName.startsWith(CommerceMessage.getSystemMessagePrefix(CommerceMessage.RESPONSE_PREFIX))));
    }

    /**
     * Whether this is a request message.
     * @param intentName the name of an intent
     * @return true or false
     */
    public static boolean isRequestMessage(String intentName) {
        return (intentName != null &&
                (intentName.startsWith(CommerceMessage.getAppMessagePrefix(CommerceMessage.REQUEST_PREFIX)) ||
                intentName.startsWith(CommerceMessage.getSystemMessagePrefix(CommerceMessage.REQUEST_PREFIX))));
    }

    public static boolean isMessageFromCPAndroid(String intentName) {
        // Mixes prefixes: app requests (CP_APP_REQUESTS) and system responses (CP_SYSTEM_RECEIVES)
        // count, but app responses and system requests do not. send uses this to decide whether to
        // add manifest info.
        return (intentName != null &&
                (intentName.startsWith(CommerceMessage.getAppMessagePrefix(CommerceMessage.REQUEST_PREFIX)) ||
                        intentName.startsWith(CommerceMessage.getSystemMessagePrefix(CommerceMessage.RESPONSE_PREFIX))));
    }

    public boolean put(String key, Object value) {
        try {
            if (mJsonObject == null) {
                mJsonObject = new JSONObject();
            }

            mJsonObject.put(key, value);
            // org.json drops the key when the value is null, so put(key, null) returns false even
            // though no exception was thrown.
            return mJsonObject.has(key);
        } catch (JSONException e) {
            Log.w(TAG,"SDK Unable to put value into this object. " + e.getMessage());
            return false;
        }
    }

    public Object get(String key) {
        // Requires a JSON object to exist already, from put or setJsonObject. A key that is absent
        // gives null, just as a failed lookup does.
        if (mJsonObject.has(key)) {
            try {
                return mJsonObject.get(key);
            } catch (JSONException e)
            {
                Log.w(TAG,"SDK Unable to retrieve " + key + ". " + e.getMessage());
                return null;
            }
        }
        else {
            return null;
        }
    }

    public List<String> getKeys() {
        // The keys come in the iteration order of the JSONObject, and the list is a new copy each
        // call.
        Iterator keys = mJsonObject.keys();
        List<String> keyList = new ArrayList<String>();
        while (keys.hasNext()) {
            keyList.add((String)keys.next());
        }
        return keyList;
    }

    /**
     * Stub method to populate the message contents.
     * @param jsonObject Used to fill the message data
     */
    protected void populateMessageFromJson(JSONObject jsonObject)
    {
        // Default does nothing. Subclasses override it to read their fields; the builder always
        // passes a non-null object.
        return;
    }

    public CommerceStatus send(Context context) {
        // Only names accepted by isMessageFromCPAndroid get the app id and version set before the
        // payload is built for the intent.
        if (isMessageFromCPAndroid(getName())) {
            fillWithCPAppInfo(context, this);
        }

        context.sendBroadcast(createIntentForMessage(this));
        // Status 0 is returned once sendBroadcast has been called. Delivery happens
        // asynchronously, so this says nothing about whether any receiver handled the message.
        return new CommerceStatus(0, getName() + " sent.");
    }

    private void fillWithCPAppInfo(Context context, CommerceMessage message) {
        try {
            // Reads the meta-data of the calling app's own package, not of the receiving app.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                String appId = appInfo.metaData.getString("com.solralio.commerce.manifest.APPID", null);
                if (appId != null) {
                    // Each value is set only when the manifest entry is present, so a missing
                    // entry leaves any earlier value in place.
                    message.setCpAppId(appId);
                }

                String appVersion = appInfo.metaData.getString("com.solralio.commerce.manifest.trigger.VERSION", null);
                if (appVersion != null) {
                    message.setCpAppVersion(appVersion);
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is logged and the message is still sent without app info.
            Log.w(TAG, "Can not parse CP App manifest, app not found. ", e);
        }
    }

    private static String getAppMessagePrefix(String typeOfMessage) {
        return "CP_APP_" + typeOfMessage;
    }

    private static String getSystemMessagePrefix(String typeOfMessage) {
        return "CP_SYSTEM_"+ typeOfMessage;
    }

    public static class CommerceMessageBuilder {

        private static final String NOTIFIES_PREFIX = "NOTIFIES";
        private static final String REQUESTS_PREFIX = "REQUESTS";
        private static final String RECEIVES_PREFIX = "RECEIVES";
        private static final String NOTIFIES_POSTFIX = "Notification";
        private static final String REQUESTS_POSTFIX = "Request";
        private static final String RECEIVES_POSTFIX = "Response";

        public static CommerceMessage buildMessageByClass (Class clazz) {
            // Classes outside the CommerceMessage hierarchy return null without any attempt at
            // construction.
            if (CommerceMessage.class.isAssignableFrom(clazz)) {
                try {
                    Constructor constructor = clazz.getDeclaredConstructor();
                    // Lets non-public no-argument constructors be used. Any reflective failure is
                    // logged and ends in null, never in a thrown exception.
                    constructor.setAccessible(true);
                    CommerceMessage message = (CommerceMessage)constructor.newInstance();
                    return message;
                }
                catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                    Log.e(TAG, "Error constructing class " + clazz.getSimpleName() + ".", e);
                }
            }

            return null;
        }

        public static CommerceMessage buildMessageFromIntent (Intent intent) {
            CommerceMessage message;

            String action = intent.getAction();

            // The action must be strictly longer than the prefix; a null action or a bare prefix
            // gives null because there is no message name.
            if ((action == null) || (action.length() <= CommerceMessage.INTENT_ACTION_PREFIX.length())) {
                return null;
            }

            String messageName = action.substring(CommerceMessage.INTENT_ACTION_PREFIX.length());
            String messageClassName = getMessageClassName(messageName);

            if (messageClassName != null) {
                // Load the message
                message = loadMessageByName(messageClassName);

                if (message != null) {
                    // Populate the message
                    populateMessageFromIntent(message, intent);
                } else {
                    // Fallback when class loading fails. For action suffix CP_SYSTEM_GETS_RESP_abc
                    // the message becomes a CommerceTriggerResponse with app id abc.
                    if (action.startsWith("com.solralio.commerce.intent.action.CP_SYSTEM_GETS_RESP_")) {
                        String appId = messageName.substring("CP_SYSTEM_GETS_RESP_".length());
                        message = new CommerceTriggerResponse(appId);
                        populateMessageFromIntent(message, intent);
                    }
                }
            }
            else {
                // Not a recognized message name. Return null.
                message = null;
            }

            return message;
        }

        public static CommerceMessage populateMessageFromIntent(CommerceMessage message, Intent intent) {
            JSONObject jsonObject;
            try {
                String json = intent.getStringExtra(INTENT_EXTRA_PAYLOAD);
                // A missing payload or a parse error leaves the message populated from an empty
                // object.
                jsonObject = (json != null) ? new JSONObject(json) : new JSONObject();
            }
            catch (JSONException e) {
                Log.w(TAG,"Unable to parse payload for message " + message.getName() + ". " + e.getMessage());
                jsonObject = new JSONObject();
            }

            // The subclass hook always gets a non-null object, an empty one when the payload is
            // missing or cannot be parsed.
            message.populateMessageFromJson(jsonObject);

            return message;
        }

        /**
         * Returns the fully qualified class name of the message, given its generic name.
         * @param messageName The generic name of the message.
         * @return The fully qualified class name, or null if the name has no recognized prefix.
         */
        private static String getMessageClassName(String messageName)  {

            // System messages default to the package of CommerceTrigger; app messages switch to
            // the package of CommerceApi below.
            String classDir = CommerceTrigger.class.getPackage().getName();
            String viperMsgName;
            // Convert the message name to a class name
            if (messageName.startsWith("CP_INTERAPP_MESSAGE")) {
                // InterAppMessages are separate classes
                return "CommerceAppMessage";
            }
            else if (messageName.startsWith("CP_APP_")) {
                classDir = CommerceApi.class.getPackage().getName();
                viperMsgName = messageName.substring("CP_APP_".length());
            } else if (messageName.startsWith("CP_SYSTEM_")) {
                viperMsgName = messageName.substring("CP_SYSTEM_".length());
            } else if (messageName.startsWith("CP_SYSTEM_GETS_RESP_")) {
                viperMsgName = messageName.substring("CP_SYSTEM_GETS_RESP_".length());
            } else {
                // This is not a recognized message
                return null;
            }

            // Each underscore followed by two or more letters becomes a word with its first letter
            // kept and the rest lowercased. The first segment has no leading underscore, so it is
            // dropped. Example: REQUESTS_FOO_BAR gives Foo and Bar, a Request postfix is added,
            // and the result is FooBarRequest.
            Pattern pattern = Pattern.compile("_([A-Za-z])([A-Za-z]+)");
            Matcher matcher = pattern.matcher(viperMsgName);
            StringBuilder classNameBuilder = new StringBuilder();

            while (matcher.find()) {
                if (matcher.groupCount() >= 2) {
                    classNameBuilder.append(matcher.group(1));
                    classNameBuilder.append(matcher.group(2).toLowerCase());
                }
            }

            boolean recognizedPrefix = false;
            // NOTIFIES, REQUESTS and RECEIVES are not prefixes of one another, so at most one
            // postfix is appended. If none matches, a warning is logged and the name is still
            // returned without a postfix.
            recognizedPrefix |= TYPE_CONVERSION.NOTIFIES.addPostfixIfMatching(viperMsgName, classNameBuilder);
            recognizedPrefix |= TYPE_CONVERSION.REQUESTS.addPostfixIfMatching(viperMsgName, classNameBuilder);
            recognizedPrefix |= TYPE_CONVERSION.RECEIVES.addPostfixIfMatching(viperMsgName, classNameBuilder);

            if (!recognizedPrefix) {
                Log.w(TAG, "Unrecognized prefix for " + viperMsgName + ".");
            }

            return classDir + "." + classNameBuilder.toString();
        }

        private static CommerceMessage loadMessageByName (String messageClassPath) {
            try {
                // The class is looked up by full name through reflection; if it is not found the
                // error is logged and null goes to buildMessageFromIntent.
                Class clazz = Class.forName(messageClassPath);
                return CommerceMessageBuilder.buildMessageByClass(clazz);
            }
            catch (ClassNotFoundException e) {
                Log.e(TAG, "Error finding class " + messageClassPath + ".", e);
            }

            return null;
        }

        private enum TYPE_CONVERSION {
            NOTIFIES(NOTIFIES_PREFIX, NOTIFIES_POSTFIX),
            REQUESTS(REQUESTS_PREFIX, REQUESTS_POSTFIX),
            RECEIVES(RECEIVES_PREFIX, RECEIVES_POSTFIX);

            final String mPrefix;
            final String mPostfix;

            TYPE_CONVERSION(String prefix, String postfix) {
                mPrefix = prefix;
                mPostfix = postfix;
            }

            /**
             * Tests the start of the whole message name without the CP_APP_ or CP_SYSTEM_ part,
             * and changes the builder only on a match.
             */
            boolean addPostfixIfMatching (String s, StringBuilder builder) {
                if (s.startsWith(mPrefix)) {
                    builder.append(mPostfix);
                    return true;
                }

                return false;
            }
        }
    }

    protected String getCpAppVersion() {
        return mCpAppVersion;
    }

    protected void setCpAppVersion(String cpAppVersion) {
        this.mCpAppVersion = cpAppVersion;
    }

    protected String getCpAppId() {
        return mCpAppId;
    }

    protected void setCpAppId(String cpAppId) {
        this.mCpAppId = cpAppId;
    }

    protected JSONObject getJsonObject() {
        return mJsonObject;
    }

    protected void setJsonObject(JSONObject jsonObject) {
        this.mJsonObject = jsonObject;
    }

    private static class CommerceStatus extends Status {
        /**
         * Boxed but always set from an int in the constructor, so unboxing in getStatus gets a
         * value.
         */
        private Integer mStatus;
        private String mMessage;

        CommerceStatus (int status, String message) {
            mStatus = status;
            mMessage = message;
        }

        @Override
        public int getStatus() {
            return mStatus;
        }

        @Override
        public String getMessage() {
            return mMessage;
        }
    }
}
