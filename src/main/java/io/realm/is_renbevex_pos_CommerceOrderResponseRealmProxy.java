/*
 * Maps CommerceOrderResponse objects onto rows of a Realm table with 28 columns and moves their
 * data between that table, unmanaged instances and JSON. The nested column-info class resolves
 * each property name to a column key once per schema. The instance accessors then read and write
 * the current row through proxyState using those keys; outside construction, each access first
 * checks that the Realm is still valid. Static entry points build rows from a JSONObject or a JSON
 * stream, copy or update unmanaged object graphs (copyOrUpdate, copy, update), bulk-write them
 * through native table calls (insert, insertOrUpdate), or pull a depth-limited unmanaged copy back
 * out (createDetachedCopy). The identity maps passed through these methods make repeated or cyclic
 * references resolve to a single row or copy, and the thread-local object context must be set just
 * before a proxy is constructed and cleared right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import is.renbevex.pos.Balance;
import is.renbevex.pos.Category;
import is.renbevex.pos.CommerceLineItemResponse;
import is.renbevex.pos.CommerceOrderResponse;
import is.renbevex.pos.CommercePrice;
import is.renbevex.pos.Customer;
import is.renbevex.pos.PaymentTransaction;
import is.renbevex.pos.Unit;
import is.renbevex.pos.Variation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of CommerceOrderResponse: an instance stands for one row, and its realmGet$ and
 * realmSet$ methods go to the stored columns of that row rather than to Java fields, so every
 * value read is the value currently in the database.
 */
public class is_renbevex_pos_CommerceOrderResponseRealmProxy extends CommerceOrderResponse
    implements RealmObjectProxy, is_renbevex_pos_CommerceOrderResponseRealmProxyInterface {

    /**
     * Holds one column key per persisted property, resolved by name against the live schema so the
     * accessors never look a column up by string. Instances can be duplicated through
     * copy(boolean), which hands out an independent object holding the same keys.
     */
    static final class CommerceOrderResponseColumnInfo extends ColumnInfo {
        /**
         * Each key here is filled by addColumnDetails in the schema constructor and transferred in
         * copy(ColumnInfo, ColumnInfo); adding a property means adding it in both places and
         * raising the count passed to super.
         */
        long order_idColKey;
        long statusColKey;
        long createdColKey;
        long changedColKey;
        long hostnameColKey;
        long uidColKey;
        long _idColKey;
        long commerce_order_totalColKey;
        long discount_totalColKey;
        long commerce_line_itemsColKey;
        long balanceColKey;
        long mailColKey;
        long total_vatColKey;
        long typeColKey;
        long customerColKey;
        long sequenceColKey;
        long referenceColKey;
        long unitColKey;
        long locationVariationColKey;
        long entangle_keyColKey;
        long paymentTransactionsColKey;
        long staffNameColKey;
        long tagsColKey;
        long paid_in_fullColKey;
        long expiresColKey;
        long preferred_currency_codeColKey;
        long parent_order_uuidColKey;
        long isLockedColKey;

        CommerceOrderResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base info for the 28 properties registered below, one per key field of
            // this class.
            super(28);
            // Looks the table up by its internal class name, the same text that
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper use; if they
            // disagree the lookup finds a different or no schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CommerceOrderResponse");
            // addColumnDetails takes the Java field name and the stored property name and returns
            // the column key; the two names are identical for every property of this class, so
            // nothing is renamed in storage.
            this.order_idColKey = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
            this.changedColKey = addColumnDetails("changed", "changed", objectSchemaInfo);
            this.hostnameColKey = addColumnDetails("hostname", "hostname", objectSchemaInfo);
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.commerce_order_totalColKey = addColumnDetails("commerce_order_total", "commerce_order_total", objectSchemaInfo);
            this.discount_totalColKey = addColumnDetails("discount_total", "discount_total", objectSchemaInfo);
            this.commerce_line_itemsColKey = addColumnDetails("commerce_line_items", "commerce_line_items", objectSchemaInfo);
            this.balanceColKey = addColumnDetails("balance", "balance", objectSchemaInfo);
            this.mailColKey = addColumnDetails("mail", "mail", objectSchemaInfo);
            this.total_vatColKey = addColumnDetails("total_vat", "total_vat", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.customerColKey = addColumnDetails("customer", "customer", objectSchemaInfo);
            this.sequenceColKey = addColumnDetails("sequence", "sequence", objectSchemaInfo);
            this.referenceColKey = addColumnDetails("reference", "reference", objectSchemaInfo);
            this.unitColKey = addColumnDetails("unit", "unit", objectSchemaInfo);
            this.locationVariationColKey = addColumnDetails("locationVariation", "locationVariation", objectSchemaInfo);
            this.entangle_keyColKey = addColumnDetails("entangle_key", "entangle_key", objectSchemaInfo);
            this.paymentTransactionsColKey = addColumnDetails("paymentTransactions", "paymentTransactions", objectSchemaInfo);
            this.staffNameColKey = addColumnDetails("staffName", "staffName", objectSchemaInfo);
            this.tagsColKey = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.paid_in_fullColKey = addColumnDetails("paid_in_full", "paid_in_full", objectSchemaInfo);
            this.expiresColKey = addColumnDetails("expires", "expires", objectSchemaInfo);
            this.preferred_currency_codeColKey = addColumnDetails("preferred_currency_code", "preferred_currency_code", objectSchemaInfo);
            this.parent_order_uuidColKey = addColumnDetails("parent_order_uuid", "parent_order_uuid", objectSchemaInfo);
            this.isLockedColKey = addColumnDetails("isLocked", "isLocked", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base constructor records the mutability flag
         * and copy(src, this) then transfers every column key from the source.
         */
        CommerceOrderResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a separate info object so a caller can hold a frozen or mutable variant without
         * sharing key fields with this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CommerceOrderResponseColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so only CommerceOrderResponse column infos may be
         * passed; any other ColumnInfo subtype fails with ClassCastException before a key is
         * copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CommerceOrderResponseColumnInfo src = (CommerceOrderResponseColumnInfo) rawSrc;
            final CommerceOrderResponseColumnInfo dst = (CommerceOrderResponseColumnInfo) rawDst;
            dst.order_idColKey = src.order_idColKey;
            dst.statusColKey = src.statusColKey;
            dst.createdColKey = src.createdColKey;
            dst.changedColKey = src.changedColKey;
            dst.hostnameColKey = src.hostnameColKey;
            dst.uidColKey = src.uidColKey;
            dst._idColKey = src._idColKey;
            dst.commerce_order_totalColKey = src.commerce_order_totalColKey;
            dst.discount_totalColKey = src.discount_totalColKey;
            dst.commerce_line_itemsColKey = src.commerce_line_itemsColKey;
            dst.balanceColKey = src.balanceColKey;
            dst.mailColKey = src.mailColKey;
            dst.total_vatColKey = src.total_vatColKey;
            dst.typeColKey = src.typeColKey;
            dst.customerColKey = src.customerColKey;
            dst.sequenceColKey = src.sequenceColKey;
            dst.referenceColKey = src.referenceColKey;
            dst.unitColKey = src.unitColKey;
            dst.locationVariationColKey = src.locationVariationColKey;
            dst.entangle_keyColKey = src.entangle_keyColKey;
            dst.paymentTransactionsColKey = src.paymentTransactionsColKey;
            dst.staffNameColKey = src.staffNameColKey;
            dst.tagsColKey = src.tagsColKey;
            dst.paid_in_fullColKey = src.paid_in_fullColKey;
            dst.expiresColKey = src.expiresColKey;
            dst.preferred_currency_codeColKey = src.preferred_currency_codeColKey;
            dst.parent_order_uuidColKey = src.parent_order_uuidColKey;
            dst.isLockedColKey = src.isLockedColKey;
        }
    }

    /**
     * Passed as the alias argument when the expected schema description is built.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; assigned in realm$injectObjectContext from
     * the construction context and not reassigned afterward.
     */
    private CommerceOrderResponseColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the construction flag, the default-value flag and the
     * excluded-field list; null until realm$injectObjectContext runs.
     */
    private ProxyState<CommerceOrderResponse> proxyState;
    /**
     * Lazily built wrapper over the row's line-item list; once created, the getter returns this
     * same instance on each later call, and because it reads through the native list it always
     * shows current contents.
     */
    private RealmList<CommerceLineItemResponse> commerce_line_itemsRealmList;
    /**
     * Cached wrapper for the payment-transaction list, filled on the first call to
     * realmGet$paymentTransactions.
     */
    private RealmList<PaymentTransaction> paymentTransactionsRealmList;
    /**
     * Cached wrapper for the Category list, filled on the first call to realmGet$tags.
     */
    private RealmList<Category> tagsRealmList;

    /**
     * proxyState is not assigned in this body, so realm$injectObjectContext must already have
     * filled it from the thread-local context. Marking construction finished switches every setter
     * from its default-value branch to the checked write path, so assignments made while
     * construction is still running take the default-value branch instead.
     */
    is_renbevex_pos_CommerceOrderResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context prepared by the constructing method into this proxy. A
     * second call returns at once because proxyState is already set, which keeps the row bound at
     * first injection from being replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the values placed by objectContext.set in newProxyInstance, copyOrUpdate or
        // createOrUpdateUsingJsonObject; each of those clears the context right after constructing
        // the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CommerceOrderResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CommerceOrderResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is still under
        // construction write anything at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // excludeFields lists link and list properties that the constructing caller will fill
        // itself, so the link setters skip them during construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the required integer column directly; there is no null branch because the schema marks
     * order_id as required, so the column always holds a number.
     */
    @SuppressWarnings("cast")
    public long realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.order_idColKey);
    }

    /**
     * Two paths: while the proxy is under construction, the value is written through the table
     * with the default flag set, or dropped entirely when the context refuses default values;
     * after construction it is a plain row write preceded by a validity check of the Realm.
     */
    public void realmSet$order_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here is what keeps assignments made during construction from overwriting a
            // row that was wrapped with acceptDefaultValue false, such as an existing row found by
            // primary key during an update.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Uses the table-level setter addressed by the row's object key; the trailing true
            // marks the write as a default value, whereas the bulk insert paths later in this
            // class pass false.
            row.getTable().setLong(columnInfo.order_idColKey, row.getObjectKey(), value, true);
            return;
        }
        // checkIfValid throws when the Realm is closed or accessed from a thread other than its
        // own, so a stale proxy fails here before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_idColKey, value);
    }

    /**
     * Returns null when the column holds null; status is nullable and indexed in the schema, so
     * lookups filtering on it can use the index.
     */
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Null maps to setNull and any other text to setString, on both the construction branch and
     * the normal branch; an empty string is stored as text, not as null.
     */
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
     * Stored as a 64-bit integer column but exposed as Integer; the isNull check has to come first
     * because getLong has no way to report a null column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdColKey)) {
            return null;
        }
        // The cast keeps the low 32 bits; values written through realmSet$created always fit,
        // since that setter takes an Integer that is only widened for storage.
        return (int) proxyState.getRow$realm().getLong(columnInfo.createdColKey);
    }

    /**
     * An Integer is widened to long for storage and null clears the column; like status, created
     * is indexed, so changing it also updates the index.
     */
    public void realmSet$created(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdColKey, row.getObjectKey(), true);
            } else {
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
     * Same null-then-narrow pattern as realmGet$created; changed is nullable but, unlike created,
     * has no index in the schema.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$changed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.changedColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.changedColKey);
    }

    /**
     * Mirrors realmSet$created for the changed column: null clears it, any other value is widened
     * to long.
     */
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
     * Nullable string column without an index; a stored null comes back as null rather than as
     * empty text.
     */
    @SuppressWarnings("cast")
    public String realmGet$hostname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hostnameColKey);
    }

    /**
     * Follows the common string-setter pattern: construction writes go through the table with the
     * default flag, later writes go through the row after a validity check.
     */
    public void realmSet$hostname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hostnameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.hostnameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hostnameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.hostnameColKey, value);
        }
    }

    /**
     * Reads the uid text as stored; nothing in this class relates it to other columns or rows.
     */
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * Null clears the uid column; any other value is stored verbatim.
     */
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uidColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uidColKey, value);
        }
    }

    /**
     * Reads the primary key, which may be null because the schema declares _id as a nullable
     * string key.
     */
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The key is fixed when the row is created, so on a proxy under construction this call does
     * nothing at all. After construction it still checks the Realm first, so a closed or
     * wrong-thread Realm reports that problem instead of the key error.
     */
    public void realmSet$_id(String value) {
        // The primary key is set when the row is created; later changes are rejected.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    /**
     * A null link returns null; otherwise Realm.get wraps the linked row in a CommercePrice proxy
     * with acceptDefaultValue false and no excluded fields.
     */
    @SuppressWarnings("cast")
    public CommercePrice realmGet$commerce_order_total() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.commerce_order_totalColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.commerce_order_totalColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter with three construction-time guards: defaults may be refused, the field may be
     * listed in excludeFields, and an unmanaged value is first copied into this Realm so the link
     * can point at a real row.
     */
    public void realmSet$commerce_order_total(CommercePrice value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON importer puts every link it will fill itself into excludeFields, so a value
            // assigned during the model's own construction is not copied into the Realm only to be
            // replaced moments later.
            if (proxyState.getExcludeFields$realm().contains("commerce_order_total")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast to Realm means this branch needs a typed Realm instance; the returned
                // managed object is what the link will point at, so the original unmanaged value
                // stays unlinked.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.commerce_order_totalColKey);
                return;
            }
            // checkValidObject rejects values that are not valid managed objects of this Realm
            // before their object key is read.
            proxyState.checkValidObject(value);
            // The link column stores only the target's object key, taken from the value's own
            // proxy state.
            row.getTable().setLink(columnInfo.commerce_order_totalColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // After construction no copying happens, so an unmanaged value passed here is refused by
        // checkValidObject below instead of being inserted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the link column; the CommercePrice row it pointed at stays in its table.
            proxyState.getRow$realm().nullifyLink(columnInfo.commerce_order_totalColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.commerce_order_totalColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Second CommercePrice link on this type, read the same way as commerce_order_total but from
     * its own column.
     */
    @SuppressWarnings("cast")
    public CommercePrice realmGet$discount_total() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.discount_totalColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.discount_totalColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same guards as realmSet$commerce_order_total, applied to discount_total; the excludeFields
     * check uses the property name discount_total, so a JSON import that carries this key skips
     * construction defaults for it.
     */
    public void realmSet$discount_total(CommercePrice value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("discount_total")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.discount_totalColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.discount_totalColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.discount_totalColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.discount_totalColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * checkIfValid runs on every call, even when the cached list is returned, so a closed Realm is
     * still reported on repeat access.
     */
    @SuppressWarnings("cast")
    public RealmList<CommerceLineItemResponse> realmGet$commerce_line_items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (commerce_line_itemsRealmList != null) {
            return commerce_line_itemsRealmList;
        } else {
            // getModelList returns the native list bound to this row and column; the RealmList
            // reads through it, so changes made elsewhere to the stored list show up in the same
            // wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commerce_line_itemsColKey);
            commerce_line_itemsRealmList = new RealmList<CommerceLineItemResponse>(CommerceLineItemResponse.class, osList, proxyState.getRealm$realm());
            return commerce_line_itemsRealmList;
        }
    }

    /**
     * Replaces the row's line-item list with the given elements. Unlike the single-link setters,
     * the construction branch does not return after preparing the value; it falls through to the
     * common write below, which therefore also runs during construction.
     */
    public void realmSet$commerce_line_items(RealmList<CommerceLineItemResponse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("commerce_line_items")) {
                return;
            }
            // An unmanaged list is rebuilt element by element into a new list: null and
            // already-managed items are kept as they are, every other item is copied into this
            // Realm, and the caller's list object is left untouched.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CommerceLineItemResponse> original = value;
                value = new RealmList<CommerceLineItemResponse>();
                for (CommerceLineItemResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // From here every element must be a valid managed object of this Realm; checkValidObject
        // enforces that per element before its key is stored.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.commerce_line_itemsColKey);
        // Example: a stored list of 3 and a new list of 3 gives three setRow calls at indexes 0 to
        // 2; a new list of 2 or 4 empties the stored list and appends each element in order.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommerceLineItemResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // In all other cases, clear the backing list, and insert all new elements
            osList.removeAll();
            // A null value therefore ends with an empty stored list rather than an absent one.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommerceLineItemResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns a Balance proxy for the linked row, or null when no Balance is linked.
     */
    @SuppressWarnings("cast")
    public Balance realmGet$balance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.balanceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Balance.class, proxyState.getRow$realm().getLink(columnInfo.balanceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter pattern for the balance column; during construction an unmanaged Balance is
     * copied into the Realm before its key is stored, after construction it must already be
     * managed.
     */
    public void realmSet$balance(Balance value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("balance")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.balanceColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.balanceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.balanceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.balanceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable mail text, stored and returned without any format check.
     */
    @SuppressWarnings("cast")
    public String realmGet$mail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mailColKey);
    }

    /**
     * Null clears the mail column; any other string, including an empty one, is stored as given.
     */
    public void realmSet$mail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.mailColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mailColKey, value);
        }
    }

    /**
     * Third CommercePrice link; each of the three uses its own column, so one CommercePrice row
     * can be linked from several of them at once.
     */
    @SuppressWarnings("cast")
    public CommercePrice realmGet$total_vat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.total_vatColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.total_vatColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same guards as the other CommercePrice setters; the excludeFields check uses total_vat.
     */
    public void realmSet$total_vat(CommercePrice value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("total_vat")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.total_vatColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.total_vatColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.total_vatColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.total_vatColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable string column with no index, read like the other plain text properties.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Null clears the type column; other values are stored verbatim on both branches.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    /**
     * Returns a Customer proxy for the linked row, or null when no customer is linked.
     */
    @SuppressWarnings("cast")
    public Customer realmGet$customer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customerColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Customer.class, proxyState.getRow$realm().getLink(columnInfo.customerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for customer with the usual construction guards; null clears the link without
     * removing the Customer row.
     */
    public void realmSet$customer(Customer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customer")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.customerColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.customerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.customerColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.customerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Stored as text; nothing in this class parses it as a number, so comparisons on it are string
     * comparisons.
     */
    @SuppressWarnings("cast")
    public String realmGet$sequence() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sequenceColKey);
    }

    /**
     * Null clears the sequence column; other text is written as given.
     */
    public void realmSet$sequence(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sequenceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sequenceColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sequenceColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sequenceColKey, value);
        }
    }

    /**
     * Nullable reference text, read without transformation.
     */
    @SuppressWarnings("cast")
    public String realmGet$reference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenceColKey);
    }

    /**
     * Null clears the reference column; other text is written as given.
     */
    public void realmSet$reference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.referenceColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenceColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referenceColKey, value);
        }
    }

    /**
     * Returns a Unit proxy for the linked row, or null when no unit is linked.
     */
    @SuppressWarnings("cast")
    public Unit realmGet$unit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.unitColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Unit.class, proxyState.getRow$realm().getLink(columnInfo.unitColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for unit with the usual construction guards and excludeFields entry named unit.
     */
    public void realmSet$unit(Unit value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("unit")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.unitColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.unitColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.unitColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.unitColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Links to a Variation row; the property name differs from the target type name, which is why
     * the schema entry names Variation as the link target explicitly.
     */
    @SuppressWarnings("cast")
    public Variation realmGet$locationVariation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.locationVariationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Variation.class, proxyState.getRow$realm().getLink(columnInfo.locationVariationColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for locationVariation; the excludeFields check uses the property name, not the
     * target type name.
     */
    public void realmSet$locationVariation(Variation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("locationVariation")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.locationVariationColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.locationVariationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.locationVariationColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.locationVariationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable string column entangle_key with no index, read like the other plain strings.
     */
    @SuppressWarnings("cast")
    public String realmGet$entangle_key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entangle_keyColKey);
    }

    /**
     * Null clears the entangle_key column; other text is written as given.
     */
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
     * Same lazy caching as the line-item getter, wrapping the paymentTransactions list of this
     * row.
     */
    @SuppressWarnings("cast")
    public RealmList<PaymentTransaction> realmGet$paymentTransactions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paymentTransactionsRealmList != null) {
            return paymentTransactionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentTransactionsColKey);
            paymentTransactionsRealmList = new RealmList<PaymentTransaction>(PaymentTransaction.class, osList, proxyState.getRealm$realm());
            return paymentTransactionsRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$commerce_line_items: unmanaged lists are copied during
     * construction, then equal sizes are overwritten in place and other sizes are cleared and
     * refilled.
     */
    public void realmSet$paymentTransactions(RealmList<PaymentTransaction> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("paymentTransactions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PaymentTransaction> original = value;
                value = new RealmList<PaymentTransaction>();
                for (PaymentTransaction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentTransactionsColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PaymentTransaction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // In all other cases, clear the backing list, and insert all new elements
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PaymentTransaction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Nullable staffName text, read without transformation.
     */
    @SuppressWarnings("cast")
    public String realmGet$staffName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.staffNameColKey);
    }

    /**
     * Null clears the staffName column; other text is written as given.
     */
    public void realmSet$staffName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.staffNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.staffNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.staffNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.staffNameColKey, value);
        }
    }

    /**
     * Category list, cached like the other two list getters.
     */
    @SuppressWarnings("cast")
    public RealmList<Category> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
            tagsRealmList = new RealmList<Category>(Category.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Same replacement logic as the other list setters, applied to the tags column; a null value
     * leaves the stored list empty.
     */
    public void realmSet$tags(RealmList<Category> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Category> original = value;
                value = new RealmList<Category>();
                for (Category item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColKey);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Category linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // In all other cases, clear the backing list, and insert all new elements
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Category linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Required boolean, so there is no isNull check and the result is always true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$paid_in_full() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.paid_in_fullColKey);
    }

    /**
     * Writes the boolean with the default flag during construction and through the row afterward;
     * there is no null branch because the column is required.
     */
    public void realmSet$paid_in_full(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.paid_in_fullColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.paid_in_fullColKey, value);
    }

    /**
     * Kept as text, so no date parsing or validation happens in this layer.
     */
    @SuppressWarnings("cast")
    public String realmGet$expires() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expiresColKey);
    }

    /**
     * Null clears the expires column; other text is stored verbatim.
     */
    public void realmSet$expires(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expiresColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.expiresColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expiresColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expiresColKey, value);
        }
    }

    /**
     * Nullable text; no check is made that it is a valid currency code.
     */
    @SuppressWarnings("cast")
    public String realmGet$preferred_currency_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.preferred_currency_codeColKey);
    }

    /**
     * Null clears the column; other text is stored verbatim.
     */
    public void realmSet$preferred_currency_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.preferred_currency_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.preferred_currency_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.preferred_currency_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.preferred_currency_codeColKey, value);
        }
    }

    /**
     * Holds text only; nothing in this class resolves it to another row.
     */
    @SuppressWarnings("cast")
    public String realmGet$parent_order_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parent_order_uuidColKey);
    }

    /**
     * Null clears the column; other text is stored verbatim.
     */
    public void realmSet$parent_order_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent_order_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.parent_order_uuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent_order_uuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent_order_uuidColKey, value);
        }
    }

    /**
     * Required boolean read straight from the row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isLocked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLockedColKey);
    }

    /**
     * Same required-boolean pattern as realmSet$paid_in_full, applied to isLocked.
     */
    public void realmSet$isLocked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLockedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLockedColKey, value);
    }

    /**
     * Describes the table layout this class expects: property order, types, the _id primary key,
     * the indexes on status and created, and which columns are required. The builder receives 28
     * persisted and 0 computed properties, and false for the embedded flag, so the type is a
     * top-level table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Property flags are (isPrimaryKey, isIndexed, isRequired)
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CommerceOrderResponse", false, 28, 0);
        // order_id is required, which is why both JSON readers reject a null order_id instead of
        // storing it.
        builder.addPersistedProperty("", "order_id", RealmFieldType.INTEGER, false, false, true);
        // status is indexed but not required, so null is a legal stored value.
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, true, false);
        // created is the only integer column with an index; changed, declared next, has none.
        builder.addPersistedProperty("", "created", RealmFieldType.INTEGER, false, true, false);
        builder.addPersistedProperty("", "changed", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "hostname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, false, false, false);
        // _id is primary key and indexed but not required, so one row may hold a null key, and the
        // lookups in this class search for null with findFirstNull.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, true, false);
        // Link properties name their target class; OBJECT is a single link and LIST an ordered
        // list of links, matching the getter types used above.
        builder.addPersistedLinkProperty("", "commerce_order_total", RealmFieldType.OBJECT, "CommercePrice");
        builder.addPersistedLinkProperty("", "discount_total", RealmFieldType.OBJECT, "CommercePrice");
        builder.addPersistedLinkProperty("", "commerce_line_items", RealmFieldType.LIST, "CommerceLineItemResponse");
        builder.addPersistedLinkProperty("", "balance", RealmFieldType.OBJECT, "Balance");
        builder.addPersistedProperty("", "mail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "total_vat", RealmFieldType.OBJECT, "CommercePrice");
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "customer", RealmFieldType.OBJECT, "Customer");
        builder.addPersistedProperty("", "sequence", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "unit", RealmFieldType.OBJECT, "Unit");
        builder.addPersistedLinkProperty("", "locationVariation", RealmFieldType.OBJECT, "Variation");
        builder.addPersistedProperty("", "entangle_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "paymentTransactions", RealmFieldType.LIST, "PaymentTransaction");
        builder.addPersistedProperty("", "staffName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "tags", RealmFieldType.LIST, "Category");
        // paid_in_full and isLocked are the required booleans, mirroring the null checks for them
        // in both JSON readers.
        builder.addPersistedProperty("", "paid_in_full", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "expires", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "preferred_currency_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "parent_order_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isLocked", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called per schema to resolve column keys; each call builds a new info object from that
     * schema.
     */
    public static CommerceOrderResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CommerceOrderResponseColumnInfo(schemaInfo);
    }

    /**
     * The name under which this type appears in the schema, identical to the internal table class
     * name.
     */
    public static String getSimpleClassName() {
        return "CommerceOrderResponse";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CommerceOrderResponse";
    }

    /**
     * Builds or updates one managed row from a JSONObject. With update true, an existing row with
     * the same _id is wrapped without applying defaults; otherwise a new row is created from the
     * JSON key. Each property present in the JSON is then written through the setters, and nested
     * objects and list elements go through their own types' importers with the same update flag.
     */
    @SuppressWarnings("cast")
    public static CommerceOrderResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 10 matches the number of link and list properties that can be added below.
        final List<String> excludeFields = new ArrayList<String>(10);
        CommerceOrderResponse obj = null;
        if (update) {
            Table table = realm.getTable(CommerceOrderResponse.class);
            CommerceOrderResponseColumnInfo columnInfo = (CommerceOrderResponseColumnInfo) realm.getSchema().getColumnInfo(CommerceOrderResponse.class);
            long pkColumnKey = columnInfo._idColKey;
            long objKey = Table.NO_MATCH;
            // isNull is also true when _id is absent, so with update true a JSON object without
            // _id looks for the row whose key is null; if none exists, the creation path below
            // throws for the missing key.
            if (json.isNull("_id")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            // On a match the proxy is built with acceptDefaultValue false, so assignments made
            // during its construction leave the stored row untouched.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set before the constructor so realm$injectObjectContext can
                    // pick up this row; the finally block clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(CommerceOrderResponse.class), false, Collections.<String> emptyList());
                    obj = new io.realm.is_renbevex_pos_CommerceOrderResponseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created, so the JSON must
        // carry _id here.
        if (obj == null) {
            // Each link or list key present in the JSON goes into excludeFields, so
            // construction-time defaults for it are skipped; the value from the JSON is written
            // further down.
            if (json.has("commerce_order_total")) excludeFields.add("commerce_order_total");
            if (json.has("discount_total")) excludeFields.add("discount_total");
            if (json.has("commerce_line_items")) excludeFields.add("commerce_line_items");
            if (json.has("balance")) excludeFields.add("balance");
            if (json.has("total_vat")) excludeFields.add("total_vat");
            if (json.has("customer")) excludeFields.add("customer");
            if (json.has("unit")) excludeFields.add("unit");
            if (json.has("locationVariation")) excludeFields.add("locationVariation");
            if (json.has("paymentTransactions")) excludeFields.add("paymentTransactions");
            if (json.has("tags")) excludeFields.add("tags");
            // has is checked before isNull so that an explicit null key and a missing key take
            // different paths: the first creates a row with a null key, the second throws.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    // An explicit null _id creates the row with a null primary key.
                    obj = (io.realm.is_renbevex_pos_CommerceOrderResponseRealmProxy) realm.createObjectInternal(CommerceOrderResponse.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.is_renbevex_pos_CommerceOrderResponseRealmProxy) realm.createObjectInternal(CommerceOrderResponse.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                // Thrown only on the creation path; a matched update never reaches it.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // obj is managed at this point, whichever path produced it, so each setter below writes
        // straight to the row.
        final is_renbevex_pos_CommerceOrderResponseRealmProxyInterface objProxy = (is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) obj;
        // Absent keys leave their columns as they are, which on an update keeps the stored value;
        // a present null either clears the column or, for required fields, throws.
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                // Fields handled before this point have already been written to the row when this
                // throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_id' to null.");
            } else {
                objProxy.realmSet$order_id((long) json.getLong("order_id"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                // created is read as an int and boxed for the Integer setter.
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
        if (json.has("hostname")) {
            if (json.isNull("hostname")) {
                objProxy.realmSet$hostname(null);
            } else {
                objProxy.realmSet$hostname((String) json.getString("hostname"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                objProxy.realmSet$uid(null);
            } else {
                objProxy.realmSet$uid((String) json.getString("uid"));
            }
        }
        if (json.has("commerce_order_total")) {
            if (json.isNull("commerce_order_total")) {
                objProxy.realmSet$commerce_order_total(null);
            } else {
                // The nested CommercePrice is imported first with the same update flag, then
                // linked; a JSON null instead clears the link.
                CommercePrice commerce_order_totalObj = (CommercePrice) is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("commerce_order_total"), update);
                objProxy.realmSet$commerce_order_total(commerce_order_totalObj);
            }
        }
        if (json.has("discount_total")) {
            if (json.isNull("discount_total")) {
                objProxy.realmSet$discount_total(null);
            } else {
                CommercePrice discount_totalObj = (CommercePrice) is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("discount_total"), update);
                objProxy.realmSet$discount_total(discount_totalObj);
            }
        }
        if (json.has("commerce_line_items")) {
            if (json.isNull("commerce_line_items")) {
                objProxy.realmSet$commerce_line_items(null);
            } else {
                // The stored list is emptied first, so the JSON array replaces it rather than
                // merging: an array of 2 objects leaves exactly 2 elements, each created or
                // updated by the line-item importer.
                objProxy.realmGet$commerce_line_items().clear();
                JSONArray array = json.getJSONArray("commerce_line_items");
                for (int i = 0; i < array.length(); i++) {
                    CommerceLineItemResponse item = is_renbevex_pos_CommerceLineItemResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // The getter returns the cached RealmList, so every element lands in the same
                    // list object.
                    objProxy.realmGet$commerce_line_items().add(item);
                }
            }
        }
        if (json.has("balance")) {
            if (json.isNull("balance")) {
                objProxy.realmSet$balance(null);
            } else {
                // Balance is imported through its own JSON importer and then linked, the same way
                // as the CommercePrice links.
                Balance balanceObj = (Balance) is_renbevex_pos_BalanceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("balance"), update);
                objProxy.realmSet$balance(balanceObj);
            }
        }
        if (json.has("mail")) {
            if (json.isNull("mail")) {
                objProxy.realmSet$mail(null);
            } else {
                objProxy.realmSet$mail((String) json.getString("mail"));
            }
        }
        if (json.has("total_vat")) {
            if (json.isNull("total_vat")) {
                objProxy.realmSet$total_vat(null);
            } else {
                CommercePrice total_vatObj = (CommercePrice) is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("total_vat"), update);
                objProxy.realmSet$total_vat(total_vatObj);
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                objProxy.realmSet$customer(null);
            } else {
                // The nested customer object is created or updated by the Customer importer with
                // the same update flag before the link is set.
                Customer customerObj = (Customer) is_renbevex_pos_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                objProxy.realmSet$customer(customerObj);
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                objProxy.realmSet$sequence(null);
            } else {
                objProxy.realmSet$sequence((String) json.getString("sequence"));
            }
        }
        if (json.has("reference")) {
            if (json.isNull("reference")) {
                objProxy.realmSet$reference(null);
            } else {
                objProxy.realmSet$reference((String) json.getString("reference"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                objProxy.realmSet$unit(null);
            } else {
                Unit unitObj = (Unit) is_renbevex_pos_UnitRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("unit"), update);
                objProxy.realmSet$unit(unitObj);
            }
        }
        if (json.has("locationVariation")) {
            if (json.isNull("locationVariation")) {
                objProxy.realmSet$locationVariation(null);
            } else {
                // The locationVariation value is imported as a Variation through that type's
                // importer.
                Variation locationVariationObj = (Variation) is_renbevex_pos_VariationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("locationVariation"), update);
                objProxy.realmSet$locationVariation(locationVariationObj);
            }
        }
        if (json.has("entangle_key")) {
            if (json.isNull("entangle_key")) {
                objProxy.realmSet$entangle_key(null);
            } else {
                objProxy.realmSet$entangle_key((String) json.getString("entangle_key"));
            }
        }
        if (json.has("paymentTransactions")) {
            if (json.isNull("paymentTransactions")) {
                objProxy.realmSet$paymentTransactions(null);
            } else {
                // Same replace-not-merge rule as commerce_line_items: clear, then append each
                // imported element in array order.
                objProxy.realmGet$paymentTransactions().clear();
                JSONArray array = json.getJSONArray("paymentTransactions");
                for (int i = 0; i < array.length(); i++) {
                    PaymentTransaction item = is_renbevex_pos_PaymentTransactionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$paymentTransactions().add(item);
                }
            }
        }
        if (json.has("staffName")) {
            if (json.isNull("staffName")) {
                objProxy.realmSet$staffName(null);
            } else {
                objProxy.realmSet$staffName((String) json.getString("staffName"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                objProxy.realmSet$tags(null);
            } else {
                // Tags are cleared and refilled from the array; an empty JSON array leaves an
                // empty stored list.
                objProxy.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    Category item = is_renbevex_pos_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tags().add(item);
                }
            }
        }
        if (json.has("paid_in_full")) {
            if (json.isNull("paid_in_full")) {
                // A null paid_in_full is refused because the column is required; the earlier
                // fields have already been written to the row when this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'paid_in_full' to null.");
            } else {
                objProxy.realmSet$paid_in_full((boolean) json.getBoolean("paid_in_full"));
            }
        }
        if (json.has("expires")) {
            if (json.isNull("expires")) {
                objProxy.realmSet$expires(null);
            } else {
                objProxy.realmSet$expires((String) json.getString("expires"));
            }
        }
        if (json.has("preferred_currency_code")) {
            if (json.isNull("preferred_currency_code")) {
                objProxy.realmSet$preferred_currency_code(null);
            } else {
                objProxy.realmSet$preferred_currency_code((String) json.getString("preferred_currency_code"));
            }
        }
        if (json.has("parent_order_uuid")) {
            if (json.isNull("parent_order_uuid")) {
                objProxy.realmSet$parent_order_uuid(null);
            } else {
                objProxy.realmSet$parent_order_uuid((String) json.getString("parent_order_uuid"));
            }
        }
        if (json.has("isLocked")) {
            if (json.isNull("isLocked")) {
                // Same refusal for isLocked, the last field handled here.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocked' to null.");
            } else {
                objProxy.realmSet$isLocked((boolean) json.getBoolean("isLocked"));
            }
        }
        // Returns the proxy, which is the same object whether the row was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged CommerceOrderResponse, then hands
     * the whole object to copyToRealmOrUpdate. Because the object is unmanaged until that final
     * call, the order of keys in the stream does not matter; nested objects and list elements are
     * parsed by their own types' stream readers.
     */
    @SuppressWarnings("cast")
    public static CommerceOrderResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CommerceOrderResponse obj = new CommerceOrderResponse();
        final is_renbevex_pos_CommerceOrderResponseRealmProxyInterface objProxy = (is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether _id appeared at all, including as an explicit null; the check after the
        // loop relies on it.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("order_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception aborts the read, so
                    // no CommerceOrderResponse row is written.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_id' to null.");
                } else {
                    objProxy.realmSet$order_id((long) reader.nextLong());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("created")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created(null);
                } else {
                    objProxy.realmSet$created((int) reader.nextInt());
                }
            } else if (name.equals("changed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$changed(null);
                } else {
                    objProxy.realmSet$changed((int) reader.nextInt());
                }
            } else if (name.equals("hostname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hostname(null);
                } else {
                    objProxy.realmSet$hostname((String) reader.nextString());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                } else {
                    objProxy.realmSet$uid((String) reader.nextString());
                }
            } else if (name.equals("_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null key is accepted here and still counts as found.
                    objProxy.realmSet$_id(null);
                } else {
                    objProxy.realmSet$_id((String) reader.nextString());
                }
                // Set after either branch, so an explicit null key satisfies the check after the
                // loop.
                foundPrimaryKey = true;
            } else if (name.equals("commerce_order_total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$commerce_order_total(null);
                } else {
                    // The nested reader consumes the whole CommercePrice object, leaving the
                    // reader at the next name of this object.
                    CommercePrice commerce_order_totalObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$commerce_order_total(commerce_order_totalObj);
                }
            } else if (name.equals("discount_total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discount_total(null);
                } else {
                    CommercePrice discount_totalObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$discount_total(discount_totalObj);
                }
            } else if (name.equals("commerce_line_items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$commerce_line_items(null);
                } else {
                    // A new empty RealmList is installed first, and each parsed element is
                    // appended through the getter.
                    objProxy.realmSet$commerce_line_items(new RealmList<CommerceLineItemResponse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CommerceLineItemResponse item = is_renbevex_pos_CommerceLineItemResponseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$commerce_line_items().add(item);
                    }
                    // endArray must match the beginArray above; a non-array value for this key
                    // makes beginArray throw instead.
                    reader.endArray();
                }
            } else if (name.equals("balance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$balance(null);
                } else {
                    Balance balanceObj = is_renbevex_pos_BalanceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$balance(balanceObj);
                }
            } else if (name.equals("mail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mail(null);
                } else {
                    objProxy.realmSet$mail((String) reader.nextString());
                }
            } else if (name.equals("total_vat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$total_vat(null);
                } else {
                    CommercePrice total_vatObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$total_vat(total_vatObj);
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customer(null);
                } else {
                    Customer customerObj = is_renbevex_pos_CustomerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$customer(customerObj);
                }
            } else if (name.equals("sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sequence(null);
                } else {
                    objProxy.realmSet$sequence((String) reader.nextString());
                }
            } else if (name.equals("reference")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reference(null);
                } else {
                    objProxy.realmSet$reference((String) reader.nextString());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$unit(null);
                } else {
                    Unit unitObj = is_renbevex_pos_UnitRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$unit(unitObj);
                }
            } else if (name.equals("locationVariation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationVariation(null);
                } else {
                    Variation locationVariationObj = is_renbevex_pos_VariationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$locationVariation(locationVariationObj);
                }
            } else if (name.equals("entangle_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$entangle_key(null);
                } else {
                    objProxy.realmSet$entangle_key((String) reader.nextString());
                }
            } else if (name.equals("paymentTransactions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paymentTransactions(null);
                } else {
                    objProxy.realmSet$paymentTransactions(new RealmList<PaymentTransaction>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PaymentTransaction item = is_renbevex_pos_PaymentTransactionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$paymentTransactions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("staffName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$staffName(null);
                } else {
                    objProxy.realmSet$staffName((String) reader.nextString());
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tags(null);
                } else {
                    objProxy.realmSet$tags(new RealmList<Category>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Category item = is_renbevex_pos_CategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("paid_in_full")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The required flag is refused as null just like in the JSONObject importer.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'paid_in_full' to null.");
                } else {
                    objProxy.realmSet$paid_in_full((boolean) reader.nextBoolean());
                }
            } else if (name.equals("expires")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expires(null);
                } else {
                    objProxy.realmSet$expires((String) reader.nextString());
                }
            } else if (name.equals("preferred_currency_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$preferred_currency_code(null);
                } else {
                    objProxy.realmSet$preferred_currency_code((String) reader.nextString());
                }
            } else if (name.equals("parent_order_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent_order_uuid(null);
                } else {
                    objProxy.realmSet$parent_order_uuid((String) reader.nextString());
                }
            } else if (name.equals("isLocked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocked' to null.");
                } else {
                    objProxy.realmSet$isLocked((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects included, so
                // extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key is checked only after endObject, so a missing _id is reported once the whole
        // object has been consumed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealmOrUpdate inserts a new row or overwrites the one with the same _id, following
        // the links and lists collected above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps a row that already exists in a proxy. acceptDefaultValue false and an empty exclude
     * list mean assignments during construction leave the row as it is, which copy relies on
     * because it has already filled the scalar columns.
     */
    static is_renbevex_pos_CommerceOrderResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wrap an existing row in a proxy without applying default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info is taken from this Realm's schema, so the proxy uses the keys of the
        // Realm that owns the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CommerceOrderResponse.class), false, Collections.<String>emptyList());
        is_renbevex_pos_CommerceOrderResponseRealmProxy obj = new is_renbevex_pos_CommerceOrderResponseRealmProxy();
        // Clearing the thread-local context right after construction keeps a later, unrelated
        // proxy construction from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object graph into this Realm. Managed objects of the same file
     * are returned unchanged and those of another thread are rejected; otherwise the cache is
     * consulted, and with update true a row with the same _id is updated in place, while every
     * other case creates a new row through copy.
     */
    public static CommerceOrderResponse copyOrUpdate(Realm realm, CommerceOrderResponseColumnInfo columnInfo, CommerceOrderResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives here, so no copy is made; a
                // managed object from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // an object reachable twice in the graph is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommerceOrderResponse) cachedRealmObject;
        }

        CommerceOrderResponse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CommerceOrderResponse.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$_id();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                // A null key is looked up as a null key, matching the nullable _id column.
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                // No row has this key, so the update request falls back to a plain copy into a new
                // row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.is_renbevex_pos_CommerceOrderResponseRealmProxy();
                    // Cached before update runs, so references that lead back to this object
                    // resolve to the same managed row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new one and receives the original update
        // flag for the nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for an object not yet in this Realm. Scalar columns go in through one
     * OsObjectBuilder, the new proxy is cached, and only then are links and lists resolved, each
     * through the cache or the linked type's copyOrUpdate with the same update flag.
     */
    public static CommerceOrderResponse copy(Realm realm, CommerceOrderResponseColumnInfo columnInfo, CommerceOrderResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommerceOrderResponse) cachedRealmObject;
        }

        is_renbevex_pos_CommerceOrderResponseRealmProxyInterface realmObjectSource = (is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(CommerceOrderResponse.class);
        // flags carries the caller's import options down to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.order_idColKey, realmObjectSource.realmGet$order_id());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addInteger(columnInfo.changedColKey, realmObjectSource.realmGet$changed());
        builder.addString(columnInfo.hostnameColKey, realmObjectSource.realmGet$hostname());
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // _id is written together with the other scalars, so the row is created with its primary
        // key already set.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.mailColKey, realmObjectSource.realmGet$mail());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.sequenceColKey, realmObjectSource.realmGet$sequence());
        builder.addString(columnInfo.referenceColKey, realmObjectSource.realmGet$reference());
        builder.addString(columnInfo.entangle_keyColKey, realmObjectSource.realmGet$entangle_key());
        builder.addString(columnInfo.staffNameColKey, realmObjectSource.realmGet$staffName());
        builder.addBoolean(columnInfo.paid_in_fullColKey, realmObjectSource.realmGet$paid_in_full());
        builder.addString(columnInfo.expiresColKey, realmObjectSource.realmGet$expires());
        builder.addString(columnInfo.preferred_currency_codeColKey, realmObjectSource.realmGet$preferred_currency_code());
        builder.addString(columnInfo.parent_order_uuidColKey, realmObjectSource.realmGet$parent_order_uuid());
        builder.addBoolean(columnInfo.isLockedColKey, realmObjectSource.realmGet$isLocked());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy has finished construction, so the realmSet$ calls below take the checked
        // path and need managed, valid values, which the cache and copyOrUpdate supply.
        is_renbevex_pos_CommerceOrderResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        CommercePrice commerce_order_totalObj = realmObjectSource.realmGet$commerce_order_total();
        // A null source link is written as an explicit null.
        if (commerce_order_totalObj == null) {
            realmObjectCopy.realmSet$commerce_order_total(null);
        } else {
            // The cache catches a CommercePrice already copied in this operation; for example, the
            // same instance used as both commerce_order_total and total_vat ends up as one row
            // linked from both columns.
            CommercePrice cachecommerce_order_total = (CommercePrice) cache.get(commerce_order_totalObj);
            if (cachecommerce_order_total != null) {
                realmObjectCopy.realmSet$commerce_order_total(cachecommerce_order_total);
            } else {
                realmObjectCopy.realmSet$commerce_order_total(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), commerce_order_totalObj, update, cache, flags));
            }
        }

        CommercePrice discount_totalObj = realmObjectSource.realmGet$discount_total();
        if (discount_totalObj == null) {
            realmObjectCopy.realmSet$discount_total(null);
        } else {
            CommercePrice cachediscount_total = (CommercePrice) cache.get(discount_totalObj);
            if (cachediscount_total != null) {
                realmObjectCopy.realmSet$discount_total(cachediscount_total);
            } else {
                realmObjectCopy.realmSet$discount_total(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), discount_totalObj, update, cache, flags));
            }
        }

        // Each source element is resolved through the cache or copied; for a source list [a, b,
        // a], the second a hits the cache and the stored list holds the same row twice.
        RealmList<CommerceLineItemResponse> commerce_line_itemsList = realmObjectSource.realmGet$commerce_line_items();
        if (commerce_line_itemsList != null) {
            RealmList<CommerceLineItemResponse> commerce_line_itemsRealmList = realmObjectCopy.realmGet$commerce_line_items();
            // clear runs before the add loop so the stored list ends up with exactly the source
            // elements in source order.
            commerce_line_itemsRealmList.clear();
            for (int i = 0; i < commerce_line_itemsList.size(); i++) {
                CommerceLineItemResponse commerce_line_itemsItem = commerce_line_itemsList.get(i);
                CommerceLineItemResponse cachecommerce_line_items = (CommerceLineItemResponse) cache.get(commerce_line_itemsItem);
                if (cachecommerce_line_items != null) {
                    commerce_line_itemsRealmList.add(cachecommerce_line_items);
                } else {
                    commerce_line_itemsRealmList.add(is_renbevex_pos_CommerceLineItemResponseRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommerceLineItemResponseRealmProxy.CommerceLineItemResponseColumnInfo) realm.getSchema().getColumnInfo(CommerceLineItemResponse.class), commerce_line_itemsItem, update, cache, flags));
                }
            }
        }

        Balance balanceObj = realmObjectSource.realmGet$balance();
        if (balanceObj == null) {
            realmObjectCopy.realmSet$balance(null);
        } else {
            Balance cachebalance = (Balance) cache.get(balanceObj);
            if (cachebalance != null) {
                realmObjectCopy.realmSet$balance(cachebalance);
            } else {
                // Balance objects are copied through their own copyOrUpdate, which receives the
                // shared cache and flags.
                realmObjectCopy.realmSet$balance(is_renbevex_pos_BalanceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_BalanceRealmProxy.BalanceColumnInfo) realm.getSchema().getColumnInfo(Balance.class), balanceObj, update, cache, flags));
            }
        }

        CommercePrice total_vatObj = realmObjectSource.realmGet$total_vat();
        if (total_vatObj == null) {
            realmObjectCopy.realmSet$total_vat(null);
        } else {
            CommercePrice cachetotal_vat = (CommercePrice) cache.get(total_vatObj);
            if (cachetotal_vat != null) {
                realmObjectCopy.realmSet$total_vat(cachetotal_vat);
            } else {
                realmObjectCopy.realmSet$total_vat(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), total_vatObj, update, cache, flags));
            }
        }

        Customer customerObj = realmObjectSource.realmGet$customer();
        if (customerObj == null) {
            realmObjectCopy.realmSet$customer(null);
        } else {
            Customer cachecustomer = (Customer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObjectCopy.realmSet$customer(cachecustomer);
            } else {
                // The customer is copied with the same update flag, so with update true an
                // existing customer row may be reused by that type's own logic.
                realmObjectCopy.realmSet$customer(is_renbevex_pos_CustomerRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class), customerObj, update, cache, flags));
            }
        }

        Unit unitObj = realmObjectSource.realmGet$unit();
        if (unitObj == null) {
            realmObjectCopy.realmSet$unit(null);
        } else {
            Unit cacheunit = (Unit) cache.get(unitObj);
            if (cacheunit != null) {
                realmObjectCopy.realmSet$unit(cacheunit);
            } else {
                realmObjectCopy.realmSet$unit(is_renbevex_pos_UnitRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_UnitRealmProxy.UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class), unitObj, update, cache, flags));
            }
        }

        Variation locationVariationObj = realmObjectSource.realmGet$locationVariation();
        if (locationVariationObj == null) {
            realmObjectCopy.realmSet$locationVariation(null);
        } else {
            Variation cachelocationVariation = (Variation) cache.get(locationVariationObj);
            if (cachelocationVariation != null) {
                realmObjectCopy.realmSet$locationVariation(cachelocationVariation);
            } else {
                realmObjectCopy.realmSet$locationVariation(is_renbevex_pos_VariationRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VariationRealmProxy.VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class), locationVariationObj, update, cache, flags));
            }
        }

        RealmList<PaymentTransaction> paymentTransactionsList = realmObjectSource.realmGet$paymentTransactions();
        if (paymentTransactionsList != null) {
            RealmList<PaymentTransaction> paymentTransactionsRealmList = realmObjectCopy.realmGet$paymentTransactions();
            paymentTransactionsRealmList.clear();
            for (int i = 0; i < paymentTransactionsList.size(); i++) {
                PaymentTransaction paymentTransactionsItem = paymentTransactionsList.get(i);
                PaymentTransaction cachepaymentTransactions = (PaymentTransaction) cache.get(paymentTransactionsItem);
                if (cachepaymentTransactions != null) {
                    paymentTransactionsRealmList.add(cachepaymentTransactions);
                } else {
                    // Payment transactions not yet in the cache are copied one by one and appended
                    // in source order.
                    paymentTransactionsRealmList.add(is_renbevex_pos_PaymentTransactionRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaymentTransactionRealmProxy.PaymentTransactionColumnInfo) realm.getSchema().getColumnInfo(PaymentTransaction.class), paymentTransactionsItem, update, cache, flags));
                }
            }
        }

        RealmList<Category> tagsList = realmObjectSource.realmGet$tags();
        if (tagsList != null) {
            RealmList<Category> tagsRealmList = realmObjectCopy.realmGet$tags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                Category tagsItem = tagsList.get(i);
                Category cachetags = (Category) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    // Categories shared between several orders in one copy operation resolve
                    // through the cache to one row each.
                    tagsRealmList.add(is_renbevex_pos_CategoryRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), tagsItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy, which is also the cache entry for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls, without building proxies, and returns
     * its object key. A managed object of the same file just reports its key; otherwise a row is
     * created for its _id, and an existing row with that key is an error.
     */
    public static long insert(Realm realm, CommerceOrderResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matches by file path only; objects from another Realm file are inserted as new data.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CommerceOrderResponse.class);
        long tableNativePtr = table.getNativePtr();
        CommerceOrderResponseColumnInfo columnInfo = (CommerceOrderResponseColumnInfo) realm.getSchema().getColumnInfo(CommerceOrderResponse.class);
        long pkColumnKey = columnInfo._idColKey;
        String value = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$_id();
        long objKey = Table.NO_MATCH;
        if (value == null) {
            // A null _id is looked up as a null key, so at most one object with a null key can be
            // inserted.
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        } else {
            // Duplicates throw instead of being updated; insertOrUpdate is the variant that
            // overwrites.
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Recorded before the links, so a linked object that points back here finds this key in
        // the cache instead of inserting again.
        cache.put(object, objKey);
        // The trailing false marks these writes as real values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.order_idColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$order_id(), false);
        String realmGet$status = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$status();
        // Null values are skipped rather than written, since the row was just created by this
        // call.
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        }
        // Read as Number so longValue() can widen the Integer for the native setter.
        Number realmGet$created = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, objKey, realmGet$created.longValue(), false);
        }
        Number realmGet$changed = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$changed();
        if (realmGet$changed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changedColKey, objKey, realmGet$changed.longValue(), false);
        }
        String realmGet$hostname = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$hostname();
        if (realmGet$hostname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hostnameColKey, objKey, realmGet$hostname, false);
        }
        String realmGet$uid = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, objKey, realmGet$uid, false);
        }

        CommercePrice commerce_order_totalObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$commerce_order_total();
        if (commerce_order_totalObj != null) {
            // A CommercePrice already inserted earlier in this call reuses its cached key;
            // otherwise that type's own insert adds it and returns the key.
            Long cachecommerce_order_total = cache.get(commerce_order_totalObj);
            if (cachecommerce_order_total == null) {
                cachecommerce_order_total = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, commerce_order_totalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commerce_order_totalColKey, objKey, cachecommerce_order_total, false);
        }

        CommercePrice discount_totalObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$discount_total();
        if (discount_totalObj != null) {
            Long cachediscount_total = cache.get(discount_totalObj);
            if (cachediscount_total == null) {
                cachediscount_total = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, discount_totalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.discount_totalColKey, objKey, cachediscount_total, false);
        }

        RealmList<CommerceLineItemResponse> commerce_line_itemsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$commerce_line_items();
        if (commerce_line_itemsList != null) {
            // Opens a native handle on the new row's list; since the row is new, elements are only
            // appended, in source order.
            OsList commerce_line_itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.commerce_line_itemsColKey);
            for (CommerceLineItemResponse commerce_line_itemsItem : commerce_line_itemsList) {
                Long cachecommerce_line_items = cache.get(commerce_line_itemsItem);
                if (cachecommerce_line_items == null) {
                    // Each element not yet cached is inserted through the line-item type's insert,
                    // which adds it to the cache for later lookups.
                    cachecommerce_line_items = is_renbevex_pos_CommerceLineItemResponseRealmProxy.insert(realm, commerce_line_itemsItem, cache);
                }
                commerce_line_itemsOsList.addRow(cachecommerce_line_items);
            }
        }

        Balance balanceObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$balance();
        if (balanceObj != null) {
            Long cachebalance = cache.get(balanceObj);
            if (cachebalance == null) {
                // Balance objects are inserted through their own type and then linked by key.
                cachebalance = is_renbevex_pos_BalanceRealmProxy.insert(realm, balanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.balanceColKey, objKey, cachebalance, false);
        }
        String realmGet$mail = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$mail();
        if (realmGet$mail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailColKey, objKey, realmGet$mail, false);
        }

        CommercePrice total_vatObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$total_vat();
        if (total_vatObj != null) {
            Long cachetotal_vat = cache.get(total_vatObj);
            if (cachetotal_vat == null) {
                cachetotal_vat = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, total_vatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.total_vatColKey, objKey, cachetotal_vat, false);
        }
        String realmGet$type = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        }

        Customer customerObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$customer();
        if (customerObj != null) {
            Long cachecustomer = cache.get(customerObj);
            if (cachecustomer == null) {
                cachecustomer = is_renbevex_pos_CustomerRealmProxy.insert(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, cachecustomer, false);
        }
        String realmGet$sequence = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$sequence();
        if (realmGet$sequence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sequenceColKey, objKey, realmGet$sequence, false);
        }
        String realmGet$reference = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$reference();
        if (realmGet$reference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, objKey, realmGet$reference, false);
        }

        Unit unitObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$unit();
        if (unitObj != null) {
            Long cacheunit = cache.get(unitObj);
            if (cacheunit == null) {
                cacheunit = is_renbevex_pos_UnitRealmProxy.insert(realm, unitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.unitColKey, objKey, cacheunit, false);
        }

        Variation locationVariationObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$locationVariation();
        if (locationVariationObj != null) {
            Long cachelocationVariation = cache.get(locationVariationObj);
            if (cachelocationVariation == null) {
                cachelocationVariation = is_renbevex_pos_VariationRealmProxy.insert(realm, locationVariationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationVariationColKey, objKey, cachelocationVariation, false);
        }
        String realmGet$entangle_key = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$entangle_key();
        if (realmGet$entangle_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entangle_keyColKey, objKey, realmGet$entangle_key, false);
        }

        RealmList<PaymentTransaction> paymentTransactionsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$paymentTransactions();
        if (paymentTransactionsList != null) {
            // The payment list is filled the same way as the line-item list: cache lookup, insert
            // if new, append.
            OsList paymentTransactionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.paymentTransactionsColKey);
            for (PaymentTransaction paymentTransactionsItem : paymentTransactionsList) {
                Long cachepaymentTransactions = cache.get(paymentTransactionsItem);
                if (cachepaymentTransactions == null) {
                    cachepaymentTransactions = is_renbevex_pos_PaymentTransactionRealmProxy.insert(realm, paymentTransactionsItem, cache);
                }
                paymentTransactionsOsList.addRow(cachepaymentTransactions);
            }
        }

        String realmGet$staffName = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$staffName();
        if (realmGet$staffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.staffNameColKey, objKey, realmGet$staffName, false);
        }

        RealmList<Category> tagsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$tags();
        if (tagsList != null) {
            OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
            for (Category tagsItem : tagsList) {
                Long cachetags = cache.get(tagsItem);
                if (cachetags == null) {
                    cachetags = is_renbevex_pos_CategoryRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cachetags);
            }
        }

        // Required booleans are always written, since they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.paid_in_fullColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$paid_in_full(), false);
        String realmGet$expires = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$expires();
        if (realmGet$expires != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiresColKey, objKey, realmGet$expires, false);
        }
        String realmGet$preferred_currency_code = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$preferred_currency_code();
        if (realmGet$preferred_currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preferred_currency_codeColKey, objKey, realmGet$preferred_currency_code, false);
        }
        String realmGet$parent_order_uuid = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$parent_order_uuid();
        if (realmGet$parent_order_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_order_uuidColKey, objKey, realmGet$parent_order_uuid, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLockedColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$isLocked(), false);
        // The key of the row just written, matching the value stored in the cache.
        return objKey;
    }

    /**
     * Bulk form of insert that looks up the table handle and column info once for all objects.
     * Objects already in the cache are skipped, which also drops repeats of the same instance in
     * the iterator; managed objects of this file are cached with their key and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CommerceOrderResponse.class);
        long tableNativePtr = table.getNativePtr();
        CommerceOrderResponseColumnInfo columnInfo = (CommerceOrderResponseColumnInfo) realm.getSchema().getColumnInfo(CommerceOrderResponse.class);
        long pkColumnKey = columnInfo._idColKey;
        CommerceOrderResponse object = null;
        while (objects.hasNext()) {
            object = (CommerceOrderResponse) objects.next();
            // The check uses identity of the object as the cache stores it, so two distinct
            // instances with equal content are both processed.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // continue moves to the next object without writing anything for a managed
                        // object of this file.
                        continue;
                    }
                }
                String value = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$_id();
                long objKey = Table.NO_MATCH;
                if (value == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
                }
                if (objKey == Table.NO_MATCH) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
                } else {
                    // Two distinct objects with the same _id still collide here; the second one
                    // throws.
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                // Cached before the links are written, for the same cycle reason as in the
                // single-object insert.
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_idColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$order_id(), false);
                String realmGet$status = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
                }
                Number realmGet$created = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$created();
                if (realmGet$created != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, objKey, realmGet$created.longValue(), false);
                }
                Number realmGet$changed = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$changed();
                if (realmGet$changed != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.changedColKey, objKey, realmGet$changed.longValue(), false);
                }
                String realmGet$hostname = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$hostname();
                if (realmGet$hostname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hostnameColKey, objKey, realmGet$hostname, false);
                }
                String realmGet$uid = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, objKey, realmGet$uid, false);
                }

                CommercePrice commerce_order_totalObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$commerce_order_total();
                if (commerce_order_totalObj != null) {
                    Long cachecommerce_order_total = cache.get(commerce_order_totalObj);
                    if (cachecommerce_order_total == null) {
                        cachecommerce_order_total = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, commerce_order_totalObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.commerce_order_totalColKey, objKey, cachecommerce_order_total, false);
                }

                CommercePrice discount_totalObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$discount_total();
                if (discount_totalObj != null) {
                    Long cachediscount_total = cache.get(discount_totalObj);
                    if (cachediscount_total == null) {
                        cachediscount_total = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, discount_totalObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.discount_totalColKey, objKey, cachediscount_total, false);
                }

                RealmList<CommerceLineItemResponse> commerce_line_itemsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$commerce_line_items();
                if (commerce_line_itemsList != null) {
                    OsList commerce_line_itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.commerce_line_itemsColKey);
                    for (CommerceLineItemResponse commerce_line_itemsItem : commerce_line_itemsList) {
                        Long cachecommerce_line_items = cache.get(commerce_line_itemsItem);
                        if (cachecommerce_line_items == null) {
                            cachecommerce_line_items = is_renbevex_pos_CommerceLineItemResponseRealmProxy.insert(realm, commerce_line_itemsItem, cache);
                        }
                        commerce_line_itemsOsList.addRow(cachecommerce_line_items);
                    }
                }

                Balance balanceObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$balance();
                if (balanceObj != null) {
                    Long cachebalance = cache.get(balanceObj);
                    if (cachebalance == null) {
                        cachebalance = is_renbevex_pos_BalanceRealmProxy.insert(realm, balanceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.balanceColKey, objKey, cachebalance, false);
                }
                String realmGet$mail = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$mail();
                if (realmGet$mail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mailColKey, objKey, realmGet$mail, false);
                }

                CommercePrice total_vatObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$total_vat();
                if (total_vatObj != null) {
                    Long cachetotal_vat = cache.get(total_vatObj);
                    if (cachetotal_vat == null) {
                        cachetotal_vat = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, total_vatObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.total_vatColKey, objKey, cachetotal_vat, false);
                }
                String realmGet$type = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
                }

                Customer customerObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$customer();
                if (customerObj != null) {
                    Long cachecustomer = cache.get(customerObj);
                    if (cachecustomer == null) {
                        cachecustomer = is_renbevex_pos_CustomerRealmProxy.insert(realm, customerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, cachecustomer, false);
                }
                String realmGet$sequence = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$sequence();
                if (realmGet$sequence != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sequenceColKey, objKey, realmGet$sequence, false);
                }
                String realmGet$reference = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$reference();
                if (realmGet$reference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, objKey, realmGet$reference, false);
                }

                Unit unitObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$unit();
                if (unitObj != null) {
                    Long cacheunit = cache.get(unitObj);
                    if (cacheunit == null) {
                        cacheunit = is_renbevex_pos_UnitRealmProxy.insert(realm, unitObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.unitColKey, objKey, cacheunit, false);
                }

                Variation locationVariationObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$locationVariation();
                if (locationVariationObj != null) {
                    Long cachelocationVariation = cache.get(locationVariationObj);
                    if (cachelocationVariation == null) {
                        cachelocationVariation = is_renbevex_pos_VariationRealmProxy.insert(realm, locationVariationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationVariationColKey, objKey, cachelocationVariation, false);
                }
                String realmGet$entangle_key = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$entangle_key();
                if (realmGet$entangle_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entangle_keyColKey, objKey, realmGet$entangle_key, false);
                }

                RealmList<PaymentTransaction> paymentTransactionsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$paymentTransactions();
                if (paymentTransactionsList != null) {
                    OsList paymentTransactionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.paymentTransactionsColKey);
                    for (PaymentTransaction paymentTransactionsItem : paymentTransactionsList) {
                        Long cachepaymentTransactions = cache.get(paymentTransactionsItem);
                        if (cachepaymentTransactions == null) {
                            cachepaymentTransactions = is_renbevex_pos_PaymentTransactionRealmProxy.insert(realm, paymentTransactionsItem, cache);
                        }
                        paymentTransactionsOsList.addRow(cachepaymentTransactions);
                    }
                }

                String realmGet$staffName = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$staffName();
                if (realmGet$staffName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.staffNameColKey, objKey, realmGet$staffName, false);
                }

                RealmList<Category> tagsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null) {
                    OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
                    for (Category tagsItem : tagsList) {
                        Long cachetags = cache.get(tagsItem);
                        if (cachetags == null) {
                            cachetags = is_renbevex_pos_CategoryRealmProxy.insert(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cachetags);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.paid_in_fullColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$paid_in_full(), false);
                String realmGet$expires = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$expires();
                if (realmGet$expires != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiresColKey, objKey, realmGet$expires, false);
                }
                String realmGet$preferred_currency_code = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$preferred_currency_code();
                if (realmGet$preferred_currency_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preferred_currency_codeColKey, objKey, realmGet$preferred_currency_code, false);
                }
                String realmGet$parent_order_uuid = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$parent_order_uuid();
                if (realmGet$parent_order_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_order_uuidColKey, objKey, realmGet$parent_order_uuid, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLockedColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$isLocked(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same _id is reused and overwritten. Because the row may
     * already hold data, each nullable column is written explicitly, with setNull or nullifyLink
     * for null values, and lists are rewritten, so the stored row ends up matching the object
     * field by field.
     */
    public static long insertOrUpdate(Realm realm, CommerceOrderResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CommerceOrderResponse.class);
        long tableNativePtr = table.getNativePtr();
        CommerceOrderResponseColumnInfo columnInfo = (CommerceOrderResponseColumnInfo) realm.getSchema().getColumnInfo(CommerceOrderResponse.class);
        long pkColumnKey = columnInfo._idColKey;
        String value = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$_id();
        long objKey = Table.NO_MATCH;
        if (value == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (objKey == Table.NO_MATCH) {
            // A row is created only when no row has this key; an existing key is not an error
            // here.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_idColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$order_id(), false);
        String realmGet$status = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            // Writing null is needed here: skipping it, as insert does, would leave an old value
            // in an existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        Number realmGet$created = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, objKey, realmGet$created.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, objKey, false);
        }
        Number realmGet$changed = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$changed();
        if (realmGet$changed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changedColKey, objKey, realmGet$changed.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changedColKey, objKey, false);
        }
        String realmGet$hostname = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$hostname();
        if (realmGet$hostname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hostnameColKey, objKey, realmGet$hostname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hostnameColKey, objKey, false);
        }
        String realmGet$uid = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, objKey, realmGet$uid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uidColKey, objKey, false);
        }

        CommercePrice commerce_order_totalObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$commerce_order_total();
        if (commerce_order_totalObj != null) {
            Long cachecommerce_order_total = cache.get(commerce_order_totalObj);
            if (cachecommerce_order_total == null) {
                // The nested CommercePrice goes through its own insertOrUpdate before being
                // linked.
                cachecommerce_order_total = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, commerce_order_totalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commerce_order_totalColKey, objKey, cachecommerce_order_total, false);
        } else {
            // Clears a link left over from the stored row when the object has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.commerce_order_totalColKey, objKey);
        }

        CommercePrice discount_totalObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$discount_total();
        if (discount_totalObj != null) {
            Long cachediscount_total = cache.get(discount_totalObj);
            if (cachediscount_total == null) {
                cachediscount_total = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, discount_totalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.discount_totalColKey, objKey, cachediscount_total, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.discount_totalColKey, objKey);
        }

        // The list handle is opened before reading the object's list so the two sizes can be
        // compared.
        OsList commerce_line_itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.commerce_line_itemsColKey);
        RealmList<CommerceLineItemResponse> commerce_line_itemsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$commerce_line_items();
        // Example: stored 4 and source 4 gives four setRow calls; stored 4 and source 1 gives
        // removeAll followed by one addRow; a null source list ends with an empty stored list.
        if (commerce_line_itemsList != null && commerce_line_itemsList.size() == commerce_line_itemsOsList.size()) {
            // Same length: replace each item in place.
            int objects = commerce_line_itemsList.size();
            for (int i = 0; i < objects; i++) {
                CommerceLineItemResponse commerce_line_itemsItem = commerce_line_itemsList.get(i);
                Long cachecommerce_line_items = cache.get(commerce_line_itemsItem);
                if (cachecommerce_line_items == null) {
                    cachecommerce_line_items = is_renbevex_pos_CommerceLineItemResponseRealmProxy.insertOrUpdate(realm, commerce_line_itemsItem, cache);
                }
                // Overwrites position i with the element's key, keeping the list length unchanged.
                commerce_line_itemsOsList.setRow(i, cachecommerce_line_items);
            }
        } else {
            // Update all items in the list.
            commerce_line_itemsOsList.removeAll();
            // The list was emptied just above, so appending rebuilds it in source order.
            if (commerce_line_itemsList != null) {
                for (CommerceLineItemResponse commerce_line_itemsItem : commerce_line_itemsList) {
                    Long cachecommerce_line_items = cache.get(commerce_line_itemsItem);
                    if (cachecommerce_line_items == null) {
                        cachecommerce_line_items = is_renbevex_pos_CommerceLineItemResponseRealmProxy.insertOrUpdate(realm, commerce_line_itemsItem, cache);
                    }
                    commerce_line_itemsOsList.addRow(cachecommerce_line_items);
                }
            }
        }

        Balance balanceObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$balance();
        if (balanceObj != null) {
            Long cachebalance = cache.get(balanceObj);
            if (cachebalance == null) {
                cachebalance = is_renbevex_pos_BalanceRealmProxy.insertOrUpdate(realm, balanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.balanceColKey, objKey, cachebalance, false);
        } else {
            // Removes any Balance link the existing row held when the object has no balance.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.balanceColKey, objKey);
        }
        String realmGet$mail = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$mail();
        if (realmGet$mail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailColKey, objKey, realmGet$mail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mailColKey, objKey, false);
        }

        CommercePrice total_vatObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$total_vat();
        if (total_vatObj != null) {
            Long cachetotal_vat = cache.get(total_vatObj);
            if (cachetotal_vat == null) {
                cachetotal_vat = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, total_vatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.total_vatColKey, objKey, cachetotal_vat, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.total_vatColKey, objKey);
        }
        String realmGet$type = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }

        Customer customerObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$customer();
        if (customerObj != null) {
            Long cachecustomer = cache.get(customerObj);
            if (cachecustomer == null) {
                cachecustomer = is_renbevex_pos_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, cachecustomer, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customerColKey, objKey);
        }
        String realmGet$sequence = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$sequence();
        if (realmGet$sequence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sequenceColKey, objKey, realmGet$sequence, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sequenceColKey, objKey, false);
        }
        String realmGet$reference = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$reference();
        if (realmGet$reference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, objKey, realmGet$reference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceColKey, objKey, false);
        }

        Unit unitObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$unit();
        if (unitObj != null) {
            Long cacheunit = cache.get(unitObj);
            if (cacheunit == null) {
                cacheunit = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, unitObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.unitColKey, objKey, cacheunit, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.unitColKey, objKey);
        }

        Variation locationVariationObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$locationVariation();
        if (locationVariationObj != null) {
            Long cachelocationVariation = cache.get(locationVariationObj);
            if (cachelocationVariation == null) {
                cachelocationVariation = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, locationVariationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationVariationColKey, objKey, cachelocationVariation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationVariationColKey, objKey);
        }
        String realmGet$entangle_key = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$entangle_key();
        if (realmGet$entangle_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entangle_keyColKey, objKey, realmGet$entangle_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entangle_keyColKey, objKey, false);
        }

        OsList paymentTransactionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.paymentTransactionsColKey);
        RealmList<PaymentTransaction> paymentTransactionsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$paymentTransactions();
        // The payment list follows the same size-based choice between in-place overwrite and
        // rebuild.
        if (paymentTransactionsList != null && paymentTransactionsList.size() == paymentTransactionsOsList.size()) {
            // Same length: replace each item in place.
            int objects = paymentTransactionsList.size();
            for (int i = 0; i < objects; i++) {
                PaymentTransaction paymentTransactionsItem = paymentTransactionsList.get(i);
                Long cachepaymentTransactions = cache.get(paymentTransactionsItem);
                if (cachepaymentTransactions == null) {
                    cachepaymentTransactions = is_renbevex_pos_PaymentTransactionRealmProxy.insertOrUpdate(realm, paymentTransactionsItem, cache);
                }
                paymentTransactionsOsList.setRow(i, cachepaymentTransactions);
            }
        } else {
            // Update all items in the list.
            paymentTransactionsOsList.removeAll();
            if (paymentTransactionsList != null) {
                for (PaymentTransaction paymentTransactionsItem : paymentTransactionsList) {
                    Long cachepaymentTransactions = cache.get(paymentTransactionsItem);
                    if (cachepaymentTransactions == null) {
                        cachepaymentTransactions = is_renbevex_pos_PaymentTransactionRealmProxy.insertOrUpdate(realm, paymentTransactionsItem, cache);
                    }
                    paymentTransactionsOsList.addRow(cachepaymentTransactions);
                }
            }
        }

        String realmGet$staffName = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$staffName();
        if (realmGet$staffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.staffNameColKey, objKey, realmGet$staffName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staffNameColKey, objKey, false);
        }

        OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
        RealmList<Category> tagsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$tags();
        // Tags follow the same size-based choice; with equal sizes, tags are overwritten position
        // by position.
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            // Same length: replace each item in place.
            int objects = tagsList.size();
            for (int i = 0; i < objects; i++) {
                Category tagsItem = tagsList.get(i);
                Long cachetags = cache.get(tagsItem);
                if (cachetags == null) {
                    cachetags = is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cachetags);
            }
        } else {
            // Update all items in the list.
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (Category tagsItem : tagsList) {
                    Long cachetags = cache.get(tagsItem);
                    if (cachetags == null) {
                        cachetags = is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cachetags);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.paid_in_fullColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$paid_in_full(), false);
        String realmGet$expires = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$expires();
        if (realmGet$expires != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiresColKey, objKey, realmGet$expires, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiresColKey, objKey, false);
        }
        String realmGet$preferred_currency_code = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$preferred_currency_code();
        if (realmGet$preferred_currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preferred_currency_codeColKey, objKey, realmGet$preferred_currency_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preferred_currency_codeColKey, objKey, false);
        }
        String realmGet$parent_order_uuid = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$parent_order_uuid();
        if (realmGet$parent_order_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_order_uuidColKey, objKey, realmGet$parent_order_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent_order_uuidColKey, objKey, false);
        }
        // Required booleans are written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLockedColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$isLocked(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the table handle and column info looked up once. The same
     * instance appearing twice is skipped by the cache check, while two distinct instances with
     * the same _id both write to one row, the later one winning.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CommerceOrderResponse.class);
        long tableNativePtr = table.getNativePtr();
        CommerceOrderResponseColumnInfo columnInfo = (CommerceOrderResponseColumnInfo) realm.getSchema().getColumnInfo(CommerceOrderResponse.class);
        long pkColumnKey = columnInfo._idColKey;
        CommerceOrderResponse object = null;
        while (objects.hasNext()) {
            object = (CommerceOrderResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String value = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$_id();
                long objKey = Table.NO_MATCH;
                if (value == null) {
                    objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
                }
                if (objKey == Table.NO_MATCH) {
                    // As in the single-object form, an existing key reuses the row instead of
                    // throwing.
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
                }
                // Cached before the links, so a cycle back to this object reuses the key.
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_idColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$order_id(), false);
                String realmGet$status = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
                }
                Number realmGet$created = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$created();
                if (realmGet$created != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, objKey, realmGet$created.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, objKey, false);
                }
                Number realmGet$changed = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$changed();
                if (realmGet$changed != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.changedColKey, objKey, realmGet$changed.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changedColKey, objKey, false);
                }
                String realmGet$hostname = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$hostname();
                if (realmGet$hostname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hostnameColKey, objKey, realmGet$hostname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hostnameColKey, objKey, false);
                }
                String realmGet$uid = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidColKey, objKey, realmGet$uid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uidColKey, objKey, false);
                }

                CommercePrice commerce_order_totalObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$commerce_order_total();
                if (commerce_order_totalObj != null) {
                    Long cachecommerce_order_total = cache.get(commerce_order_totalObj);
                    if (cachecommerce_order_total == null) {
                        cachecommerce_order_total = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, commerce_order_totalObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.commerce_order_totalColKey, objKey, cachecommerce_order_total, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.commerce_order_totalColKey, objKey);
                }

                CommercePrice discount_totalObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$discount_total();
                if (discount_totalObj != null) {
                    Long cachediscount_total = cache.get(discount_totalObj);
                    if (cachediscount_total == null) {
                        cachediscount_total = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, discount_totalObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.discount_totalColKey, objKey, cachediscount_total, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.discount_totalColKey, objKey);
                }

                OsList commerce_line_itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.commerce_line_itemsColKey);
                RealmList<CommerceLineItemResponse> commerce_line_itemsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$commerce_line_items();
                if (commerce_line_itemsList != null && commerce_line_itemsList.size() == commerce_line_itemsOsList.size()) {
                    // Same length: replace each item in place.
                    int objectsSize = commerce_line_itemsList.size();
                    // The size is held in objectsSize because a local named objects would clash
                    // with the iterator parameter, which Java does not allow.
                    for (int i = 0; i < objectsSize; i++) {
                        CommerceLineItemResponse commerce_line_itemsItem = commerce_line_itemsList.get(i);
                        Long cachecommerce_line_items = cache.get(commerce_line_itemsItem);
                        if (cachecommerce_line_items == null) {
                            cachecommerce_line_items = is_renbevex_pos_CommerceLineItemResponseRealmProxy.insertOrUpdate(realm, commerce_line_itemsItem, cache);
                        }
                        commerce_line_itemsOsList.setRow(i, cachecommerce_line_items);
                    }
                } else {
                    // Update all items in the list.
                    commerce_line_itemsOsList.removeAll();
                    if (commerce_line_itemsList != null) {
                        for (CommerceLineItemResponse commerce_line_itemsItem : commerce_line_itemsList) {
                            Long cachecommerce_line_items = cache.get(commerce_line_itemsItem);
                            if (cachecommerce_line_items == null) {
                                cachecommerce_line_items = is_renbevex_pos_CommerceLineItemResponseRealmProxy.insertOrUpdate(realm, commerce_line_itemsItem, cache);
                            }
                            commerce_line_itemsOsList.addRow(cachecommerce_line_items);
                        }
                    }
                }

                Balance balanceObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$balance();
                if (balanceObj != null) {
                    Long cachebalance = cache.get(balanceObj);
                    if (cachebalance == null) {
                        cachebalance = is_renbevex_pos_BalanceRealmProxy.insertOrUpdate(realm, balanceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.balanceColKey, objKey, cachebalance, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.balanceColKey, objKey);
                }
                String realmGet$mail = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$mail();
                if (realmGet$mail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mailColKey, objKey, realmGet$mail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mailColKey, objKey, false);
                }

                CommercePrice total_vatObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$total_vat();
                if (total_vatObj != null) {
                    Long cachetotal_vat = cache.get(total_vatObj);
                    if (cachetotal_vat == null) {
                        cachetotal_vat = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, total_vatObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.total_vatColKey, objKey, cachetotal_vat, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.total_vatColKey, objKey);
                }
                String realmGet$type = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
                }

                Customer customerObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$customer();
                if (customerObj != null) {
                    Long cachecustomer = cache.get(customerObj);
                    if (cachecustomer == null) {
                        cachecustomer = is_renbevex_pos_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customerColKey, objKey, cachecustomer, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.customerColKey, objKey);
                }
                String realmGet$sequence = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$sequence();
                if (realmGet$sequence != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sequenceColKey, objKey, realmGet$sequence, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sequenceColKey, objKey, false);
                }
                String realmGet$reference = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$reference();
                if (realmGet$reference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referenceColKey, objKey, realmGet$reference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.referenceColKey, objKey, false);
                }

                Unit unitObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$unit();
                if (unitObj != null) {
                    Long cacheunit = cache.get(unitObj);
                    if (cacheunit == null) {
                        cacheunit = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, unitObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.unitColKey, objKey, cacheunit, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.unitColKey, objKey);
                }

                Variation locationVariationObj = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$locationVariation();
                if (locationVariationObj != null) {
                    Long cachelocationVariation = cache.get(locationVariationObj);
                    if (cachelocationVariation == null) {
                        cachelocationVariation = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, locationVariationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationVariationColKey, objKey, cachelocationVariation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationVariationColKey, objKey);
                }
                String realmGet$entangle_key = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$entangle_key();
                if (realmGet$entangle_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.entangle_keyColKey, objKey, realmGet$entangle_key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.entangle_keyColKey, objKey, false);
                }

                OsList paymentTransactionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.paymentTransactionsColKey);
                RealmList<PaymentTransaction> paymentTransactionsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$paymentTransactions();
                if (paymentTransactionsList != null && paymentTransactionsList.size() == paymentTransactionsOsList.size()) {
                    // Same length: replace each item in place.
                    int objectsSize = paymentTransactionsList.size();
                    // In-place overwrite for payment transactions when the stored and source sizes
                    // match.
                    for (int i = 0; i < objectsSize; i++) {
                        PaymentTransaction paymentTransactionsItem = paymentTransactionsList.get(i);
                        Long cachepaymentTransactions = cache.get(paymentTransactionsItem);
                        if (cachepaymentTransactions == null) {
                            cachepaymentTransactions = is_renbevex_pos_PaymentTransactionRealmProxy.insertOrUpdate(realm, paymentTransactionsItem, cache);
                        }
                        paymentTransactionsOsList.setRow(i, cachepaymentTransactions);
                    }
                } else {
                    // Update all items in the list.
                    paymentTransactionsOsList.removeAll();
                    if (paymentTransactionsList != null) {
                        for (PaymentTransaction paymentTransactionsItem : paymentTransactionsList) {
                            Long cachepaymentTransactions = cache.get(paymentTransactionsItem);
                            if (cachepaymentTransactions == null) {
                                cachepaymentTransactions = is_renbevex_pos_PaymentTransactionRealmProxy.insertOrUpdate(realm, paymentTransactionsItem, cache);
                            }
                            paymentTransactionsOsList.addRow(cachepaymentTransactions);
                        }
                    }
                }

                String realmGet$staffName = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$staffName();
                if (realmGet$staffName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.staffNameColKey, objKey, realmGet$staffName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staffNameColKey, objKey, false);
                }

                OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
                RealmList<Category> tagsList = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                    // Same length: replace each item in place.
                    int objectsSize = tagsList.size();
                    // In-place overwrite for tags when the stored and source sizes match.
                    for (int i = 0; i < objectsSize; i++) {
                        Category tagsItem = tagsList.get(i);
                        Long cachetags = cache.get(tagsItem);
                        if (cachetags == null) {
                            cachetags = is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.setRow(i, cachetags);
                    }
                } else {
                    // Update all items in the list.
                    tagsOsList.removeAll();
                    if (tagsList != null) {
                        for (Category tagsItem : tagsList) {
                            Long cachetags = cache.get(tagsItem);
                            if (cachetags == null) {
                                cachetags = is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                            }
                            tagsOsList.addRow(cachetags);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.paid_in_fullColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$paid_in_full(), false);
                String realmGet$expires = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$expires();
                if (realmGet$expires != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiresColKey, objKey, realmGet$expires, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expiresColKey, objKey, false);
                }
                String realmGet$preferred_currency_code = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$preferred_currency_code();
                if (realmGet$preferred_currency_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preferred_currency_codeColKey, objKey, realmGet$preferred_currency_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.preferred_currency_codeColKey, objKey, false);
                }
                String realmGet$parent_order_uuid = ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$parent_order_uuid();
                if (realmGet$parent_order_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_order_uuidColKey, objKey, realmGet$parent_order_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parent_order_uuidColKey, objKey, false);
                }
                // Last write for this object; the loop then moves to the next element of the
                // iterator.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLockedColKey, objKey, ((is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) object).realmGet$isLocked(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache
     * maps each managed object to its copy and the shallowest depth it was copied at, so shared
     * and cyclic references become shared references between the unmanaged copies.
     */
    public static CommerceOrderResponse createDetachedCopy(CommerceOrderResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a missing link, the result is null; this is how single links are
        // cut off at the depth limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommerceOrderResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CommerceOrderResponse();
            // Cached before any field is copied, so a cycle back to this object returns this same
            // instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 1 and met again at depth 2 is returned
                // as is; one first copied at depth 2 and met again at depth 1 is refilled below
                // with the deeper reach of depth 1.
                return (CommerceOrderResponse)cachedObject.object;
            }
            unmanagedObject = (CommerceOrderResponse)cachedObject.object;
            // Recording the new minimum stops the refilled object from being refilled again at the
            // same or a greater depth.
            cachedObject.minDepth = currentDepth;
        }
        is_renbevex_pos_CommerceOrderResponseRealmProxyInterface unmanagedCopy = (is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_CommerceOrderResponseRealmProxyInterface realmSource = (is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars, including _id, are copied at every depth that reaches this point.
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());
        unmanagedCopy.realmSet$changed(realmSource.realmGet$changed());
        unmanagedCopy.realmSet$hostname(realmSource.realmGet$hostname());
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of commerce_order_total
        unmanagedCopy.realmSet$commerce_order_total(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$commerce_order_total(), currentDepth + 1, maxDepth, cache));

        // Deep copy of discount_total
        unmanagedCopy.realmSet$discount_total(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$discount_total(), currentDepth + 1, maxDepth, cache));

        // Deep copy of commerce_line_items
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets a null list instead of an empty one; with maxDepth
            // 0, only the scalar fields of the top object are filled and every link and list is
            // null.
            unmanagedCopy.realmSet$commerce_line_items(null);
        } else {
            RealmList<CommerceLineItemResponse> managedcommerce_line_itemsList = realmSource.realmGet$commerce_line_items();
            RealmList<CommerceLineItemResponse> unmanagedcommerce_line_itemsList = new RealmList<CommerceLineItemResponse>();
            // The empty list is attached first and filled afterward; the attached instance is the
            // one being populated.
            unmanagedCopy.realmSet$commerce_line_items(unmanagedcommerce_line_itemsList);
            int nextDepth = currentDepth + 1;
            // nextDepth never exceeds maxDepth in this branch, because it runs only below the
            // limit.
            int size = managedcommerce_line_itemsList.size();
            for (int i = 0; i < size; i++) {
                CommerceLineItemResponse item = is_renbevex_pos_CommerceLineItemResponseRealmProxy.createDetachedCopy(managedcommerce_line_itemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcommerce_line_itemsList.add(item);
            }
        }

        // Deep copy of balance
        unmanagedCopy.realmSet$balance(is_renbevex_pos_BalanceRealmProxy.createDetachedCopy(realmSource.realmGet$balance(), currentDepth + 1, maxDepth, cache));
        // Plain fields between the deep copies are copied at the same depth as the object itself.
        unmanagedCopy.realmSet$mail(realmSource.realmGet$mail());

        // Deep copy of total_vat
        unmanagedCopy.realmSet$total_vat(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$total_vat(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of customer
        unmanagedCopy.realmSet$customer(is_renbevex_pos_CustomerRealmProxy.createDetachedCopy(realmSource.realmGet$customer(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$sequence(realmSource.realmGet$sequence());
        unmanagedCopy.realmSet$reference(realmSource.realmGet$reference());

        // Deep copy of unit
        unmanagedCopy.realmSet$unit(is_renbevex_pos_UnitRealmProxy.createDetachedCopy(realmSource.realmGet$unit(), currentDepth + 1, maxDepth, cache));

        // Deep copy of locationVariation
        unmanagedCopy.realmSet$locationVariation(is_renbevex_pos_VariationRealmProxy.createDetachedCopy(realmSource.realmGet$locationVariation(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$entangle_key(realmSource.realmGet$entangle_key());

        // Deep copy of paymentTransactions
        if (currentDepth == maxDepth) {
            // Payment transactions follow the same depth rule as line items.
            unmanagedCopy.realmSet$paymentTransactions(null);
        } else {
            RealmList<PaymentTransaction> managedpaymentTransactionsList = realmSource.realmGet$paymentTransactions();
            RealmList<PaymentTransaction> unmanagedpaymentTransactionsList = new RealmList<PaymentTransaction>();
            unmanagedCopy.realmSet$paymentTransactions(unmanagedpaymentTransactionsList);
            int nextDepth = currentDepth + 1;
            int size = managedpaymentTransactionsList.size();
            for (int i = 0; i < size; i++) {
                PaymentTransaction item = is_renbevex_pos_PaymentTransactionRealmProxy.createDetachedCopy(managedpaymentTransactionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpaymentTransactionsList.add(item);
            }
        }
        unmanagedCopy.realmSet$staffName(realmSource.realmGet$staffName());

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            // Tags follow the same depth rule; below the limit each Category is copied one level
            // deeper.
            unmanagedCopy.realmSet$tags(null);
        } else {
            RealmList<Category> managedtagsList = realmSource.realmGet$tags();
            RealmList<Category> unmanagedtagsList = new RealmList<Category>();
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                Category item = is_renbevex_pos_CategoryRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }
        unmanagedCopy.realmSet$paid_in_full(realmSource.realmGet$paid_in_full());
        unmanagedCopy.realmSet$expires(realmSource.realmGet$expires());
        unmanagedCopy.realmSet$preferred_currency_code(realmSource.realmGet$preferred_currency_code());
        unmanagedCopy.realmSet$parent_order_uuid(realmSource.realmGet$parent_order_uuid());
        unmanagedCopy.realmSet$isLocked(realmSource.realmGet$isLocked());

        // Returns the unmanaged instance, which is also the cached one for this managed object.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row, wrapped in realmObject, with every field of newObject in one
     * builder pass. Links and list elements resolve through the cache or are copied with update
     * true; a null link is written as null and a null list as an empty list, so nothing from the
     * old row survives unless newObject carries it.
     */
    static CommerceOrderResponse update(Realm realm, CommerceOrderResponseColumnInfo columnInfo, CommerceOrderResponse realmObject, CommerceOrderResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_CommerceOrderResponseRealmProxyInterface realmObjectTarget = (is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) realmObject;
        is_renbevex_pos_CommerceOrderResponseRealmProxyInterface realmObjectSource = (is_renbevex_pos_CommerceOrderResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(CommerceOrderResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.order_idColKey, realmObjectSource.realmGet$order_id());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addInteger(columnInfo.changedColKey, realmObjectSource.realmGet$changed());
        builder.addString(columnInfo.hostnameColKey, realmObjectSource.realmGet$hostname());
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // _id goes into the builder too; it equals the key the row was found by in copyOrUpdate.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        // Add all "object reference" fields, if object was previously added to cache use this, otherwise insert
        CommercePrice commerce_order_totalObj = realmObjectSource.realmGet$commerce_order_total();
        if (commerce_order_totalObj == null) {
            builder.addNull(columnInfo.commerce_order_totalColKey);
        } else {
            CommercePrice cachecommerce_order_total = (CommercePrice) cache.get(commerce_order_totalObj);
            if (cachecommerce_order_total != null) {
                builder.addObject(columnInfo.commerce_order_totalColKey, cachecommerce_order_total);
            } else {
                // Nested copies pass true for update, whatever the caller asked, because this
                // method is only reached for an update.
                builder.addObject(columnInfo.commerce_order_totalColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), (CommercePrice) commerce_order_totalObj, true, cache, flags));
            }
        }
        CommercePrice discount_totalObj = realmObjectSource.realmGet$discount_total();
        if (discount_totalObj == null) {
            builder.addNull(columnInfo.discount_totalColKey);
        } else {
            CommercePrice cachediscount_total = (CommercePrice) cache.get(discount_totalObj);
            if (cachediscount_total != null) {
                builder.addObject(columnInfo.discount_totalColKey, cachediscount_total);
            } else {
                builder.addObject(columnInfo.discount_totalColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), (CommercePrice) discount_totalObj, true, cache, flags));
            }
        }
        RealmList<CommerceLineItemResponse> commerce_line_itemsList = realmObjectSource.realmGet$commerce_line_items();
        if (commerce_line_itemsList != null) {
            // A new unmanaged RealmList collects the managed elements; the builder then writes it
            // as the row's whole list.
            RealmList<CommerceLineItemResponse> commerce_line_itemsRealmList = new RealmList<CommerceLineItemResponse>();
            for (int i = 0; i < commerce_line_itemsList.size(); i++) {
                CommerceLineItemResponse commerce_line_itemsItem = commerce_line_itemsList.get(i);
                CommerceLineItemResponse cachecommerce_line_items = (CommerceLineItemResponse) cache.get(commerce_line_itemsItem);
                if (cachecommerce_line_items != null) {
                    commerce_line_itemsRealmList.add(cachecommerce_line_items);
                } else {
                    commerce_line_itemsRealmList.add(is_renbevex_pos_CommerceLineItemResponseRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommerceLineItemResponseRealmProxy.CommerceLineItemResponseColumnInfo) realm.getSchema().getColumnInfo(CommerceLineItemResponse.class), commerce_line_itemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.commerce_line_itemsColKey, commerce_line_itemsRealmList);
        } else {
            // A null source list is stored as an empty list.
            builder.addObjectList(columnInfo.commerce_line_itemsColKey, new RealmList<CommerceLineItemResponse>());
        }

        Balance balanceObj = realmObjectSource.realmGet$balance();
        if (balanceObj == null) {
            builder.addNull(columnInfo.balanceColKey);
        } else {
            Balance cachebalance = (Balance) cache.get(balanceObj);
            if (cachebalance != null) {
                builder.addObject(columnInfo.balanceColKey, cachebalance);
            } else {
                builder.addObject(columnInfo.balanceColKey, is_renbevex_pos_BalanceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_BalanceRealmProxy.BalanceColumnInfo) realm.getSchema().getColumnInfo(Balance.class), (Balance) balanceObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.mailColKey, realmObjectSource.realmGet$mail());

        CommercePrice total_vatObj = realmObjectSource.realmGet$total_vat();
        if (total_vatObj == null) {
            builder.addNull(columnInfo.total_vatColKey);
        } else {
            CommercePrice cachetotal_vat = (CommercePrice) cache.get(total_vatObj);
            if (cachetotal_vat != null) {
                builder.addObject(columnInfo.total_vatColKey, cachetotal_vat);
            } else {
                builder.addObject(columnInfo.total_vatColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), (CommercePrice) total_vatObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());

        Customer customerObj = realmObjectSource.realmGet$customer();
        if (customerObj == null) {
            builder.addNull(columnInfo.customerColKey);
        } else {
            Customer cachecustomer = (Customer) cache.get(customerObj);
            if (cachecustomer != null) {
                builder.addObject(columnInfo.customerColKey, cachecustomer);
            } else {
                builder.addObject(columnInfo.customerColKey, is_renbevex_pos_CustomerRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CustomerRealmProxy.CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class), (Customer) customerObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.sequenceColKey, realmObjectSource.realmGet$sequence());
        builder.addString(columnInfo.referenceColKey, realmObjectSource.realmGet$reference());

        Unit unitObj = realmObjectSource.realmGet$unit();
        if (unitObj == null) {
            builder.addNull(columnInfo.unitColKey);
        } else {
            Unit cacheunit = (Unit) cache.get(unitObj);
            if (cacheunit != null) {
                builder.addObject(columnInfo.unitColKey, cacheunit);
            } else {
                builder.addObject(columnInfo.unitColKey, is_renbevex_pos_UnitRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_UnitRealmProxy.UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class), (Unit) unitObj, true, cache, flags));
            }
        }

        Variation locationVariationObj = realmObjectSource.realmGet$locationVariation();
        if (locationVariationObj == null) {
            builder.addNull(columnInfo.locationVariationColKey);
        } else {
            Variation cachelocationVariation = (Variation) cache.get(locationVariationObj);
            if (cachelocationVariation != null) {
                builder.addObject(columnInfo.locationVariationColKey, cachelocationVariation);
            } else {
                builder.addObject(columnInfo.locationVariationColKey, is_renbevex_pos_VariationRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VariationRealmProxy.VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class), (Variation) locationVariationObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.entangle_keyColKey, realmObjectSource.realmGet$entangle_key());
        RealmList<PaymentTransaction> paymentTransactionsList = realmObjectSource.realmGet$paymentTransactions();
        if (paymentTransactionsList != null) {
            RealmList<PaymentTransaction> paymentTransactionsRealmList = new RealmList<PaymentTransaction>();
            for (int i = 0; i < paymentTransactionsList.size(); i++) {
                PaymentTransaction paymentTransactionsItem = paymentTransactionsList.get(i);
                PaymentTransaction cachepaymentTransactions = (PaymentTransaction) cache.get(paymentTransactionsItem);
                if (cachepaymentTransactions != null) {
                    paymentTransactionsRealmList.add(cachepaymentTransactions);
                } else {
                    paymentTransactionsRealmList.add(is_renbevex_pos_PaymentTransactionRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaymentTransactionRealmProxy.PaymentTransactionColumnInfo) realm.getSchema().getColumnInfo(PaymentTransaction.class), paymentTransactionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paymentTransactionsColKey, paymentTransactionsRealmList);
        } else {
            builder.addObjectList(columnInfo.paymentTransactionsColKey, new RealmList<PaymentTransaction>());
        }
        builder.addString(columnInfo.staffNameColKey, realmObjectSource.realmGet$staffName());
        RealmList<Category> tagsList = realmObjectSource.realmGet$tags();
        if (tagsList != null) {
            RealmList<Category> tagsRealmList = new RealmList<Category>();
            for (int i = 0; i < tagsList.size(); i++) {
                Category tagsItem = tagsList.get(i);
                Category cachetags = (Category) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(is_renbevex_pos_CategoryRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), tagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tagsColKey, tagsRealmList);
        } else {
            builder.addObjectList(columnInfo.tagsColKey, new RealmList<Category>());
        }
        builder.addBoolean(columnInfo.paid_in_fullColKey, realmObjectSource.realmGet$paid_in_full());
        builder.addString(columnInfo.expiresColKey, realmObjectSource.realmGet$expires());
        builder.addString(columnInfo.preferred_currency_codeColKey, realmObjectSource.realmGet$preferred_currency_code());
        builder.addString(columnInfo.parent_order_uuidColKey, realmObjectSource.realmGet$parent_order_uuid());
        builder.addBoolean(columnInfo.isLockedColKey, realmObjectSource.realmGet$isLocked());
        // Applies every collected value to the existing row with the same primary key in one step.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in; it shows the new values because it reads from the row.
        return realmObject;
    }

    /**
     * Formats each property as {name:value}; links print their target type name or null, and lists
     * print only their size, so no nested content appears. Example: CommerceOrderResponse =
     * proxy[{order_id:42},{status:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, returns fixed text instead of
        // reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommerceOrderResponse = proxy[");
        stringBuilder.append("{order_id:");
        stringBuilder.append(realmGet$order_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        // Each nullable getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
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
        stringBuilder.append("{hostname:");
        stringBuilder.append(realmGet$hostname() != null ? realmGet$hostname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commerce_order_total:");
        stringBuilder.append(realmGet$commerce_order_total() != null ? "CommercePrice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_total:");
        stringBuilder.append(realmGet$discount_total() != null ? "CommercePrice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commerce_line_items:");
        // Lists show only a count, for example RealmList<CommerceLineItemResponse>[3].
        stringBuilder.append("RealmList<CommerceLineItemResponse>[").append(realmGet$commerce_line_items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balance:");
        stringBuilder.append(realmGet$balance() != null ? "Balance" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mail:");
        stringBuilder.append(realmGet$mail() != null ? realmGet$mail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_vat:");
        stringBuilder.append(realmGet$total_vat() != null ? "CommercePrice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        stringBuilder.append(realmGet$customer() != null ? "Customer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        stringBuilder.append(realmGet$sequence() != null ? realmGet$sequence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reference:");
        stringBuilder.append(realmGet$reference() != null ? realmGet$reference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? "Unit" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationVariation:");
        stringBuilder.append(realmGet$locationVariation() != null ? "Variation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entangle_key:");
        stringBuilder.append(realmGet$entangle_key() != null ? realmGet$entangle_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentTransactions:");
        stringBuilder.append("RealmList<PaymentTransaction>[").append(realmGet$paymentTransactions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staffName:");
        stringBuilder.append(realmGet$staffName() != null ? realmGet$staffName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<Category>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paid_in_full:");
        stringBuilder.append(realmGet$paid_in_full());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expires:");
        stringBuilder.append(realmGet$expires() != null ? realmGet$expires() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preferred_currency_code:");
        stringBuilder.append(realmGet$preferred_currency_code() != null ? realmGet$preferred_currency_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_order_uuid:");
        stringBuilder.append(realmGet$parent_order_uuid() != null ? realmGet$parent_order_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocked:");
        stringBuilder.append(realmGet$isLocked());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to this proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the file path, table name and object key, the same identity fields equals compares,
     * so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts from 17 and multiplies by 31 between parts, the usual field-by-field hash
        // combination.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; for key 4294967298 (2^32 + 2)
        // this gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same file,
     * seen at the same version with the same frozen state. Separate proxy instances for one row
     * therefore compare equal, while an unmanaged object never equals a proxy because the classes
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison limits candidates to proxies of exactly this class.
        if (o == null || getClass() != o.getClass()) return false;
        is_renbevex_pos_CommerceOrderResponseRealmProxy aCommerceOrderResponse = (is_renbevex_pos_CommerceOrderResponseRealmProxy)o;

        BaseRealm otherRealm = aCommerceOrderResponse.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with a null-tolerant check before the Realm states.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy for the same row are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions are compared so proxies from snapshots taken at different versions are unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCommerceOrderResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the file, version and table have been shown to
        // match.
        if (proxyState.getRow$realm().getObjectKey() != aCommerceOrderResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
