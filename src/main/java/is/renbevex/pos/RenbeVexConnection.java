/*
 * Gson fills the session id, session name and user from the JSON keys in @SerializedName. The
 * fields are read through getters only, since none has a setter.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

/**
 *
 *          REST DataClass for a session connection
 *
 */
class RenbeVexConnection {
    @SerializedName("sessid")
    private String sessid;

    @SerializedName("session_name")
    private String session_name;
    @SerializedName("user")
    private User user;

    public RenbeVexConnection() {
    }

    public String getSessId() {
        return sessid;
    }

    public String getSessionName() {
        return session_name;
    }


    public User getUser() {
        return user;
    }
}
