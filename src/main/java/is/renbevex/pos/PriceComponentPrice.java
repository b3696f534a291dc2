/*
 * Gson-mapped amount and currency code strings, read from a price component's nested price object.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

class PriceComponentPrice {

    @SerializedName("amount")
    private String amount;

    @SerializedName("currency_code")
    private String currency_code;
}
