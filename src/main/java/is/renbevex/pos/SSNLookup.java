/*
 * Maps one SSN search result from JSON through Gson's @SerializedName: name, SSN, the exclusive
 * and on-file flags, a discount, a customer id and uuid, and per-category discounts. toString
 * returns the SSN, and the default Filter.convertResultToString uses it, so choosing an entry puts
 * the SSN into the field.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class SSNLookup {
    @SerializedName("name")
    private String name;
    @SerializedName("ssn")
    private String ssn;
    /**
     * When a field is absent from the JSON, Gson leaves it at its Java default: booleans false,
     * ints 0, references null.
     */
    @SerializedName("exclusive")
    private boolean exclusive;
    @SerializedName("discount")
    private int discount;
    @SerializedName("customer_id")
    private int customer_id;
    @SerializedName("customer_uuid")
    private String customer_uuid;
    @SerializedName("category_discounts")
    private List<CategoryDiscount> categoryDiscounts;
    @SerializedName("on_file")
    private boolean on_file;

    public String getName() {
        return name;
    }
    public String getSSN() {
        return ssn;
    }
    public boolean getExclusive() {
        return exclusive;
    }
    public boolean getOnFile() {
        return on_file;
    }

    @Override
    public String toString() {
        return ssn;
    }

    public int getDiscount() {
        return discount;
    }

    public int getCustomerId() {
        return customer_id;
    }

    public String getCustomerUUID() {
        return customer_uuid;
    }

    public List<CategoryDiscount> getCategoryDiscounts() {
        return categoryDiscounts;
    }
}
