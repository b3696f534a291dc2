/*
 * One currency as Gson maps it from the @SerializedName keys, with formatting details such as
 * separators, decimals and rounding step. conversion_rate is a primitive float, so an absent key
 * leaves it 0, while the Integer fields stay null.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

public class RenbeVexCurrency {
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;
    @SerializedName("symbol")
    public String symbol;
    @SerializedName("conversion_rate")
    public float conversion_rate;
    @SerializedName("rounding_step")
    public Integer rounding_step;
    @SerializedName("decimals")
    public Integer decimals;
    @SerializedName("decimal_separator")
    public String decimal_separator;
    @SerializedName("thousands_separator")
    public String thousands_separator;
    @SerializedName("minor_unit")
    public String minor_unit;

    public RenbeVexCurrency() {
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
    public float getConversionRate() {
        return conversion_rate;
    }
}
