package com.solralio.commerce.triggers;

/**
 * Generic acknowledgement whose name is supplied by the caller, normally one that starts with
 * MESSAGE_NAME_PREFIX.
 */
public class CommerceTriggerResponse extends CommerceTrigger {
    public static final String RESP_INTENT_ACTION_PREFIX = "com.solralio.commerce.intent.action" +
            ".CP_SYSTEM_GETS_RESP_";

    public static final String MESSAGE_NAME_PREFIX = "CP_SYSTEM_GETS_RESP_";

    private final String mName;

    @Override
    public String getName() {
        return mName;
    }

    public CommerceTriggerResponse(String responseMsgName) {
        if (responseMsgName != null) {
            this.mName = responseMsgName;
        } else {
            // A null name becomes an empty string, so getName never returns null.
            this.mName = "";
        }
    }

    /**
     * This constructor creates a response with the given name and handle
     *
     * @param responseMsgName the response message name
     * @param handle the handle of the trigger being answered
     */
    public CommerceTriggerResponse(String responseMsgName, String handle) {
        this(responseMsgName);
        // The handle ties this response to the trigger it answers.
        super.setHandle(handle);
    }

}
