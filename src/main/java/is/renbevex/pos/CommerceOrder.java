/*
 * Models an order: its id, status, owner, line items, totals, balance and discount, with JSON keys
 * set by @SerializedName. Line items start as an empty list that addLineItem appends to.
 * removeCommerceLineItems and removeCommerceOrderTotal set those fields to null. An order rebuilt
 * through CREATOR carries no parcelled data and holds only its field defaults.
 */
package is.renbevex.pos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * CommerceOrder is the model class for a commerce_order.
 */
class CommerceOrder implements Parcelable {

    /**
     * type is a commerce_order by default
     */
    @SerializedName("type")
    private String type = "commerce_order";

    /**
     * order id identifies the commerce_order.
     */
    @SerializedName("order_id")
    private String order_id;

    @SerializedName("uuid")
    private String uuid;

    /**
     * status of the commerce_order.
     */
    @SerializedName("status")
    private String status;

    /**
     * uid is the customer id of the commerce_order.
     */
    @SerializedName("uid")
    private String uid;

    /**
     * owner of the commerce_order
     */
    @SerializedName("customer")
    private Customer customer;

    /**
     * Starts empty rather than null so addLineItem can append at once; getCommerceLineItems and
     * getLineItems both return this same list, so changes made through either show up in the
     * order.
     */
    @SerializedName("commerce_line_items")
    private List<CommerceLineItem> commerce_line_items = new ArrayList<>();

    @SerializedName("commerce_order_total")
    private CommercePrice commerce_order_total;

    @SerializedName("changed")
    private Integer changed;

    @SerializedName("created")
    private Integer created;

    @SerializedName("total_vat")
    private CommercePrice total_vat;

    @SerializedName("mail")
    private String mail;

    /**
     * The variation this order is tied to, set by setUnit.
     */
    @SerializedName("unit")
    private Variation unit;

    @SerializedName("hostname")
    private String hostname;

    @SerializedName("balance")
    private Balance balance;

    /**
     * Whole-order discount in percent, 0 unless setOrderPercentageDiscount sets it.
     */
    @SerializedName("order_total_discount_percentage")
    private int order_total_discount_percentage;

    void setUnit(Variation unit) {
        this.unit = unit;
    }

    void setOwner(Customer customer) {
        this.customer = customer;
    }

    String getOrderId() {
        return order_id;
    }

    List<CommerceLineItem> getCommerceLineItems() { return commerce_line_items;}

    public CommerceOrder(Parcel in) {
    }

    void setOrderPercentageDiscount(int discount_percent){ this.order_total_discount_percentage = discount_percent;}

    /**
     * With Gson's default settings, a null field is left out of the JSON it writes.
     */
    void removeCommerceOrderTotal() {
        commerce_order_total = null;
    }

    /**
     * After this call, addLineItem must not be used: the list stays null until it is reassigned,
     * and neither getter rebuilds it.
     */
    void removeCommerceLineItems() {
        commerce_line_items = null;
    }

    void addLineItem(CommerceLineItem lineItem) {
        this.commerce_line_items.add(lineItem);
    }

    void setOrderId(String id) {
        order_id = id;
    }

    public void setMail(String sMail) {
        mail = sMail;
    }

    /**
     * Returns uid, the customer id string, not the Customer object set by setOwner.
     */
    String getCustomerId() {
        return uid;
    }

    List<CommerceLineItem> getLineItems() {
        return commerce_line_items;
    }

    Balance getBalance() {
        return balance;
    }

    void setBalance(Balance balance) {
        this.balance = balance;
    }

    CommercePrice getOrderTotal() {
        return commerce_order_total;
    }

    void setOrderTotal(CommercePrice orderTotal) {
        this.commerce_order_total = orderTotal;
    }

    CommercePrice getTotalVat() {
        return total_vat;
    }

    /**
     * The string goes into status; every other field keeps its default.
     */
    CommerceOrder(String name) {
        this.status = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<CommerceOrder> CREATOR = new Parcelable.Creator<CommerceOrder>() {
        @Override
        public CommerceOrder[] newArray(int size) {
            return new CommerceOrder[size];
        }

        @Override
        public CommerceOrder createFromParcel(Parcel in) {
            return new CommerceOrder(in);
        }
    };

    /**
     * Always returns an empty array.
     */
    public Byte[] getReceipt(){
        return new Byte[0];
    }

}
