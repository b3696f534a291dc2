/*
 * Gson-mapped wrapper for a response's "data" object; getData returns null if that key is absent.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class InitialGraphResponse {

    @SerializedName("data")
    public InitialGraphData data;

    public InitialGraphData getData() {
        return data;
    }

}
