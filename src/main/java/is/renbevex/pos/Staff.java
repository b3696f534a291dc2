/*
 * Holds one staff member's record as mapped from JSON, each field bound to the key in its
 * SerializedName; the getters only return fields. allowed_discounts starts as an empty list and
 * pos_admin as false, and these values stay unless the JSON sets them. getPersonId and
 * getPerson_id return the same field.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Staff {

    @SerializedName("person_id")
    public String person_id;

    @SerializedName("address")
    public CustomerAddress address;

    @SerializedName("pin")
    public String pin;

    @SerializedName("ssn")
    public String ssn;

    @SerializedName("status")
    public boolean status;

    @SerializedName("allowed_discounts")
    public List<String> allowed_discounts = new ArrayList<>();

    @SerializedName("pos_admin")
    public boolean pos_admin = false;

    public String getPersonId() {
        return person_id;
    }

    public CustomerAddress getAddress() {
        return address;
    }

    public String getPin() {
        return pin;
    }

    public String getSsn() {
        return ssn;
    }

    public boolean getStatus() {
        return status;
    }

    public List<String> getAllowedDiscounts() {
        return allowed_discounts;
    }

    public boolean isPosAdmin() {
        return pos_admin;
    }

    public String getPerson_id() {
        return person_id;
    }
}
