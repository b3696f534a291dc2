/*
 * Holds a money amount as a float with a currency code, defaulting to zero and ISK, mapped from
 * the JSON keys amount and currency_code. CommercePrice amounts are added or subtracted in place.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.Locale;

class GenericPrice {
    @SerializedName("amount")
    public float amount = 0;
    @SerializedName("currency_code")
    public String currency_code = "ISK";


    public float getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currency_code;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currency_code) {
        this.currency_code = currency_code;
    }

    void addAmount(CommercePrice commercePrice){
        amount = amount + commercePrice.getAmount();
    }

    void removeAmount(CommercePrice commercePrice){
        amount = amount - commercePrice.getAmount();
    }


    String getFormattedAmount(){
        return getAmountAsFormattedString().concat(" ").concat(currency_code);
    }
    /**
     * Returns an amount as a string without currency code, with the last two characters cut off
     */
    String getAmountAsString(){
        String amountStr = String.valueOf(amount);
        // A whole value prints as "1500.0", which becomes "1500"; 12.5 prints as "12.5", which
        // becomes "12".
        return amountStr.substring(0, amountStr.length()-2);
    }

    /**
     * Returns an amount as a string with thousands grouping
     */
    String getAmountAsFormattedString(){
        // The US locale groups with commas, so 1234567 formats as "1,234,567"; getFormattedAmount
        // then appends a space and the currency code.
        return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    void roundAmont(){
        amount = Math.round(amount);
    }

}
