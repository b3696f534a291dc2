/*
 * Models one order line item that Realm persists and Gson fills from server JSON, keeping its unit
 * price, string quantity, chosen variations, discounts and split counters consistent. addUnit and
 * removeUnit move the unit price by each variation's plus or minus amount. setQuantity,
 * setCommerceUnitPrice and the copying constructors end in calculateCommerceTotal, which undoes
 * applied discounts, re-evaluates the shared discount list and stores a fresh total. Split
 * counters advance through setSplitAction, incrementSplit and decrementSplit and feed the
 * splitting constructor. getLineItem flattens the item for commit and emitUpdate to post on
 * EventBus, and getDynamicDescription renders receipt HTML rows.
 */
package is.renbevex.pos;

import android.util.Log;

import com.bugsnag.android.Bugsnag;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.is_renbevex_pos_CommerceLineItemResponseRealmProxyInterface;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class CommerceLineItemResponse extends RealmObject
        implements is_renbevex_pos_CommerceLineItemResponseRealmProxyInterface {

    @SerializedName("order_id")
    public long order_id;

    @SerializedName("type")
    public String type;

    @Ignore
    public boolean updating;

    /**
     * Has the same in-memory lifetime as updating; in this class it is only changed by the
     * constructors and setCommitting.
     */
    @Ignore
    public boolean committing;

    @SerializedName("line_item_label")
    public String line_item_label;

    @SerializedName("unit")
    public Unit unit;

    @SerializedName("status")
    public String status;

    /**
     * Quantity is kept as a string and parsed with Float.valueOf wherever arithmetic needs it, so
     * a null or non-numeric value throws in getQuantityAsFloat and the split ratios.
     */
    @SerializedName("quantity")
    public String quantity;

    @SerializedName("ssn")
    private String ssn;

    @SerializedName("license_plate")
    public String license_plate;

    /**
     * Carried unchanged into copies and split parts, sent along in the CommerceLineItem, and used
     * as the key of the update Task built in emitUpdate.
     */
    @SerializedName("entangle_key")
    public String entangle_key;

    /**
     * Declared with Unit elements under JSON key units, but getUnits and setUnits use variations
     * instead; here this list is only reset by the no-argument constructor and exposed by its
     * Realm accessors.
     */
    @SerializedName("units")
    public RealmList<Unit> units = new RealmList<>();

    /**
     * Filled from JSON key missing_units as Unit objects; the missing-variation logic in
     * getMissingUnits, removeUnit and addUnit works on missingVariations, not on this list.
     */
    @SerializedName("missing_units")
    public RealmList<Unit> missing_variations = new RealmList<>();

    @SerializedName("variation")
    public Variation variation;

    /**
     * Holds the chosen Variation objects, duplicates allowed, so a variation added twice counts
     * twice in both descriptions; addUnit re-sorts it by sorting weight after each addition.
     */
    @SerializedName("variations")
    public RealmList<Variation> variations = new RealmList<>();

    /**
     * Holds default variations that were taken off the item. removeUnit adds to it, addUnit takes
     * a re-added variation back out, getMissingUnits fills it lazily from the product's defaults,
     * and getDynamicDescription prints its entries struck through.
     */
    @SerializedName("missingVariations")
    public RealmList<Variation> missingVariations = new RealmList<>();

    @SerializedName("commerce_product")
    public Product commerce_product;

    @SerializedName("line_item_group")
    private LineItemGroup line_item_group;

    /**
     * Unit price after variation adjustments and any fixed-amount discount; setCommerceUnitPrice
     * gives it the Realm id unitPrice: followed by this item's uuid.
     */
    @SerializedName("commerce_unit_price")
    public CommercePrice commerce_unit_price;

    /**
     * Derived value rebuilt by calculateCommerceTotal from the unit price, quantity and
     * discount_percent; its id is commerceTotal: followed by the uuid, which ties a stored total
     * to one line item.
     */
    @SerializedName("commerce_total")
    public CommercePrice commerce_total;

    @SerializedName("highlighted")
    public boolean highlighted;

    /**
     * This is a string flag: isPrinted treats exactly 1 as printed and anything else, null
     * included, as not printed.
     */
    @SerializedName("printed")
    public String printed = "0";

    @SerializedName("avbid")
    private String avbid;

    @SerializedName("travellerid")
    private String travellerid;

    @SerializedName("sku")
    public String sku;

    /**
     * Whole-number percent taken off the unit price when the total is built; applying a percentage
     * discount overwrites it, and reversing that discount sets it back to 0.
     */
    @SerializedName("discount_percent")
    public int discount_percent;

    /**
     * Becomes true once setSplitAction divides the item. setSplit resets splitByQuantity to 1 on
     * every call, and unsplit clears the flag without touching splitCompleted or the stored
     * remaining count.
     */
    @SerializedName("split")
    private boolean split;

    /**
     * Number of parts already handled; setSplitAction starts it at 1, and isFinalSplit and
     * getSplitRemaining compare it with splitBy.
     */
    @SerializedName("split_completed")
    private int splitCompleted;

    /**
     * Number of equal parts the item is divided into; resetSplit and unsplit set it back to 1.
     */
    @SerializedName("split_by")
    private int splitBy;

    /**
     * How many of the splitBy parts the current selection covers; getSplitQuantityAsRatio and
     * getSplitAmount scale by splitByQuantity divided by splitBy.
     */
    @SerializedName("split_by_quantity")
    private int splitByQuantity;

    /**
     * Stored remaining-part count with no SerializedName key. getSplitRemaining ignores it and
     * derives splitBy minus splitCompleted, while getSplitRemainingOriginal returns this value as
     * stored.
     */
    public int splitRemaining;

    @SerializedName("checkbox")
    public String checkbox;

    @SerializedName("email")
    public String email;

    @SerializedName("number")
    public String number;

    @SerializedName("adults_unit_price")
    private Integer adults_unit_price;

    @SerializedName("youth_unit_price")
    private Integer youth_unit_price;

    @SerializedName("children_unit_price")
    private Integer children_unit_price;

    @SerializedName("adults")
    private String adults;

    @SerializedName("youth")
    private String youth;

    @SerializedName("children")
    private String children;

    /**
     * Quantity before splitting: setORIGINAL_QUANTITY records it once, and resetSplit writes it
     * back into quantity.
     */
    public String originalQuantity;

    @SerializedName("arrival_time")
    private String arrival_time;

    @SerializedName("departure_time")
    private String departure_time;

    public String getOriginalQuantity() {
        return this.realmGet$originalQuantity();
    }

    /**
     * Parses with Float.valueOf, so it throws when originalQuantity has not been recorded yet or
     * is not numeric.
     */
    public float getOriginalQuantityAsFloat() {
        return Float.valueOf(this.getOriginalQuantity());
    }

    /**
     * Only the first call made while quantity is non-null records anything, because later calls
     * find originalQuantity already set. For a split item the value is scaled by splitRemaining
     * over splitBy: quantity 3, splitRemaining 2 and splitBy 4 give 3 × 0.5 = 1.5, saved as the
     * string 1.5.
     */
    public void setORIGINAL_QUANTITY() {
        if(this.realmGet$quantity() != null && this.realmGet$originalQuantity() == null) {
            this.realmSet$originalQuantity(this.realmGet$quantity());
            if (this.getSplit()) {
                // The float cast keeps the ratio out of integer division; without it 2 / 4 would
                // be 0 and the stored quantity would be 0.0.
                this.realmSet$originalQuantity(String.valueOf(this.getQuantityAsFloat() * ((float) this.getSplitRemainingOriginal() / this.getSplitBy())));
            }
        }
    }

    /**
     * Persisted flag behind setSplitByDialog and isSplitByDialog; nothing else in this class reads
     * it.
     */
    @SerializedName("split_by_dialog")
    public boolean split_by_dialog;

    /**
     * Creation time in whole seconds since the epoch, stored as an Integer. It is set by the
     * no-argument, copying-with-quantity and splitting constructors and by resetTimestamp.
     */
    @SerializedName("created")
    private Integer created;

    public void setSplitByDialog(boolean bool) {
        this.realmSet$split_by_dialog(bool);
    }

    public boolean isSplitByDialog() {
        return this.realmGet$split_by_dialog();
    }

    /**
     * Extra per-item data; the splitting and copying constructors store the source item's uuid in
     * it, which isOfSameLineItem later compares.
     */
    @SerializedName("data")
    private LineItemData data;

    /**
     * Realm primary key, read from JSON key uuid; setCommerceUnitPrice and setCommerceTotal build
     * the price ids from whatever value it holds at the time they run.
     */
    @PrimaryKey
    @SerializedName("uuid")
    public String _id;

    /**
     * A separate identifier read from JSON key id, distinct from the primary key _id and only
     * reached through getId and setId.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("order_totals")
    @Ignore
    public OrderTotals order_totals;

    @SerializedName("line_item_id")
    public String line_item_id;

    /**
     * Discounts currently reflected in the price. reverseDiscounts undoes and clears them,
     * evaluateDiscounts refills the list from the shared discount list, and applyDiscount keeps
     * one entry per discount id.
     */
    public RealmList<Discount> appliedDiscounts;

    @SerializedName("comment")
    public String comment;

    /**
     * Two items count as the same only when both carry data with an original line item uuid and
     * those uuids are equal; missing data or a missing uuid on either side gives false.
     */
    public Boolean isOfSameLineItem(CommerceLineItemResponse lineItemResponse) {
        Boolean isSame = false;
        if(this.getData() != null && lineItemResponse.getData() != null) {
            if (this.getData().hasOriginalLineItemUUID() && lineItemResponse.getData().hasOriginalLineItemUUID()) {
                if (this.getData().getOriginalLineItemUUID().equals(lineItemResponse.getData().getOriginalLineItemUUID())) {
                    isSame = true;
                }
            }
        }
        return isSame;
    }

    /**
     * Converts each request item with the PaymentRequestItem constructor, keeping their order and
     * giving every result the same entangle key; an empty input yields an empty list.
     */
    static List<CommerceLineItemResponse> getLineItemsByPaymentRequestItems(List<PaymentRequestItem> requestItems, String entangleKey) {
        List<CommerceLineItemResponse> responseList = new ArrayList<>();
        for(PaymentRequestItem requestItem : requestItems) {
            CommerceLineItemResponse tempResponse = new CommerceLineItemResponse(requestItem, entangleKey);
            responseList.add(tempResponse);
        }
        return responseList;
    }

    CommerceLineItemResponse(PaymentRequestItem requestItem, String entangle_key) {
        /**
         * Used when converting PaymentRequestItems to their CommerceLineItemResponse counterpart.
         */
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The pending status set here is overwritten with completed further down, so every
        // converted item ends up completed; these direct field writes do not post the completion
        // event that setStatus would.
        this.status = "pending";
        this._id = requestItem.getLineItemUUID();
        this.appliedDiscounts = new RealmList<>();
        this.committing = false;
        this.updating = false;
        this.printed = "0";
        // The product is found by the request item's uuid, and line_item_label is then read from
        // its title, so a request whose product is not found throws a NullPointerException at that
        // point.
        this.commerce_product = Product.getProductByUUID(requestItem.getUuid());
        this.type = requestItem.getNamespace();
        this.comment = requestItem.getComment();
        this.commerce_unit_price = requestItem.getPrice();
        this.entangle_key = entangle_key;
        // intValue drops any fraction of the request's discount percent, so 12.5 becomes 12.
        this.discount_percent = requestItem.getDiscountPercent().intValue();
        this.printed = requestItem.isPrinted() ? "1" : "0";
        this.number = requestItem.getNumber();
        this.status = "completed";
        this.line_item_label = this.getCommerceProduct().getTitle();
        // Assigns the request item's own list reference in place of the empty list made above, so
        // the reverse-and-evaluate cycle started by setQuantity works on that list.
        this.appliedDiscounts = requestItem.appliedDiscounts;
        // setQuantity stores the string and recalculates the total. It has to follow the unit
        // price assignment, because calculateCommerceTotal returns an empty price when the unit
        // price is null.
        this.setQuantity(requestItem.getQuantity().toString());

        // Variations are looked up by uuid and unknown ones are skipped; each one found is added
        // with recalculation, so its plus or minus amount moves the unit price and the total.
        if(requestItem.getVariations() != null) {
            for (PaymentRequestItemVariation itemVariation : requestItem.getVariations()) {
                Variation variation = Variation.getUnitByUUID(itemVariation.getUuid());
                if (variation != null) {
                    this.addUnit(variation, true);
                }
            }
        }
    }

    /**
     * Makes a standalone copy of productLineItem under a new uuid and the given quantity string,
     * with a fresh created timestamp; split state and data are not copied.
     */
    CommerceLineItemResponse(CommerceLineItemResponse productLineItem, String uuid, String lineItemQuantity) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.appliedDiscounts = new RealmList<>();
        this._id = uuid;
        this.committing = false;
        this.updating = false;
        this.created = Long.valueOf(System.currentTimeMillis() / 1000).intValue();
        this.type = productLineItem.getType();
        this.printed = productLineItem.getPrinted();
        this.entangle_key = productLineItem.getEntangle_key();
        this.unit = productLineItem.getUnit();
        // The copy starts from the source's price with variation amounts taken out, so re-adding
        // the variations below counts them once. For example, a 1200 price with a plus 200
        // variation becomes 1000 here and 1200 again after the loop.
        CommercePrice price = new CommercePrice("unitPrice:".concat(this.realmGet$_id()), productLineItem.getUnitPriceWithoutVariations());
        this.commerce_unit_price = price;
        this.status = productLineItem.getStatus();
        this.license_plate = productLineItem.getLicensePlate();
        this.commerce_product = productLineItem.getCommerceProduct();
        this.highlighted = productLineItem.getHighlighted();

        this.originalQuantity = this.quantity;

        this.quantity = lineItemQuantity;
        this.travellerid = productLineItem.getTravellerid();
        this.avbid = productLineItem.getAvbid();
        this.comment = productLineItem.getComment();
        this.discount_percent = productLineItem.getDiscountPercent();

        // Each addUnit with recalculation goes through setCommerceUnitPrice, so the total is
        // rebuilt after every variation and once more below.
        if(productLineItem.getUnits() != null && productLineItem.getUnits().size() > 0) {
            for (Variation var : productLineItem.getUnits()) {
                this.addUnit(var, true);
            }
        }

        calculateCommerceTotal();
    }



    /**
     * Builds the part of a split item that the current selection covers. The part gets a new
     * random uuid, the source's quantity scaled by its split ratio, the copied split counters, and
     * data pointing back to the source.
     */
    CommerceLineItemResponse(CommerceLineItemResponse lineItem, int splitBy) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this._id = UUID.randomUUID().toString();
        this.appliedDiscounts = new RealmList<>();
        this.committing = false;
        this.updating = false;
        this.created = Long.valueOf(System.currentTimeMillis() / 1000).intValue();
        this.type = lineItem.getType();
        this.printed = lineItem.getPrinted();
        this.entangle_key = lineItem.getEntangle_key();
        this.unit = lineItem.getUnit();
        CommercePrice price = new CommercePrice("unitPrice:".concat(this.realmGet$_id()), lineItem.getUnitPriceWithoutVariations());
        this.commerce_unit_price = price;
        this.status = lineItem.getStatus();
        this.license_plate = lineItem.getLicensePlate();
        this.commerce_product = lineItem.getCommerceProduct();
        // Parts always start unhighlighted, unlike items made by the other copying constructors.
        this.highlighted = false;
        this.travellerid = lineItem.getTravellerid();
        this.avbid = lineItem.getAvbid();
        this.comment = lineItem.getComment();
        this.discount_percent = lineItem.getDiscountPercent();

        this.originalQuantity = lineItem.getQuantity();
        // The source's discount list reference replaces the fresh list assigned above.
        this.appliedDiscounts = lineItem.realmGet$appliedDiscounts();

        // Split counters are copied only from an item that is already split. splitByQuantity takes
        // the parameter value rather than the source's, and the stored remaining count takes the
        // source's derived splitBy minus splitCompleted.
        if(lineItem.getSplit()) {
            this.splitByQuantity = splitBy;
            this.splitBy = lineItem.getSplitBy();
            this.split = lineItem.getSplit();
            this.splitCompleted = lineItem.getSplitCompleted();
            this.setSplitRemainingOriginal(lineItem.getSplitRemaining());
        }

        // The ratio comes from the source's own splitByQuantity and splitBy, not from the
        // parameter. A source quantity of 2 with splitByQuantity 1 and splitBy 4 gives 2 × 0.25 =
        // 0.5, stored as the string 0.5.
        this.quantity = String.valueOf(lineItem.getSplitQuantityAsRatio());

        if(lineItem.getUnits() != null && lineItem.getUnits().size() > 0) {
            for (Variation var : lineItem.getUnits()) {
                this.addUnit(var, true);
            }
        }

        // Recording the source uuid lets isOfSameLineItem match this part with other parts cut
        // from the same source.
        LineItemData data = new LineItemData();
        data.setOriginalLineItemUUID(lineItem.getUuid());
        this.setData(data);

        // Recalculate splitted Line Item
        calculateCommerceTotal();
    }

    /**
     * Copies another item under the same uuid and recomputes its total. Of the split state only
     * the split flag is taken, and created, order id and label are not copied.
     */
    CommerceLineItemResponse(CommerceLineItemResponse copiedLineItem) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.appliedDiscounts = new RealmList<>();
        this.committing = false;
        this.updating = false;
        this.type = copiedLineItem.getType();
        this._id = copiedLineItem.getUuid();
        this.printed = copiedLineItem.getPrinted();
        this.entangle_key = copiedLineItem.getEntangle_key();
        this.unit = copiedLineItem.getUnit();
        // A new unit price object is built from the source's base price, and the variations
        // re-added below adjust it.
        CommercePrice price = new CommercePrice("unitPrice:".concat(this.realmGet$_id()), copiedLineItem.getUnitPriceWithoutVariations());
        this.commerce_unit_price = price;
        this.status = copiedLineItem.getStatus();
        this.license_plate = copiedLineItem.getLicensePlate();
        this.commerce_product = copiedLineItem.getCommerceProduct();
        this.highlighted = copiedLineItem.getHighlighted();

        this.originalQuantity = this.quantity;
        this.quantity = copiedLineItem.getQuantity();

        this.travellerid = copiedLineItem.getTravellerid();
        this.avbid = copiedLineItem.getAvbid();
        this.comment = copiedLineItem.getComment();

        this.discount_percent = copiedLineItem.getDiscountPercent();

        this.split = copiedLineItem.getSplit();

        if(copiedLineItem.getUnits() != null && copiedLineItem.getUnits().size() > 0) {
            for (Variation var : copiedLineItem.getUnits()) {
                this.addUnit(var, true);
            }
        }

        LineItemData data = new LineItemData();
        // Because _id already equals the source uuid, the original uuid stored here is this item's
        // own uuid as well.
        data.setOriginalLineItemUUID(copiedLineItem.getUuid());
        this.setData(data);

        calculateCommerceTotal();
    }

    /**
     * Realm needs a public no-argument constructor, and new items start here. Every list gets a
     * fresh empty RealmList so later add calls need no null check, and a random UUID becomes the
     * primary key.
     */
    public CommerceLineItemResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$status("pending");
        this.realmSet$units(new RealmList<>());
        this.realmSet$missing_variations(new RealmList<>());
        this.realmSet$variations(new RealmList<>());
        this.realmSet$missingVariations(new RealmList<>());
        this.realmSet$printed("0");
        this.realmSet$appliedDiscounts(new RealmList<>());
        this.committing = false;
        this.updating = false;
        // created is still null on a fresh object, so this stamps the current time in seconds.
        if(this.realmGet$created() == null) {
            this.setCreated(Long.valueOf(System.currentTimeMillis() / 1000).intValue());
        }
        this.realmSet$_id(UUID.randomUUID().toString());
    }

    public CouponLineItemReference getAsCouponLineItemReference() {
        return new CouponLineItemReference(this);
    }

    public void setUnit(Unit unit) {
        this.realmSet$unit(unit);
    }
    public void setVariation(Variation variation) { this.realmSet$variation(variation);}
    public Unit getUnit() {
        return this.realmGet$unit();
    }
    public Variation getVariation() {
        return this.realmGet$variation();
    }

    /**
     * Replaces the primary key only; attached prices keep ids built from the old uuid until
     * setCommerceUnitPrice or setCommerceTotal runs again. generateNewUUID and resetUUID do the
     * same with a random value.
     */
    public void setUuid(String uuid) { this.realmSet$_id(uuid); }
    public String getUuid() {
        return this.realmGet$_id();
    }

    public void setLine_item_group(LineItemGroup lineItemGroup) {
        this.realmSet$line_item_group(lineItemGroup);
    }
    public LineItemGroup getLine_item_group() {
        return this.realmGet$line_item_group();
    }

    public String getType() {
        return this.realmGet$type();
    }

    public String getTitle() {
        return this.realmGet$line_item_label();
    }

    public String getLineItemId() {
        return this.realmGet$line_item_id();
    }

    /**
     * Starts a split only on an unsplit item, so a second call while split does nothing. A call
     * with 4 sets splitBy 4, splitByQuantity 4, splitCompleted 1 and a stored remaining count of
     * 3.
     */
    public void setSplitAction(int splitBy) {
        if(!this.realmGet$split()) {
            this.setSplitBy(splitBy);
            this.setSplitByQuantity(splitBy);
            this.realmSet$split(true);
            this.setSplitCompleted(1);
            this.setSplitRemainingOriginal(splitBy - 1);
        }
    }

    /**
     * Returns the item to one undivided part and writes originalQuantity back into quantity, which
     * becomes null if setORIGINAL_QUANTITY never ran. Quantity is written directly, so the total
     * is not recalculated here.
     */
    public void resetSplit() {
        this.setSplitBy(1);
        this.setSplitByQuantity(1);
        this.setSplit(false);
        this.setSplitCompleted(0);
        this.setSplitRemainingOriginal(0);
        this.realmSet$quantity(this.getOriginalQuantity());
    }

    /**
     * Removes one part from the current selection: splitBy 4 and splitByQuantity 4 give
     * splitByQuantity 3, splitCompleted 4 - 3 = 1 and a stored remaining count of 3. There is no
     * lower bound, so from 1 it goes to 0 and splitCompleted reaches splitBy.
     */
    public void decrementSplit() {
        this.setSplitByQuantity(this.realmGet$splitByQuantity() - 1);
        this.setSplitCompleted(this.realmGet$splitBy() - this.realmGet$splitByQuantity());
        this.setSplitRemainingOriginal(this.realmGet$splitByQuantity());
    }

    /**
     * Adds one part: splitBy 4 and splitByQuantity 2 give splitByQuantity 3, splitCompleted 3 and
     * a stored remaining count of 4 - 3 = 1.
     */
    public void incrementSplit() {
        this.setSplitByQuantity(this.realmGet$splitByQuantity() + 1);
        this.setSplitCompleted(this.realmGet$splitByQuantity());
        this.setSplitRemainingOriginal(this.realmGet$splitBy() - this.realmGet$splitByQuantity());
    }

    /**
     * Returns true when exactly one part is left, as with splitBy 4 and splitCompleted 3. An
     * unsplit item with splitBy 1 and splitCompleted 0 also returns true.
     */
    public boolean isFinalSplit() {
        return this.realmGet$splitBy() - this.realmGet$splitCompleted() == 1;
    }

    /**
     * Clears the split flag and sets splitBy to 1, and setSplit resets splitByQuantity to 1 too.
     * splitCompleted, the stored remaining count and quantity stay as they are.
     */
    public void unsplit() {
        this.setSplitBy(1);
        this.setSplit(false);
    }

    /**
     * Formats with at most three decimals and no trailing zeros. US symbols keep the separator a
     * dot, so 1.23456 gives 1.235 and 2.0 gives 2.
     */
    public String getQuantityAs3f() {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("#.###", decimalFormatSymbols);
        return decimalFormat.format(this.getQuantityAsFloat());
    }

    public String getQuantity() {
        return this.realmGet$quantity();
    }

    /**
     * For a split item the text is the covered fraction of parts, not the quantity, so
     * splitByQuantity 1 of splitBy 4 gives 0.25; otherwise the raw quantity string is returned.
     */
    public String getQuantityDescription() {
        if (this.getSplit()) {
            return String.valueOf((float) this.getSplitByQuantity() / this.getSplitBy());
        }
        return this.realmGet$quantity();
    }

    public long getOrderId() {
        return this.realmGet$order_id();
    }

    public CommercePrice getCommerceUnitPrice() {
        return this.realmGet$commerce_unit_price();
    }

    public CommercePrice getCommerceTotal() {
        return this.realmGet$commerce_total();
    }

    public Product getCommerceProduct() {
        return this.realmGet$commerce_product();
    }

    public void setSKU(String SKU) {
        this.realmSet$sku(SKU);
    }
    public void setTitle(String title) {
        this.realmSet$line_item_label(title);
    }
    public void setOrderId(long order_id) {
        this.realmSet$order_id(order_id);
    }
    public void setType(String type) {
        this.realmSet$type(type);
    }
    /**
     * Every quantity change rebuilds and stores the total. When the unit price or quantity is
     * null, the empty price returned by calculateCommerceTotal is stored and keyed instead.
     */
    public void setQuantity(String quantity) {
            this.realmSet$quantity(quantity);
            this.setCommerceTotal(this.calculateCommerceTotal());
    }

    public String getLineItemLabel() {
        return this.realmGet$line_item_label();
    }

    /**
     * The price object is re-keyed to unitPrice: plus the current uuid before the total is
     * rebuilt; a null price throws at the re-keying step.
     */
    public void setCommerceUnitPrice(CommercePrice price) {
        this.realmSet$commerce_unit_price(price);
        this.realmGet$commerce_unit_price().realmSet$_id("unitPrice:".concat(this.getUuid()));
        setCommerceTotal(this.calculateCommerceTotal());
    }
    /**
     * Stores the given price as the total and re-keys it to commerceTotal: plus the uuid; a null
     * argument throws.
     */
    public void setCommerceTotal(CommercePrice price) {
        this.realmSet$commerce_total(price);
        this.realmGet$commerce_total().realmSet$_id("commerceTotal:".concat(this.getUuid()));
    }
    public void setProduct(Product product) {
        this.realmSet$commerce_product(product);
    }

    /**
     * Returns the variations list, the same one addUnit and removeUnit change, not the Unit list
     * named units.
     */
    public List<Variation> getUnits() {
        return this.realmGet$variations();
    }
    public void setUnits(RealmList<Variation> units) {
        this.realmSet$variations(units);
    }

    /**
     * Groups variations by id into counts, keeping first-seen order. Variations A, B, A give two
     * lines, 2 x A's description and 1 x B's, joined by newlines with none after the last. The 2 x
     * prefix appears only when globals ask for variation quantities, and null entries are skipped.
     */
    public String getUnitsDescription(Globals globals) {
        StringBuilder description = new StringBuilder();
        List<UnitCount> unitCounts = new ArrayList<>();
        int line = 1;
        if(this.realmGet$variations() != null && this.realmGet$variations().size() > 0) {
            for (Variation variation : this.realmGet$variations()) {
                if(variation == null) continue;
                boolean unitFound = false;
                int foundIndex = 0;
                int i = 0;
                // This is a linear scan for an existing count with the same id; the list holds one
                // entry per id, so foundIndex ends on that single match.
                for (UnitCount unitCount : unitCounts) {
                    if (variation.getId().equals(unitCount.getUnit().getId())) {
                        foundIndex = i;
                        unitFound = true;
                    }
                    i++;
                }
                if (!unitFound) {
                    unitCounts.add(new UnitCount(1, variation));
                    continue;
                }
                unitCounts.get(foundIndex).quantity++;
            }
        }
        int unitCountSize = unitCounts.size();
        for (UnitCount unitCount : unitCounts) {
            StringBuilder lineBuilder = new StringBuilder();
            if (globals.shouldShowQuantityOfVariations()) {
                lineBuilder.append(unitCount.quantity);
                lineBuilder.append(" x ");
            }
            lineBuilder.append(unitCount.unit.getDescription());
            if (line < unitCountSize) {
                lineBuilder.append("\n");
            }
            description.append(lineBuilder.toString());
            line++;
        }
        return description.toString();
    }

    /**
     * Throws when quantity is null or not a number; getSplitQuantityAsRatio and
     * calculateNewQuantityBasedOnPurchasedAmount depend on it.
     */
    public float getQuantityAsFloat() {
        return Float.valueOf(this.realmGet$quantity());
    }

    /**
     * Scales the quantity by the share of the total that was paid: quantity 4, total 2000 and
     * purchasedAmount 500 give 500 / 2000 × 4 = 1. A zero total gives an infinite or NaN result by
     * float division, and a null total throws.
     */
    public float calculateNewQuantityBasedOnPurchasedAmount(float purchasedAmount) {
        float quantity = this.getQuantityAsFloat();
        float newQuantity = (purchasedAmount / this.realmGet$commerce_total().getAmount()) * quantity;
        return newQuantity;
    }

    /**
     * Returns the longest attribute-category name among the variations, skipping null variations,
     * categories and names, or 0 when none qualify. getDynamicDescription adds 2 to it to get the
     * padded label width.
     */
    public int getLongestUnitAttributeLength() {
        int longestLength = 0;
        String attributesCategoryName;
        for(Variation variation : this.realmGet$variations()) {
            if(variation == null || variation.getAttributesCategory() == null || variation.getAttributesCategory().getName() == null) {
                continue;
            }
            attributesCategoryName = variation.getAttributesCategory().getName();
            if(attributesCategoryName.length() > longestLength) {
                longestLength = attributesCategoryName.length();
            }
        }
        return longestLength;
    }

    public void setComment(String comment) {
        this.realmSet$comment(comment);
    }
    public String getComment() {
        return this.realmGet$comment();
    }

    public String getLicensePlate() {
        return this.realmGet$license_plate();
    }

    /**
     * Adds a variation and, with recalculate, moves the unit price by its amount: 1000 with a plus
     * 200 variation becomes 1200, and with a minus 200 one it becomes 800. Discounts are reversed
     * first so the amount is applied to the undiscounted price. setCommerceUnitPrice then rebuilds
     * the total, which evaluates discounts again.
     */
    public void addUnit(Variation variation, boolean recalculate) {
        this.reverseDiscounts();
        if (this.realmGet$variations() == null) {
            this.realmSet$variations(new RealmList<Variation>());
        }
        this.realmGet$variations().add(variation);

        if(recalculate) {
            Float newUnitPriceAmount;

            this.reverseDiscounts();

            newUnitPriceAmount = this.getCommerceUnitPrice().getAmount();
            // Only plus or minus with a positive price changes the amount; any other operator, a
            // null price or a zero amount leaves it as is.
            if (variation.getPriceOp() != null &&
                    variation.getPrice() != null &&
                    variation.getPrice().getAmount() > 0) {
                switch (variation.getPriceOp()) {
                    case "plus":
                        newUnitPriceAmount += variation.getPrice().getAmount();
                        break;
                    case "minus":
                        newUnitPriceAmount -= variation.getPrice().getAmount();
                        break;
                }
            }

            this.realmGet$commerce_unit_price().setAmount(newUnitPriceAmount);
            this.setCommerceUnitPrice(this.realmGet$commerce_unit_price());
        }

        // Re-sorts all variations by integer sorting weight after every addition, logging both
        // weights under the tags unit1 and unit2. The comparator returns -1 when the first weight
        // is smaller, 1 otherwise, and 0 when either is null. Weights must parse as integers.
        Collections.sort(this.realmGet$variations(), new Comparator<Variation>() {
            @Override
            public int compare(Variation unit1, Variation unit2) {
                if(unit1.getSortingWeight() != null && unit2.getSortingWeight() != null) {
                    int i = Integer.parseInt(unit1.getSortingWeight()) < Integer.parseInt(unit2.getSortingWeight()) ? -1 : 1;
                    Log.d("unit1", unit1.getSortingWeight());
                    Log.d("unit2", unit2.getSortingWeight());
                    return i;
                }
                return 0;
            }
        });
        // A variation recorded as missing is taken off that list once it is added back.
        if (this.realmGet$missingVariations().contains(variation)) this.realmGet$missingVariations().remove(variation);
    }

    /**
     * Returns a new price built from the current unit price with each variation's effect undone.
     * Plus amounts are subtracted and minus amounts added back, so 1200 with a plus 200 variation
     * gives 1000. The id is unitPriceWithoutVariations: plus the uuid.
     */
    public CommercePrice getUnitPriceWithoutVariations() {
        CommercePrice newPrice = new CommercePrice("unitPriceWithoutVariations:".concat(this.realmGet$_id()), this.realmGet$commerce_unit_price());

        if(this.getUnits() != null && this.getUnits().size() > 0) {
            for(Variation variation : this.getUnits()) {
                if (variation.getPriceOp() != null &&
                        variation.getPrice() != null &&
                        variation.getPrice().getAmount() > 0) {
                    switch (variation.getPriceOp()) {
                        case "plus":
                            newPrice.setAmount(newPrice.getAmount() - variation.getPrice().getAmount());
                            break;
                        case "minus":
                            newPrice.setAmount(newPrice.getAmount() + variation.getPrice().getAmount());
                            break;
                    }
                }
            }
        }

        return newPrice;
    }

    /**
     * Undoes variations like the no-argument overload, but the id is built from the given uuid and
     * missing variations are undone too. A 1200 price with a plus 200 variation and a missing plus
     * 100 default gives 1200 - 200 - 100 = 900.
     */
    public CommercePrice getUnitPriceWithoutVariations(String uuid) {
        CommercePrice newPrice = new CommercePrice("unitPriceWithoutVariations:".concat(uuid), this.realmGet$commerce_unit_price());

        if(this.getUnits() != null && this.getUnits().size() > 0) {
            for(Variation variation : this.getUnits()) {
                if (variation.getPriceOp() != null &&
                        variation.getPrice() != null &&
                        variation.getPrice().getAmount() > 0) {
                    switch (variation.getPriceOp()) {
                        case "plus":
                            newPrice.setAmount(newPrice.getAmount() - variation.getPrice().getAmount());
                            break;
                        case "minus":
                            newPrice.setAmount(newPrice.getAmount() + variation.getPrice().getAmount());
                            break;
                    }
                }
            }
        }

        // getMissingUnits may fill the missing list from the product's defaults before this loop
        // reads it.
        if(this.getMissingUnits() != null && this.getMissingUnits().size() > 0) {
            for(Variation missingVariation : this.getMissingUnits()) {
                if (missingVariation.getPriceOp() != null &&
                        missingVariation.getPrice() != null &&
                        missingVariation.getPrice().getAmount() > 0) {
                    switch (missingVariation.getPriceOp()) {
                        case "plus":
                            newPrice.setAmount(newPrice.getAmount() - missingVariation.getPrice().getAmount());
                            break;
                        case "minus":
                            newPrice.setAmount(newPrice.getAmount() + missingVariation.getPrice().getAmount());
                            break;
                    }
                }
            }
        }

        return newPrice;
    }

    /**
     * Removes one copy of a variation matched by id, and when several copies exist the last one in
     * the list goes. Discounts are reversed first, even if nothing matches. With recalculate the
     * passed variation's amount is undone, so 1200 minus a plus 200 variation gives 1000, and
     * setCommerceUnitPrice then rebuilds the total.
     */
    public void removeUnit(Variation variation, boolean recalculate) {
        this.reverseDiscounts();
        Float newUnitPrice;
        if (this.realmGet$variations() == null) {
            this.realmSet$variations(new RealmList<Variation>());
        }
        int indexToDelete = 0;
        boolean unitFound = false;
        int i = 0;
        for (Variation existingVar : this.realmGet$variations()) {
            if (existingVar.getId().equals(variation.getId())) {
                indexToDelete = i;
                unitFound = true;
            }
            i++;
        }

        if (unitFound) {
            this.realmGet$variations().remove(indexToDelete);

            if(recalculate) {
                // A null or zero variation price skips both the change and the total rebuild; an
                // unknown operator leaves the amount unchanged but still rebuilds the total.
                if (variation.getPriceOp() != null &&
                        variation.getPrice() != null) {
                    if (variation.getPriceOp() != null &&
                            variation.getPrice() != null &&
                            variation.getPrice().getAmount() > 0) {
                        switch (variation.getPriceOp()) {
                            case "plus":
                                newUnitPrice = this.getCommerceUnitPrice().getAmount() - variation.getPrice().getAmount();
                                this.getCommerceUnitPrice().setAmount(newUnitPrice);
                                break;
                            case "minus":
                                newUnitPrice = this.getCommerceUnitPrice().getAmount() + variation.getPrice().getAmount();
                                this.getCommerceUnitPrice().setAmount(newUnitPrice);
                                break;
                        }
                        this.setCommerceUnitPrice(this.getCommerceUnitPrice());
                    }
                }
            }

            // Removed default variations are tracked as missing
            if (variation.getDefault() && !this.realmGet$variations().contains(variation)) {
                this.realmGet$missingVariations().add(variation);
            } else if (this.realmGet$commerce_product() != null && this.realmGet$commerce_product().unitIsDefault(variation)) {
                this.realmGet$missingVariations().add(variation);
            }
        }
    }

    /**
     * Flattens this item into a CommerceLineItem for sending. Core fields are always copied, and
     * optional booking and guest fields only when set, so a null here never overwrites the
     * target's own value.
     */
    CommerceLineItem getLineItem() {
        CommerceLineItem newCommerceLineItem = new CommerceLineItem();
        newCommerceLineItem.setOrderId(this.getOrderId());
        newCommerceLineItem.setTitle(this.getTitle());
        newCommerceLineItem.setQuantity(this.getQuantity());
        newCommerceLineItem.setType(this.getType());
        newCommerceLineItem.setEntangleKey(this.getEntangle_key());
        newCommerceLineItem.setStatus(this.getStatus());
        if (this.getCommerceProduct() != null) {
            newCommerceLineItem.setProductId(this.getCommerceProduct().getProductId());
        }
        newCommerceLineItem.setDiscountPercent(this.getDiscountPercent());
        newCommerceLineItem.setPrice(this.getCommerceUnitPrice());
        newCommerceLineItem.setComment(this.getComment());
        newCommerceLineItem.setLineItemId(this.getLineItemId());
        newCommerceLineItem.setUuid(this.getUuid());
        newCommerceLineItem.setSsn(this.getSsn());
        newCommerceLineItem.setNumber(this.getNumber());
        // The copy is marked printed with 1 whatever this item's printed field holds; an exception
        // from that setter is reported to Bugsnag and the mapping goes on.
        try {
            newCommerceLineItem.setPrinted(1);
        } catch (Exception e) {
            Bugsnag.notify(e);
        }

        // The copy always gets a data object, and an empty one is used when this item has none.
        if (this.getData() != null) {
            newCommerceLineItem.setData(this.getData());
        } else {
            LineItemData newData = new LineItemData();
            newCommerceLineItem.setData(newData);
        }

        // Only non-null variation ids are sent, one per copy, so duplicates repeat; the units list
        // is set only when at least one id exists.
        List<String> units = new ArrayList<String>();
        if (this.getUnits() != null) {
            for (Variation sol : this.getUnits()) {
                if (sol != null) {
                    if (sol.getId() != null) {
                        units.add(sol.getId());
                    }
                }
            }
        }
        if(!units.isEmpty()) {
            newCommerceLineItem.setUnits(units);
        }
        if(this.getLicensePlate() != null) {
            newCommerceLineItem.setLicensePlate(this.getLicensePlate());
        }
        if(this.getArrivalTime() != null) {
            newCommerceLineItem.setArrivalTime(this.getArrivalTime());
        }
        if(this.getDepartureTime() != null) {
            newCommerceLineItem.setDepartureTime(this.getDepartureTime());
        }
        if(this.getTravellerid() != null) {
            newCommerceLineItem.setTravellerid(this.getTravellerid());
        }
        if(this.getAvbid() != null) {
            newCommerceLineItem.setAvbid(this.getAvbid());
        }
        if(this.getAdultsUnitPrice() != null) {
            newCommerceLineItem.setAdultsUnitPrice(this.getAdultsUnitPrice());
        }
        if(this.getYouthUnitPrice() != null) {
            newCommerceLineItem.setYouthUnitPrice(this.getYouthUnitPrice());
        }
        if(this.getChildrenUnitPrice() != null) {
            newCommerceLineItem.setChildrenUnitPrice(this.getChildrenUnitPrice());
        }
        if(this.getAdults() != null) {
            newCommerceLineItem.setAdults(this.getAdults());
        }
        if(this.getYouth() != null) {
            newCommerceLineItem.setYouth(this.getYouth());
        }
        if(this.getChildren() != null) {
            newCommerceLineItem.setChildren(this.getChildren());
        }
        return newCommerceLineItem;
    }

    public void setCommitting(boolean commit) {
        this.committing = commit;
    }
    public void setUpdating(boolean update) {
        this.updating = update;
    }
    public boolean getUpdating() {
        return this.updating;
    }
    public boolean getCommitting() {
        return this.committing;
    }
    public OrderTotals getOrderTotals() { return this.order_totals; }

    public String getStatus() {
        return this.realmGet$status();
    }
    /**
     * Setting completed, even a second time, posts a LineItemCompletedEvent for this item. The
     * status must not be null, because equals is called on it.
     */
    public void setStatus(String status) {
        this.realmSet$status(status);
        if(this.realmGet$status().equals("completed")) {
            EventBus.getDefault().post(new LineItemCompletedEvent(this));
        }
    }
    /**
     * A completed item is never highlighted, since the flag is forced to false whatever is passed;
     * a null status skips that check.
     */
    public void setHighlighted(boolean highlighted) {
        if(this.realmGet$status() != null) {
            if(this.realmGet$status().equals("completed")) {
                this.realmSet$highlighted(false);
                return;
            }
        }
        this.realmSet$highlighted(highlighted);
    }
    public boolean getHighlighted() {
        return this.realmGet$highlighted();
    }
    /**
     * Rebuilds the total from scratch: discounts are reversed and re-evaluated against the unit
     * price, then the total is unit price times quantity less discount_percent. Unit price 1000,
     * quantity 3 and 10 percent give (1000 - 100) × 3 = 2700, rounded to a whole number. With no
     * percent the total is 3000 and is not rounded here. The result is stored directly and
     * returned.
     */
    public CommercePrice calculateCommerceTotal() {


        CommercePrice newTotal;
        if(this.getCommerceUnitPrice() != null && this.getQuantity() != null) {
            this.reverseDiscounts();
            this.evaluateDiscounts();

            CommercePrice price = this.getCommerceUnitPrice();
            CommercePrice totalPrice = new CommercePrice("commerceTotal:".concat(this.getUuid()));
            totalPrice.setCurrencyCode(price.getCurrencyCode());

            if(this.getDiscountPercent() > 0) {
                float discountRatio = (float) (this.getDiscountPercent() / 100.0);
                float totalDiscountAmount = (price.getAmount() - ((price.getAmount() * discountRatio)));
                totalDiscountAmount = Float.valueOf(this.getQuantity()) * totalDiscountAmount;
                totalDiscountAmount = Math.round(totalDiscountAmount);
                totalPrice.setAmount(totalDiscountAmount);
            } else {
                totalPrice.setAmount(price.getAmount() * Float.valueOf(this.getQuantity()));
            }
            // For ISK totals roundAmont is applied as well, so in that currency the undiscounted
            // path is rounded too. A null currency code throws here.
            if(totalPrice.getCurrencyCode().equals("ISK")) {
                totalPrice.roundAmont();
            }
            this.realmSet$commerce_total(totalPrice);
            newTotal = this.realmGet$commerce_total();
            return newTotal;
        }
        else {
            return new CommercePrice();
        }
    }

    /**
     * Does the same arithmetic as calculateCommerceTotal but skips the discount reverse and
     * evaluate steps and the ISK rounding. calculateDiscount and redactDiscount run inside that
     * cycle, and calling calculateCommerceTotal from them would re-enter evaluateDiscounts.
     */
    public CommercePrice calculateCommerceTotalWithoutDiscEvaluation() {
        CommercePrice newTotal;
        if(this.getCommerceUnitPrice() != null && this.getQuantity() != null) {

            CommercePrice totalPrice = new CommercePrice("commerceTotal:".concat(this.getUuid()));
            totalPrice.setCurrencyCode(this.getCommerceUnitPrice().getCurrencyCode());

            if(this.getDiscountPercent() > 0) {
                float discountRatio = (float) (this.getDiscountPercent() / 100.0);
                float totalDiscountAmount = (this.getCommerceUnitPrice().getAmount() - ((this.getCommerceUnitPrice().getAmount() * discountRatio)));
                totalDiscountAmount = Float.valueOf(this.getQuantity()) * totalDiscountAmount;
                totalDiscountAmount = Math.round(totalDiscountAmount);
                totalPrice.setAmount(totalDiscountAmount);
            } else {
                totalPrice.setAmount(this.getCommerceUnitPrice().getAmount() * Float.valueOf(this.getQuantity()));
            }


            this.realmSet$commerce_total(totalPrice);
            newTotal = this.realmGet$commerce_total();
            return newTotal;
        }
        else {
            return new CommercePrice();
        }
    }

    public int getDiscountPercent() {
        return this.realmGet$discount_percent();
    }
    public void setDiscountPercent(int discount) {
        this.realmSet$discount_percent(discount);
    }

    public String getEntangle_key() {
        return this.realmGet$entangle_key();
    }
    public void setEntangle_key(String entangle_key) {
        this.realmSet$entangle_key(entangle_key);
    }

    /**
     * Any call, true or false, also resets splitByQuantity to 1.
     */
    public void setSplit(boolean bool) {
        this.setSplitByQuantity(1);
        this.realmSet$split(bool);
    }

    public Product getProduct() {
        return this.realmGet$commerce_product();
    }
    public boolean getSplit() {
        return this.realmGet$split();
    }

    public void setSplitBy(int splitBy) {
        this.realmSet$splitBy(splitBy);
    }

    public int getSplitBy() {
        return this.realmGet$splitBy();
    }


    public void setSplitByQuantity(int splitByQuantity) {
        this.realmSet$splitByQuantity(splitByQuantity);
    }

    public int getSplitByQuantity() {
        return this.realmGet$splitByQuantity();
    }

    /**
     * Returns the share of the stored total for the current parts, rounded: a total of 3000 with
     * splitByQuantity 1 of splitBy 4 gives 750. The stored total must not be null.
     */
    public float getSplitAmount() {
        float quantity = Float.valueOf(this.realmGet$splitByQuantity());
        float splitBy = Float.valueOf(this.realmGet$splitBy());
        float splitPercent = quantity / splitBy;
        float splitAmount = this.realmGet$commerce_total().getAmount() * splitPercent;
        return (float) Math.round(splitAmount);
    }

    /**
     * Returns the quantity scaled by splitByQuantity over splitBy, unrounded, so quantity 3 with 1
     * of 4 parts gives 0.75. The splitting constructor uses it to size each new part.
     */
    public float getSplitQuantityAsRatio() {
        float quantity = this.getQuantityAsFloat();
        float splitCount = Float.valueOf(this.realmGet$splitByQuantity());
        float splitBy = Float.valueOf(this.realmGet$splitBy());
        float splitRatio = splitCount / splitBy;
        return quantity * splitRatio;
    }

    public void setPrinted(String arg) {
        this.realmSet$printed(arg);
    }

    public void setIsPrinted(boolean isPrinted) {
        if(isPrinted) {
            this.realmSet$printed("1");
        } else {
            this.realmSet$printed("0");
        }
    }

    public Integer getCreated() {
        return this.realmGet$created();
    }

    public void setCreated(Integer created) {
        this.realmSet$created(created);
    }

    public String getPrinted() {
        return this.realmGet$printed();
    }

    public boolean isPrinted() {
        if(this.realmGet$printed() == null) {
            return false;
        } else {
            return this.realmGet$printed().equals("1");
        }
    }

    /**
     * Adds a discount unless automatic discounts are switched off or a discount with the same id
     * is already applied. A null appliedDiscounts list makes the final add throw.
     */
    public void applyDiscount(Discount discount) {
        if(!MainActivity.mCalculateAutomaticDiscounts) return;
        Boolean shouldAddDiscount = true;
        if(this.realmGet$appliedDiscounts() != null) {
            if(this.realmGet$appliedDiscounts().size() > 0) {
                for (Discount currentlyApplied : this.realmGet$appliedDiscounts()) {
                    if (currentlyApplied.getDiscountId().equals(discount.getDiscountId())) {
                        shouldAddDiscount = false;
                    }
                }
            }
        }
        if(shouldAddDiscount) this.realmGet$appliedDiscounts().add(discount);
    }
    /**
     * Undoes every applied discount with a non-null status through redactDiscount, then empties
     * the list, so entries with a null status are dropped without being undone. Afterwards
     * hasDiscountApplied is false for every discount, and evaluateDiscounts starts fresh.
     */
    public void reverseDiscounts() {
        if(this.realmGet$appliedDiscounts() != null) {
            if(this.realmGet$appliedDiscounts().size() > 0) {

                for (Discount discount : this.realmGet$appliedDiscounts()) {
                    if(discount.getStatus() == null) continue;
                    this.redactDiscount(discount);
                }
                this.realmGet$appliedDiscounts().clear();
            }
        }
    }

    public void setLicensePlate(String plate) {
            this.realmSet$license_plate(plate);
    }

    public int getSplitCompleted() {
        return this.realmGet$splitCompleted();
    }

    public void setSplitCompleted(int completed) {
        this.realmSet$splitCompleted(completed);
    }

    /**
     * This count is derived, unlike the one from getSplitRemainingOriginal: splitBy 4 and
     * splitCompleted 1 give 3.
     */
    public int getSplitRemaining() {
        return this.getSplitBy() - this.getSplitCompleted();
    }

    /**
     * Stores the splitRemaining value as is.
     */
    public void setSplitRemainingOriginal(int remaining) {
        this.realmSet$splitRemaining(remaining);
    }

    /**
     * Returns the stored splitRemaining value rather than deriving it from splitBy and splitCompleted.
     */
    public int getSplitRemainingOriginal() {
        return this.realmGet$splitRemaining();
    }

    /**
     * Matches by discount id. Entries or arguments with a null id never match, and an empty or
     * null list gives false.
     */
    public boolean hasDiscountApplied(Discount discount) {
        boolean hasDiscountApplied = false;
        if(this.realmGet$appliedDiscounts() != null) {
            if(this.realmGet$appliedDiscounts().size() > 0) {
                for (Discount discountInList : this.realmGet$appliedDiscounts()) {
                    if(discountInList != null && discountInList.getDiscountId() != null &&
                            discount.getDiscountId() != null) {
                        if (discountInList.getDiscountId().equals(discount.getDiscountId())) {
                            hasDiscountApplied = true;
                        }
                    }
                }
            }
        }
        return hasDiscountApplied;
    }

    /**
     * Walks the shared InitActivity.mDiscounts list and applies each product_discount that has a
     * status, is not yet applied and whose conditions this item meets; other types are ignored.
     * calculateDiscounts then re-applies the effect of every applied discount, old or new. Returns
     * true only when something new was applied, and false at once when automatic discounts are
     * switched off.
     */
    public boolean evaluateDiscounts() {
        boolean shouldIssueCalculation = false;
        if(!MainActivity.mCalculateAutomaticDiscounts) return false;
        if(InitActivity.mDiscounts != null) {
            if(InitActivity.mDiscounts.size() > 0) {
                for (Discount discount : InitActivity.mDiscounts) {
                    if(discount.getStatus() == null) continue;
                    switch(discount.getType()) {
                        case "product_discount":
                            // This continue moves on to the next discount in the loop, not merely
                            // out of the switch.
                            if(this.hasDiscountApplied(discount)) continue;
                            if(discount.evaluateConditions(this)) {
                                // Apply discount to current Line Item
                                this.applyDiscount(discount);
                                shouldIssueCalculation = true;
                            }
                            break;
                    }
                }
            }
        }
        this.calculateDiscounts();
        return shouldIssueCalculation;
    }

    public void generateNewUUID() {
        this.realmSet$_id(UUID.randomUUID().toString());
    }

    /**
     * Creates the list if it is missing, then applies each discount's effect in list order, so two
     * fixed amounts are both taken off the unit price.
     */
    public void calculateDiscounts() {
        if(this.realmGet$appliedDiscounts() == null) this.realmSet$appliedDiscounts(new RealmList<>());
        if(this.realmGet$appliedDiscounts().size() > 0) {
            for(Discount discount : this.realmGet$appliedDiscounts()) {
                this.calculateDiscount(discount);
            }
        }
    }

    /**
     * Applies one discount's effect. A percentage offer replaces discount_percent, truncated so
     * 12.7 becomes 12, and rebuilds the total. A fixed amount is taken off the unit price without
     * a rebuild, and calculateCommerceTotal computes the total right after evaluation. A missing
     * offer or another type changes nothing.
     */
    public void calculateDiscount(Discount discount) {
        DiscountOffer commerceDiscountOffer = discount.getCommerceDiscountOffer();
        if(commerceDiscountOffer == null) return;
        switch(discount.getType()) {
            case "product_discount":
                switch(commerceDiscountOffer.getType()) {
                    case "percentage":
                        this.setDiscountPercent(Double.valueOf(commerceDiscountOffer.getCommercePercentage()).intValue());
                        this.calculateCommerceTotalWithoutDiscEvaluation();
                        break;
                    case "fixed_amount":
                        CommercePrice discountPrice = commerceDiscountOffer.getCommerceFixedAmount();
                        if(discountPrice != null) {
                            this.realmGet$commerce_unit_price().removeAmount(discountPrice);
                        }
                        break;
                    default:
                        // TODO: Implement Discount types
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Works as the inverse of calculateDiscount. A percentage offer sets discount_percent to 0,
     * and a fixed amount is added back to the unit price, so 900 after a fixed 100 discount
     * returns to 1000. Both cases rebuild the total without discount evaluation.
     */
    public void redactDiscount(Discount discount) {
        DiscountOffer commerceDiscountOffer = discount.getCommerceDiscountOffer();
        if(commerceDiscountOffer == null) return;
        switch(discount.getType()) {
            case "product_discount":
                switch(commerceDiscountOffer.getType()) {
                    case "percentage":
                        this.setDiscountPercent(0);
                        calculateCommerceTotalWithoutDiscEvaluation();
                        break;
                    case "fixed_amount":
                        CommercePrice discountPrice = commerceDiscountOffer.getCommerceFixedAmount();
                        if(discountPrice != null) {
                            this.realmGet$commerce_unit_price().addAmount(discountPrice);
                            calculateCommerceTotalWithoutDiscEvaluation();
                        }
                        break;
                    default:
                        // TODO: Implement Discount types
                        break;
                }
                break;
            default:
                break;
        }
    }

    public void setSsn(String ssn) {
        this.realmSet$ssn(ssn);
    }

    public String getSsn() {
        return this.realmGet$ssn();
    }

    public String getId() {
        return this.realmGet$id();
    }

    public void setId(String id) {
        this.realmSet$id(id);
    }

    /**
     * Deletes both price objects before the item itself, because Realm does not allow reading the
     * fields of an object once it is deleted. The item must be managed by a Realm that is in a
     * write transaction.
     */
    public void cascadeDelete(){

        if(this.realmGet$commerce_unit_price() != null) {
            this.realmGet$commerce_unit_price().deleteFromRealm();
        }
        if(this.realmGet$commerce_total() != null) {
            this.realmGet$commerce_total().deleteFromRealm();
        }
        this.deleteFromRealm();

    }

    public String getAvbid() {
        return this.realmGet$avbid();
    }

    public String getTravellerid() {
        return this.realmGet$travellerid();
    }

    public void setAvbid(String avbid) {
        this.realmSet$avbid(avbid);
    }

    public void setTravellerid(String travellerid) {
        this.realmSet$travellerid(travellerid);
    }

    public void resetUUID() {
        this.realmSet$_id(UUID.randomUUID().toString());
    }

    /**
     * Restamps created with the current time in seconds.
     */
    public void resetTimestamp(){
        this.setCreated(Long.valueOf(System.currentTimeMillis() / 1000).intValue());
    }

    public void setMissingUnits(RealmList<Variation> units) {
        this.realmSet$missingVariations(units);
    }

    /**
     * Fills the missing list lazily, only while the list exists and is empty and variations and
     * product default variations are present; each default not among the variations is added once.
     * An empty result leads to the same check on the next call.
     */
    public RealmList<Variation> getMissingUnits() {
        if(this.realmGet$missingVariations() != null) {
            if (this.realmGet$missingVariations().size() == 0) {
                if (this.realmGet$variations() != null) {
                    if (this.getCommerceProduct() != null) {
                        if (this.getCommerceProduct().getDefaultVariations() != null &&
                                this.getCommerceProduct().getDefaultVariations().size() > 0) {

                            for (Variation variation : this.getCommerceProduct().getDefaultVariations()) {
                                if (!this.realmGet$variations().contains(variation) &&
                                        !this.realmGet$missingVariations().contains(variation)) {
                                    this.realmGet$missingVariations().add(variation);
                                }
                            }
                        }
                    }
                }
            }
        }
        return this.realmGet$missingVariations();
    }

    public void setData(LineItemData lineItemData) {
        this.realmSet$data(lineItemData);
    }

    public LineItemData getData() {
        return this.realmGet$data();
    }

    public void setArrivalTime(String arrival_time) {
        this.realmSet$arrival_time(arrival_time);
    }

    public String getArrivalTime() {
        return this.realmGet$arrival_time();
    }

    public void setDepartureTime(String departure_time) {
        this.realmSet$departure_time(departure_time);
    }

    public String getDepartureTime() {
        return this.realmGet$departure_time();
    }


    /**
     * Rebuilds the total first so both events carry current prices, then posts the item itself and
     * its CommerceLineItem form, both tagged committing; newLineItem is passed through to
     * subscribers.
     */
    public void commit(boolean newLineItem) {
        this.calculateCommerceTotal();

        final CommerceLineItemResponse lineItemResponse = this;
        EventBus.getDefault().post(new CommerceLineItemEvent("committing", lineItemResponse, newLineItem));

        CommerceLineItem itemToBeCommitted = this.getLineItem();
        EventBus.getDefault().post(new CommittingLineItemEvent("committing", itemToBeCommitted, null, newLineItem));
    }

    public void emitUpdate() {
        // Builds an update_line_item Task keyed by the entangle key and carrying the flattened
        // item, and posts it as a SyncTaskEvent.
        Task task = new Task("update_line_item", getEntangle_key());
        TaskData data = new TaskData();
        CommerceLineItem lineItem = this.getLineItem();
        data.setLineItem(lineItem);
        // The table of the order in the panel goes along, so the server keeps the order on it.
        if(OrderFragment.mOrder != null && OrderFragment.mOrder.getUnit() != null) {
            data.setOrderUnit(OrderFragment.mOrder.getUnit().getId());
        }
        // The person id of MainActivity.mStaff is attached only when both the staff object and its
        // id are set.
        if(MainActivity.mStaff != null) {
            if(MainActivity.mStaff.getPersonId() != null) {
                data.setStaffId(MainActivity.mStaff.getPersonId());
            }
        }
        task.setData(data);

        EventBus.getDefault().post(new SyncTaskEvent(task));
    }

    public void setEntangleKey(String entangleKey) {
        this.realmSet$entangle_key(entangleKey);
    }

    public void setEmail(String email) {
        this.realmSet$email(email);
    }

    public void setCheckbox(String checkbox) { this.realmSet$checkbox(checkbox); }

    public void setNumber(String number) { this.realmSet$number(number); }
    public String getNumber() { return this.realmGet$number(); }

    public void setAdults (String adults) { this.realmSet$adults(adults); }
    public void setAdultsUnitPrice (Integer price) { this.realmSet$adults_unit_price(price); }
    public void setYouth (String youth) { this.realmSet$youth(youth); }
    public void setYouthUnitPrice (Integer price) { this.realmSet$youth_unit_price(price); }
    public void setChildren (String children) { this.realmSet$children(children); }
    public void setChildrenUnitPrice (Integer price) { this.realmSet$children_unit_price(price); }

    public String getAdults() { return this.realmGet$adults(); }
    public String getYouth() { return this.realmGet$youth(); }

    public Integer getAdultsUnitPrice() { return this.realmGet$adults_unit_price(); }
    public Integer getYouthUnitPrice() { return this.realmGet$youth_unit_price(); }

    public String getChildren() { return this.realmGet$children(); }

    public Integer getChildrenUnitPrice() { return this.realmGet$children_unit_price(); }

    /**
     * Builds HTML table rows for the item's variations, missing defaults and comment, with the
     * layout decided by globals. Rows start with an empty cell unless kitchen receipts summarize
     * line items. When getUnits is null, only the comment row can appear.
     */
    public String getDynamicDescription (Globals globals) {
        StringBuilder description = new StringBuilder();
        List<Variation> defVars = new ArrayList<>();

        if(this.getUnits() != null) {

            // In the condensed layout one row lists the variation labels in its second cell,
            // separated by a comma and a space.
            if (globals.shouldCondenseVariations()) {

                description.append("<tr>");

                description.append("<td>");
                description.append("</td>");

                description.append("<td class=\"text-small text-variation\">");

                StringBuilder variationLabels = new StringBuilder();
                int varCount = this.getUnits().size();
                int i = 0;
                for (Variation variation : this.getUnits()) {
                    i++;
                    // Each default variation is left out the first time it appears unless globals
                    // ask for defaults; defVars remembers the ones skipped.
                    if (variation.getDefault() && !globals.shouldPrintDefaultVariations() && !defVars.contains(variation)) {
                        defVars.add(variation);
                        continue;
                    } else {
                        variationLabels.append(variation.getLabel());
                    }
                    if (i < varCount) {
                        variationLabels.append(", ");
                    }
                }

                description.append(variationLabels.toString());

                description.append("</td>");
                description.append("</tr>");
            } else {
                /**
                 * Display each variation on a line.
                 */

                final int attributeLabelWidth = this.getLongestUnitAttributeLength() + 2;
                // Counts copies of each variation for the one-per-line layout; as HashMap keys,
                // the counts rely on Variation's equals and hashCode.
                Map<Variation, Integer> varCountMap = new HashMap<>();

                for(Variation variation : this.getUnits()) {
                    if(variation == null) continue;
                    // A variation is left out once when its own flag or the product marks it as
                    // default and defaults are not printed.
                    if((variation.getDefault() && !globals.shouldPrintDefaultVariations() && !defVars.contains(variation)) ||
                            (this.getCommerceProduct() != null && !defVars.contains(variation) &&
                                    this.getCommerceProduct().unitIsDefault(variation) && !globals.shouldPrintDefaultVariations())) {
                        defVars.add(variation);
                        continue;
                    } else if(!varCountMap.containsKey(variation)) {
                        varCountMap.put(variation, 1);
                    } else {
                        Integer currentQuantity = varCountMap.get(variation);
                        if(currentQuantity == null) currentQuantity = 1;
                        varCountMap.put(variation, currentQuantity + 1);
                    }
                }

                // Sorts either by label ignoring case or by integer sorting weight. Null labels or
                // weights compare as equal, and Collections.sort is stable, so those items keep
                // their relative order.
                List<Variation> sortedVariations = new ArrayList<>(varCountMap.keySet());
                if(globals.sortVariationsByAlphabet()) {
                    Collections.sort(sortedVariations, new Comparator<Variation>() {
                        @Override
                        public int compare(Variation variation1, Variation variation2) {
                            int result = 0;
                            if(variation1 != null && variation2 != null) {
                                if(variation1.getLabel() != null && variation2.getLabel() != null) {
                                    result = variation1.getLabel().compareToIgnoreCase(variation2.getLabel());
                                }
                            }
                            return result;
                        }
                    });
                } else {
                    Collections.sort(sortedVariations, new Comparator<Variation>() {
                        @Override
                        public int compare(Variation variation1, Variation variation2) {
                            int result = 0;
                            if(variation1 != null && variation2 != null) {
                                if(variation1.getSortingWeight() != null && variation2.getSortingWeight() != null) {
                                    result = Integer.compare(Integer.valueOf(variation1.getSortingWeight()), Integer.valueOf(variation2.getSortingWeight()));
                                }
                            }
                            return result;
                        }
                    });
                }



                for (Variation variation : sortedVariations) {
                    Integer varCount = varCountMap.get(variation);

                    description.append("<tr>");

                    if (!globals.shouldSummarizeLineItemsOnKitchenReceipts()) {
                        description.append("<td>");
                        description.append("</td>");
                    }

                    // Variations chosen more than once get an underlined cell.
                    if (varCount > 1) {
                        description.append("<td class=\"text-small text-underline text-variation\">");
                    } else {
                        description.append("<td class=\"text-small text-variation\">");
                    }

                    StringBuilder labelBuilder = new StringBuilder();
                    if(globals.shouldShowQuantityOfVariations()) {
                        labelBuilder.append(String.valueOf(varCount).concat(" x "));
                    }

                    if (globals.shouldPrintVariationCategory()) {
                        if (variation.getAttributesCategory() != null) {
                            // The category name and colon are left-justified to the longest name
                            // plus 2. With Size as the longest, the width is 6, so Mix: gets one
                            // trailing space and the labels line up. A category with a null name
                            // throws here.
                            labelBuilder.append(String.format("%1$-" + String.valueOf(attributeLabelWidth) + "s", variation.getAttributesCategory().getName().concat(": ")));
                        }
                    }

                    labelBuilder.append(variation.getLabel());
                    description.append(labelBuilder.toString());

                    description.append("</td>");
                    description.append("</tr>");
                }
            }

            // Missing defaults get one row each with a strike-through cell, and getMissingUnits
            // may fill the list first.
            if(this.getMissingUnits() != null) {
                if(this.getMissingUnits().size() > 0) {
                    for (Variation variation : this.getMissingUnits()) {
                        description.append("<tr>");

                        if (!globals.shouldSummarizeLineItemsOnKitchenReceipts()) {
                            description.append("<td>");
                            description.append("</td>");
                        }

                        description.append("<td class=\"text-small text-variation strike-through\">");
                        description.append("" + variation.getLabel());
                        description.append("</tr>");
                    }
                }
            }
        }
        // A non-empty comment gets its own bold italic row after the variations, even when the
        // item has no variations list.
        if(this.getComment() != null) {
            if(!this.getComment().isEmpty()) {
                description.append("<tr>");


                // The empty leading cell is kept when kitchen summaries are off or kitchen items
                // print separately.
                if (!globals.shouldSummarizeLineItemsOnKitchenReceipts() || globals.shouldPrintKitchenLineItemsSeparate()) {
                    description.append("<td>");
                    description.append("</td>");
                }

                description.append("<td class=\"text-small single-line text-bold text-italic\">");
                description.append(this.getComment());
                description.append("</td>");
                description.append("</tr>");
            }
        }
        return description.toString();
    }

    /**
     * Orders line items by title, ascending and case-sensitive, through String.compareTo; a null
     * item or null title compares as equal to anything.
     */
    public static Comparator<CommerceLineItemResponse> lineItemTitleComparator = new Comparator<CommerceLineItemResponse>() {
        @Override
        public int compare(CommerceLineItemResponse lineItem1, CommerceLineItemResponse lineItem2) {
            int result = 0;
            if(lineItem1 != null && lineItem2 != null) {

                String lineItemTitle1 = lineItem1.getTitle();
                String lineItemTitle2 = lineItem2.getTitle();

                // ascending order
                if (lineItemTitle1 != null && lineItemTitle2 != null) {
                    result = lineItemTitle1.compareTo(lineItemTitle2);
                }
            }
            return result;
        }
    };

    /**
     * The accessor pairs below hold no logic: each realmGet$ returns its field and each realmSet$
     * assigns it. Recalculation, re-keying and events therefore happen only in the named methods
     * above.
     */
    @Override
    public String realmGet$_id() { return this._id; }

    @Override
    public String realmGet$adults() { return this.adults; }

    @Override
    public Integer realmGet$adults_unit_price() { return this.adults_unit_price; }

    @Override
    public RealmList<Discount> realmGet$appliedDiscounts() { return this.appliedDiscounts; }

    @Override
    public String realmGet$arrival_time() { return this.arrival_time; }

    @Override
    public String realmGet$avbid() { return this.avbid; }

    @Override
    public String realmGet$checkbox() { return this.checkbox; }

    @Override
    public String realmGet$children() { return this.children; }

    @Override
    public Integer realmGet$children_unit_price() { return this.children_unit_price; }

    @Override
    public String realmGet$comment() { return this.comment; }

    @Override
    public Product realmGet$commerce_product() { return this.commerce_product; }

    @Override
    public CommercePrice realmGet$commerce_total() { return this.commerce_total; }

    @Override
    public CommercePrice realmGet$commerce_unit_price() { return this.commerce_unit_price; }

    @Override
    public Integer realmGet$created() { return this.created; }

    @Override
    public LineItemData realmGet$data() { return this.data; }

    @Override
    public String realmGet$departure_time() { return this.departure_time; }

    @Override
    public int realmGet$discount_percent() { return this.discount_percent; }

    @Override
    public String realmGet$email() { return this.email; }

    @Override
    public String realmGet$entangle_key() { return this.entangle_key; }

    @Override
    public boolean realmGet$highlighted() { return this.highlighted; }

    @Override
    public String realmGet$id() { return this.id; }

    @Override
    public String realmGet$license_plate() { return this.license_plate; }

    @Override
    public LineItemGroup realmGet$line_item_group() { return this.line_item_group; }

    @Override
    public String realmGet$line_item_id() { return this.line_item_id; }

    @Override
    public String realmGet$line_item_label() { return this.line_item_label; }

    /**
     * The two lists have similar names: missingVariations holds Variation objects and is the one
     * the methods above use, while missing_variations holds Unit objects from JSON key
     * missing_units.
     */
    @Override
    public RealmList<Variation> realmGet$missingVariations() { return this.missingVariations; }

    @Override
    public RealmList<Unit> realmGet$missing_variations() { return this.missing_variations; }

    @Override
    public String realmGet$number() { return this.number; }

    @Override
    public long realmGet$order_id() { return this.order_id; }

    @Override
    public String realmGet$originalQuantity() { return this.originalQuantity; }

    @Override
    public String realmGet$printed() { return this.printed; }

    @Override
    public String realmGet$quantity() { return this.quantity; }

    @Override
    public String realmGet$sku() { return this.sku; }

    @Override
    public boolean realmGet$split() { return this.split; }

    @Override
    public int realmGet$splitBy() { return this.splitBy; }

    @Override
    public int realmGet$splitByQuantity() { return this.splitByQuantity; }

    @Override
    public int realmGet$splitCompleted() { return this.splitCompleted; }

    /**
     * Returns the raw stored remaining count, which can differ from the splitBy minus
     * splitCompleted that getSplitRemaining returns.
     */
    @Override
    public int realmGet$splitRemaining() { return this.splitRemaining; }

    @Override
    public boolean realmGet$split_by_dialog() { return this.split_by_dialog; }

    @Override
    public String realmGet$ssn() { return this.ssn; }

    @Override
    public String realmGet$status() { return this.status; }

    @Override
    public String realmGet$travellerid() { return this.travellerid; }

    @Override
    public String realmGet$type() { return this.type; }

    @Override
    public Unit realmGet$unit() { return this.unit; }

    @Override
    public RealmList<Unit> realmGet$units() { return this.units; }

    @Override
    public Variation realmGet$variation() { return this.variation; }

    @Override
    public RealmList<Variation> realmGet$variations() { return this.variations; }

    @Override
    public String realmGet$youth() { return this.youth; }

    @Override
    public Integer realmGet$youth_unit_price() { return this.youth_unit_price; }

    @Override
    public void realmSet$_id(String _id) { this._id = _id; }

    @Override
    public void realmSet$adults(String adults) { this.adults = adults; }

    @Override
    public void realmSet$adults_unit_price(Integer adults_unit_price) { this.adults_unit_price = adults_unit_price; }

    @Override
    public void realmSet$appliedDiscounts(RealmList<Discount> appliedDiscounts) { this.appliedDiscounts = appliedDiscounts; }

    @Override
    public void realmSet$arrival_time(String arrival_time) { this.arrival_time = arrival_time; }

    @Override
    public void realmSet$avbid(String avbid) { this.avbid = avbid; }

    @Override
    public void realmSet$checkbox(String checkbox) { this.checkbox = checkbox; }

    @Override
    public void realmSet$children(String children) { this.children = children; }

    @Override
    public void realmSet$children_unit_price(Integer children_unit_price) { this.children_unit_price = children_unit_price; }

    @Override
    public void realmSet$comment(String comment) { this.comment = comment; }

    @Override
    public void realmSet$commerce_product(Product commerce_product) { this.commerce_product = commerce_product; }

    @Override
    public void realmSet$commerce_total(CommercePrice commerce_total) { this.commerce_total = commerce_total; }

    /**
     * Assigns without the id re-keying and total rebuild that setCommerceUnitPrice adds.
     */
    @Override
    public void realmSet$commerce_unit_price(CommercePrice commerce_unit_price) { this.commerce_unit_price = commerce_unit_price; }

    @Override
    public void realmSet$created(Integer created) { this.created = created; }

    @Override
    public void realmSet$data(LineItemData data) { this.data = data; }

    @Override
    public void realmSet$departure_time(String departure_time) { this.departure_time = departure_time; }

    @Override
    public void realmSet$discount_percent(int discount_percent) { this.discount_percent = discount_percent; }

    @Override
    public void realmSet$email(String email) { this.email = email; }

    @Override
    public void realmSet$entangle_key(String entangle_key) { this.entangle_key = entangle_key; }

    @Override
    public void realmSet$highlighted(boolean highlighted) { this.highlighted = highlighted; }

    @Override
    public void realmSet$id(String id) { this.id = id; }

    @Override
    public void realmSet$license_plate(String license_plate) { this.license_plate = license_plate; }

    @Override
    public void realmSet$line_item_group(LineItemGroup line_item_group) { this.line_item_group = line_item_group; }

    @Override
    public void realmSet$line_item_id(String line_item_id) { this.line_item_id = line_item_id; }

    @Override
    public void realmSet$line_item_label(String line_item_label) { this.line_item_label = line_item_label; }

    @Override
    public void realmSet$missingVariations(RealmList<Variation> missingVariations) { this.missingVariations = missingVariations; }

    @Override
    public void realmSet$missing_variations(RealmList<Unit> missing_variations) { this.missing_variations = missing_variations; }

    @Override
    public void realmSet$number(String number) { this.number = number; }

    @Override
    public void realmSet$order_id(long order_id) { this.order_id = order_id; }

    @Override
    public void realmSet$originalQuantity(String originalQuantity) { this.originalQuantity = originalQuantity; }

    @Override
    public void realmSet$printed(String printed) { this.printed = printed; }

    /**
     * Writes quantity without the total rebuild that setQuantity performs; resetSplit uses this
     * direct path.
     */
    @Override
    public void realmSet$quantity(String quantity) { this.quantity = quantity; }

    @Override
    public void realmSet$sku(String sku) { this.sku = sku; }

    @Override
    public void realmSet$split(boolean split) { this.split = split; }

    @Override
    public void realmSet$splitBy(int splitBy) { this.splitBy = splitBy; }

    @Override
    public void realmSet$splitByQuantity(int splitByQuantity) { this.splitByQuantity = splitByQuantity; }

    @Override
    public void realmSet$splitCompleted(int splitCompleted) { this.splitCompleted = splitCompleted; }

    @Override
    public void realmSet$splitRemaining(int splitRemaining) { this.splitRemaining = splitRemaining; }

    @Override
    public void realmSet$split_by_dialog(boolean split_by_dialog) { this.split_by_dialog = split_by_dialog; }

    @Override
    public void realmSet$ssn(String ssn) { this.ssn = ssn; }

    /**
     * Assigns without the completion event that setStatus posts.
     */
    @Override
    public void realmSet$status(String status) { this.status = status; }

    @Override
    public void realmSet$travellerid(String travellerid) { this.travellerid = travellerid; }

    @Override
    public void realmSet$type(String type) { this.type = type; }

    @Override
    public void realmSet$unit(Unit unit) { this.unit = unit; }

    @Override
    public void realmSet$units(RealmList<Unit> units) { this.units = units; }

    @Override
    public void realmSet$variation(Variation variation) { this.variation = variation; }

    /**
     * Replaces the variations list wholesale, as setUnits does; addUnit and removeUnit create a
     * new list if it was set to null.
     */
    @Override
    public void realmSet$variations(RealmList<Variation> variations) { this.variations = variations; }

    @Override
    public void realmSet$youth(String youth) { this.youth = youth; }

    @Override
    public void realmSet$youth_unit_price(Integer youth_unit_price) { this.youth_unit_price = youth_unit_price; }
}
