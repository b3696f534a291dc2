/*
 * Gson-mapped customer record returned by the phone search, exposed through read-only getters; the
 * exclusive flag drives the Invoicable marker in the phone dropdown.
 */
package is.renbevex.pos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class PhoneLookup {
    @SerializedName("address")
    private String address;

    @SerializedName("name")
    private String name;

    @SerializedName("ssn")
    private String ssn;

    /**
     * Primitive fields such as this one keep false or 0 when the JSON omits the key.
     */
    @SerializedName("exclusive")
    private boolean exclusive;

    @SerializedName("on_file")
    private boolean on_file;

    @SerializedName("phone")
    private String phone;

    @SerializedName("customer_id")
    private int customer_id;

    @SerializedName("discount")
    private int discount;

    @SerializedName("category_discounts")
    private List<CategoryDiscount> categoryDiscounts;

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

    /**
     * The adapter's Filter does not override convertResultToString, whose default uses toString,
     * so the phone number is the text a selected entry converts to.
     */
    public String toString() {
        return phone;
    }

    public int getDiscount() {
        return discount;
    }

    public int getCustomerId() {
        return customer_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public List<CategoryDiscount> getCategoryDiscounts() {
        return categoryDiscounts;
    }
}
