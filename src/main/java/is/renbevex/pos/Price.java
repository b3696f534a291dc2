/*
 * Holds a price as an amount string and a currency code string. Gson maps them to the JSON keys
 * amount and currency_code, and package-private accessors read and replace each one.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("amount")
    private String amount;

    @SerializedName("currency_code")
    private String currency_code;

    void Price(String amount, String currency_code){
        this.amount = amount;
        this.currency_code = currency_code;
    }

    void setAmount(String amount) {
        this.amount = amount;
    }

    String getAmount() {
        return amount;
    }

    String getCurrencyCode() {
        return currency_code;
    }

    void setCurrencyCode(String currency_code){
        this.currency_code = currency_code;
    }
}
