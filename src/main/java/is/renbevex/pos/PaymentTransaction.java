/*
 * Models one payment attempt as a Realm object that Gson also maps to and from server JSON through
 * the @SerializedName keys. Five constructors fill it from different sources: an empty record with
 * a fresh UUID and timestamp, a server payment request plus a payment method instance UUID,
 * explicit values, a copy of another transaction, or amount, currency, status, namespace and
 * entangle key. getLabel and getFormattedAmount build display text, dividing non-ISK amounts by
 * 100 and finding the method title in InitActivity.mPaymentMethods by instance id. cascadeDelete
 * removes linked child objects before the record itself, and the realmGet$/realmSet$ methods serve
 * the Realm proxy interface by plain field access.
 */
package is.renbevex.pos;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.is_renbevex_pos_PaymentTransactionRealmProxyInterface;

import java.util.UUID;

/**
 * Extending RealmObject makes instances storable in Realm, while the proxy interface is
 * implemented by hand at the end of the class.
 */
public class PaymentTransaction extends RealmObject implements is_renbevex_pos_PaymentTransactionRealmProxyInterface {

    /**
     * Backlink that Realm fills with every CommerceOrderResponse whose paymentTransactions list
     * holds this transaction; on an instance not managed by Realm it stays null, and
     * realmSet$owners ignores assignments.
     */
    @LinkingObjects("paymentTransactions")
    private final RealmResults<CommerceOrderResponse> owners = null;

    /**
     * Primary key, exchanged in JSON under the key uuid; the constructors that set it use either a
     * random UUID string or the request's uuid, and Realm keeps at most one stored record per
     * value.
     */
    @PrimaryKey
    @SerializedName("uuid")
    public String _id;

    @SerializedName("transaction_id")
    public String transaction_id;

    @SerializedName("friendly_message")
    public String friendly_message;

    @SerializedName("order_id")
    public long order_id;

    @SerializedName("entangle_key")
    public String entangle_key;

    @SerializedName("amount")
    public String amount;

    @SerializedName("currency_code")
    public String currency_code;

    @SerializedName("process")
    public Boolean process;

    @SerializedName("status")
    public String status;

    @SerializedName("remote_id")
    public String remote_id;

    @SerializedName("instance_id")
    public String instance_id;

    @SerializedName("staff_id")
    public Integer staff_id;

    @SerializedName("order_receipt")
    public String order_receipt;

    @SerializedName("pos_receipt")
    public String pos_receipt;

    @SerializedName("payment_method")
    public String payment_method;

    @SerializedName("payload")
    public PaymentPayload payload;

    @SerializedName("details")
    public PaymentDetails details;

    @SerializedName("created")
    public Integer created;

    @SerializedName("changed")
    public Integer changed;

    @SerializedName("order_paid_in_full")
    public Boolean order_paid_in_full;

    @SerializedName("serial_number")
    public String serial_number;

    @SerializedName("order_balance")
    public transient Balance order_balance;

    /**
     * Transient flag kept apart from order_paid_in_full; the setOrderPaidInFull overloads and two
     * constructors write it, and it is neither serialized nor persisted.
     */
    public transient boolean orderPaidInFull;

    public PaymentTransaction() {
        this.created = null;
        this.changed = null;
        // created was just set to null, so every default-constructed transaction is stamped with
        // the current time: milliseconds divided by 1000 give whole seconds since the epoch,
        // narrowed to int.
        if (this.created == null) {
            setCreated(Long.valueOf(System.currentTimeMillis() / 1000).intValue());
        }
        // A random UUID string becomes the primary key, so each new instance is distinct.
        this._id = String.valueOf(UUID.randomUUID());
    }

    public PaymentTransaction(PaymentRequestPaymentTransaction request, String profileId) {
        created = null;
        changed = null;

        PaymentMethod paymentMethod;
        JsonObject jsonPayload;

        // Resolves the payment method for profileId; when none is found, instance_id stays null.
        paymentMethod = PaymentMethod.getPaymentMethodByInstanceUUID(profileId);
        jsonPayload = request.getPayload();

        this.setAmount(request.getAmount());
        this.setCurrencyCode(request.getCurrencyCode());
        this.setPaymentMethod(request.getNamespace());
        this.setUuid(request.getUuid());
        this.setEntangleKey(request.getEntangleKey());
        // The request's created and changed values are unboxed and narrowed to int, so the request
        // must carry both as non-null.
        this.setCreated(request.getCreated().intValue());
        this.changed = request.getChanged().intValue();
        // The serial number is read from the static Globals value as it stands when this runs and
        // is not updated afterwards.
        this.serial_number = Globals.mSerialNumber;
        this.setStatus(request.getStatus());
        this.setFriendlyMessage(request.getMessage());

        // Only a present JSON payload is wrapped in a PaymentPayload; otherwise payload stays null
        // until getPayload creates an empty one.
        if (jsonPayload != null) {
            PaymentPayload pp = new PaymentPayload(jsonPayload);
            this.setPayload(pp);
        }

        if (paymentMethod != null) {
            // Looks the method up again by profileId and stores its id as instance_id, which
            // getPaymentMethodInstance later matches against.
            this.setInstanceId(PaymentMethod.getPaymentMethodByInstanceUUID(profileId).getId());
        }

    }

    PaymentTransaction(String _transactionId, long _orderId, String _amount, String _instanceId,
                       String _paymentMethod, String _currencyCode, String _remoteId, PaymentPayload _payload,
                       PaymentDetails _details, Boolean _orderPaidInFull) {
        // Leaves created, changed, _id and serial_number null, unlike the public constructors, so
        // the primary key stays unset until setUuid is called.
        setCreated(null);
        this.changed = null;
        setTransactionId(_transactionId);
        setOrderId(_orderId);
        setAmount(_amount);
        setInstanceId(_instanceId);
        setPaymentMethod(_paymentMethod);
        setCurrencyCode(_currencyCode);
        setRemoteId(_remoteId);
        setPayload(_payload);
        setDetails(_details);
        // Unboxes _orderPaidInFull into the primitive flag, so passing null throws a
        // NullPointerException.
        orderPaidInFull = _orderPaidInFull;
    }

    /**
     * Copies only the ten fields set below; _id, timestamps, status, entangle key, receipts and
     * the rest stay at their defaults, so the copy is a new unkeyed record.
     */
    PaymentTransaction(PaymentTransaction paymentTransaction) {
        created = null;
        changed = null;
        setTransactionId(paymentTransaction.getTransactionId());
        setOrderId(paymentTransaction.getOrderId());
        setAmount(paymentTransaction.getAmount());
        setInstanceId(paymentTransaction.getInstanceId());
        setPaymentMethod(paymentTransaction.getPaymentMethod());
        setCurrencyCode(paymentTransaction.getCurrencyCode());
        setRemoteId(paymentTransaction.getRemoteId());
        // getPayload on the source creates and stores an empty payload there when it had none, so
        // the copy never receives a null payload.
        setPayload(paymentTransaction.getPayload());
        setDetails(paymentTransaction.getDetails());
        // getOrderPaidInFull turns a null order_paid_in_full into false, and the result goes into
        // the transient flag, not into order_paid_in_full.
        orderPaidInFull = paymentTransaction.getOrderPaidInFull();
    }

    /**
     * Builds a new local transaction with a random UUID key, the current time in seconds and the
     * Globals serial number; order_id stays 0 and instance_id and transaction_id stay null.
     */
    public PaymentTransaction(String amount, String currencyCode, String status, String namespace, String entangleKey) {
        created = null;
        changed = null;
        setAmount(amount);
        setCurrencyCode(currencyCode);
        setStatus(status);
        setPaymentMethod(namespace);
        setEntangleKey(entangleKey);

        if (this.created == null) {
            setCreated(Long.valueOf(System.currentTimeMillis() / 1000).intValue());
        }
        this._id = String.valueOf(UUID.randomUUID());
        this.serial_number = Globals.mSerialNumber;
    }

    public void setOrderId(long orderId) {
        this.order_id = orderId;
    }

    public void setRemoteId(String remoteId) {
        this.remote_id = remoteId;
    }

    public void setTransactionId(String transactionId) {
        this.transaction_id = transactionId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.payment_method = paymentMethod;
    }

    @SuppressWarnings("SameParameterValue")
    public void setInstanceId(String instanceId) {
        this.instance_id = instanceId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currency_code = currencyCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProcess(Boolean process) {
        this.process = process;
    }

    public long getOrderId() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    String getPaymentMethod() {
        return payment_method;
    }

    public String getInstanceId() {
        return instance_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currency_code;
    }

    public Boolean getProcess() {
        return process;
    }

    public String getPosReceipt() {
        return pos_receipt;
    }

    public void setPosReceipt(String receipt) {
        this.pos_receipt = receipt;
    }

    public String getOrderPosReceipt() {
        return order_receipt;
    }

    public void setStaffId(Integer id) {
        this.staff_id = id;
    }

    public Boolean getOrderPaidInFull() {
        // A missing server value reads as false, so callers never get null from this getter.
        return order_paid_in_full != null ? order_paid_in_full : false;
    }

    /**
     * Both overloads set only the transient orderPaidInFull flag; order_paid_in_full, which
     * getOrderPaidInFull reads, is left as it was.
     */
    public void setOrderPaidInFull(Boolean paid) {
        this.orderPaidInFull = paid;
    }

    public void setOrderPaidInFull(boolean paidInFull) {
        this.orderPaidInFull = paidInFull;
    }

    Balance getOrderBalance() {
        return order_balance;
    }

    /**
     * Rounds the balance in place before storing it. A server's answer read by Gson has none
     * (order_balance is transient), which is stored as null.
     */
    public void setOrderBalance(Balance balance) {
        if (balance != null) balance.roundAmont();
        this.order_balance = balance;
    }

    public void setFriendlyMessage(String message) {
        this.friendly_message = message;
    }

    String getFriendlyMessage() {
        return friendly_message;
    }

    public void setPayload(PaymentPayload payload) {
        this.payload = payload;
    }

    PaymentPayload getPayload() {
        // Lazily creates and keeps an empty payload, so callers never see null and later calls
        // return the same object.
        if (payload == null) {
            payload = new PaymentPayload();
        }

        return payload;
    }

    public void setDetails(PaymentDetails details) {
        this.details = details;
    }

    public PaymentDetails getDetails() {
        return details;
    }

    public String getRemoteId() {
        return remote_id;
    }

    public String getEntangleKey() {
        return entangle_key;
    }

    public void setEntangleKey(String entangleKey) {
        this.entangle_key = entangleKey;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public PaymentMethod getPaymentMethodInstance() {
        // Linear scan of the payment methods loaded in InitActivity for the first whose id equals
        // instance_id; returns null when there is no instance id, no loaded list, or no match.
        if (getInstanceId() != null) {
            if (InitActivity.mPaymentMethods != null && InitActivity.mPaymentMethods.size() > 0) {
                for (PaymentMethod pm : InitActivity.mPaymentMethods) {
                    if (pm.getId() != null && pm.getId().equals(getInstanceId())) {
                        return pm;
                    }
                }
            }
        }

        return null;
    }

    public Integer getCreated() {
        return created;
    }

    @SuppressWarnings("StringConcatenationMissingWhitespace")
    public String getLabel() {
        StringBuilder label = new StringBuilder();

        // With amount "1250", currency "EUR" and a matching method titled "Card", the label reads
        // "12.5 EUR (Card)"; without a match the parenthesised title is left off.
        label.append(getFormattedAmount()).append(" ").append(getCurrencyCode());

        if (getPaymentMethodInstance() != null) {
            label.append(" (").append(getPaymentMethodInstance().getTitle()).append(")");
        }

        return label.toString();
    }

    public String getFormattedAmount() {
        StringBuilder formattedAmount = new StringBuilder();
        // Requires a non-null currency code. ISK amounts are returned as stored; any other amount
        // must parse as a float and is divided by 100, so "1250" becomes "12.5" and "1200" becomes
        // "12.0", since Float's string form keeps at least one decimal.
        if (getCurrencyCode().equals("ISK")) {
            formattedAmount.append(getAmount());
        } else {
            formattedAmount.append((Float.valueOf(getAmount()) / 100.00f));
        }
        return formattedAmount.toString();
    }

    public String getUuid() {
        return this._id;
    }

    public void cascadeDelete() {
        // Must run inside a Realm write transaction, since deleteFromRealm requires one. Linked
        // objects are removed first because this object's links cannot be read once it is deleted,
        // and the payload goes through PaymentPayload.cascadeDelete instead of a direct delete.
        if (getDetails() != null) {
            this.details.deleteFromRealm();
        }

        if (getDetails() != null) {
            this.details.deleteFromRealm();
        }

        if (this.payload != null) {
            this.payload.cascadeDelete();
        }

        if (getOrderBalance() != null) {
            this.order_balance.deleteFromRealm();
        }

        // After this call the object is invalid, so none of its fields may be read.
        this.deleteFromRealm();
    }

    public void setUuid(String uuid) {
        this._id = uuid;
    }

    /**
     * Realm getters and setters.
     */

    public String realmGet$_id() {
        return _id;
    }

    public String realmGet$amount() {
        return amount;
    }

    public Integer realmGet$changed() {
        return changed;
    }

    public Integer realmGet$created() {
        return created;
    }

    public String realmGet$currency_code() {
        return currency_code;
    }

    public PaymentDetails realmGet$details() {
        return details;
    }

    public String realmGet$entangle_key() {
        return entangle_key;
    }

    public String realmGet$friendly_message() {
        return friendly_message;
    }

    public String realmGet$instance_id() {
        return instance_id;
    }

    public long realmGet$order_id() {
        return order_id;
    }

    public Boolean realmGet$order_paid_in_full() {
        return order_paid_in_full;
    }

    public String realmGet$order_receipt() {
        return order_receipt;
    }

    /**
     * Returns the backlink field as is; on an unmanaged instance this is the null it was
     * initialized with.
     */
    public RealmResults realmGet$owners() {
        return owners;
    }

    public PaymentPayload realmGet$payload() {
        return payload;
    }

    public String realmGet$payment_method() {
        return payment_method;
    }

    public String realmGet$pos_receipt() {
        return pos_receipt;
    }

    public Boolean realmGet$process() {
        return process;
    }

    public String realmGet$remote_id() {
        return remote_id;
    }

    public String realmGet$serial_number() {
        return serial_number;
    }

    public Integer realmGet$staff_id() {
        return staff_id;
    }

    public String realmGet$status() {
        return status;
    }

    public String realmGet$transaction_id() {
        return transaction_id;
    }

    public void realmSet$_id(String value) {
        this._id = value;
    }

    public void realmSet$amount(String value) {
        this.amount = value;
    }

    public void realmSet$changed(Integer value) {
        this.changed = value;
    }

    public void realmSet$created(Integer value) {
        this.created = value;
    }

    public void realmSet$currency_code(String value) {
        this.currency_code = value;
    }

    public void realmSet$details(PaymentDetails value) {
        this.details = value;
    }

    public void realmSet$entangle_key(String value) {
        this.entangle_key = value;
    }

    public void realmSet$friendly_message(String value) {
        this.friendly_message = value;
    }

    public void realmSet$instance_id(String value) {
        this.instance_id = value;
    }

    public void realmSet$order_id(long value) {
        this.order_id = value;
    }

    public void realmSet$order_paid_in_full(Boolean value) {
        this.order_paid_in_full = value;
    }

    public void realmSet$order_receipt(String value) {
        this.order_receipt = value;
    }

    public void realmSet$owners(RealmResults value) {
        // Backlinks are maintained by Realm and cannot be assigned here.
    }

    public void realmSet$payload(PaymentPayload value) {
        this.payload = value;
    }

    public void realmSet$payment_method(String value) {
        this.payment_method = value;
    }

    public void realmSet$pos_receipt(String value) {
        this.pos_receipt = value;
    }

    public void realmSet$process(Boolean value) {
        this.process = value;
    }

    public void realmSet$remote_id(String value) {
        this.remote_id = value;
    }

    public void realmSet$serial_number(String value) {
        this.serial_number = value;
    }

    public void realmSet$staff_id(Integer value) {
        this.staff_id = value;
    }

    public void realmSet$status(String value) {
        this.status = value;
    }

    public void realmSet$transaction_id(String value) {
        this.transaction_id = value;
    }
}
