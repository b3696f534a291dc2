/*
 * Holds one line of an order: the product, quantity, unit price, payer and receiver, plus booking
 * details such as traveller counts, times and licence plate, with JSON keys set by the
 * @SerializedName annotations. It also passes between Android components as a Parcelable.
 * writeToParcel writes a fixed subset of fields, and the private Parcel constructor, reached
 * through CREATOR, reads them back with readFromParcel in the same order. The price and both
 * customers cross the parcel as Gson JSON strings, and every field outside that subset is lost
 * when an item is parcelled. A new item gets a random UUID, and addUnit collects the ids of the
 * chosen variations.
 */
package is.renbevex.pos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * CommerceLineItem is a model class that is used as a member of
 * the CommerceOrder class.
 */
class CommerceLineItem implements Parcelable {

    /**
     * line item type, "product" by default
     */
    @SerializedName("type")
    private String type = "product";

    /**
     * product id is the product that is being purchased or checked in.
     */
    @SerializedName("commerce_product")
    private long commerce_product;

    /**
     * Only written through setSKU and the parcel round trip.
     */
    @SerializedName("sku")
    private String sku;

    /**
     * order id binds the line item to an order
     */
    @SerializedName("order_id")
    private long order_id;

    /**
     * line item id. Identifies the line item
     */
    @SerializedName("line_item_id")
    private String line_item_id;

    /**
     * Title of the line; setTitle and getTitle read and write this field.
     */
    @SerializedName("line_item_label")
    private String line_item_label;

    /**
     * quantity is the amount/quantity of the product being sold
     */
    @SerializedName("quantity")
    private String quantity;

    /**
     * Ids of the variations chosen for this line; it stays null until addUnit or setUnits fills
     * it, and a null list comes back from the parcel as null.
     */
    @SerializedName("units")
    private List<String> units;

    /**
     * Unit price; it crosses the parcel as a JSON string rather than being parcelled field by
     * field.
     */
    @SerializedName("commerce_unit_price")
    private CommercePrice commerce_unit_price;
    /**
     * Client-side identity; the public constructor fills it with a random UUID, and setUuid or
     * readFromParcel can replace it.
     */
    @SerializedName("uuid")
    private String uuid;
    /**
     * status of the line item
     */
    @SerializedName("status")
    private String status;
    @SerializedName("order_sequence")
    private String order_sequence;
    @SerializedName("data")
    private LineItemData data;
    /**
     * Booking fields: traveller and availability ids plus head counts for each age group, all kept
     * as strings.
     */
    @SerializedName("travellerid")
    private String travellerid;
    @SerializedName("avbid")
    private String avbid;
    @SerializedName("adults")
    private String adults;
    @SerializedName("youth")
    private String youth;
    @SerializedName("children")
    private String children;
    /**
     * The adult and youth prices are Integer and stay null when unset, while children_unit_price
     * is an int and defaults to 0.
     */
    @SerializedName("adults_unit_price")
    private Integer adults_unit_price;
    @SerializedName("youth_unit_price")
    private Integer youth_unit_price;
    @SerializedName("children_unit_price")
    private int children_unit_price;
    /**
     * Payer and subscriber start as empty Customer objects, so a new item has non-null customers;
     * setPayer and setReceiver replace them.
     */
    @SerializedName("payer")
    private Customer payer = new Customer();
    @SerializedName("subscriber")
    private Customer subscriber = new Customer();
    @SerializedName("comment")
    private String comment;
    /**
     * Discount on this line in percent, 0 unless set; it is public, so callers may also write it
     * directly.
     */
    @SerializedName("discount_percent")
    public int discount_percent;
    @SerializedName("entangle_key")
    private String entangle_key;
    /**
     * Print status set by setPrinted; it is not written to the parcel.
     */
    @SerializedName("printed")
    public int printed;
    @SerializedName("email")
    private String email;
    @SerializedName("ssn")
    public String ssn;
    @SerializedName("number")
    public String number;
    @SerializedName("created")
    private Integer created;
    @SerializedName("license_plate")
    private String license_plate;
    @SerializedName("arrival_time")
    private String arrival_time;
    @SerializedName("departure_time")
    private String departure_time;
    @SerializedName("checkbox")
    private String checkbox;

    /**
     * Each item built here gets its own random UUID until setUuid overrides it.
     */
    public CommerceLineItem() {
        uuid = UUID.randomUUID().toString();
    }


    /**
     * Only the fields written by writeToParcel are restored here; every other field keeps its
     * default.
     */
    private CommerceLineItem(Parcel in) {
        readFromParcel(in);
    }

    public long getProductId() {
        return commerce_product;
    }

    public String getType(){return type;}

    public String getTitle(){return line_item_label;}

    public void setPrinted(int status) {
        printed = status;
    }

    public long getOrderId() {
        return order_id;
    }

    public String getLineItemId() {
        return line_item_id;
    }

    public void setLineItemId(String id) {line_item_id = id;}

    public void setProductId(long id) {
        commerce_product = id;
    }

    public void setSKU(String sku) {
        this.sku = sku;
    }

    public void setTitle(String title) {
        line_item_label = title;
    }

    public void setOrderId(long id) {
        order_id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPrice(CommercePrice price) { commerce_unit_price = price;}

    public void setPayer(Customer customer) { payer = customer;}

    /**
     * Stores the customer in the subscriber field, which is serialized under the key subscriber.
     */
    public void setReceiver(Customer customer) {subscriber = customer;}

    public void setUnits(List<String> units) {this.units = units;}

    /**
     * Used to set comment on a line item.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setLicensePlate(String lp) { license_plate = lp; }
    public String getLicensePlate() { return license_plate; }

    public CommercePrice getCommerceUnitPrice() {
        return commerce_unit_price;
    }

    public List<String> getUnits() {
        return units;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setEntangleKey (String key) {entangle_key = key;}

    /**
     * Creates the list on the first call, then appends only the variation's id; duplicates are
     * kept, so adding the same variation twice stores its id twice.
     */
    public void addUnit(Variation unit) {
        if (units == null) {
            units = new ArrayList<>();
        }
        units.add(unit.getId());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract with readFromParcel; adding or moving a field
        // here must be mirrored there, or every later read gets the wrong value.
        dest.writeString(quantity);
        dest.writeString(status);
        dest.writeString(comment);
        dest.writeString(sku);
        dest.writeLong(commerce_product);
        dest.writeLong(order_id);
        dest.writeString(line_item_id);
        dest.writeString(uuid);
        // Written as a string list so that createStringArrayList can read it back.
        dest.writeStringList(units);
        // The price and the two customers are sent as JSON strings and rebuilt with Gson in
        // readFromParcel.
        Gson gson = new Gson();
        dest.writeString(gson.toJson(commerce_unit_price));
        dest.writeString(gson.toJson(payer));
        dest.writeString(gson.toJson(subscriber));

    }

    /**
     * Reads in the same order writeToParcel wrote: quantity, status, comment, sku, product id,
     * order id, line item id, uuid, units, price, payer, subscriber.
     */
    public void readFromParcel(Parcel parcel) {
        quantity = parcel.readString();
        status = parcel.readString();
        comment = parcel.readString();
        sku = parcel.readString();
        commerce_product = parcel.readLong();
        order_id = parcel.readLong();
        line_item_id = parcel.readString();
        uuid = parcel.readString();
        // Returns null when a null list was written.
        units = parcel.createStringArrayList();
        Gson gson = new Gson();
        commerce_unit_price = gson.fromJson(parcel.readString(), CommercePrice.class);
        // Replaces the empty Customer defaults with whatever was written, so the payer and
        // subscriber can end up null.
        payer = gson.fromJson(parcel.readString(), Customer.class);
        subscriber = gson.fromJson(parcel.readString(), Customer.class);

    }

    public String getOrderSequence() {
        return order_sequence;
    }

    public void setOrderSequence(String order_sequence) {
        this.order_sequence = order_sequence;
    }


    public void setDiscountPercent(int discount_percent) {
        this.discount_percent = discount_percent;}

    public int getDiscountPercent(){return discount_percent;}

    public String getEntangle_key(){return entangle_key;}

    public void setEmail (String email){this.email = email;}
    public String getEmail(){return this.email;}
    public void setSsn (String ssn){this.ssn = ssn;}
    public String getSsn(){return this.ssn;}
    public void setNumber (String number){this.number = number;}
    public String getNumber(){return this.number;}

    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setAdults(String adults){this.adults = adults;}
    public void setYouth(String youth) {this.youth = youth;}
    public void setChildren(String children){this.children = children;}
    public void setTravellerid(String travellerid){this.travellerid = travellerid;}

    public void setAvbid(String avbid){this.avbid = avbid;}

    public void setAdultsUnitPrice(Integer price){adults_unit_price = price;}
    /**
     * Takes a primitive int, unlike the adult and youth setters, so the child price can't be
     * cleared back to null.
     */
    public void setChildrenUnitPrice(int price){children_unit_price = price;}
    public void setYouthUnitPrice(Integer price){youth_unit_price = price;}

    public String getTravellerid() {
        return travellerid;
    }
    public String getAvbid() {
        return avbid;
    }

    public LineItemData getData() {
        return data;
    }

    public void setData(LineItemData data) {
        this.data = data;
    }

    public void setArrivalTime(String time) { arrival_time = time; }
    public String getArrivalTime() { return arrival_time; }
    public void setDepartureTime(String time) { departure_time = time; }
    public String getDepartureTime() { return departure_time; }

    public String getCheckbox() {return checkbox;}
    public void setCheckbox(String check) {this.checkbox = check;}

    /**
     * Android looks up this static field by name to rebuild items; createFromParcel delegates to
     * the private constructor, and newArray only allocates a typed array.
     */
    public static final Parcelable.Creator<CommerceLineItem> CREATOR = new Parcelable.Creator<CommerceLineItem>() {
        @Override
        public CommerceLineItem createFromParcel(Parcel in) {
            return new CommerceLineItem(in);
        }

        @Override
        public CommerceLineItem[] newArray(int size) {
            return new CommerceLineItem[size];
        }
    };

}
