/*
 * A money amount with its ISO currency code, persisted by Realm and mapped by Gson, keyed by the
 * parent's id. Amounts are added or subtracted from CommercePrice values, which are converted when
 * the currencies differ. Formatting helpers render the amount for display.
 */
package is.renbevex.pos;

import com.bugsnag.android.Bugsnag;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.UUID;

/**
 * Balance amount with its currency.
 * <p>
 * The amount is kept as a float, which loses precision for large values.
 */

public class Balance extends RealmObject {

    /* The amount (in smallest unit of currency) */
    @SerializedName("amount")
    public float amount;

    /* The ISO 4217 currency code of the amount */
    @SerializedName("currency_code")
    public String currency_code;

    /**
     * The primary key comes from "parent_id". The no-argument constructor uses a random UUID
     * instead, while the other takes the parent id, so two balances built for one parent share a
     * key.
     */
    @PrimaryKey
    @SerializedName("parent_id")
    public String _id;

    /**
     * A static, mutable default shared by all instances and used by both constructors and
     * addAmount.
     */
    public static String mDefaultCurrencyCode = "ISK";  // TODO - move this to globals

    @Ignore  // @TODO Better solution
    @SerializedName("paid_in_full")
    public String paid_in_full;

    public Balance() {
        this.amount = (float) 0.0;
        this.currency_code = mDefaultCurrencyCode;
        this._id = UUID.randomUUID().toString();
        setCurrencyCode(Balance.mDefaultCurrencyCode);
    }

    public Balance(String parentId) {
        this.amount = (float) 0.0;
        this.currency_code = mDefaultCurrencyCode;
        this._id = parentId;
        setCurrencyCode(Balance.mDefaultCurrencyCode);
    }

    public float getAmount() {
        return this.amount;
    }

    public String getCurrencyCode() {
        return this.currency_code;
    }

    /**
     * A null currency on the argument is overwritten in place with the default, which changes the
     * caller's object. A differing currency is converted through getAmount(code) before adding.
     */
    void addAmount(CommercePrice commercePrice) {
        if (null == commercePrice.getCurrencyCode()) {
            commercePrice.setCurrencyCode(mDefaultCurrencyCode);
        }
        if (commercePrice.getCurrencyCode().equals(this.getCurrencyCode())) {
            this.amount = this.amount + commercePrice.getAmount();
        } else {
            this.amount = this.amount + commercePrice.getAmount(this.getCurrencyCode());
        }
    }

    void subtractAmount(CommercePrice commercePrice) {
        if (null == commercePrice.getCurrencyCode()) {
            // Unlike addAmount, a missing code becomes the literal "ISK" rather than
            // mDefaultCurrencyCode.
            commercePrice.setCurrencyCode("ISK");
        }
        if (commercePrice.getCurrencyCode().equals(this.getCurrencyCode())) {
            this.amount = this.amount - commercePrice.getAmount();
        } else {
            this.amount = this.amount - commercePrice.getAmount(this.getCurrencyCode());
        }
    }

    String getFormattedAmount() {
        String balanceAsFormattedStringWithCurrency = "";
        try {
            // If this throws, for example concat(null) when currency_code is null, the error is
            // reported and "" is returned.
            balanceAsFormattedStringWithCurrency = this.getAmountAsFormattedString().concat(" ").concat(this.currency_code);
        } catch (Exception e) {
            Bugsnag.notify(e);
        }

        return balanceAsFormattedStringWithCurrency;
    }

    String getAmountAsString() {
        String temp = String.valueOf(this.amount);
        // Drops the last two characters of the float text. For example, 1500.0 gives "1500", but
        // 12.5 gives "12".
        temp = temp.substring(0, temp.length() - 2);
        return temp;
    }

    /**
     * @return Amount as a formatted string with comma separators
     */
    String getAmountAsFormattedString() {
        float displayNumber = amount;
        // Adding 0.0f turns -0.0 into 0.0, so a zero balance never prints as "-0".
        displayNumber += 0.0f;
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
        // Non-ISK amounts are treated as hundredths. For example, 1234.0 USD prints "12.34", while
        // 150000.0 ISK prints "150,000" with US grouping.
        if (!this.currency_code.equals("ISK")) { // TODO - properly get the correct format..
            // @TODO Move this to some resource...
            displayNumber = displayNumber / 100;
        }
        return formatter.format(displayNumber);
    }

    void roundAmont() {
        // Math.round(float) returns an int that is widened back to float. For example, 2.5 becomes
        // 3 and -2.5 becomes -2.
        this.amount = Math.round(this.amount);
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currency_code = currencyCode;
    }

    public String getPaidInFull() {
        return this.paid_in_full;
    }

    public float realmGet$amount() { return this.amount; }
}
