/*
 * Reply to a data event, read by Gson from "success" and "messageId" and exposed through plain
 * getters.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class GoogleCloudDataEventResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("messageId")
    public String messageId;

    public boolean isSuccess() {
        return success;
    }

    public String getMessageId() {
        return messageId;
    }
}
