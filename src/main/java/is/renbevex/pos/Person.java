/*
 * Gson-mapped holder whose single field, ssn, is read from the JSON key person.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class Person {

    @SerializedName("person")
    private String ssn;

}
