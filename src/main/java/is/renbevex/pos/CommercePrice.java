/*
 * Money value kept in Realm under the _id key, with amount treated as hundredths for most
 * currencies: the formatting methods divide by 100 unless the code is ISK, which is shown whole.
 * Each constructor first sets the defaults (0 and the default currency code) and then applies the
 * given values through the setters. The parent-key constructors use the caller's key as primary
 * key, while the no-argument one makes a random UUID. Conversion in getAmount(String) reads
 * InitActivity.mCurrencies, and the formatters fall back to MainActivity.mCurrencyCode when the
 * code is null.
 */
package is.renbevex.pos;

import com.bugsnag.android.Bugsnag;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.UUID;

public class CommercePrice extends RealmObject{

    /**
     * Static and mutable; every constructor reads it, so changing it changes the currency of
     * prices made afterwards.
     */
    public static String mDefaultCurrencyCode = "ISK";

    @SerializedName("amount")
    public float amount;

    @SerializedName("currency_code")
    public String currency_code;

    /**
     * The JSON key parent_key doubles as the Realm primary key, so prices built with the same
     * parent key share a primary key.
     */
    @PrimaryKey @SerializedName("parent_key")
    public String _id;

    public CommercePrice() {
        amount = 0;
        currency_code = mDefaultCurrencyCode;
        _id = UUID.randomUUID().toString(); // unique ID generation

        setAmount(0);
        setCurrencyCode(mDefaultCurrencyCode);
    }

    public CommercePrice(String parent_key) {
        amount = 0;
        currency_code = mDefaultCurrencyCode;
        _id = parent_key;

        setAmount(0);
        setCurrencyCode(mDefaultCurrencyCode);
    }

    public CommercePrice(String parent_key, float amount, String currency_code) {
        this.amount = 0;
        this.currency_code = mDefaultCurrencyCode;
        this._id = parent_key;

        setAmount(amount);
        setCurrencyCode(currency_code);
    }

    public CommercePrice(String parent_key, CommercePrice copyPrice) {
        this.amount = 0;
        this.currency_code = mDefaultCurrencyCode;
        this._id = parent_key;

        setAmount(copyPrice.getAmount());
        setCurrencyCode(copyPrice.getCurrencyCode());
    }

    public float getAmount() {
        return amount;
    }

    /**
     * Returns the stored amount when the codes match. Otherwise it finds this price's own currency
     * in InitActivity.mCurrencies and returns amount / 100 * its rate, so 2500 with a rate of 140
     * gives 3500. The target code is only compared, and when no currency matches, the raw amount
     * is returned unconverted.
     */
    public float getAmount(String customCurrencyCode){
        if(this.currency_code.equals(customCurrencyCode)){
            return this.amount;
        } else{
            for (RenbeVexCurrency currency : InitActivity.mCurrencies){ //search for the correct currency exchange rate in the mCurrencies list
                if(currency.getCode().equals(this.currency_code)){
                    return this.amount / 100 * currency.getConversionRate();
                }
            }
        }
        return this.amount;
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

    /**
     * Adds the raw amount without conversion, then takes on the other price's currency code.
     */
    void addAmount(CommercePrice plusPrice) {
        this.amount += plusPrice.getAmount();

        this.currency_code = plusPrice.getCurrencyCode();
    }

    /**
     * Subtracts the raw amount and keeps this price's own currency code.
     */
    void removeAmount(CommercePrice minusPrice) {
        this.amount -= minusPrice.getAmount();
    }

    /**
     * Reports any exception to Bugsnag and returns an empty string. Otherwise it returns the
     * grouped amount and the code, so 123456 in EUR gives "1,234.56 EUR".
     */
    String getFormattedAmount(){
        String formattedAmount = "";
        try{
            formattedAmount = String.valueOf(getAmountAsFormattedString()).concat(" ").concat(this.currency_code);
        } catch (Exception e){
            Bugsnag.notify(e);
        }
        return formattedAmount;
    }

    /**
     * Drops the last two characters of String.valueOf, which for whole values removes the ".0":
     * 1500.0f gives "1500".
     */
    String getAmountAsString(){ //Get amount without the trailing decimal part of its string form
        String sAmount = String.valueOf(this.amount);
        sAmount = sAmount.substring(0, (sAmount.length()-2));
        return sAmount;
    }

    String getAmountAsStringWithDecimal(){ //Get amount as a string with 2 decimals (amount is divided by 100), ISK without decimals
        DecimalFormat myFormatter = new DecimalFormat("0.00");

        String output = "";

        float f = this.amount + (float) 0.0;

        // A null code is replaced on the object itself, not just for this call.
        if(this.currency_code == null){
            this.currency_code = MainActivity.mCurrencyCode;
        }

        // The cast truncates toward zero, so 1499.7 ISK shows as 1499.
        if(this.currency_code.equals("ISK")){ //Do not show 2 decimals for Icelandic Currency ISK
            f = this.amount;
            output = String.valueOf((int) f); // no decimal for icelandic kronas aka ISK
        } else {
            // For example, 12345 becomes "123.45"; the replace covers default locales that use a
            // comma as the decimal separator.
            output = myFormatter.format(f / 100); //Formatted as a decimal string with 2 decimals.
            output = output.replace(",", "."); //Replace "," decimal sign with "." decimal sign
        }

        return output;
    }

    String getAmountAsFormattedString(){
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US); //US grouping, e.g. 1000000 to 1,000,000

        String output = "";

        float f = this.amount + (float) 0.0;

        // Same fallback as above, again saved on this object.
        if(this.currency_code == null){
            this.currency_code = MainActivity.mCurrencyCode;
        }

        if(this.currency_code.equals("ISK")){ //Do not show 2 decimals for Icelandic Currency ISK
            f = this.amount;
        } else {
            // For example, 250000 USD becomes 2500.0, formatted as "2,500".
            f = this.amount / 100;
        }

        output = nf.format(f);
        return output;
    }

    /**
     * Math.round on a float returns an int and rounds half up: 12.5 becomes 13 and -12.5 becomes
     * -12.
     */
    void roundAmont(){
        this.amount = Math.round(this.amount);
    }

    public String getParentKey() {
        return _id;
    }

    /**
     * Direct accessors for the primary key field.
     */
    public String realmGet$_id() { return this._id; }

    public void realmSet$_id(String _id) { this._id = _id; }
}
