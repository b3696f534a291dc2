/*
 * Maps the PaymentTransaction model onto a Realm table. Each proxy instance wraps one stored row
 * and reads or writes its 21 persisted columns through column keys that
 * PaymentTransactionColumnInfo resolves once. Static entry points create, copy, insert or update
 * rows from a JSON object, a JSON stream or an unmanaged model instance. They recurse into the
 * linked PaymentPayload and PaymentDetails objects through those classes' own proxy helpers, and a
 * per-call cache makes each source object map to one row. A per-thread object context must be set
 * just before a proxy is constructed and cleared just after; realm$injectObjectContext copies the
 * Realm, row, column keys and default-value policy out of it. Setters act one way while
 * construction is unfinished and another way afterwards, and the owners backlink lists the
 * CommerceOrderResponse objects whose paymentTransactions list points at this row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import is.renbevex.pos.CommerceOrderResponse;
import is.renbevex.pos.PaymentDetails;
import is.renbevex.pos.PaymentPayload;
import is.renbevex.pos.PaymentTransaction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A proxy holds no field values of its own. Every getter and setter goes to the underlying row
 * through proxyState and columnInfo, so two proxies over the same row always see the same data.
 */
public class is_renbevex_pos_PaymentTransactionRealmProxy extends PaymentTransaction
        implements RealmObjectProxy, is_renbevex_pos_PaymentTransactionRealmProxyInterface {

    /**
     * Holds one column key per persisted field, looked up by name in the Realm schema when the
     * object is built. Accessors then use these longs directly and never search for a column by
     * name on each access.
     */
    static final class PaymentTransactionColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary-key column. The primary-key lookups in
         * createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate search this
         * column.
         */
        long _idColKey;
        long transaction_idColKey;
        long order_idColKey;
        long payment_methodColKey;
        long instance_idColKey;
        long amountColKey;
        long statusColKey;
        long currency_codeColKey;
        long createdColKey;
        long changedColKey;
        long friendly_messageColKey;
        long processColKey;
        long pos_receiptColKey;
        long order_receiptColKey;
        long order_paid_in_fullColKey;
        long payloadColKey;
        long detailsColKey;
        long remote_idColKey;
        long entangle_keyColKey;
        long staff_idColKey;
        long serial_numberColKey;

        /**
         * super(21) sizes the base class for exactly the 21 persisted columns registered below.
         * Each addColumnDetails call maps the Java field name to the stored column name, which are
         * identical here, and returns the column key kept in the matching field.
         */
        PaymentTransactionColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            // The schema entry is fetched by the internal class name, the same text as
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName. A different name here
            // would not find this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PaymentTransaction");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.transaction_idColKey = addColumnDetails("transaction_id", "transaction_id", objectSchemaInfo);
            this.order_idColKey = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.payment_methodColKey = addColumnDetails("payment_method", "payment_method", objectSchemaInfo);
            this.instance_idColKey = addColumnDetails("instance_id", "instance_id", objectSchemaInfo);
            this.amountColKey = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.currency_codeColKey = addColumnDetails("currency_code", "currency_code", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
            this.changedColKey = addColumnDetails("changed", "changed", objectSchemaInfo);
            this.friendly_messageColKey = addColumnDetails("friendly_message", "friendly_message", objectSchemaInfo);
            this.processColKey = addColumnDetails("process", "process", objectSchemaInfo);
            this.pos_receiptColKey = addColumnDetails("pos_receipt", "pos_receipt", objectSchemaInfo);
            this.order_receiptColKey = addColumnDetails("order_receipt", "order_receipt", objectSchemaInfo);
            this.order_paid_in_fullColKey = addColumnDetails("order_paid_in_full", "order_paid_in_full", objectSchemaInfo);
            this.payloadColKey = addColumnDetails("payload", "payload", objectSchemaInfo);
            this.detailsColKey = addColumnDetails("details", "details", objectSchemaInfo);
            this.remote_idColKey = addColumnDetails("remote_id", "remote_id", objectSchemaInfo);
            this.entangle_keyColKey = addColumnDetails("entangle_key", "entangle_key", objectSchemaInfo);
            this.staff_idColKey = addColumnDetails("staff_id", "staff_id", objectSchemaInfo);
            this.serial_numberColKey = addColumnDetails("serial_number", "serial_number", objectSchemaInfo);

            // backlinks
            addBacklinkDetails(schemaInfo, "owners", "CommerceOrderResponse", "paymentTransactions");
        }

        /**
         * Builds a copy of another column-key map. mutable goes to the base class, and copy then
         * transfers each key, so both objects start with identical keys.
         */
        PaymentTransactionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this object without knowing its concrete subclass; the copy
         * constructor does the real work.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PaymentTransactionColumnInfo(this, mutable);
        }

        /**
         * Copies all 21 keys one by one. A column added to the schema must also be added here;
         * otherwise the copied object leaves that key at the Java default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass, so this method only works between two PaymentTransactionColumnInfo
            // objects.
            final PaymentTransactionColumnInfo src = (PaymentTransactionColumnInfo) rawSrc;
            final PaymentTransactionColumnInfo dst = (PaymentTransactionColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.transaction_idColKey = src.transaction_idColKey;
            dst.order_idColKey = src.order_idColKey;
            dst.payment_methodColKey = src.payment_methodColKey;
            dst.instance_idColKey = src.instance_idColKey;
            dst.amountColKey = src.amountColKey;
            dst.statusColKey = src.statusColKey;
            dst.currency_codeColKey = src.currency_codeColKey;
            dst.createdColKey = src.createdColKey;
            dst.changedColKey = src.changedColKey;
            dst.friendly_messageColKey = src.friendly_messageColKey;
            dst.processColKey = src.processColKey;
            dst.pos_receiptColKey = src.pos_receiptColKey;
            dst.order_receiptColKey = src.order_receiptColKey;
            dst.order_paid_in_fullColKey = src.order_paid_in_fullColKey;
            dst.payloadColKey = src.payloadColKey;
            dst.detailsColKey = src.detailsColKey;
            dst.remote_idColKey = src.remote_idColKey;
            dst.entangle_keyColKey = src.entangle_keyColKey;
            dst.staff_idColKey = src.staff_idColKey;
            dst.serial_numberColKey = src.serial_numberColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, and each accessor reads its column key from
     * here.
     */
    private PaymentTransactionColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the Realm, the row, the
     * accept-default-values flag and the excluded field names for this proxy, plus whether
     * construction has finished.
     */
    private ProxyState<PaymentTransaction> proxyState;
    /**
     * Created lazily by realmGet$owners on its first call and returned unchanged afterwards.
     */
    private RealmResults<CommerceOrderResponse> ownersBacklinks;

    /**
     * The body needs proxyState to be non-null already, so realm$injectObjectContext must have run
     * before it, during superclass construction. Because the field has no initializer, Java does
     * not reset it after super() returns. Marking construction finished switches every setter from
     * its construction branch to its normal branch.
     */
    is_renbevex_pos_PaymentTransactionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Only the first call does anything. Once proxyState exists, later calls return at once, so
     * the state taken from the context cannot be replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // This is the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before constructing a proxy and clear just
        // after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as every
        // construction site in this class does.
        this.columnInfo = (PaymentTransactionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PaymentTransaction>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the default-value policy. It is false when an existing row is being wrapped, so
        // writes made while construction is unfinished are dropped, and true when
        // createObjectInternal makes a fresh row, so those writes are stored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped by the link setters during construction.
        // createOrUpdateUsingJsonObject lists payload and details whenever its JSON carries those
        // keys.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Primary-key getter. The value comes from the row, so it is the key the row was created with.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // checkIfValid fails for a closed Realm or a call from another thread, before the row is
        // touched. Every getter and normal-path setter below starts with this check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the value is dropped
     * without a check. Afterwards every call throws, even one passing the current value.
     */
    @Override
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so a closed Realm reports that problem rather than the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable string straight from the row. Nothing is cached on the proxy, so each
     * call reflects the row at the Realm's current version.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$transaction_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transaction_idColKey);
    }

    /**
     * Has two paths. While construction is unfinished, the write goes to the table through the
     * row's object key, and only when defaults are accepted. Afterwards the Realm is validated and
     * the write goes through the row.
     */
    @Override
    public void realmSet$transaction_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returns without writing when the context set acceptDefaultValue to false, as it does
            // for a proxy around an existing row, so the stored value survives construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction path writes through the table, addressed by the row's object key,
            // instead of calling the row's own setters.
            final Row row = proxyState.getRow$realm();
            // A null argument stores an explicit null cell; the expected schema declares this
            // column nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.transaction_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.transaction_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // From here on the proxy is fully built. A closed or wrong-thread Realm throws before the
        // row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transaction_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.transaction_idColKey, value);
        }
    }

    /**
     * order_id is the one column declared required in the expected schema. It is therefore read as
     * a primitive long and has no null branch.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.order_idColKey);
    }

    /**
     * Takes a primitive long, so there is no null case. Both JSON importers reject a null order_id
     * with IllegalArgumentException before they reach this setter.
     */
    @Override
    public void realmSet$order_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction write stores the value even when it is 0, so an unset Java long
            // becomes a stored 0, not an empty cell.
            row.getTable().setLong(columnInfo.order_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // On a finished proxy the write is unconditional; any long is accepted.
        proxyState.getRow$realm().setLong(columnInfo.order_idColKey, value);
    }

    /**
     * Nullable text column, read as-is from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$payment_method() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payment_methodColKey);
    }

    /**
     * Same two-phase structure as realmSet$transaction_id. Passing null clears the cell instead of
     * storing an empty string.
     */
    @Override
    public void realmSet$payment_method(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null during construction stores a null cell, marked through the table-level call
                // like the other construction writes.
                row.getTable().setNull(columnInfo.payment_methodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.payment_methodColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payment_methodColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.payment_methodColKey, value);
        }
    }

    /**
     * Nullable text column; no conversion happens on read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$instance_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.instance_idColKey);
    }

    /**
     * A write made during construction is kept only when the context accepted default values,
     * which is when a new row is being created.
     */
    @Override
    public void realmSet$instance_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.instance_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.instance_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // A finished proxy writes immediately through the row. No copy is kept on the proxy, so a
        // later getter call reads the stored value back.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.instance_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.instance_idColKey, value);
        }
    }

    /**
     * amount is stored as text, not as a number. Nothing here parses or formats it, so callers get
     * back exactly the string that was written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.amountColKey);
    }

    /**
     * Stores whatever string is given, including one that does not look like a number. A null
     * argument clears the cell.
     */
    @Override
    public void realmSet$amount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.amountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.amountColKey, value);
        }
    }

    /**
     * Nullable text column read directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * On a finished proxy, null becomes an empty cell and any other string is stored unchanged.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
        }
    }

    /**
     * Nullable text column; the stored string is returned without any normalization.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$currency_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currency_codeColKey);
    }

    /**
     * Writes the code exactly as given; no case folding or validation happens here.
     */
    @Override
    public void realmSet$currency_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currency_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.currency_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currency_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currency_codeColKey, value);
        }
    }

    /**
     * Checks isNull first so an empty cell returns null and not a number. Otherwise the stored
     * long is narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdColKey)) {
            return null;
        }
        // The cast keeps the low 32 bits of the stored long. Values written through
        // realmSet$created come from an Integer, so they read back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.createdColKey);
    }

    /**
     * The Integer is unboxed and widened to long for storage, and null becomes an empty cell
     * rather than 0.
     */
    @Override
    public void realmSet$created(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdColKey, row.getObjectKey(), true);
            } else {
                // Auto-unboxing happens only in this branch, after the null test, so a null
                // argument never reaches an unboxing conversion.
                row.getTable().setLong(columnInfo.createdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.createdColKey, value);
        }
    }

    /**
     * Same null-then-narrow read as realmGet$created, on its own column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$changed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.changedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.changedColKey);
    }

    /**
     * Nullable integer setter. The value is stored as a long and narrowed back to int by
     * realmGet$changed.
     */
    @Override
    public void realmSet$changed(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.changedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.changedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.changedColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.changedColKey, value);
        }
    }

    /**
     * Nullable text column returned without change.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$friendly_message() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.friendly_messageColKey);
    }

    /**
     * Same two-phase write as the other string setters; null clears the cell.
     */
    @Override
    public void realmSet$friendly_message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.friendly_messageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.friendly_messageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.friendly_messageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.friendly_messageColKey, value);
        }
    }

    /**
     * Returns a boxed Boolean, so three states survive: true, false, and null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$process() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.processColKey)) {
            return null;
        }
        // Reached only for a non-null cell, so the primitive result is always a stored value and
        // never a placeholder.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.processColKey);
    }

    /**
     * A null argument stores an empty cell, which realmGet$process reports as null, not false.
     */
    @Override
    public void realmSet$process(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.processColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.processColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.processColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.processColKey, value);
        }
    }

    /**
     * Nullable text column read directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pos_receipt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pos_receiptColKey);
    }

    /**
     * Stores the receipt text exactly as given. On a finished proxy, the Realm check runs before
     * the write.
     */
    @Override
    public void realmSet$pos_receipt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pos_receiptColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pos_receiptColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pos_receiptColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pos_receiptColKey, value);
        }
    }

    /**
     * Nullable text column; it is independent of pos_receipt and stored in a separate column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$order_receipt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.order_receiptColKey);
    }

    /**
     * Same two-phase pattern as realmSet$pos_receipt, writing to the order_receipt column.
     */
    @Override
    public void realmSet$order_receipt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_receiptColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.order_receiptColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_receiptColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.order_receiptColKey, value);
        }
    }

    /**
     * A three-state flag read like realmGet$process: null for an empty cell, or the stored
     * boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$order_paid_in_full() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.order_paid_in_fullColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.order_paid_in_fullColKey);
    }

    /**
     * Unboxing happens only after the null test, so a null argument clears the cell without a
     * NullPointerException.
     */
    @Override
    public void realmSet$order_paid_in_full(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_paid_in_fullColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.order_paid_in_fullColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_paid_in_fullColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.order_paid_in_fullColKey, value);
        }
    }

    /**
     * Follows the link column. An empty link yields null. Otherwise the target row is wrapped as a
     * managed PaymentPayload with defaults not accepted and no excluded fields, and a new proxy
     * object is built on each call. Compare results with equals, not ==.
     */
    @Override
    @SuppressWarnings("cast")
    public PaymentPayload realmGet$payload() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.payloadColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PaymentPayload.class, proxyState.getRow$realm().getLink(columnInfo.payloadColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged value is copied into this Realm first and then linked.
     * After construction no copy is made, so the value must already be a valid managed object of
     * this Realm, or checkValidObject rejects it.
     */
    @Override
    public void realmSet$payload(PaymentPayload value) {
        // The cast to Realm fails when the proxy belongs to another BaseRealm type, such as a
        // dynamic Realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field listed as excluded is skipped during construction, so whatever was assigned
            // at that point is not stored. createOrUpdateUsingJsonObject sets the link itself once
            // the proxy is finished.
            if (proxyState.getExcludeFields$realm().contains("payload")) {
                return;
            }
            // copyToRealmOrUpdate replaces value with its managed counterpart, which is needed
            // because a link is made from the target's object key. An existing payload row with
            // the same primary key, if PaymentPayload has one, may be updated by this call.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link, leaving the target row itself in place.
                row.nullifyLink(columnInfo.payloadColKey);
            } else {
                // Throws when the value is not a valid object managed by this proxy's Realm.
                proxyState.checkValidObject(value);
                // Links by the target row's object key, written through the table like the other
                // construction-time writes.
                row.getTable().setLink(columnInfo.payloadColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // A finished proxy validates its Realm first; an unmanaged value reaching this branch is
        // rejected by checkValidObject, not copied.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.payloadColKey);
        } else {
            proxyState.checkValidObject(value);
            // Stores only the target's object key; later changes to the target row are seen
            // through the link without writing here again.
            proxyState.getRow$realm().setLink(columnInfo.payloadColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same link-following read as realmGet$payload, for the PaymentDetails link. A new managed
     * proxy is returned on each non-null call.
     */
    @Override
    @SuppressWarnings("cast")
    public PaymentDetails realmGet$details() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.detailsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PaymentDetails.class, proxyState.getRow$realm().getLink(columnInfo.detailsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$payload for the details link: it copies unmanaged values only during
     * construction, honours the excluded name details, and requires a managed value afterwards.
     */
    @Override
    public void realmSet$details(PaymentDetails value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Returns early when createOrUpdateUsingJsonObject marked details as excluded, because
            // the JSON value is applied after construction.
            if (proxyState.getExcludeFields$realm().contains("details")) {
                return;
            }
            // The unmanaged details object is stored first, because a link can only point at an
            // existing row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.detailsColKey);
            } else {
                // Rejects a details object that is invalid or belongs to another Realm before the
                // link is written.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.detailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // nullifyLink removes the reference only; the previously linked PaymentDetails row is
            // not deleted here.
            proxyState.getRow$realm().nullifyLink(columnInfo.detailsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.detailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Nullable text column read from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remote_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remote_idColKey);
    }

    /**
     * Same two-phase string write; null clears the column.
     */
    @Override
    public void realmSet$remote_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remote_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.remote_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remote_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.remote_idColKey, value);
        }
    }

    /**
     * Nullable text column; the value is returned exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$entangle_key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entangle_keyColKey);
    }

    /**
     * Stores the key text unchanged through the usual construction or normal path.
     */
    @Override
    public void realmSet$entangle_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entangle_keyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.entangle_keyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entangle_keyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.entangle_keyColKey, value);
        }
    }

    /**
     * Nullable integer read with an isNull test, then narrowed from the stored long to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$staff_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.staff_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.staff_idColKey);
    }

    /**
     * null clears the cell; any Integer is widened to long for storage.
     */
    @Override
    public void realmSet$staff_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.staff_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.staff_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.staff_idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.staff_idColKey, value);
        }
    }

    /**
     * Nullable text column read from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$serial_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serial_numberColKey);
    }

    /**
     * Same two-phase string write as the other text fields; null clears the cell.
     */
    @Override
    public void realmSet$serial_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serial_numberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.serial_numberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serial_numberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.serial_numberColKey, value);
        }
    }

    /**
     * A computed backlink with no column of its own and no setter. It lists the
     * CommerceOrderResponse objects whose paymentTransactions list contains this row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmResults<CommerceOrderResponse> realmGet$owners() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // checkIfAttached fails when the row is no longer attached, for example after deletion,
        // since backlinks need a live row to start from.
        proxyState.getRow$realm().checkIfAttached();
        // use the cached value if available
        if (ownersBacklinks == null) {
            // Built on the first call and kept in ownersBacklinks, so later calls return the same
            // results object and do not run a new query.
            ownersBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), CommerceOrderResponse.class, "paymentTransactions");
        }
        return ownersBacklinks;
    }

    /**
     * Describes the table layout this class expects: 21 persisted properties and 1 computed
     * backlink. For each addPersistedProperty call the three flags are primary key, indexed and
     * required. _id is therefore a nullable primary key, and order_id is the only required column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts passed here, 21 persisted and 1 computed, must match the properties added
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PaymentTransaction", false, 21, 1);
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "transaction_id", RealmFieldType.STRING, false, false, false);
        // Required integer: the only persisted property whose last flag is true, which is why the
        // JSON importers refuse a null order_id.
        builder.addPersistedProperty("", "order_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "payment_method", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "instance_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "amount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "currency_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "changed", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "friendly_message", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "process", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "pos_receipt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "order_receipt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "order_paid_in_full", RealmFieldType.BOOLEAN, false, false, false);
        // Each link property names its target class by internal name, so the PaymentPayload and
        // PaymentDetails tables must be part of the same schema.
        builder.addPersistedLinkProperty("", "payload", RealmFieldType.OBJECT, "PaymentPayload");
        builder.addPersistedLinkProperty("", "details", RealmFieldType.OBJECT, "PaymentDetails");
        builder.addPersistedProperty("", "remote_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "entangle_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "staff_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "serial_number", RealmFieldType.STRING, false, false, false);
        // owners is derived from CommerceOrderResponse.paymentTransactions and takes no space in
        // this table; realmGet$owners queries it on demand.
        builder.addComputedLinkProperty("owners", "CommerceOrderResponse", "paymentTransactions");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load and does not rebuild it on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema, so each schema gets its own key map.
     */
    public static PaymentTransactionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PaymentTransactionColumnInfo(schemaInfo);
    }

    /**
     * Imports one JSON object. With update true, a row whose _id matches is reused and only keys
     * present in the JSON are overwritten. Otherwise, or when nothing matches, a new row is
     * created and the JSON values are applied on top of its construction-time values. An absent
     * key leaves its field alone, a JSON null sets it to null, and a null order_id throws.
     */
    public static PaymentTransaction createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 2 covers the only two names that can be excluded below, payload and details.
        final List<String> excludeFields = new ArrayList<String>(2);
        is_renbevex_pos_PaymentTransactionRealmProxy obj = null;
        if (update) {
            // Table and column keys are fetched here only for the primary-key lookup; later writes
            // go through the proxy's setters.
            Table table = realm.getTable(PaymentTransaction.class);
            PaymentTransactionColumnInfo columnInfo = (PaymentTransactionColumnInfo) realm.getSchema().getColumnInfo(PaymentTransaction.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when _id is missing. In update mode a missing key
            // therefore searches for the row whose primary key is null.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            // On a match the existing row is wrapped. acceptDefaultValue false keeps construction
            // from overwriting its stored values.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the per-thread context even if construction throws, so
                // a later construction on this thread cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PaymentTransaction.class), false, Collections.<String> emptyList());
                    obj = new is_renbevex_pos_PaymentTransactionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when update is true but no row has this primary key.
        if (obj == null) {
            // Excluding a link that the JSON supplies stops construction from storing it; the JSON
            // value is applied further down.
            if (json.has("payload")) {
                excludeFields.add("payload");
            }
            if (json.has("details")) {
                excludeFields.add("details");
            }
            // Creation needs the _id key to be present. Unlike update mode, a missing key throws
            // instead of being treated as null.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    // A JSON null creates the row with a null primary key. acceptDefaultValue true
                    // lets construction-time writes be stored.
                    obj = (io.realm.is_renbevex_pos_PaymentTransactionRealmProxy) realm.createObjectInternal(PaymentTransaction.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.is_renbevex_pos_PaymentTransactionRealmProxy) realm.createObjectInternal(PaymentTransaction.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // From here the reused and the new proxy are filled the same way. Construction is
        // finished, so each setter writes straight to the row.
        final is_renbevex_pos_PaymentTransactionRealmProxyInterface objProxy = (is_renbevex_pos_PaymentTransactionRealmProxyInterface) obj;
        // An absent key leaves the field with its current value: the stored value on a reused row,
        // or the construction-time value on a new one.
        if (json.has("transaction_id")) {
            if (json.isNull("transaction_id")) {
                objProxy.realmSet$transaction_id(null);
            } else {
                objProxy.realmSet$transaction_id((String) json.getString("transaction_id"));
            }
        }
        // order_id is required, so a JSON null is refused. The throw comes after the row was
        // created or found above.
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_id' to null.");
            } else {
                // A value that cannot be read as a number makes getLong throw JSONException.
                objProxy.realmSet$order_id((long) json.getLong("order_id"));
            }
        }
        if (json.has("payment_method")) {
            if (json.isNull("payment_method")) {
                objProxy.realmSet$payment_method(null);
            } else {
                objProxy.realmSet$payment_method((String) json.getString("payment_method"));
            }
        }
        if (json.has("instance_id")) {
            if (json.isNull("instance_id")) {
                objProxy.realmSet$instance_id(null);
            } else {
                objProxy.realmSet$instance_id((String) json.getString("instance_id"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                objProxy.realmSet$amount((String) json.getString("amount"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("currency_code")) {
            if (json.isNull("currency_code")) {
                objProxy.realmSet$currency_code(null);
            } else {
                objProxy.realmSet$currency_code((String) json.getString("currency_code"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                // getInt yields a primitive that is boxed for the nullable Integer setter. A value
                // that cannot be read as an int throws JSONException.
                objProxy.realmSet$created((int) json.getInt("created"));
            }
        }
        if (json.has("changed")) {
            if (json.isNull("changed")) {
                objProxy.realmSet$changed(null);
            } else {
                objProxy.realmSet$changed((int) json.getInt("changed"));
            }
        }
        if (json.has("friendly_message")) {
            if (json.isNull("friendly_message")) {
                objProxy.realmSet$friendly_message(null);
            } else {
                objProxy.realmSet$friendly_message((String) json.getString("friendly_message"));
            }
        }
        if (json.has("process")) {
            if (json.isNull("process")) {
                objProxy.realmSet$process(null);
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean. JSON
                // null is handled in the branch above and stored as an empty cell.
                objProxy.realmSet$process((boolean) json.getBoolean("process"));
            }
        }
        if (json.has("pos_receipt")) {
            if (json.isNull("pos_receipt")) {
                objProxy.realmSet$pos_receipt(null);
            } else {
                objProxy.realmSet$pos_receipt((String) json.getString("pos_receipt"));
            }
        }
        if (json.has("order_receipt")) {
            if (json.isNull("order_receipt")) {
                objProxy.realmSet$order_receipt(null);
            } else {
                objProxy.realmSet$order_receipt((String) json.getString("order_receipt"));
            }
        }
        if (json.has("order_paid_in_full")) {
            if (json.isNull("order_paid_in_full")) {
                objProxy.realmSet$order_paid_in_full(null);
            } else {
                objProxy.realmSet$order_paid_in_full((boolean) json.getBoolean("order_paid_in_full"));
            }
        }
        if (json.has("payload")) {
            if (json.isNull("payload")) {
                objProxy.realmSet$payload(null);
            } else {
                // The nested object is imported first, through its own proxy class and with the
                // same update flag, and then linked. This proxy is finished, so the link setter
                // needs the returned object to be managed by this Realm.
                PaymentPayload payloadObj = is_renbevex_pos_PaymentPayloadRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("payload"), update);
                objProxy.realmSet$payload(payloadObj);
            }
        }
        if (json.has("details")) {
            if (json.isNull("details")) {
                objProxy.realmSet$details(null);
            } else {
                // Same two-step import for details: create or update the nested object, then point
                // the link at it.
                PaymentDetails detailsObj = is_renbevex_pos_PaymentDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("details"), update);
                objProxy.realmSet$details(detailsObj);
            }
        }
        if (json.has("remote_id")) {
            if (json.isNull("remote_id")) {
                objProxy.realmSet$remote_id(null);
            } else {
                objProxy.realmSet$remote_id((String) json.getString("remote_id"));
            }
        }
        if (json.has("entangle_key")) {
            if (json.isNull("entangle_key")) {
                objProxy.realmSet$entangle_key(null);
            } else {
                objProxy.realmSet$entangle_key((String) json.getString("entangle_key"));
            }
        }
        if (json.has("staff_id")) {
            if (json.isNull("staff_id")) {
                objProxy.realmSet$staff_id(null);
            } else {
                objProxy.realmSet$staff_id((int) json.getInt("staff_id"));
            }
        }
        if (json.has("serial_number")) {
            if (json.isNull("serial_number")) {
                objProxy.realmSet$serial_number(null);
            } else {
                objProxy.realmSet$serial_number((String) json.getString("serial_number"));
            }
        }
        // Returns the proxy, so the caller receives a managed object bound to the row that was
        // found or created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged PaymentTransaction and stores it with
     * copyToRealmOrUpdate at the end. An existing row with the same _id is therefore replaced in
     * full: fields absent from the stream take whatever the unmanaged object holds.
     */
    public static PaymentTransaction createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy. It is filled field by field and only copied into
        // the Realm at the end.
        final PaymentTransaction obj = new PaymentTransaction();
        final is_renbevex_pos_PaymentTransactionRealmProxyInterface objProxy = (is_renbevex_pos_PaymentTransactionRealmProxyInterface) obj;
        // Records whether the _id name appeared at all; a JSON null value still counts as found.
        boolean _idFound = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek chooses the branch without consuming anything. On null, skipValue consumes
                // the null token so the reader stays aligned for the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // Setting a null _id on the unmanaged object is allowed; the copy at the end
                    // then targets the row whose primary key is null.
                    objProxy.realmSet$_id(null);
                }
                _idFound = true;
            } else if (name.equals("transaction_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$transaction_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$transaction_id(null);
                }
            } else if (name.equals("order_id")) {
                // nextLong throws if the token cannot be read as a long.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_id((long) reader.nextLong());
                } else {
                    // The null token is consumed before the exception, but the import still stops
                    // here and no object is stored.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_id' to null.");
                }
            } else if (name.equals("payment_method")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payment_method((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payment_method(null);
                }
            } else if (name.equals("instance_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$instance_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$instance_id(null);
                }
            } else if (name.equals("amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$amount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("currency_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currency_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currency_code(null);
                }
            } else if (name.equals("created")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the token is not an int, for example a fractional number
                    // or a value outside the int range.
                    objProxy.realmSet$created((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created(null);
                }
            } else if (name.equals("changed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$changed((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$changed(null);
                }
            } else if (name.equals("friendly_message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$friendly_message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$friendly_message(null);
                }
            } else if (name.equals("process")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON boolean token; a string such as true in
                    // quotes makes it throw.
                    objProxy.realmSet$process((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$process(null);
                }
            } else if (name.equals("pos_receipt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pos_receipt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pos_receipt(null);
                }
            } else if (name.equals("order_receipt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_receipt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_receipt(null);
                }
            } else if (name.equals("order_paid_in_full")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$order_paid_in_full((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$order_paid_in_full(null);
                }
            } else if (name.equals("payload")) {
                // The null test is written the other way round from the scalar fields but has the
                // same effect. A non-null value is handed to the nested proxy's
                // createUsingJsonStream, which consumes it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$payload(null);
                } else {
                    // The nested object is read in full before the next name is handled, so the
                    // reader resumes after its closing brace.
                    PaymentPayload payloadObj = is_renbevex_pos_PaymentPayloadRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$payload(payloadObj);
                }
            } else if (name.equals("details")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$details(null);
                } else {
                    // Same nested read as payload; the object returned by the details proxy is
                    // assigned to the unmanaged field.
                    PaymentDetails detailsObj = is_renbevex_pos_PaymentDetailsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$details(detailsObj);
                }
            } else if (name.equals("remote_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remote_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remote_id(null);
                }
            } else if (name.equals("entangle_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entangle_key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entangle_key(null);
                }
            } else if (name.equals("staff_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$staff_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$staff_id(null);
                }
            } else if (name.equals("serial_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serial_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serial_number(null);
                }
            } else {
                // Unknown names are skipped together with any nested value, so extra keys in the
                // stream do not cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so _id may appear at any position among the
        // keys.
        if (!_idFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // Returns the managed result of copyToRealmOrUpdate, not obj, which stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with acceptDefaultValue false, so
     * construction leaves stored values untouched. It is cleared right after, so the next
     * construction on this thread does not reuse this row.
     */
    static is_renbevex_pos_PaymentTransactionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PaymentTransaction.class), false, Collections.<String>emptyList());
        is_renbevex_pos_PaymentTransactionRealmProxy obj = new is_renbevex_pos_PaymentTransactionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PaymentTransaction for object. That is the object itself if it is already
     * a live proxy of a Realm at the same path, the cached result if this operation already
     * handled it, the updated existing row when update is true and the _id matches, or otherwise a
     * new copy. One cache is shared across the whole object graph of a single call.
     */
    @SuppressWarnings("cast")
    public static PaymentTransaction copyOrUpdate(Realm realm, PaymentTransactionColumnInfo columnInfo, PaymentTransaction object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A managed object from a Realm on another thread is rejected before any path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same Realm file, so the object is returned without
                // copying. Managed objects from another file fall through and are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied or updated earlier in the same
        // graph, which keeps shared references and cycles pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PaymentTransaction) cachedRealmObject;
        }

        is_renbevex_pos_PaymentTransactionRealmProxy realmObject = null;
        // canUpdate starts from update and is switched off when no row has the same primary key,
        // so update mode with a new key still inserts.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PaymentTransaction.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$_id();
            // A null primary key is looked up as a null cell; primary-key uniqueness allows at
            // most one such row.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // columnInfo is the caller's key map, and acceptDefaultValue false protects
                    // the stored row during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new is_renbevex_pos_PaymentTransactionRealmProxy();
                    // Cached before update runs, so references back to this object met during the
                    // update resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // When update is requested and a row matched, every field is overwritten in place.
        // Otherwise copy creates a new row, and a primary key that already exists is rejected
        // there.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. OsObjectBuilder collects all scalar values and creates the
     * row in one step; the two links are then set on the finished proxy.
     */
    public static PaymentTransaction copy(Realm realm, PaymentTransactionColumnInfo columnInfo, PaymentTransaction newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public and can be reached without copyOrUpdate, so the cache is checked here as
        // well.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PaymentTransaction) cachedRealmObject;
        }

        // The source may be unmanaged or a managed object from another Realm file; either way it
        // is read only through the interface getters.
        final is_renbevex_pos_PaymentTransactionRealmProxyInterface realmObjectSource = (is_renbevex_pos_PaymentTransactionRealmProxyInterface) newObject;

        Table table = realm.getTable(PaymentTransaction.class);
        // flags come from the caller and are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.transaction_idColKey, realmObjectSource.realmGet$transaction_id());
        builder.addInteger(columnInfo.order_idColKey, realmObjectSource.realmGet$order_id());
        builder.addString(columnInfo.payment_methodColKey, realmObjectSource.realmGet$payment_method());
        builder.addString(columnInfo.instance_idColKey, realmObjectSource.realmGet$instance_id());
        builder.addString(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.currency_codeColKey, realmObjectSource.realmGet$currency_code());
        builder.addInteger(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addInteger(columnInfo.changedColKey, realmObjectSource.realmGet$changed());
        builder.addString(columnInfo.friendly_messageColKey, realmObjectSource.realmGet$friendly_message());
        builder.addBoolean(columnInfo.processColKey, realmObjectSource.realmGet$process());
        builder.addString(columnInfo.pos_receiptColKey, realmObjectSource.realmGet$pos_receipt());
        builder.addString(columnInfo.order_receiptColKey, realmObjectSource.realmGet$order_receipt());
        builder.addBoolean(columnInfo.order_paid_in_fullColKey, realmObjectSource.realmGet$order_paid_in_full());
        builder.addString(columnInfo.remote_idColKey, realmObjectSource.realmGet$remote_id());
        builder.addString(columnInfo.entangle_keyColKey, realmObjectSource.realmGet$entangle_key());
        builder.addInteger(columnInfo.staff_idColKey, realmObjectSource.realmGet$staff_id());
        builder.addString(columnInfo.serial_numberColKey, realmObjectSource.realmGet$serial_number());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        is_renbevex_pos_PaymentTransactionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so later lookups with the same instance get this proxy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PaymentPayload payloadObj = realmObjectSource.realmGet$payload();
        // A null source link is written explicitly as a null link, through the finished-proxy
        // branch of the setter.
        if (payloadObj == null) {
            realmObjectCopy.realmSet$payload(null);
        } else {
            // A payload already handled in this call is reused. Otherwise PaymentPayload's
            // copyOrUpdate chooses between reusing, updating and copying, with the same update
            // flag and cache.
            PaymentPayload cachepayload = (PaymentPayload) cache.get(payloadObj);
            if (cachepayload != null) {
                // The cached object is managed by this Realm, so the setter on the finished proxy
                // accepts it.
                realmObjectCopy.realmSet$payload(cachepayload);
            } else {
                realmObjectCopy.realmSet$payload(is_renbevex_pos_PaymentPayloadRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaymentPayloadRealmProxy.PaymentPayloadColumnInfo) realm.getSchema().getColumnInfo(PaymentPayload.class), payloadObj, update, cache, flags));
            }
        }

        PaymentDetails detailsObj = realmObjectSource.realmGet$details();
        if (detailsObj == null) {
            realmObjectCopy.realmSet$details(null);
        } else {
            // Same cache-then-copyOrUpdate resolution for details, so a details object shared with
            // another transaction in one call maps to one row.
            PaymentDetails cachedetails = (PaymentDetails) cache.get(detailsObj);
            if (cachedetails != null) {
                realmObjectCopy.realmSet$details(cachedetails);
            } else {
                realmObjectCopy.realmSet$details(is_renbevex_pos_PaymentDetailsRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaymentDetailsRealmProxy.PaymentDetailsColumnInfo) realm.getSchema().getColumnInfo(PaymentDetails.class), detailsObj, update, cache, flags));
            }
        }

        // Returns the new proxy, already linked to managed payload and details objects when the
        // source had them.
        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy for it and returns the new row's object key. A
     * managed object of the same file returns its existing key, and a duplicate _id throws. Only
     * non-null fields are written, so null fields keep the new row's initial values. Links are
     * inserted through the target class's insert and resolved through the shared key cache.
     */
    public static long insert(Realm realm, PaymentTransaction object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object already stored in this file returns its own key, and nothing is written.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PaymentTransaction.class);
        // The native table pointer is read once and passed to every static Table call below.
        long tableNativePtr = table.getNativePtr();
        PaymentTransactionColumnInfo columnInfo = (PaymentTransactionColumnInfo) realm.getSchema().getColumnInfo(PaymentTransaction.class);
        long pkColumnKey = columnInfo._idColKey;
        Object primaryKeyValue = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // The row is created with its primary key already set. A match instead throws through
        // throwDuplicatePrimaryKeyException, so insert never overwrites an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a cycle that leads back to this object
        // resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$transaction_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$transaction_id();
        // Null strings are skipped, not written; on a newly created row these nullable cells are
        // already empty.
        if (realmGet$transaction_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transaction_idColKey, rowIndex, realmGet$transaction_id, false);
        }
        // order_id is written unconditionally because it is a primitive, required column.
        Table.nativeSetLong(tableNativePtr, columnInfo.order_idColKey, rowIndex, ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_id(), false);
        String realmGet$payment_method = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$payment_method();
        if (realmGet$payment_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_methodColKey, rowIndex, realmGet$payment_method, false);
        }
        String realmGet$instance_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$instance_id();
        if (realmGet$instance_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instance_idColKey, rowIndex, realmGet$instance_id, false);
        }
        String realmGet$amount = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
        }
        String realmGet$status = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        String realmGet$currency_code = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
        }
        Integer realmGet$created = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$created();
        if (realmGet$created != null) {
            // The Integer is unboxed only after the null test, so a null created is left empty on
            // the new row.
            Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created, false);
        }
        Integer realmGet$changed = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$changed();
        if (realmGet$changed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changedColKey, rowIndex, realmGet$changed, false);
        }
        String realmGet$friendly_message = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$friendly_message();
        if (realmGet$friendly_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.friendly_messageColKey, rowIndex, realmGet$friendly_message, false);
        }
        Boolean realmGet$process = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$process();
        if (realmGet$process != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.processColKey, rowIndex, realmGet$process, false);
        }
        String realmGet$pos_receipt = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$pos_receipt();
        if (realmGet$pos_receipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pos_receiptColKey, rowIndex, realmGet$pos_receipt, false);
        }
        String realmGet$order_receipt = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_receipt();
        if (realmGet$order_receipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_receiptColKey, rowIndex, realmGet$order_receipt, false);
        }
        Boolean realmGet$order_paid_in_full = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_paid_in_full();
        if (realmGet$order_paid_in_full != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.order_paid_in_fullColKey, rowIndex, realmGet$order_paid_in_full, false);
        }

        PaymentPayload payloadObj = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$payload();
        if (payloadObj != null) {
            // A cached key means the payload was already inserted during this call. Otherwise it
            // is inserted now and its key returned for the link.
            Long cachepayload = cache.get(payloadObj);
            if (cachepayload == null) {
                cachepayload = is_renbevex_pos_PaymentPayloadRealmProxy.insert(realm, payloadObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.payloadColKey, rowIndex, cachepayload, false);
        }
        PaymentDetails detailsObj = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$details();
        if (detailsObj != null) {
            // Same cache-or-insert step for details; the returned key is written into the link
            // column.
            Long cachedetails = cache.get(detailsObj);
            if (cachedetails == null) {
                cachedetails = is_renbevex_pos_PaymentDetailsRealmProxy.insert(realm, detailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailsColKey, rowIndex, cachedetails, false);
        }
        String realmGet$remote_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$remote_id();
        if (realmGet$remote_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remote_idColKey, rowIndex, realmGet$remote_id, false);
        }
        String realmGet$entangle_key = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$entangle_key();
        if (realmGet$entangle_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entangle_keyColKey, rowIndex, realmGet$entangle_key, false);
        }
        Integer realmGet$staff_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$staff_id();
        if (realmGet$staff_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_idColKey, rowIndex, realmGet$staff_id, false);
        }
        String realmGet$serial_number = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$serial_number();
        if (realmGet$serial_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serial_numberColKey, rowIndex, realmGet$serial_number, false);
        }
        // Returns the object key of the row just created, which callers can use as a cache value.
        return rowIndex;
    }

    /**
     * Bulk form of insert that uses one table pointer and one column-key map for all objects. It
     * skips objects already in the cache and records managed objects of this file under their
     * existing keys without writing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PaymentTransaction.class);
        long tableNativePtr = table.getNativePtr();
        PaymentTransactionColumnInfo columnInfo = (PaymentTransactionColumnInfo) realm.getSchema().getColumnInfo(PaymentTransaction.class);
        long   pkColumnKey = columnInfo._idColKey;
        PaymentTransaction object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only PaymentTransaction objects; anything else
            // throws ClassCastException.
            object = (PaymentTransaction) objects.next();
            // An object handled earlier in this batch, or reached through a link, is not inserted
            // twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this file are recorded under their current key, so links
                    // from later objects can point at them.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate primary key throws in the middle of the batch; rows made for earlier
                // objects are not removed by this method.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$transaction_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$transaction_id();
            if (realmGet$transaction_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transaction_idColKey, rowIndex, realmGet$transaction_id, false);
            }
            // As in the single-object form, order_id is always written even when it is 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.order_idColKey, rowIndex, ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_id(), false);
            String realmGet$payment_method = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$payment_method();
            if (realmGet$payment_method != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_methodColKey, rowIndex, realmGet$payment_method, false);
            }
            String realmGet$instance_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$instance_id();
            if (realmGet$instance_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instance_idColKey, rowIndex, realmGet$instance_id, false);
            }
            String realmGet$amount = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
            }
            String realmGet$status = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            }
            String realmGet$currency_code = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$currency_code();
            if (realmGet$currency_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
            }
            Integer realmGet$created = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created, false);
            }
            Integer realmGet$changed = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$changed();
            if (realmGet$changed != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.changedColKey, rowIndex, realmGet$changed, false);
            }
            String realmGet$friendly_message = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$friendly_message();
            if (realmGet$friendly_message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.friendly_messageColKey, rowIndex, realmGet$friendly_message, false);
            }
            Boolean realmGet$process = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$process();
            if (realmGet$process != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.processColKey, rowIndex, realmGet$process, false);
            }
            String realmGet$pos_receipt = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$pos_receipt();
            if (realmGet$pos_receipt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pos_receiptColKey, rowIndex, realmGet$pos_receipt, false);
            }
            String realmGet$order_receipt = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_receipt();
            if (realmGet$order_receipt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_receiptColKey, rowIndex, realmGet$order_receipt, false);
            }
            Boolean realmGet$order_paid_in_full = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_paid_in_full();
            if (realmGet$order_paid_in_full != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.order_paid_in_fullColKey, rowIndex, realmGet$order_paid_in_full, false);
            }

            PaymentPayload payloadObj = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$payload();
            if (payloadObj != null) {
                Long cachepayload = cache.get(payloadObj);
                if (cachepayload == null) {
                    // Nested payloads go through the single-object insert of their own class,
                    // sharing this batch's cache.
                    cachepayload = is_renbevex_pos_PaymentPayloadRealmProxy.insert(realm, payloadObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.payloadColKey, rowIndex, cachepayload, false);
            }
            PaymentDetails detailsObj = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$details();
            if (detailsObj != null) {
                Long cachedetails = cache.get(detailsObj);
                if (cachedetails == null) {
                    cachedetails = is_renbevex_pos_PaymentDetailsRealmProxy.insert(realm, detailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.detailsColKey, rowIndex, cachedetails, false);
            }
            String realmGet$remote_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$remote_id();
            if (realmGet$remote_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remote_idColKey, rowIndex, realmGet$remote_id, false);
            }
            String realmGet$entangle_key = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$entangle_key();
            if (realmGet$entangle_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entangle_keyColKey, rowIndex, realmGet$entangle_key, false);
            }
            Integer realmGet$staff_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$staff_id();
            if (realmGet$staff_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.staff_idColKey, rowIndex, realmGet$staff_id, false);
            }
            String realmGet$serial_number = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$serial_number();
            if (realmGet$serial_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serial_numberColKey, rowIndex, realmGet$serial_number, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same _id is reused and every field is written,
     * nulls included, so the row ends up matching the object exactly. Returns the object key of
     * the row written.
     */
    public static long insertOrUpdate(Realm realm, PaymentTransaction object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PaymentTransaction.class);
        long tableNativePtr = table.getNativePtr();
        PaymentTransactionColumnInfo columnInfo = (PaymentTransactionColumnInfo) realm.getSchema().getColumnInfo(PaymentTransaction.class);
        long pkColumnKey = columnInfo._idColKey;
        Object primaryKeyValue = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No duplicate check: a found row is overwritten in place, and a new row is made only when
        // nothing matched.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before any link is followed, so a link chain that comes back here reuses this
        // row.
        cache.put(object, rowIndex);
        String realmGet$transaction_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$transaction_id();
        if (realmGet$transaction_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transaction_idColKey, rowIndex, realmGet$transaction_id, false);
        } else {
            // Writes an explicit null so that a value held by a reused row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.transaction_idColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_idColKey, rowIndex, ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_id(), false);
        String realmGet$payment_method = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$payment_method();
        if (realmGet$payment_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_methodColKey, rowIndex, realmGet$payment_method, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_methodColKey, rowIndex, false);
        }
        String realmGet$instance_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$instance_id();
        if (realmGet$instance_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instance_idColKey, rowIndex, realmGet$instance_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instance_idColKey, rowIndex, false);
        }
        String realmGet$amount = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
        }
        String realmGet$status = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        String realmGet$currency_code = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, false);
        }
        Integer realmGet$created = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
        }
        Integer realmGet$changed = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$changed();
        if (realmGet$changed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changedColKey, rowIndex, realmGet$changed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changedColKey, rowIndex, false);
        }
        String realmGet$friendly_message = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$friendly_message();
        if (realmGet$friendly_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.friendly_messageColKey, rowIndex, realmGet$friendly_message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.friendly_messageColKey, rowIndex, false);
        }
        Boolean realmGet$process = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$process();
        if (realmGet$process != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.processColKey, rowIndex, realmGet$process, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.processColKey, rowIndex, false);
        }
        String realmGet$pos_receipt = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$pos_receipt();
        if (realmGet$pos_receipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pos_receiptColKey, rowIndex, realmGet$pos_receipt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pos_receiptColKey, rowIndex, false);
        }
        String realmGet$order_receipt = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_receipt();
        if (realmGet$order_receipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_receiptColKey, rowIndex, realmGet$order_receipt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_receiptColKey, rowIndex, false);
        }
        Boolean realmGet$order_paid_in_full = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_paid_in_full();
        if (realmGet$order_paid_in_full != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.order_paid_in_fullColKey, rowIndex, realmGet$order_paid_in_full, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_paid_in_fullColKey, rowIndex, false);
        }

        PaymentPayload payloadObj = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$payload();
        if (payloadObj != null) {
            Long cachepayload = cache.get(payloadObj);
            if (cachepayload == null) {
                // Nested payloads use insertOrUpdate too, so update semantics carry down the link.
                cachepayload = is_renbevex_pos_PaymentPayloadRealmProxy.insertOrUpdate(realm, payloadObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.payloadColKey, rowIndex, cachepayload, false);
        } else {
            // A null payload clears the link on a reused row, so it does not keep pointing at the
            // old target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.payloadColKey, rowIndex);
        }
        PaymentDetails detailsObj = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$details();
        if (detailsObj != null) {
            Long cachedetails = cache.get(detailsObj);
            if (cachedetails == null) {
                cachedetails = is_renbevex_pos_PaymentDetailsRealmProxy.insertOrUpdate(realm, detailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailsColKey, rowIndex, cachedetails, false);
        } else {
            // Same clearing for details when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.detailsColKey, rowIndex);
        }
        String realmGet$remote_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$remote_id();
        if (realmGet$remote_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remote_idColKey, rowIndex, realmGet$remote_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remote_idColKey, rowIndex, false);
        }
        String realmGet$entangle_key = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$entangle_key();
        if (realmGet$entangle_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entangle_keyColKey, rowIndex, realmGet$entangle_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entangle_keyColKey, rowIndex, false);
        }
        Integer realmGet$staff_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$staff_id();
        if (realmGet$staff_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.staff_idColKey, rowIndex, realmGet$staff_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staff_idColKey, rowIndex, false);
        }
        String realmGet$serial_number = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$serial_number();
        if (realmGet$serial_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serial_numberColKey, rowIndex, realmGet$serial_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serial_numberColKey, rowIndex, false);
        }
        // Returns the key of the row written, whether it was reused or newly created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object not yet in the cache either reuses the row with its
     * _id or gets a new one, and every field, nulls included, is written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PaymentTransaction.class);
        long tableNativePtr = table.getNativePtr();
        PaymentTransactionColumnInfo columnInfo = (PaymentTransactionColumnInfo) realm.getSchema().getColumnInfo(PaymentTransaction.class);
        long pkColumnKey = columnInfo._idColKey;
        PaymentTransaction object = null;
        while (objects.hasNext()) {
            object = (PaymentTransaction) objects.next();
            // Objects already written in this batch or reached through links are skipped, so each
            // is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is only recorded; its row is not rewritten.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // A matching row is reused in place, so a repeated _id never throws in this method.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$transaction_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$transaction_id();
            if (realmGet$transaction_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.transaction_idColKey, rowIndex, realmGet$transaction_id, false);
            } else {
                // Clears a value that the reused row may still hold.
                Table.nativeSetNull(tableNativePtr, columnInfo.transaction_idColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.order_idColKey, rowIndex, ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_id(), false);
            String realmGet$payment_method = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$payment_method();
            if (realmGet$payment_method != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_methodColKey, rowIndex, realmGet$payment_method, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payment_methodColKey, rowIndex, false);
            }
            String realmGet$instance_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$instance_id();
            if (realmGet$instance_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.instance_idColKey, rowIndex, realmGet$instance_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.instance_idColKey, rowIndex, false);
            }
            String realmGet$amount = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
            }
            String realmGet$status = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
            }
            String realmGet$currency_code = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$currency_code();
            if (realmGet$currency_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, false);
            }
            Integer realmGet$created = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
            }
            Integer realmGet$changed = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$changed();
            if (realmGet$changed != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.changedColKey, rowIndex, realmGet$changed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.changedColKey, rowIndex, false);
            }
            String realmGet$friendly_message = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$friendly_message();
            if (realmGet$friendly_message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.friendly_messageColKey, rowIndex, realmGet$friendly_message, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.friendly_messageColKey, rowIndex, false);
            }
            Boolean realmGet$process = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$process();
            if (realmGet$process != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.processColKey, rowIndex, realmGet$process, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.processColKey, rowIndex, false);
            }
            String realmGet$pos_receipt = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$pos_receipt();
            if (realmGet$pos_receipt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pos_receiptColKey, rowIndex, realmGet$pos_receipt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pos_receiptColKey, rowIndex, false);
            }
            String realmGet$order_receipt = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_receipt();
            if (realmGet$order_receipt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.order_receiptColKey, rowIndex, realmGet$order_receipt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_receiptColKey, rowIndex, false);
            }
            Boolean realmGet$order_paid_in_full = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$order_paid_in_full();
            if (realmGet$order_paid_in_full != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.order_paid_in_fullColKey, rowIndex, realmGet$order_paid_in_full, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.order_paid_in_fullColKey, rowIndex, false);
            }

            PaymentPayload payloadObj = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$payload();
            if (payloadObj != null) {
                Long cachepayload = cache.get(payloadObj);
                if (cachepayload == null) {
                    // Nested payloads are upserted with the shared cache, so two transactions
                    // sharing one payload end up linking the same row.
                    cachepayload = is_renbevex_pos_PaymentPayloadRealmProxy.insertOrUpdate(realm, payloadObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.payloadColKey, rowIndex, cachepayload, false);
            } else {
                // Clears the link on a reused row when the source has no payload.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.payloadColKey, rowIndex);
            }
            PaymentDetails detailsObj = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$details();
            if (detailsObj != null) {
                Long cachedetails = cache.get(detailsObj);
                if (cachedetails == null) {
                    cachedetails = is_renbevex_pos_PaymentDetailsRealmProxy.insertOrUpdate(realm, detailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.detailsColKey, rowIndex, cachedetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.detailsColKey, rowIndex);
            }
            String realmGet$remote_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$remote_id();
            if (realmGet$remote_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remote_idColKey, rowIndex, realmGet$remote_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remote_idColKey, rowIndex, false);
            }
            String realmGet$entangle_key = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$entangle_key();
            if (realmGet$entangle_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entangle_keyColKey, rowIndex, realmGet$entangle_key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entangle_keyColKey, rowIndex, false);
            }
            Integer realmGet$staff_id = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$staff_id();
            if (realmGet$staff_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.staff_idColKey, rowIndex, realmGet$staff_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.staff_idColKey, rowIndex, false);
            }
            String realmGet$serial_number = ((is_renbevex_pos_PaymentTransactionRealmProxyInterface) object).realmGet$serial_number();
            if (realmGet$serial_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serial_numberColKey, rowIndex, realmGet$serial_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serial_numberColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links. This object
     * sits at currentDepth, and linked objects are copied at currentDepth + 1 and come out null
     * once that exceeds maxDepth. For example, with currentDepth 0 and maxDepth 0, payload and
     * details are both null in the copy.
     */
    public static PaymentTransaction createDetachedCopy(PaymentTransaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input and a call past the depth limit both return null, which is how the link
        // fields in the copy become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PaymentTransaction unmanagedObject;
        if (cachedObject == null) {
            // First visit: create a new unmanaged instance and cache it
            unmanagedObject = new PaymentTransaction();
            // Cached before the fields are filled, so a cycle that reaches this object again
            // returns this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the instance added on insertion in case of cyclical dependency
            if (currentDepth >= cachedObject.minDepth) {
                return (PaymentTransaction)cachedObject.object;
            }
            unmanagedObject = (PaymentTransaction)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        is_renbevex_pos_PaymentTransactionRealmProxyInterface unmanagedCopy = (is_renbevex_pos_PaymentTransactionRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_PaymentTransactionRealmProxyInterface realmSource = (is_renbevex_pos_PaymentTransactionRealmProxyInterface) realmObject;
        Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Setting _id works because unmanagedObject is a plain model instance; the proxy's
        // realmSet$_id would throw.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        unmanagedCopy.realmSet$transaction_id(realmSource.realmGet$transaction_id());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$payment_method(realmSource.realmGet$payment_method());
        unmanagedCopy.realmSet$instance_id(realmSource.realmGet$instance_id());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$currency_code(realmSource.realmGet$currency_code());
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());
        unmanagedCopy.realmSet$changed(realmSource.realmGet$changed());
        unmanagedCopy.realmSet$friendly_message(realmSource.realmGet$friendly_message());
        unmanagedCopy.realmSet$process(realmSource.realmGet$process());
        unmanagedCopy.realmSet$pos_receipt(realmSource.realmGet$pos_receipt());
        unmanagedCopy.realmSet$order_receipt(realmSource.realmGet$order_receipt());
        unmanagedCopy.realmSet$order_paid_in_full(realmSource.realmGet$order_paid_in_full());

        // Deep copy of payload
        unmanagedCopy.realmSet$payload(is_renbevex_pos_PaymentPayloadRealmProxy.createDetachedCopy(realmSource.realmGet$payload(), currentDepth + 1, maxDepth, cache));

        // Deep copy of details
        unmanagedCopy.realmSet$details(is_renbevex_pos_PaymentDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$details(), currentDepth + 1, maxDepth, cache));
        // The remaining scalar fields are copied after the two links; the order of these calls
        // does not affect the result.
        unmanagedCopy.realmSet$remote_id(realmSource.realmGet$remote_id());
        unmanagedCopy.realmSet$entangle_key(realmSource.realmGet$entangle_key());
        unmanagedCopy.realmSet$staff_id(realmSource.realmGet$staff_id());
        unmanagedCopy.realmSet$serial_number(realmSource.realmGet$serial_number());

        // Returns the unmanaged copy, which no longer depends on the Realm staying open.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from newObject in one OsObjectBuilder write. Every scalar and
     * both links are collected first, and nested objects are copied or updated with update forced
     * to true. updateExistingTopLevelObject then writes everything to the row whose primary key
     * matches. Returns realmObject, the proxy already bound to that row.
     */
    static PaymentTransaction update(Realm realm, PaymentTransactionColumnInfo columnInfo, PaymentTransaction realmObject, PaymentTransaction newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_PaymentTransactionRealmProxyInterface realmObjectTarget = (is_renbevex_pos_PaymentTransactionRealmProxyInterface) realmObject;
        final is_renbevex_pos_PaymentTransactionRealmProxyInterface realmObjectSource = (is_renbevex_pos_PaymentTransactionRealmProxyInterface) newObject;
        Table table = realm.getTable(PaymentTransaction.class);
        // The builder writes nothing until updateExistingTopLevelObject, so the row is not left
        // half updated if a nested copy throws first.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        // Null values are passed to the builder too, so a field that is null in newObject becomes
        // null on the row.
        builder.addString(columnInfo.transaction_idColKey, realmObjectSource.realmGet$transaction_id());
        builder.addInteger(columnInfo.order_idColKey, realmObjectSource.realmGet$order_id());
        builder.addString(columnInfo.payment_methodColKey, realmObjectSource.realmGet$payment_method());
        builder.addString(columnInfo.instance_idColKey, realmObjectSource.realmGet$instance_id());
        builder.addString(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.currency_codeColKey, realmObjectSource.realmGet$currency_code());
        builder.addInteger(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addInteger(columnInfo.changedColKey, realmObjectSource.realmGet$changed());
        builder.addString(columnInfo.friendly_messageColKey, realmObjectSource.realmGet$friendly_message());
        builder.addBoolean(columnInfo.processColKey, realmObjectSource.realmGet$process());
        builder.addString(columnInfo.pos_receiptColKey, realmObjectSource.realmGet$pos_receipt());
        builder.addString(columnInfo.order_receiptColKey, realmObjectSource.realmGet$order_receipt());
        builder.addBoolean(columnInfo.order_paid_in_fullColKey, realmObjectSource.realmGet$order_paid_in_full());

        PaymentPayload payloadObj = realmObjectSource.realmGet$payload();
        if (payloadObj == null) {
            // addNull clears the payload link on the stored row.
            builder.addNull(columnInfo.payloadColKey);
        } else {
            // A payload already handled in this call is linked directly, so shared or cyclic
            // references resolve to one row.
            PaymentPayload cachepayload = (PaymentPayload) cache.get(payloadObj);
            if (cachepayload != null) {
                builder.addObject(columnInfo.payloadColKey, cachepayload);
            } else {
                // Update mode is forced for nested objects as well, so they also replace rows with
                // matching primary keys.
                builder.addObject(columnInfo.payloadColKey, is_renbevex_pos_PaymentPayloadRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaymentPayloadRealmProxy.PaymentPayloadColumnInfo) realm.getSchema().getColumnInfo(PaymentPayload.class), payloadObj, true, cache, flags));
            }
        }

        PaymentDetails detailsObj = realmObjectSource.realmGet$details();
        if (detailsObj == null) {
            // Clears the details link when the source has none.
            builder.addNull(columnInfo.detailsColKey);
        } else {
            PaymentDetails cachedetails = (PaymentDetails) cache.get(detailsObj);
            if (cachedetails != null) {
                builder.addObject(columnInfo.detailsColKey, cachedetails);
            } else {
                // Same forced-update copy for details, reusing this call's cache and flags.
                builder.addObject(columnInfo.detailsColKey, is_renbevex_pos_PaymentDetailsRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaymentDetailsRealmProxy.PaymentDetailsColumnInfo) realm.getSchema().getColumnInfo(PaymentDetails.class), detailsObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.remote_idColKey, realmObjectSource.realmGet$remote_id());
        builder.addString(columnInfo.entangle_keyColKey, realmObjectSource.realmGet$entangle_key());
        builder.addInteger(columnInfo.staff_idColKey, realmObjectSource.realmGet$staff_id());
        builder.addString(columnInfo.serial_numberColKey, realmObjectSource.realmGet$serial_number());

        // The row is changed only at this point; the builder has held all values until now.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces text such as PaymentTransaction =
     * proxy[{_id:a1},{transaction_id:null},{order_id:5},...]. Link fields print only their class
     * name or null, never their contents.
     */
    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, returns a fixed string instead of
        // reading fields that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PaymentTransaction = proxy[");
        stringBuilder.append("{_id:");
        // Every nullable field prints the word null when absent, so the output shape does not
        // change with the data.
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transaction_id:");
        stringBuilder.append(realmGet$transaction_id() != null ? realmGet$transaction_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        // order_id is a primitive long, so it is appended directly with no null test.
        stringBuilder.append(realmGet$order_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_method:");
        stringBuilder.append(realmGet$payment_method() != null ? realmGet$payment_method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instance_id:");
        stringBuilder.append(realmGet$instance_id() != null ? realmGet$instance_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_code:");
        stringBuilder.append(realmGet$currency_code() != null ? realmGet$currency_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changed:");
        stringBuilder.append(realmGet$changed() != null ? realmGet$changed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{friendly_message:");
        stringBuilder.append(realmGet$friendly_message() != null ? realmGet$friendly_message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{process:");
        stringBuilder.append(realmGet$process() != null ? realmGet$process() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pos_receipt:");
        stringBuilder.append(realmGet$pos_receipt() != null ? realmGet$pos_receipt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_receipt:");
        stringBuilder.append(realmGet$order_receipt() != null ? realmGet$order_receipt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_paid_in_full:");
        stringBuilder.append(realmGet$order_paid_in_full() != null ? realmGet$order_paid_in_full() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payload:");
        // Only the class name of the linked payload is printed, so nested objects are not read or
        // expanded.
        stringBuilder.append(realmGet$payload() != null ? "PaymentPayload" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{details:");
        stringBuilder.append(realmGet$details() != null ? "PaymentDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remote_id:");
        stringBuilder.append(realmGet$remote_id() != null ? realmGet$remote_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entangle_key:");
        stringBuilder.append(realmGet$entangle_key() != null ? realmGet$entangle_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staff_id:");
        stringBuilder.append(realmGet$staff_id() != null ? realmGet$staff_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serial_number:");
        stringBuilder.append(realmGet$serial_number() != null ? realmGet$serial_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives static helpers and other proxy classes access to this proxy's Realm and row, for
     * example for object-key lookups when linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the 17/31 scheme, so any two proxies of
     * the same row hash alike. It reads proxyState, so it requires a proxy whose state has been
     * injected.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For 4294967298, which is 2^32 + 2, the shift gives 1,
        // the XOR gives 2^32 + 3, and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they view the same row of the same table in the same Realm file,
     * at the same version and with the same frozen state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain PaymentTransaction never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        is_renbevex_pos_PaymentTransactionRealmProxy aPaymentTransaction = (is_renbevex_pos_PaymentTransactionRealmProxy)o;

        BaseRealm otherRealm = aPaymentTransaction.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // A null-safe comparison of paths, so two in-memory Realms without a path still compare as
        // equal here.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions compare unequal, so a frozen snapshot and a live proxy of one row
        // differ, and so do two snapshots taken at different versions.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPaymentTransaction.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table checked above; a different key means
        // a different row.
        if (proxyState.getRow$realm().getObjectKey() != aPaymentTransaction.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the internal class name, the same text used for the schema lookup in the column-key
     * constructor.
     */
    public static String getSimpleClassName() {
        return "PaymentTransaction";
    }

    /**
     * Exposes the internal class name as a compile-time constant, so it can be used where a
     * constant expression is required.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PaymentTransaction";
    }
}
