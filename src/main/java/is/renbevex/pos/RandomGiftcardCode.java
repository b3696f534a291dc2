/*
 * Gson maps the JSON key "code" onto this class's single field.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class RandomGiftcardCode {

    @SerializedName("code")
    String code;

}
