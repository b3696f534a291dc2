/*
 * Gson model reading one integer from the JSON key NonReserved.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class AvailabilityActivityData {
    @SerializedName("NonReserved")
    private int NonReserved;

    public int getNonReserved() {
        return NonReserved;
    }
}
