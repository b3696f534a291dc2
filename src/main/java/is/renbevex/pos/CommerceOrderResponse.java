/*
 * Keeps one point-of-sale order as a Realm-stored object that Gson maps to and from JSON. It holds
 * line items, payment transactions, tags and four price aggregates: order total, VAT total,
 * discount total and balance. Many methods that change the line items end by calling
 * calculateOrderTotals. That method rebuilds the aggregates from the line items and successful
 * payments and then runs the automatic order discounts. Changes are announced on the default
 * EventBus as task, tag, line item or order events carrying the order's entangle key. Several
 * methods read global state from MainActivity, InitActivity and OrderFragment, such as the current
 * staff member, the automatic discount switch and the loaded discount list.
 */
package is.renbevex.pos;

import com.bugsnag.android.Bugsnag;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class CommerceOrderResponse extends RealmObject {

    /**
     * Primary key of the order. Most constructors fill it with a random UUID; the payment request
     * constructor takes it from the entangle key. The aggregate price ids are derived from it when
     * they are built, so calling setUuid later leaves those ids on the old value.
     */
    @PrimaryKey
    @Index
    @SerializedName("uuid")
    public String _id;

    /**
     * Unix time in whole seconds, written as System.currentTimeMillis()/1000. It stays null until
     * set, and getChangedAgo reports 0 for a null value.
     */
    @SerializedName("changed")
    public Integer changed;

    @Ignore
    @SerializedName("company")
    public Company company;

    @SerializedName("mail")
    public String mail;

    @SerializedName("reference")
    public String reference;

    @SerializedName("customer")
    public Customer customer;

    @SerializedName("type")
    public String type;

    @SerializedName("hostname")
    public String hostname;

    /**
     * Primitive long, so an order that never received one reports 0 from getOrderId.
     */
    @SerializedName("order_id")
    public long order_id;

    /**
     * Amount still owed. calculateOrderTotals rebuilds it as the sum of line totals, minus
     * successful payments, minus the discount total.
     */
    @SerializedName("balance")
    public Balance balance;

    @SerializedName("uid")
    public String uid;

    /**
     * Creation time in seconds. getCreated fills it with the current time on first read if it is
     * still null, and getEntangle_key overwrites it when it generates a key.
     */
    @SerializedName("created")
    @Index
    public Integer created;

    @SerializedName("status")
    @Index
    public String status;

    @SerializedName("sequence")
    public String sequence;

    /**
     * Live list read and changed in place by most methods. getLineItems recreates it when null,
     * but a few methods iterate the field directly.
     */
    @SerializedName("commerce_line_items")
    public RealmList<CommerceLineItemResponse> commerce_line_items;

    @SerializedName("commerce_order_total")
    public CommercePrice commerce_order_total;

    @SerializedName("discount_total")
    public CommercePrice discount_total;

    @SerializedName("total_vat")
    public CommercePrice total_vat;

    /**
     * Stored under the JSON name "variation" and exposed through getUnit and setUnit. It is a
     * separate field from unit below, which has a different type.
     */
    @SerializedName("variation")
    public Variation locationVariation;

    @SerializedName("parent_order_uuid")
    private String parent_order_uuid;

    @SerializedName("payments")
    public RealmList<PaymentTransaction> paymentTransactions;

    /**
     * Payment picked in the interface; transient, so it is lost when the order is reloaded or
     * serialized.
     */
    public transient PaymentTransaction selectedPaymentTransaction;

    @SerializedName("tags")
    public RealmList<Category> tags;

    /**
     * Order-level automatic discounts collected by applyDiscount and priced by calculateDiscounts.
     * Being transient it is not stored; both of those methods create the list when it is null.
     */
    public transient RealmList<Discount> appliedDiscounts;

    public transient boolean hidePaidLineItems;

    /**
     * Key of the form "<uuid>:<created seconds>" when getEntangle_key builds it. The payment
     * request constructor relies on the same shape, taking the text before the first colon as the
     * order uuid.
     */
    @SerializedName("entangle_key")
    public String entangle_key;

    @SerializedName("expires")
    public String expires;

    @SerializedName("preferred_currency_code")
    public String preferred_currency_code;

    @SerializedName("isLocked")
    private boolean isLocked;

    @SerializedName("paid_in_full")
    public boolean paid_in_full;

    @SerializedName("staffName")
    public String staffName;

    @SerializedName("unit")
    public Unit unit;

    /**
     * Number of equal shares that getAmountToPay divides by when it is above zero. addPayment
     * lowers it by one for each successful payment, so 3 shares become 2 after the first success.
     * Because the field is transient, default Gson skips it despite the annotation.
     */
    @SerializedName("split_amount_to_pay")
    public transient Integer split_amount_to_pay_by;

    public boolean isLocked(){
        return this.isLocked;
    }

    public void setIsLocked(boolean lock){
        this.isLocked = lock;
    }

    /**
     * Builds a new empty order. _id must be set before the aggregates are created, because their
     * ids are "orderTotal:", "totalVat:" or "discountTotal:" followed by the uuid, while the
     * balance uses the bare uuid.
     */
    public CommerceOrderResponse(){
        this.status = null;
        this.created = null;
        this.changed = null;
        split_amount_to_pay_by = null;
        this.hostname = null;
        this.uid = null;
        this.commerce_line_items = new RealmList<>();
        this.mail = null;
        this.type = "commerce_order";
        this.paymentTransactions = new RealmList<>();
        this.tags = new RealmList<>();
        this.appliedDiscounts = new RealmList<>();
        this._id = UUID.randomUUID().toString();
        this.balance = new Balance(getUUID());
        this.commerce_order_total = new CommercePrice("orderTotal:"+getUUID());
        this.total_vat = new CommercePrice("totalVat:"+getUUID());
        this.discount_total = new CommercePrice("discountTotal:"+getUUID());
    }

    /**
     * Builds an order that shares objects with the given one: the line item and payment lists,
     * balance, totals, customer and tags are assigned by reference, so changes through either
     * order show in both. Reading created and the entangle key through the getters can stamp the
     * source order's timestamps with the current time if they are still unset.
     */
    public CommerceOrderResponse(CommerceOrderResponse order){
        this.status = null;
        this.created = null;
        this.changed = null;
        split_amount_to_pay_by = null;
        this.hostname = null;
        this.uid = null;
        this.commerce_line_items = new RealmList<>();
        this.mail = null;
        this.type = "commerce_order";
        this.paymentTransactions = new RealmList<>();
        this.tags = new RealmList<>();
        this.appliedDiscounts = new RealmList<>();
        this.created = order.getCreated();
        this.changed = order.getChanged();
        this._id = order.getUUID();
        this.entangle_key = order.getEntangle_key();
        // The casts hold because getLineItems and getPaymentTransactions return the RealmList
        // fields themselves.
        this.commerce_line_items = (RealmList<CommerceLineItemResponse>) order.getLineItems();
        this.paymentTransactions = (RealmList<PaymentTransaction>) order.getPaymentTransactions();
        this.balance = order.getBalance();
        this.locationVariation = order.getUnit();
        this.commerce_order_total = order.getOrderTotal();
        this.discount_total = order.getDiscountTotal();
        this.sequence = order.getSequence();
        this.customer = order.getCustomer();
        this.tags = order.getTags();
        this.status = order.getStatus();
    }

    /**
     * Builds a pending order from a payment request and its response. OrderFragment.mOrder must be
     * non-null, because its discount list is reused by reference, and the response's entangle key
     * must be non-null before it is split.
     */
    public CommerceOrderResponse(PaymentRequest paymentRequest, PaymentRequestResponse paymentRequestResponse){
        this.status = null;
        this.created = null;
        this.changed = null;
        split_amount_to_pay_by = null;
        this.hostname = null;
        this.uid = null;
        this.commerce_line_items = new RealmList<>();
        this.mail = null;
        this.type = "commerce_order";
        this.paymentTransactions = new RealmList<>();
        this.tags = new RealmList<>();
        this.appliedDiscounts = new RealmList<>();
        this.status = "pending";
        if(paymentRequest.getBillingInfo() != null){
            this.customer = new Customer(paymentRequest.getBillingInfo());
        }
        // The response times are in milliseconds and are cut to seconds, so 1700000000123 becomes
        // 1700000000.
        this.created = (int)(paymentRequestResponse.getCreated() / 1000L);
        this.changed = (int)(paymentRequestResponse.getChanged() / 1000L);
        this.appliedDiscounts = OrderFragment.mOrder.appliedDiscounts;
        String entangleKey = paymentRequestResponse.getEntangleKey();
        //the order uuid is the first part of the entangle key
        this._id = entangleKey.split(":")[0];
        this.commerce_order_total = new CommercePrice("orderTotal:"+getUUID());
        this.total_vat = new CommercePrice("totalVat:"+getUUID());
        this.discount_total = new CommercePrice("discountTotal:"+getUUID());
        this.balance = new Balance(getUUID());
        if(paymentRequest.getUnit() != null){
            this.locationVariation = Variation.getUnitByUUID(paymentRequest.getUnit());
        }
        // Setting the key explicitly keeps getEntangle_key from generating a new one and
        // overwriting created and changed.
        setEntangle_key(entangleKey);
        // The payment goes in before the line items because addLineItems runs
        // calculateOrderTotals, and the balance it computes then already subtracts this payment if
        // its status is "success". split_amount_to_pay_by is still null here, so nothing is
        // decremented.
        addPayment(paymentRequestResponse.getAsPaymentTransaction());
        // Each line item built from the request items is tied to the entangle key of the
        // response's payment transaction, not to the order key set above.
        addLineItems(CommerceLineItemResponse.getLineItemsByPaymentRequestItems(paymentRequest.getItems(), paymentRequestResponse.getPaymentTransaction().getEntangleKey()));
    }

    /**
     * Builds an empty order with the given status. The balance id uses _id directly, which holds
     * the same value getUUID returns.
     */
    public CommerceOrderResponse(String status){
        this.status = null;
        this.created = null;
        this.changed = null;
        split_amount_to_pay_by = null;
        this.hostname = null;
        this.uid = null;
        this.commerce_line_items = new RealmList<>();
        this.mail = null;
        this.type = "commerce_order";
        this.paymentTransactions = new RealmList<>();
        this.tags = new RealmList<>();
        this.appliedDiscounts = new RealmList<>();
        this.status = status;
        this._id = UUID.randomUUID().toString();
        this.commerce_order_total = new CommercePrice("orderTotal:"+getUUID());
        this.total_vat = new CommercePrice("totalVat:"+getUUID());
        this.discount_total = new CommercePrice("discountTotal:"+getUUID());
        this.balance = new Balance(this._id);
    }

    public Integer getChanged(){
        return this.changed;
    }

    public Integer getChangedAgo(){
        // The result is in seconds. An order never changed yet (changed still null) is 0 seconds old.
        int now = Long.valueOf(System.currentTimeMillis()/1000).intValue();
        return getChanged() == null ? 0 : now - getChanged();
    }

    public void setChanged(Integer changed) {
        this.changed = changed;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getStatus(){
        return this.status;
    }

    /**
     * Creates the entangle key lazily on first call. As a side effect, both created and changed
     * are reset to the current second: with _id "abc" at second 1700000000 the key becomes
     * "abc:1700000000". Many methods call this getter, so the first of them to run fixes the key
     * and the timestamps.
     */
    public String getEntangle_key(){
        if(entangle_key == null) {
            Long now = System.currentTimeMillis() / 1000;
            this.created = now.intValue();
            this.changed = now.intValue();
            this.entangle_key = this._id + ":" + this.created.toString();
        }
        return this.entangle_key;

    }

    public String getParentOrderUUID(){
        return this.parent_order_uuid;
    }

    /**
     * The parent order must be non-null; only its uuid is kept.
     */
    public void setParentOrderUUID(CommerceOrderResponse parentOrder) {
        this.parent_order_uuid = parentOrder.getUUID();
    }

    /**
     * Unlike getEntangle_key, this never generates a key and never touches created or changed;
     * without a key it returns a fixed constant.
     */
    public String getEntangleKeyIfPossible(){
        return this.entangle_key != null ? this.entangle_key : "00000000-0000-0000-0000-000000000000";
    }

    public void updateChanged(){
        this.changed = Long.valueOf(System.currentTimeMillis()/1000).intValue();
    }

    public boolean isPaidInFull(){
        return this.paid_in_full;
    }

    public void setPaidInFull(boolean pi){
        this.paid_in_full = pi;
    }

    public void setEntangle_key(String entangle_key){
        this.entangle_key = entangle_key;
    }

    public void setUuid(String uuid){
        this._id = uuid;
    }

    /**
     * First prunes line items already in the order whose quantity is zero or below, which posts
     * removal tasks. Then each incoming item is stamped with the order's entangle key, and only
     * items with a split-by quantity above zero are upserted. Items with a zero split-by quantity
     * are stamped but not added. Totals are recomputed at the end, and the pruning step also
     * recomputes them.
     */
    public void setLineItems(List<CommerceLineItemResponse> lineItems){
        this.removeZeroQuantityLineItems();
        for (CommerceLineItemResponse item : lineItems) {
            item.setEntangleKey(this.getEntangle_key());
            if (item.getSplitByQuantity() > 0) {
                setLineItem(item, false);
            }
        }
        this.calculateOrderTotals();
    }

    /**
     * Walks the list from the end so that removing by index never shifts an entry that has not
     * been visited yet. Each removed item is reported as a "remove_line_item" task, with the
     * current staff id when one is known.
     */
    public void removeZeroQuantityLineItems(){
        for(int i = this.commerce_line_items.size() - 1; i >= 0; i--){
            if(this.commerce_line_items.get(i).getQuantityAsFloat() <= 0){
                CommerceLineItemResponse deletedItem = this.commerce_line_items.get(i);
                // The task and its payload are built before the removal, while the item is still
                // in the list.
                Task task = new Task("remove_line_item", this.getEntangle_key());
                TaskData taskData = new TaskData();
                taskData.setLineItem(deletedItem.getLineItem());
                if (MainActivity.mStaff != null && MainActivity.mStaff.getPersonId() != null) {
                    taskData.setStaffId(MainActivity.mStaff.getPersonId());
                }
                task.setData(taskData);
                EventBus.getDefault().post(new SyncTaskEvent(task));
                this.commerce_line_items.remove(i);
            }
        }
        this.calculateOrderTotals();
    }

    /**
     * Upserts a line item by uuid and returns the new list size. When no uuid matches and
     * insertTohighlight is set, the item goes right after the last highlighted item: in [A, B*, C]
     * with B highlighted, D lands at index 2, giving [A, B*, D, C]. Otherwise it is appended. Only
     * changed is updated here; callers recompute totals.
     */
    public int setLineItem(CommerceLineItemResponse newLineItem, boolean insertTohighlight){
        if(this.commerce_line_items == null){
            this.commerce_line_items = new RealmList<>();
        }
        boolean updated = false;
        int adapterPosition = 0;
        // adapterPosition counts every entry, nulls included, so it always matches the list index
        // used by set. The loop does not stop at the first hit, so every entry with a matching
        // uuid is replaced.
        for(CommerceLineItemResponse i : this.commerce_line_items){
            if(i != null && i.getUuid() != null && i.getUuid().equals(newLineItem.getUuid())){
                this.commerce_line_items.set(adapterPosition, newLineItem);
                updated = true;
            }
            adapterPosition++;
        }
        if(!updated) {
            if (insertTohighlight && getHighlightedLineItems() != null && getHighlightedLineItems().size() > 0) {
                this.commerce_line_items.add(getLastHighlightedLineItemPosition(), newLineItem);
            } else {
                this.commerce_line_items.add(newLineItem);
            }
        }
        this.changed = Long.valueOf(System.currentTimeMillis()/1000).intValue();
        return this.commerce_line_items.size();
    }

    /**
     * Has each line item record its current quantity as its original through setORIGINAL_QUANTITY.
     */
    public void storeOriginalQuantity(){
        for(CommerceLineItemResponse item : getLineItems()){
            item.setORIGINAL_QUANTITY();
        }
    }

    /**
     * Upserts each item with highlight-aware insertion, then recomputes totals once for the whole
     * batch.
     */
    public void addLineItems(List<CommerceLineItemResponse> newLineItems){
        for(CommerceLineItemResponse item : newLineItems){
            setLineItem(item, true);
        }
        this.calculateOrderTotals();
    }

    /**
     * Plain append with no uuid check and no update to changed or the totals.
     * moveLineItemsBetweenOrders uses it after it has already searched for a matching item.
     */
    public void addLineItem(CommerceLineItemResponse newLineItem){
        this.commerce_line_items.add(newLineItem);
    }

    /**
     * Scans the whole list and keeps the last highlighted item found, or returns null when none is
     * highlighted.
     */
    public CommerceLineItemResponse getLastHighlightedLineItem(){
        CommerceLineItemResponse lastFound = null;
        for(CommerceLineItemResponse item : getLineItems()){
            if (item.getHighlighted()) {
                lastFound = item;
            }
        }
        return lastFound;
    }

    /**
     * Returns the index just after the last highlighted item, or 0 when none is highlighted. A
     * highlighted item at index 3 gives 4. The position comes from indexOf, so the first entry
     * equal to that item decides it.
     */
    public int getLastHighlightedLineItemPosition(){
        CommerceLineItemResponse lastHighlighted = getLastHighlightedLineItem();
        return lastHighlighted != null ? getLineItems().indexOf(getLastHighlightedLineItem()) + 1 : 0;
    }

    public long getOrderId(){
        return this.order_id;
    }

    public String getSequence(){
        return this.sequence;
    }

    public void setUnit(Variation unit){
        this.locationVariation = unit;
    }

    public void setOrderId(long order_id){
        this.order_id = order_id;
    }

    public Variation getUnit(){
        return this.locationVariation;
    }

    public Customer getOwner(){
        return this.customer;
    }

    public void setOwner(Customer customer){
        this.customer = customer;
    }

    public String getCustomerId(){
        return this.uid;
    }

    /**
     * Creates the list when it is null and returns the live list, so anything the caller adds or
     * removes changes the order.
     */
    List<CommerceLineItemResponse> getLineItems(){
        if(this.commerce_line_items == null) {
            this.commerce_line_items = new RealmList<>();
        }
        return this.commerce_line_items;
    }

    /**
     * An item counts as incomplete unless its status is exactly "completed", so items with a null
     * status are included. The result is a new unmanaged RealmList.
     */
    List<CommerceLineItemResponse> getIncompleteLineItems(){
        List<CommerceLineItemResponse> incompleteItems = new RealmList<>();
        for(CommerceLineItemResponse item : getLineItems()){
            if((item.getStatus() != null && item.getStatus().equals("completed"))){

            } else {
                incompleteItems.add(item);
            }
        }
        return incompleteItems;
    }

    Balance getBalance(){
        return this.balance;
    }

    CommercePrice getOrderTotal(){
        return this.commerce_order_total;
    }

    /**
     * Sums the commerce totals of items that are not completed, skipping "commerce_discount" items
     * and items without a total or type, and rounds the sum with roundAmont.
     */
    CommercePrice getOrderTotalOfRemaining(){
        CommercePrice remainingTotal = new CommercePrice();
        for(CommerceLineItemResponse item : getLineItems()){
            if((item.getStatus() != null && item.getStatus().equals("completed"))){

            } else {
                if(item.getCommerceTotal() != null && item.getType() != null && !item.getType().equals("commerce_discount")) {
                    remainingTotal.addAmount(item.getCommerceTotal());
                }
            }
        }
        remainingTotal.roundAmont();
        return remainingTotal;
    }

    CommercePrice getTotalVat(){
        return this.total_vat;
    }

    void setOrderTotal(CommercePrice price){
        this.commerce_order_total = price;
    }

    void setTotalVat(CommercePrice price){
        this.total_vat = price;
    }

    void setOrderBalance(Balance balance){
        this.balance = balance;
    }

    /**
     * Fills created with the current second on first read, so the result is never null.
     */
    Integer getCreated(){
        if(this.created == null){
            this.setCreated(Long.valueOf(System.currentTimeMillis()/1000).intValue());
        }
        return this.created;
    }

    /**
     * Since getCreated never returns null, the empty string is returned only when created is 0 or
     * negative. The seconds are turned back into milliseconds and formatted with the device's
     * default time zone.
     */
    String getCreatedAsFormattedString(){
        if(getCreated() != null && getCreated() > 0) {
            long timestamp = getCreated() * 1000L;
            Date date = new Date(timestamp);
            String pattern = "dd/MM/yy HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } else {
            return "";
        }
    }

    String getUUID(){
        return this._id;
    }

    public void setCreated(Integer created){
        this.created = created;
    }

    public void setSequence(String sequence){
        this.sequence = sequence;
    }

    /**
     * Creates the list if needed and always appends, even a null payment. The split share count
     * drops by one only when a split is active and the payment's status is "success". The balance
     * is not recomputed here.
     */
    public void addPayment(PaymentTransaction payment){
        if(paymentTransactions == null){
            paymentTransactions = new RealmList<>();
        }
        if(this.split_amount_to_pay_by != null && payment != null && payment.getStatus() != null && payment.getStatus().equals("success")) {
            this.split_amount_to_pay_by--;
        }
        paymentTransactions.add(payment);
    }

    public List<PaymentTransaction> getPaymentTransactions(){
        if(paymentTransactions == null){
            paymentTransactions = new RealmList<>();
        }
        return paymentTransactions;
    }

    public void unsplitAllLineItems(){
        for(CommerceLineItemResponse item : commerce_line_items){
            item.unsplit();
        }
    }

    /**
     * True only when at least one line item has type "giftcard" and status "completed"; an empty
     * or null list gives false.
     */
    public boolean hasGiftcards(){
        if(commerce_line_items != null && commerce_line_items.size() != 0){
            boolean foundGiftcard = false;
            for(CommerceLineItemResponse item : commerce_line_items){
                if(item != null && item.getType() != null && item.getType().equals("giftcard") && item.getStatus() != null && item.getStatus().equals("completed")){
                    foundGiftcard = true;
                }
            }
            return foundGiftcard;
        } else {
            return false;
        }
    }

    /**
     * Collects the same items that make hasGiftcards true: type "giftcard" with status
     * "completed".
     */
    public List<CommerceLineItemResponse> getGiftcardLineItems(){
        List<CommerceLineItemResponse> giftcardLineItems = new ArrayList<>();
        if(commerce_line_items != null && commerce_line_items.size() != 0){
            for(CommerceLineItemResponse item : commerce_line_items){
                if(item != null && item.getType() != null && item.getType().equals("giftcard") && item.getStatus() != null && item.getStatus().equals("completed")){
                    giftcardLineItems.add(item);
                }
            }
        }
        return giftcardLineItems;
    }

    public void setCustomer(Customer c){
        this.customer = c;
    }

    public Customer getCustomer(){
        return this.customer;
    }

    public void updateKitchenSequence(String sequence){
        this.sequence = sequence;
    }

    /**
     * Returns a new list on each call, so removing from it does not change the order.
     */
    public List<CommerceLineItemResponse> getHighlightedLineItems(){
        List<CommerceLineItemResponse> highlightedLineItems = new ArrayList<>();

        for(CommerceLineItemResponse item : getLineItems()){
            if(item.getHighlighted()){
                highlightedLineItems.add(item);
            }
        }

        return highlightedLineItems;
    }

    public boolean hasHighlightedLineItem(){
        boolean highlighted = false;
        for(CommerceLineItemResponse item : getLineItems()){
            if(item.getHighlighted()){
                highlighted = true;
            }
        }
        return highlighted;
    }

    /**
     * When nothing in the whole order is highlighted, every incomplete item is returned; otherwise
     * only the highlighted incomplete items are returned. The highlight test covers completed
     * items too, so if only completed items are highlighted the result is empty.
     */
    public List<CommerceLineItemResponse> getHighlightedLineItemsWithoutSuccessfulPayment(){
        List<CommerceLineItemResponse> potential = new ArrayList<>();

        if(!hasHighlightedLineItem()) {
            for (CommerceLineItemResponse item : getIncompleteLineItems()) {
                potential.add(item);
            }
        } else {
            for (CommerceLineItemResponse item : getIncompleteLineItems()) {
                if (item.getHighlighted()) {
                    potential.add(item);
                }
            }
        }

        return potential;
    }

    /**
     * After any successful payment, or when anything is highlighted, only highlighted items that
     * are not completed are returned. Otherwise every item that is not completed is returned. So
     * after a successful payment with nothing highlighted, the result is empty.
     */
    public List<CommerceLineItemResponse> getHighlightedLineItemsOrAllIfAllowed(){
        List<CommerceLineItemResponse> potential = new ArrayList<>();

        if(hasSuccessfulPayment() || hasHighlightedLineItem()) {
            for (CommerceLineItemResponse item : getLineItems()) {
                if((item.getStatus() != null && item.getStatus().equals("completed"))) {

                } else {
                    if (item.getHighlighted()) {
                        potential.add(item);
                    }
                }
            }
        } else {
            for (CommerceLineItemResponse item : getLineItems()) {
                if((item.getStatus() != null && item.getStatus().equals("completed"))) {

                } else {
                    potential.add(item);
                }
            }
        }

        return potential;
    }

    /**
     * Looks only at the given list, not at the order's own items.
     */
    public Boolean getIsHighlighted(final List<CommerceLineItemResponse> potentialLineItems){
        boolean isHighlighted = false;
        for(CommerceLineItemResponse item : potentialLineItems){
            if(item.getHighlighted()){
                isHighlighted = true;
            }
        }
        return isHighlighted;
    }

    /**
     * Moves one share of each candidate item from source to destination. The candidates are the
     * highlighted incomplete items, or all incomplete items when none is highlighted. The share is
     * the item's quantity divided by its split-by quantity, which must be nonzero: a zero gives an
     * infinite float, which the BigDecimal constructor rejects with NumberFormatException. Both
     * sides are rounded to six decimals, half-even. With quantity 3 and split-by quantity 3, the
     * destination goes from 0 to 1.000000 and the source from 3 to 2.000000.
     */
    public static void moveLineItemsBetweenOrders(CommerceOrderResponse source, CommerceOrderResponse destination){
        List<CommerceLineItemResponse> tobeMerged = source.getHighlightedLineItemsWithoutSuccessfulPayment();
        List<CommerceLineItemResponse> newLineItems = destination.getLineItems();

        if(tobeMerged.size() == 0){
            return;
        }

        for(CommerceLineItemResponse item : tobeMerged) {
            String originalLineItemUuid = item.getUuid();

            CommerceLineItemResponse copy = null;

            // Items not yet split are given split action 1 before the quantity check, so even a
            // zero-quantity item that is then skipped carries it.
            if (!item.getSplit()) {
                item.setSplitAction(1);
            }

            if (item.getQuantityAsFloat() == 0) {
                continue;
            }

            //check if last line item has this item to split
            for (CommerceLineItemResponse sameItem : newLineItems) {
                // A destination item matches when its data names this item as its original, or
                // when this item's data names that destination item as its original, which covers
                // moving a share back. The loop keeps the last match.
                if (sameItem != null && ( (sameItem.getData() != null && sameItem.getData().getOriginalLineItemUUID().equals(originalLineItemUuid)) || (item.getData() != null && item.getData().getOriginalLineItemUUID().equals(sameItem.getUuid())))) {
                    copy = sameItem;
                }
            }
            //no splits yet for this item in the last active payment request
            if (copy == null) {
                // The new destination item starts at quantity 0 so that the addition below leaves
                // it holding exactly one share. Both sides are flagged as split by dialog.
                copy = new CommerceLineItemResponse(item, 0);
                copy.setQuantity("0");
                copy.setSplitByDialog(true);
                item.setSplitByDialog(true);
                destination.addLineItem(copy);
            }

            final int splitByQuantity = item.getSplitByQuantity();
            // Destination quantity before this move, compared below with the quantity after it.
            final float originalQuantity = Float.valueOf(copy.getQuantity());

            // DECIMAL32 keeps seven significant digits of the float values before they are added
            // and subtracted.
            final BigDecimal currentDestinationQuantity = new BigDecimal(copy.getQuantityAsFloat(), MathContext.DECIMAL32);
            final BigDecimal calculatedQuantity = new BigDecimal(item.getQuantityAsFloat() / splitByQuantity, MathContext.DECIMAL32);

            BigDecimal newQuantity = currentDestinationQuantity.add(calculatedQuantity);

            newQuantity = newQuantity.setScale(6, BigDecimal.ROUND_HALF_EVEN);

            copy.setQuantity(newQuantity.toString());
            // Moves one unit of the split counter from the source item to the destination item.
            copy.incrementSplit();

            float sourceQuantity = item.getQuantityAsFloat();

            BigDecimal remainingSource = new BigDecimal(sourceQuantity, MathContext.DECIMAL32);
            remainingSource = remainingSource.subtract(calculatedQuantity);

            remainingSource = remainingSource.setScale(6, BigDecimal.ROUND_HALF_EVEN);

            item.setQuantity(remainingSource.toString());
            item.decrementSplit();


            // When the destination quantity after the move compares equal to its quantity before
            // it, any positive quantity left on the source is set to 0.
            if(newQuantity.compareTo(new BigDecimal(originalQuantity, MathContext.DECIMAL32)) == 0){
                if(item.getQuantityAsFloat() > 0){
                    item.setQuantity("0");
                }
            }
        }
    }

    /**
     * Reverses moved shares. Each copy whose data names an original uuid adds its quantity back to
     * the line item in this order with that uuid. An original at 2 with a copy at 1 becomes "3.0".
     * Every line item scanned must have a non-null uuid.
     */
    public void restoreLineItemQuantitiesFromCopies(List<CommerceLineItemResponse> copies){
        for(CommerceLineItemResponse copy : copies){
            if(copy != null && copy.getData() != null) {
                if (copy.getData().getOriginalLineItemUUID() != null) {
                    String originalUUID = copy.getData().getOriginalLineItemUUID();
                    for (CommerceLineItemResponse item : this.commerce_line_items) {
                        if (item != null && item.getUuid().equals(originalUUID)) {
                            item.setQuantity(String.valueOf(item.getQuantityAsFloat() + copy.getQuantityAsFloat()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps each highlighted item in a CompactedLineItem; with nothing highlighted the list is
     * empty.
     */
    public RealmList<CompactedLineItem> getHighlightedLineItemsAsCompact(){
        RealmList<CompactedLineItem> compactedItems = new RealmList<>();
        List<CommerceLineItemResponse> highlightedItems = getHighlightedLineItems();
        if(highlightedItems != null && highlightedItems.size() > 0){
            for(CommerceLineItemResponse item : highlightedItems){
                CompactedLineItem lineItem = new CompactedLineItem(item);
                compactedItems.add(lineItem);
            }
        }
        return compactedItems;
    }

    /**
     * Same wrapping as the highlighted variant, applied to every line item.
     */
    public RealmList<CompactedLineItem> getAllLineItemsAsCompact(){
        RealmList<CompactedLineItem> compactedItems = new RealmList<>();
        List<CommerceLineItemResponse> allItems = getLineItems();
        if(allItems != null && allItems.size() > 0){
            for(CommerceLineItemResponse item : allItems){
                CompactedLineItem lineItem = new CompactedLineItem(item);
                compactedItems.add(lineItem);
            }
        }
        return compactedItems;
    }

    public RealmList<Category> getTags(){
        return this.tags;
    }

    /**
     * Tags count as the same when their getTid values compare equal with ==. A new tag is
     * appended, and the whole tag list is posted as "addTags"; a repeat is ignored and nothing is
     * posted.
     */
    public void addTag(Category tag){
        boolean found = false;
        for(Category c : tags){
            if(c.getTid() == tag.getTid()){
                found = true;
            }
        }
        if(!found) {
            tags.add(tag);
            EventBus.getDefault().post(new TagOrderEvent("addTags", tags, getEntangle_key()));
        }
    }

    /**
     * When several tags share the id, the last one is removed. Only the removed tag is posted as
     * "removeTags", not the full list.
     */
    public void removeTag(Category tag){
        List<Category> removeThis = new ArrayList<>();
        removeThis.add(tag);
        int position = 0;
        int foundPos = 0;
        boolean found = false;
        for(Category c : tags){
            if(c.getTid() == tag.getTid()){
                foundPos = position;
                found = true;
            }
            position++;
        }
        if(found) {
            tags.remove(foundPos);
            EventBus.getDefault().post(new TagOrderEvent("removeTags", removeThis, getEntangle_key()));
        }
    }

    public boolean hasTag(Category tag){
        if(tags != null) {
            for (Category c : tags) {
                if (c.getTid() == tag.getTid()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The given unit must be non-null; the order's own unit may be null, which gives false.
     */
    public boolean hasUnit(Variation unit){
        return this.locationVariation != null && this.locationVariation.getId().equals(unit.getId()) ? true : false;
    }

    /**
     * In-memory category choice kept only while the object is alive; it is neither stored nor
     * serialized.
     */
    private transient Category categoryFilter;

    public void setCategoryFilter(Category category){
        this.categoryFilter = category;
    }

    public Category getCategoryFilter(){
        return this.categoryFilter;
    }

    public CommercePrice getDiscountTotal(){
        return this.discount_total;
    }

    public void setDiscountTotal(CommercePrice discountTotal){
        this.discount_total = discountTotal;
    }

    /**
     * When the automatic discount switch is off, this returns before anything else,
     * calculateDiscounts included. Otherwise each loaded discount of type "order_discount" whose
     * conditions pass for this order is added through applyDiscount, which ignores repeats; other
     * types are skipped. Each discount needs a non-null type, since switching on a null String
     * throws NullPointerException.
     */
    public void evaluateDiscounts() {
        if(!MainActivity.mCalculateAutomaticDiscounts) return;
        if(InitActivity.mDiscounts != null && InitActivity.mDiscounts.size() > 0) {
            for (Discount discount : InitActivity.mDiscounts) {

                switch(discount.getType()) {
                    case "order_discount":
                        boolean applyDiscount = false;

                        applyDiscount = discount.evaluateConditions(this);

                        if(applyDiscount) {
                            applyDiscount(discount);
                        }

                        break;
                    case "location_order_discount":
                        break;
                    default:
                        break;
                }
            }
        }

        calculateDiscounts();
    }

    /**
     * Re-evaluates each line item's discounts by reversing and then evaluating them again. An item
     * is reported as changed only when the number of applied discounts differs before and after.
     */
    public List<CommerceLineItemResponse> evaluateLineItemDiscounts() {
        List<CommerceLineItemResponse> changed = new ArrayList<>();
        if(!MainActivity.mCalculateAutomaticDiscounts) return changed;

        if(commerce_line_items != null) {
            for (CommerceLineItemResponse item : commerce_line_items) {
                //evaluate conditions
                int beforeSize = item.realmGet$appliedDiscounts().size();
                item.reverseDiscounts();
                item.evaluateDiscounts();
                int afterSize = item.realmGet$appliedDiscounts().size();

                if(beforeSize != afterSize){
                    changed.add(item);
                }
            }
        }
        return changed;

    }

    /**
     * Recomputes each item's commerce total first, so the order totals built afterwards use the
     * fresh item values.
     */
    public void recalculateLineItemTotals(){
        if(commerce_line_items != null){
            for (CommerceLineItemResponse item : this.commerce_line_items){
                item.calculateCommerceTotal();
            }
        }
        this.calculateOrderTotals();
    }

    /**
     * Adds the discount unless one with the same discount id is already applied, so each id
     * appears at most once.
     */
    public void applyDiscount(Discount discount) {
        if(this.appliedDiscounts == null || this.appliedDiscounts.size() <= 0) {
            if(this.appliedDiscounts == null) {
                this.appliedDiscounts = new RealmList<>();
            }
            this.appliedDiscounts.add(discount);
        } else {
            boolean doAddDiscount = true;
            for (Discount d : this.appliedDiscounts) {
                if (d.getDiscountId().equals(discount.getDiscountId())) {
                    doAddDiscount = false;
                }
            }
            if (doAddDiscount) {
                this.appliedDiscounts.add(discount);
            }
        }
    }

    /**
     * Prices each applied "order_discount" whose offer type is "percentage". The amount is taken
     * from the current order total, moved out of it and added to the discount total. Discounts run
     * in list order on the shrinking total: two 10% discounts on 10000 take 1000 and then 900.
     */
    public void calculateDiscounts(){
        if(!MainActivity.mCalculateAutomaticDiscounts) return;
        if(this.appliedDiscounts == null){
            this.appliedDiscounts = new RealmList<>();
        }

        if(this.appliedDiscounts.size() > 0) {
            for (Discount discount : this.appliedDiscounts) {
                DiscountOffer offer = discount.getCommerceDiscountOffer();
                switch (discount.getType()){
                    case "order_discount":
                        switch (offer.getType()){
                            case "percentage":
                                float discountAmount = this.getOrderTotal().getAmount() * (Float.valueOf(offer.getCommercePercentage()) / 100);
                                CommercePrice discount_price = new CommercePrice();
                                discount_price.setAmount(discountAmount);
                                discount_price.setCurrencyCode(this.getOrderTotal().getCurrencyCode());
                                this.commerce_order_total.removeAmount(discount_price);
                                this.discount_total.addAmount(discount_price);
                                break;
                        }
                        break;
                    case "location_order_discount":

                        break;
                }
            }
        }
    }

    /**
     * True when any payment transaction uses the method "invoice", whatever its status.
     */
    public boolean hasInvoicePayment(){
        if(this.getPaymentTransactions() != null && this.getPaymentTransactions().size() > 0){
            boolean found = false;
            for(PaymentTransaction t : this.getPaymentTransactions()){
                if(t.getPaymentMethod() != null && t.getPaymentMethod().equals("invoice")){
                    found = true;
                }
            }
            return found;
        }
        return false;
    }

    public void setSelectedPaymentTransaction(PaymentTransaction transaction){
        this.selectedPaymentTransaction = transaction;
    }

    public PaymentTransaction getSelectedPaymentTransaction(){
        return this.selectedPaymentTransaction;
    }

    public void hidePaidLineItems(){
        this.hidePaidLineItems = true;
    }

    public void setCustomerId(String uid){
        this.uid = uid;
    }

    /**
     * For each item with categories whose product does not exclude discounts, every category
     * discount matching one of its category uuids sets the item's percentage, recomputes its total
     * and posts a committing event. When several match, the last one applied decides the
     * percentage, and an event is posted for each match.
     */
    public void discountOrderByCategoryDiscounts(List<CategoryDiscount> categoryDiscounts){
        for(CommerceLineItemResponse item : this.getLineItems()) {
            if(item != null && item.getCommerceProduct() != null && !item.getCommerceProduct().realmGet$exclude_discounts() && item.getCommerceProduct().getProductCategories() != null && item.getCommerceProduct().getProductCategories().size() != 0) {
                for (CategoryDiscount cDiscount : categoryDiscounts) {
                    for (ProductCategory category : item.getCommerceProduct().getProductCategories()) {
                        if (category != null && category.getUuid() != null && category.getUuid().equals(cDiscount.getCategoryUUID())) {
                            item.setDiscountPercent(cDiscount.getDiscount());
                            item.setCommerceTotal(item.calculateCommerceTotal());
                            EventBus.getDefault().post(new CommittingLineItemEvent("committing", item.getLineItem(), null, true));
                        }
                    }
                }
            }
        }
        this.calculateOrderTotals();
    }

    /**
     * Applies the percentage to the highlighted items, or to all items that are not completed when
     * nothing is highlighted. The highlighted branch does not skip completed items. Discount
     * lines, products that exclude discounts and items that already carry automatic discounts are
     * left alone. A committing event is posted only when the percentage actually changes, and each
     * item must have a non-null type.
     */
    public void discountOrderByPercentage(int percentage){
        if(this.getOrderTotal() == null) return;

        if(getHighlightedLineItems() != null && getHighlightedLineItems().size() > 0) {
            for (CommerceLineItemResponse item : this.getHighlightedLineItems()) {
                if(!item.getType().equals("commerce_discount") && (item.getCommerceProduct() == null || !item.getCommerceProduct().realmGet$exclude_discounts()) &&  (item.realmGet$appliedDiscounts() == null || item.realmGet$appliedDiscounts().size() <= 0)) {
                    int oldDiscountPercent = item.getDiscountPercent();
                    item.setDiscountPercent(percentage);
                    item.setCommerceTotal(item.calculateCommerceTotal());
                    if(oldDiscountPercent != percentage) {
                        EventBus.getDefault().post(new CommittingLineItemEvent("committing", item.getLineItem(), null, true));
                    }
                }
            }
        } else {
            for (CommerceLineItemResponse item : this.getLineItems()) {
                if(!item.getType().equals("commerce_discount") && (item.getCommerceProduct() == null || !item.getCommerceProduct().realmGet$exclude_discounts()) &&  (item.realmGet$appliedDiscounts() == null || item.realmGet$appliedDiscounts().size() <= 0)) {
                    if ((item.getStatus() != null && item.getStatus().equals("completed"))) {

                    } else {
                        int oldDiscountPercent = item.getDiscountPercent();
                        item.setDiscountPercent(percentage);
                        item.setCommerceTotal(item.calculateCommerceTotal());
                        if(oldDiscountPercent != percentage) {
                            EventBus.getDefault().post(new CommittingLineItemEvent("committing", item.getLineItem(), null, true));
                        }
                    }
                }
            }
        }
        this.calculateOrderTotals();
    }

    /**
     * Recomputes totals before posting, so listeners of the "update" event see current aggregates.
     */
    void commit(){
        this.calculateOrderTotals();
        EventBus.getDefault().post(new CommerceOrderEvent("update", this));
    }

    /**
     * Posts one sync event per line item and changes nothing locally.
     */
    void syncAllLineItems(){
        for(CommerceLineItemResponse item : this.commerce_line_items){
            EventBus.getDefault().post(new SyncLineItemEvent(item.getLineItem()));
        }
    }

    void commitAllLineItems(){
        for(CommerceLineItemResponse item : this.commerce_line_items){
            item.commit(true);
        }
    }

    /**
     * Rebuilds every aggregate. A first pass sums the non-discount items to size the percentage
     * discount lines. A second pass sums every item total, discount lines included, and adds up
     * VAT. Successful payments are then taken off the balance, and the order total, VAT and
     * balance are stored. Order discounts run next and the balance is reduced by the discount
     * total. For example, items worth 10000, a successful payment of 3000 and a 10% order discount
     * give a total of 9000, a discount total of 1000 and a balance of 6000.
     */
    void calculateOrderTotals(){
        CommercePrice new_total = new CommercePrice("orderTotal:"+getUUID());
        Balance new_balance = new Balance(this._id);
        CommercePrice new_vatTotal = new CommercePrice("totalVat:"+getUUID());

        // The discount total starts from zero on every call, so calculateDiscounts later fills it
        // anew instead of adding to an old value.
        this.setDiscountTotal(new CommercePrice("discountTotal:"+getUUID()));


        for(CommerceLineItemResponse item : this.getLineItems()){
            if(item.getCommerceTotal() != null && item.getType() != null && !item.getType().equals("commerce_discount")) {
                new_total.addAmount(item.getCommerceTotal());
                new_balance.setCurrencyCode(new_total.getCurrencyCode());
                new_balance.addAmount(item.getCommerceTotal());
            }
        }

        //work out discounts
        for(int i=0;i < this.getLineItems().size(); i++){

            // Each "commerce_discount" line with a percentage gets a negative unit price sized
            // from the pre-discount sum. The cast to int truncates toward zero: 10% of 12345 is
            // -1234.5, which becomes -1234.
            if(this.getLineItems().get(i).getType() != null && this.getLineItems().get(i).getType().equals("commerce_discount") && this.getLineItems().get(i).getDiscountPercent() > 0){
                int oldPrice = (int)(new_total.getAmount() * ( ((float)this.getLineItems().get(i).getDiscountPercent()) /  100) * -1) ;
                CommercePrice new_price = new CommercePrice();
                new_price.setAmount(Float.valueOf(oldPrice));
                new_price.setCurrencyCode(new_total.getCurrencyCode());
                this.getLineItems().get(i).setCommerceUnitPrice(new_price);
            }
        }

        CommercePrice total_with_discounts = new CommercePrice("orderTotal:"+getUUID());
        Balance balance_with_discounts = new Balance(this._id);

        // Unlike the first pass, this sum includes discount lines, so their negative totals lower
        // the order total and the balance.
        for(CommerceLineItemResponse item : this.getLineItems()){
            if(item.getCommerceTotal() != null) {
                total_with_discounts.addAmount(item.getCommerceTotal());
                balance_with_discounts.setCurrencyCode(total_with_discounts.getCurrencyCode());
                balance_with_discounts.addAmount(item.getCommerceTotal());


                // VAT is added only for items whose product has a VAT definition with a rate. The
                // two named definitions first subtract quantity times a fixed per-unit amount from
                // the item total and never let the base drop below 1. For example, a total of
                // 500000 with quantity 2 under "vsk_24_reid" leaves a base of 100000.
                if(item.getCommerceProduct() != null && item.getCommerceProduct().getVatDefinition() != null && item.getCommerceProduct().getVatDefinition().getRate() != null) {
                    float itemVat = 0;
                    float itemVatRate = 0;
                    if(item.getCommerceProduct().getVatDefinition().getName() != null && item.getCommerceProduct().getVatDefinition().getName().equals("vsk_24_reid")) {
                        //take a fixed amount per item out of the total and recalculate
                        itemVat = item.getCommerceTotal().getAmount() - Float.valueOf(item.getQuantity()) * 200000;
                        //check if item total has fallen below 1
                        if(itemVat < 1){
                            //set it to a fallback number for safety
                            itemVat = 1;
                        }
                        itemVatRate = Float.valueOf(item.getCommerceProduct().getVatDefinition().getRate());
                    } else if(item.getCommerceProduct().getVatDefinition().getName() != null && item.getCommerceProduct().getVatDefinition().getName().equals("vsk_24_rafreid")) {
                        //take a fixed amount per item out of the total and recalculate
                        itemVat = item.getCommerceTotal().getAmount() - Float.valueOf(item.getQuantity()) * 400000;
                        //check if item total has fallen below 1
                        if(itemVat < 1){
                            //set it to a fallback number for safety
                            itemVat = 1;
                        }
                        itemVatRate = Float.valueOf(item.getCommerceProduct().getVatDefinition().getRate());
                    } else {
                        itemVat = item.getCommerceTotal().getAmount();
                        itemVatRate = Float.valueOf(item.getCommerceProduct().getVatDefinition().getRate());
                    }

                    // Computes base / (1 + 1/rate). With a rate string of "0.24" and a base of
                    // 12400, 1/0.24 is about 4.1667, plus 1 gives 5.1667, and 12400 / 5.1667 is
                    // about 2400.
                    float amount = 1/itemVatRate;
                    amount = 1 + amount;
                    amount = itemVat/amount;

                    CommercePrice itemVatPrice = new CommercePrice();
                    itemVatPrice.setAmount(amount);
                    itemVatPrice.setCurrencyCode(item.getCommerceTotal().getCurrencyCode());

                    new_vatTotal.addAmount(itemVatPrice);
                }
            }
        }

        // Only transactions with status "success" lower the balance. A transaction with a null
        // status is skipped.
        if(this.getPaymentTransactions() != null && this.getPaymentTransactions().size() > 0){
            for(PaymentTransaction transaction : this.getPaymentTransactions()) {
                if(transaction.getStatus() != null && transaction.getStatus().equals("success")) {
                    CommercePrice p = new CommercePrice();
                    p.setAmount(Float.valueOf(transaction.getAmount()));
                    p.setCurrencyCode(transaction.getCurrencyCode());
                    balance_with_discounts.subtractAmount(p);
                }
            }
        }

        total_with_discounts.roundAmont();
        balance_with_discounts.roundAmont();
        new_vatTotal.roundAmont();

        // The total must be stored before evaluateDiscounts runs, because calculateDiscounts reads
        // and reduces the object returned by getOrderTotal.
        this.setOrderTotal(total_with_discounts);
        this.setOrderBalance(balance_with_discounts);
        this.setTotalVat(new_vatTotal);

        // Automatic discounts are evaluated only when the order has line items, so an empty order
        // keeps a zero discount total.
        if(this.getLineItems().size() > 0){
            evaluateDiscounts();
        }

        // A zero or negative discount total leaves the balance unchanged; the balance is then
        // rounded again and stored a second time.
        if(this.getDiscountTotal() != null && this.getDiscountTotal().getAmount() > 0){
            balance_with_discounts.subtractAmount(this.getDiscountTotal());
        }

        balance_with_discounts.roundAmont();
        this.setOrderBalance(balance_with_discounts);
    }

    /**
     * Ignores item-level discounts by using unit price times quantity for every non-discount item.
     * The check is on the commerce total, but the unit price is what is read, so it must be
     * non-null, and the quantity must parse as a float.
     */
    public CommercePrice getOrderTotalWithoutDiscounts(){
        CommercePrice total = new CommercePrice();
        for(CommerceLineItemResponse item : this.getLineItems()){
            if(item.getCommerceTotal() != null && item.getType() != null && !item.getType().equals("commerce_discount")) {
                CommercePrice add = new CommercePrice();
                add.setAmount(item.getCommerceUnitPrice().getAmount() * Float.valueOf(item.getQuantity()));
                add.setCurrencyCode(item.getCommerceUnitPrice().getCurrencyCode());
                total.addAmount(add);
            }
        }
        total.roundAmont();
        return total;
    }

    /**
     * Same calculation as getOrderTotalWithoutDiscounts, restricted to items whose status is not
     * "completed".
     */
    public CommercePrice getOrderTotalWithoutDiscountsOfRemaining(){
        CommercePrice total = new CommercePrice();
        for(CommerceLineItemResponse item : this.getLineItems()){
            if((item.getStatus() != null && item.getStatus().equals("completed"))){

            } else {
                if (item.getCommerceTotal() != null && item.getType() != null && !item.getType().equals("commerce_discount")) {
                    CommercePrice add = new CommercePrice();
                    add.setAmount(item.getCommerceUnitPrice().getAmount() * Float.valueOf(item.getQuantity()));
                    add.setCurrencyCode(item.getCommerceUnitPrice().getCurrencyCode());
                    total.addAmount(add);
                }
            }
        }
        total.roundAmont();
        return total;
    }

    /**
     * Items with a fractional quantity keep their split data and record their current quantity as
     * the original: 1.5 rounds up to 2, which differs, so it is kept. Whole quantities such as 2.0
     * have every split field cleared and the original quantity set to null.
     */
    public void removeAndFinalizeSplitDataOnLineItems(){
        for(CommerceLineItemResponse item : getLineItems()){
            if(item == null) continue;
            double roundedUp = Math.ceil(item.getQuantityAsFloat());
            if(roundedUp != item.getQuantityAsFloat()){
                item.realmSet$originalQuantity(item.getQuantity());
                continue;
            }
            item.setSplit(false);
            item.setSplitBy(0);
            item.setSplitCompleted(0);
            item.setSplitRemainingOriginal(0);
            item.setSplitByDialog(false);
            item.setSplitByQuantity(0);
            item.realmSet$originalQuantity(null);
        }
    }

    /**
     * Sums each discounted non-discount item's saving as a negative amount, truncated to an int,
     * so the result is zero or below. Unit price 1500, quantity 3 and 10% give -450. Each such
     * item needs a unit price and a commerce total, which supplies the currency.
     */
    public CommercePrice getOrderDiscountsTotal(){
        CommercePrice total = new CommercePrice();
        for(int i=0;i < this.getLineItems().size(); i++){
            if(this.getLineItems().get(i).getType() != null && !this.getLineItems().get(i).getType().equals("commerce_discount") && this.getLineItems().get(i).getDiscountPercent() > 0){
                CommerceLineItemResponse item = this.getLineItems().get(i);
                    int oldPrice = (int)(item.getCommerceUnitPrice().getAmount() * Float.valueOf(item.getQuantity()) * ( ((float)this.getLineItems().get(i).getDiscountPercent()) /  100) * -1) ;
                    CommercePrice new_price = new CommercePrice();
                    new_price.setAmount(Float.valueOf(oldPrice));
                    new_price.setCurrencyCode(item.getCommerceTotal().getCurrencyCode());
                    total.addAmount(new_price);
            }
        }
        return total;
    }

    /**
     * For each request item, every line item whose uuid equals the item's original uuid is reduced
     * by the requested quantity. On an exact Float match the line item is removed through the
     * iterator, which is the safe way to delete while iterating, and a removal task is posted.
     * Otherwise 3 minus 1 leaves "2.0" and one split share moves from pending to completed. Totals
     * are not recomputed here.
     */
    public synchronized void removePaymentRequestItems(PaymentRequest paymentRequest) {
        for(PaymentRequestItem item : paymentRequest.getItems()){
            Iterator<CommerceLineItemResponse> iterator = commerce_line_items.iterator();
            while(iterator.hasNext()){
                CommerceLineItemResponse lineItem = iterator.next();
                if(lineItem.getUuid().equals(item.getOriginalLineItemUUID())){
                    Float subtractThisQuantity = item.getQuantity();
                    Float quantityAvailable = Float.valueOf(lineItem.getQuantity());
                    if(subtractThisQuantity.equals(quantityAvailable)){
                        // If the removal throws, the error goes to Bugsnag, no task is posted, and
                        // the loop continues.
                        try {
                            iterator.remove();

                            Task task = new Task("remove_line_item", getEntangle_key());
                            TaskData taskData = new TaskData();
                            taskData.setLineItem(lineItem.getLineItem());
                            if (MainActivity.mStaff != null && MainActivity.mStaff.getPersonId() != null) {
                                taskData.setStaffId(MainActivity.mStaff.getPersonId());
                            }
                            task.setData(taskData);
                            EventBus.getDefault().post(new SyncTaskEvent(task));
                        } catch (Exception e) {
                            Bugsnag.notify(e);
                        }
                    } else {
                        lineItem.setQuantity(String.valueOf(Float.valueOf(quantityAvailable - subtractThisQuantity)));
                        if (lineItem.getSplitBy() > 0) {
                            lineItem.setSplitBy(lineItem.getSplitBy() - 1);
                            lineItem.setSplitCompleted(lineItem.getSplitCompleted() + 1);
                        }
                        lineItem.emitUpdate();
                    }
                }
            }
        }
    }

    /**
     * Same negative, truncated savings as getOrderDiscountsTotal, counting only items whose status
     * is not "completed".
     */
    public CommercePrice getOrderDiscountsTotalOfRemaining(){
        CommercePrice total = new CommercePrice();
        for(int i=0;i < this.getLineItems().size(); i++){
            if(this.getLineItems().get(i).getType() != null && !this.getLineItems().get(i).getType().equals("commerce_discount") && this.getLineItems().get(i).getDiscountPercent() > 0){
                CommerceLineItemResponse item = this.getLineItems().get(i);
                if((item.getStatus() != null && item.getStatus().equals("completed"))){

                } else {
                    int oldPrice = (int)(item.getCommerceUnitPrice().getAmount() * Float.valueOf(item.getQuantity()) * ( ((float)this.getLineItems().get(i).getDiscountPercent()) /  100) * -1) ;
                    CommercePrice new_price = new CommercePrice();
                    new_price.setAmount(Float.valueOf(oldPrice));
                    new_price.setCurrencyCode(item.getCommerceTotal().getCurrencyCode());
                    total.addAmount(new_price);
                }
            }
        }
        return total;
    }

    /**
     * Starts from 0 in "ISK". When items are highlighted, their totals are summed; an item with a
     * positive total that is split by count, and not by dialog, contributes its rounded split
     * amount instead. With nothing highlighted, or no items at all, the balance is used. A running
     * split then divides the result: a balance of 9000 split 3 ways gives 3000.
     */
    public CommercePrice getAmountToPay(){
        CommercePrice amountToPay = new CommercePrice();
        amountToPay.setAmount(0);
        amountToPay.setCurrencyCode("ISK");

        if (getLineItems().size() > 0) {
            List<CommerceLineItemResponse> highlightedItems = getHighlightedLineItems();
            if (highlightedItems.size() > 0 ){
                for(CommerceLineItemResponse item : highlightedItems) {
                    CommercePrice price = item.getCommerceTotal();
                    if(price == null) {
                        continue;
                    }
                    if (price.getAmount() > 0 && item.getSplitBy() > 0 && !item.isSplitByDialog()) {
                        // The split share is set on a new CommercePrice built from the item's
                        // price, not on the price object reached through the item.
                        price = new CommercePrice("amountToPay:" + this._id, price);
                        price.setAmount(Math.round(item.getSplitAmount()));
                        amountToPay.addAmount(price);
                    } else {
                        amountToPay.addAmount(price);
                    }
                }
            } else {
                CommercePrice tempPrice = new CommercePrice();
                tempPrice.setCurrencyCode(this.getBalance().getCurrencyCode());
                tempPrice.setAmount(this.getBalance().getAmount());
                amountToPay.addAmount(tempPrice);
            }
        } else {
            CommercePrice tempPrice = new CommercePrice();
            tempPrice.setCurrencyCode(this.getBalance().getCurrencyCode());
            tempPrice.setAmount(this.getBalance().getAmount());
            amountToPay.addAmount(tempPrice);
        }

        // Together with the decrement in addPayment, this keeps shares equal as payments arrive:
        // after one successful 3000 payment the balance is 6000 and the share count is 2, giving
        // 3000 again.
        if(this.split_amount_to_pay_by != null && this.split_amount_to_pay_by > 0) {
            amountToPay.setAmount(amountToPay.getAmount() / this.split_amount_to_pay_by);
            amountToPay.roundAmont();
        }

        return amountToPay;
    }

    public void setLineItemsPaidInFull(){
        if(getLineItems().size() > 0) {
            for (CommerceLineItemResponse item : getLineItems()) {
                // The test amounts to any status other than "completed", null included.
                if(item.getStatus() == null || (item.getStatus() != null && !item.getStatus().equals("completed"))){
                    item.setStatus("completed");
                }
            }
        }
    }

    public void setReference(String reference){
        this.reference = reference;
    }

    public String getReference(){
        return this.reference;
    }

    /**
     * Deletes the order's owned objects from Realm before the order itself, because once the order
     * is deleted its fields can no longer be read. Realm deletions have to run inside a write
     * transaction. A failure on one line item or payment is reported to Bugsnag and the rest are
     * still deleted.
     */
    public void cascadeDelete(){
        //remove line items
        if(this.commerce_line_items.size() > 0){
            //go through list backwards
            for(int i = this.commerce_line_items.size() - 1; i >= 0; i--){
                try{
                    this.commerce_line_items.get(i).cascadeDelete();
                } catch (Exception e){
                    Bugsnag.notify(e);
                }
            }
        }

        //remove balance
        if(this.balance != null){
            this.balance.deleteFromRealm();
        }

        //some recursive deletes
        if(this.commerce_order_total != null){
            this.commerce_order_total.deleteFromRealm();
        }

        if(this.customer != null){
            this.customer.deleteFromRealm();
        }

        if(this.total_vat != null){
            this.total_vat.deleteFromRealm();
        }

        if(this.discount_total != null){
            this.discount_total.deleteFromRealm();
        }

        //checking if there were payment transactions
        if(this.paymentTransactions != null){
            if(this.paymentTransactions.size() > 0){
                for(int i = this.paymentTransactions.size() - 1; i >= 0; i--){
                    try {
                        this.paymentTransactions.get(i).cascadeDelete();
                    } catch (Exception e) {
                        Bugsnag.notify(e);
                    }
                }
            }

        }

        this.deleteFromRealm(); //finally delete the order itself
    }

    /**
     * True only for a strictly positive amount; a zero or negative balance gives false.
     */
    public boolean hasBalance(){
        return this.balance != null && this.balance.getAmount() > 0.0 ? true : false;
    }

    public void setStaffName(String staffName){
        this.staffName = staffName;
    }

    public String getStaffName(){
        return this.staffName;
    }

    /**
     * True when at least one transaction has status "success"; an empty or null list gives false.
     */
    public boolean hasSuccessfulPayment(){
        if(this.paymentTransactions != null && this.paymentTransactions.size() > 0){
            boolean paidExists = false;
            for(PaymentTransaction transaction : this.paymentTransactions){
                if(transaction.getStatus() != null && transaction.getStatus().equals("success")){
                    paidExists = true;
                }
            }
            return paidExists;
        } else {
            return false;
        }
    }

    /**
     * Only assigns the group to each given item; the order's own list is not checked, and the
     * result is always true.
     */
    public boolean groupLineItems(LineItemGroup group, List<CommerceLineItemResponse> lineItems) {
        for(CommerceLineItemResponse item : lineItems){
            item.setLine_item_group(group);
        }
        return true;
    }

    /**
     * Clears the group on each given item and always returns true.
     */
    public boolean unGroupLineItems(List<CommerceLineItemResponse> lineItems){
        for(CommerceLineItemResponse item : lineItems){
            item.setLine_item_group(null);
        }
        return true;
    }

    public List<CommerceLineItemResponse> getUngroupedLineItems(){
        List<CommerceLineItemResponse> ungrouped = new ArrayList<>();
        if(this.commerce_line_items != null && this.commerce_line_items.size() > 0) {
            for (CommerceLineItemResponse item : this.commerce_line_items) {
                if (item != null && item.getLine_item_group() == null) {
                    ungrouped.add(item);
                }
            }
        }

        return ungrouped;
    }

    public void unHighlightLineItems(List<CommerceLineItemResponse>  lineItems ){
        for(CommerceLineItemResponse item : lineItems){
            item.setHighlighted(false);
        }
    }

    /**
     * Lists the distinct groups in the order they first appear, with equality decided by contains.
     */
    public List<LineItemGroup> getLineItemGroups(){
        List<LineItemGroup> groups = new ArrayList<>();
        if(this.commerce_line_items != null && this.commerce_line_items.size() > 0) {
            for (CommerceLineItemResponse item : this.commerce_line_items) {
                if (item != null && item.getLine_item_group() != null && !groups.contains(item.getLine_item_group())) {
                    groups.add(item.getLine_item_group());
                }
            }
        }
        return groups;
    }

    /**
     * Removes each item by uuid, then recomputes totals once for the whole batch.
     */
    public synchronized void removeLineItems(List<CommerceLineItemResponse> lineItems){
        for(CommerceLineItemResponse item : lineItems){
            removeLineItem(item);
        }
        this.calculateOrderTotals();
    }

    /**
     * Removes only the first entry whose uuid matches. No removal task is posted here, unlike
     * removeZeroQuantityLineItems, and totals are left to the caller.
     */
    public synchronized void removeLineItem(CommerceLineItemResponse lineItem){
        if(this.commerce_line_items != null && this.commerce_line_items.size() > 0){
            int foundAtPosition = 0;
            boolean found = false;
            for(CommerceLineItemResponse item : this.commerce_line_items){
                if(item != null && item.getUuid() != null && item.getUuid().equals(lineItem.getUuid())){
                    found = true;
                    break;
                }
                foundAtPosition++;
            }
            if(found){
                try {
                    this.commerce_line_items.remove(foundAtPosition);
                } catch (Exception e) {
                    Bugsnag.notify(e);
                }
            }
        }
    }

    public void sortLineItemsByGroup(){
        LineItemGroupSorter.sortLineItemsByGroups(this.commerce_line_items);
    }

    /**
     * Rewrites each item's split counters. Without the final flag, an item with split-by 4 and
     * split-by quantity 3 gets completed 1 and remaining 3; with the flag it gets completed 3 and
     * remaining 0.
     */
    public void setFinalSplit(boolean setFinalSplit){
        for(CommerceLineItemResponse item : this.getLineItems()){
            int split = item.getSplitByQuantity();
            int completed = item.getSplitBy() - item.getSplitByQuantity();
            if(setFinalSplit) {
                split = 0;
                completed = item.getSplitByQuantity();
            }
            item.setSplitCompleted(completed);
            item.setSplitRemainingOriginal(split);
        }
    }

    public void setSplitAmountToPayBy(Integer splitAmount){
        this.split_amount_to_pay_by = splitAmount;
    }

    public Integer getSplitAmountToPayBy(){
        return this.split_amount_to_pay_by;
    }

    public void setPreferredCurrencyCode(String code){
        this.preferred_currency_code = code;
    }

    public String getExpires(){
        return this.expires;
    }

    public void setExpires(String expires){
        this.expires = expires;
    }

    /**
     * True when any item has type "tix_event".
     */
    public boolean hasTixTickets(){
        boolean hasTix = false;
        List<CommerceLineItemResponse> items = this.getLineItems();
        if(items != null && getLineItems().size() > 0){
            for(CommerceLineItemResponse item : getLineItems()){
                if(item != null && item.getType() != null && item.getType().equals("tix_event")){
                    hasTix = true;
                }
            }
        }
        return hasTix;
    }

    /**
     * Counts the items having at least one category whose lower-cased name contains "drinks" or
     * "drykk", counting each item once. The result is true only if that count equals the list
     * size, so an empty list gives true and a null list gives false. Null entries count toward the
     * size but never match, which makes the result false.
     */
    public boolean onlyHasDrinks(){
        int foundInt = 0;
        if(this.commerce_line_items == null){
            return false;
        }
        if(this.commerce_line_items.size() > 0) {
            for (CommerceLineItemResponse response : this.commerce_line_items) {
                if(response != null && response.getProduct() != null && response.getProduct().getProductCategories() != null && response.getProduct().getProductCategories().size() != 0) {
                    boolean found = false;
                    for (ProductCategory category : response.getProduct().getProductCategories()) {
                        if (!found && category != null && category.realmGet$name() != null) {
                            if (category.realmGet$name().toLowerCase().contains("drinks") || category.realmGet$name().toLowerCase().contains("drykk")) {
                                foundInt++;
                                found = true;
                            }
                        }
                    }
                }
            }
        }
        return foundInt == this.commerce_line_items.size() ? true : false;
    }

    public void selectAllLineItems(){
        if(this.commerce_line_items != null && this.commerce_line_items.size() > 0) {
            for (CommerceLineItemResponse item : this.commerce_line_items) {
                item.setHighlighted(true);
            }
        }
    }

    /**
     * Returns currentQuantity × (1 − newUnitPrice / oldUnitPrice). oldUnitPrice must be nonzero;
     * float division by zero yields infinity or NaN rather than throwing.
     */
    private float calculateNewQuantityBasedOnTwoUnitPrices(float currentQuantity, float oldUnitPrice, float newUnitPrice){
        //just to show the math with some placeholders
        /*
            Main source: Price is 50, Quantity is 2, Unit price is therefore 25
            We split the item between two containers, 75% of unit price to one and 25% to the other
            oldUnitPrice = 25
            newUnitPrice = 18.75 (25/4*3 OR oldUnitPrice/4*3)
            distribution value is 0.75
            new Subinvoice has unit price of 18.75 - we don't reverse this value, we inherit it from the main invoice
            newQuantity = oldQuantity - (newQuantity * unitPrice) / oldUnitPrice
            newQuantity = 2 - (2 * 18.75)/25
            newQuantity = 0.5
            main source now has quantity of 0.5 of the item
         */
        return currentQuantity - newUnitPrice / oldUnitPrice * currentQuantity;
    }

    /**
     * Returns the fields directly, under the accessor names Realm uses for this class.
     */
    public String realmGet$_id() { return this._id; }

    public Balance realmGet$balance() { return this.balance; }

    public RealmList<CommerceLineItemResponse> realmGet$commerce_line_items() { return this.commerce_line_items; }
}
