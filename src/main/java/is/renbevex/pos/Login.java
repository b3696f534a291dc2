/*
 * Carries the fields of a token request and its reply for Gson. The constructor fills grant type,
 * client id, scope and credentials, while error, error_description and refresh_token come from a
 * reply or from setRefreshToken.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class Login {
    @SerializedName("grant_type")
    private String grant_type;
    @SerializedName("client_id")
    private String client_id;
    @SerializedName("scope")
    private String scope;
    @SerializedName("username")
    public String username;
    @SerializedName("password")
    private String password;
    @SerializedName("error")
    private String error;
    @SerializedName("error_description")
    private String error_description;
    @SerializedName("refresh_token")
    private String refresh_token;

    /**
     * The error fields stay null until Gson fills them from a response.
     */
    Login(String client_id, String grant_type, String scope, String username, String password) {
        this.client_id = client_id;
        this.grant_type = grant_type;
        this.scope = scope;
        this.username = username;
        this.password = password;
    }

    public String getError() {
        return error;
    }
    public String getErrorDescription() {
        return error_description;
    }

    public void setRefreshToken(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getRefreshToken(String refresh_token) {
        return this.refresh_token;
    }
}
