/*
 * Backs the OrderTotals model with one row of a Realm table: the proxy subclass overrides every
 * accessor so reads and writes go to row columns instead of Java fields. Column keys are resolved
 * once per schema into OrderTotalsColumnInfo and handed to each proxy, together with its realm and
 * row, through a thread-local object context that callers set before constructing a proxy and
 * clear afterwards. Static helpers describe the expected schema, import from JSON objects and
 * streams, copy or merge unmanaged objects into a realm, bulk-insert, and build detached unmanaged
 * copies. Links to CommercePrice and Balance are delegated to those classes' proxies and share one
 * identity cache per operation, so each source object maps to a single row even when references
 * repeat or form cycles.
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

import is.renbevex.pos.Balance;
import is.renbevex.pos.CommercePrice;
import is.renbevex.pos.OrderTotals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class is_renbevex_pos_OrderTotalsRealmProxy extends OrderTotals
    implements RealmObjectProxy, is_renbevex_pos_OrderTotalsRealmProxyInterface {

    /**
     * Holds the native column key of each of the six persisted OrderTotals properties; every
     * accessor and bulk writer indexes rows with these keys rather than with property names.
     */
    static final class OrderTotalsColumnInfo extends ColumnInfo {
        long _idColKey;
        long total_vatColKey;
        long order_totalColKey;
        long balanceColKey;
        long sequenceColKey;
        long createdColKey;

        /**
         * super(6) sizes the base map for exactly the six addColumnDetails calls below; each call
         * looks the property up in the "OrderTotals" object schema by name and returns its column
         * key.
         */
        OrderTotalsColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderTotals");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.total_vatColKey = addColumnDetails("total_vat", "total_vat", objectSchemaInfo);
            this.order_totalColKey = addColumnDetails("order_total", "order_total", objectSchemaInfo);
            this.balanceColKey = addColumnDetails("balance", "balance", objectSchemaInfo);
            this.sequenceColKey = addColumnDetails("sequence", "sequence", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
        }

        /**
         * Builds a second instance with the same keys by reusing copy(src, this); the mutable flag
         * is only passed through to the base class.
         */
        OrderTotalsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info, for example to hand out a copy with a different
         * mutability, without knowing the concrete key fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OrderTotalsColumnInfo(this, mutable);
        }

        /**
         * Each key field must be listed here; a field added to the class but left out would keep
         * its default of zero in every copy and point accessors at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OrderTotalsColumnInfo src = (OrderTotalsColumnInfo) rawSrc;
            final OrderTotalsColumnInfo dst = (OrderTotalsColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.total_vatColKey = src.total_vatColKey;
            dst.order_totalColKey = src.order_totalColKey;
            dst.balanceColKey = src.balanceColKey;
            dst.sequenceColKey = src.sequenceColKey;
            dst.createdColKey = src.createdColKey;
        }
    }

    /**
     * Passed as the first argument of the object-schema builder and of every property call in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; accessors dereference it without a null check,
     * so it must be set before any getter or setter runs.
     */
    private OrderTotalsColumnInfo columnInfo;
    /**
     * Carries the owning realm, the backing row, whether default values are accepted and which
     * fields are excluded; a non-null value also marks the proxy as already injected.
     */
    private ProxyState<OrderTotals> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run; every
     * construction in this class is preceded by setting the thread-local object context it reads,
     * and marking construction finished switches the setters from their construction mode to their
     * normal mode.
     */
    is_renbevex_pos_OrderTotalsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context into this proxy; the early return makes a second call a
     * no-op, so a proxy keeps the row it was first bound to even if the context later changes.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with OrderTotals column info; callers here always
        // pass the info for OrderTotals.class.
        this.columnInfo = (OrderTotalsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderTotals>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the realm first so reading from a closed or wrong-thread realm fails before the
     * row is touched.
     */
    @SuppressWarnings("cast")
    @Override
    public ObjectId realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (ObjectId) proxyState.getRow$realm().getObjectId(columnInfo._idColKey);
    }

    /**
     * While under construction the call returns silently, because the primary key was already
     * written when the row was created with it; every call after construction ends in an
     * exception, the validity check running first so a closed realm reports that instead.
     */
    @Override
    public void realmSet$_id(ObjectId value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. Once the model object is attached to a Realm
        // it cannot be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Returns null for an empty link; otherwise asks the realm for a CommercePrice proxy over the
     * linked object key, with default values off and no excluded fields, so a fresh proxy is
     * produced on each call.
     */
    @Override
    public CommercePrice realmGet$total_vat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.total_vatColKey)) {
            return null;
        }
        return (CommercePrice) proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.total_vatColKey), false, Collections.<String>emptyList());
    }

    /**
     * Works in two modes: during construction it applies a model default only when defaults are
     * accepted and total_vat is not excluded, copying an unmanaged value into the realm first;
     * after construction it requires the value to already be a valid object of this realm and
     * writes the link directly.
     */
    @Override
    public void realmSet$total_vat(CommercePrice value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when a JSON import is about to set total_vat itself, so a default linked
            // object is not created and then immediately replaced.
            if (proxyState.getExcludeFields$realm().contains("total_vat")) {
                return;
            }
            // A link can only point at an existing row, so an unmanaged default is first stored
            // with copyToRealmOrUpdate, which also merges with any row sharing its primary key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate((CommercePrice) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.total_vatColKey);
            } else {
                // Rejects objects that are unmanaged, deleted or from another realm before their
                // row key is read.
                proxyState.checkValidObject(value);
                // The trailing true writes the link as a default value, the same flag the other
                // construction-time writes in this class pass.
                row.getTable().setLink(columnInfo.total_vatColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction no automatic copy happens, so an unmanaged value fails
        // checkValidObject instead of being inserted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.total_vatColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.total_vatColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as realmGet$total_vat, reading the order_total column; both columns target
     * CommercePrice but are independent links.
     */
    @Override
    public CommercePrice realmGet$order_total() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.order_totalColKey)) {
            return null;
        }
        return (CommercePrice) proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.order_totalColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode logic as realmSet$total_vat, applied to the order_total link and its own
     * exclude-field name.
     */
    @Override
    public void realmSet$order_total(CommercePrice value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("order_total")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate((CommercePrice) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.order_totalColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.order_totalColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.order_totalColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.order_totalColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as the other link getters, returning a Balance proxy for the linked object key
     * or null when the link is empty.
     */
    @Override
    public Balance realmGet$balance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.balanceColKey)) {
            return null;
        }
        return (Balance) proxyState.getRealm$realm().get(Balance.class, proxyState.getRow$realm().getLink(columnInfo.balanceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-mode logic as realmSet$total_vat, applied to the balance link and its own
     * exclude-field name.
     */
    @Override
    public void realmSet$balance(Balance value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("balance")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate((Balance) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.balanceColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.balanceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.balanceColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.balanceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * sequence is a nullable string column, so null is returned as stored.
     */
    @Override
    public String realmGet$sequence() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sequenceColKey);
    }

    /**
     * Unlike the link setters, the construction branch does not consult the exclude-field list; it
     * only checks whether defaults are accepted.
     */
    @Override
    public void realmSet$sequence(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written as an explicit column null rather than an empty string, matching the
            // nullable schema property.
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
     * The column holds a 64-bit integer; the narrowing cast is lossless for values written through
     * the int setter.
     */
    @Override
    public int realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.createdColKey);
    }

    /**
     * Primitive int cannot be null, so both branches write the value directly; construction still
     * skips it when defaults are not accepted.
     */
    @Override
    public void realmSet$created(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createdColKey, value);
    }

    /**
     * The builder is told to expect six persisted and zero computed properties, which must match
     * the six add calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "OrderTotals", false, 6, 0);
        // _id is an ObjectId primary key, unindexed and required per the flags passed here.
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.OBJECT_ID, true, false, true);
        // Link properties name their target class; both total_vat and order_total point at
        // CommercePrice while balance points at Balance.
        builder.addPersistedLinkProperty(NO_ALIAS, "total_vat", RealmFieldType.OBJECT, "CommercePrice");
        builder.addPersistedLinkProperty(NO_ALIAS, "order_total", RealmFieldType.OBJECT, "CommercePrice");
        builder.addPersistedLinkProperty(NO_ALIAS, "balance", RealmFieldType.OBJECT, "Balance");
        // sequence and created differ only in the last flag, which lines up with sequence
        // accepting null while JSON imports reject null for created.
        builder.addPersistedProperty(NO_ALIAS, "sequence", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "created", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete schema; the realm keeps the result and passes it to
     * proxies through the object context.
     */
    public static OrderTotalsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderTotalsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OrderTotals";
    }

    /**
     * Exposes the table class name as a compile-time constant for code that needs it without
     * calling getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OrderTotals";
    }

    /**
     * In update mode an existing row with the JSON _id is reused; otherwise a new row is created
     * with that _id, and then each key present in the JSON is applied, so keys left out keep their
     * current or default values.
     */
    @SuppressWarnings("cast")
    public static OrderTotals createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity three covers the most names ever added: the three link properties.
        final List<String> excludeFields = new ArrayList<String>(3);
        is_renbevex_pos_OrderTotalsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OrderTotals.class);
            long pkColumnKey = ((OrderTotalsColumnInfo) realm.getSchema().getColumnInfo(OrderTotals.class))._idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent, so a missing _id skips the lookup and
            // falls through to the creation branch, where it is reported.
            if (!json.isNull("_id")) {
                rowIndex = table.findFirstObjectId(pkColumnKey, (ObjectId) json.get("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set just long enough to construct the proxy; clearing in finally
                // keeps a failed construction from leaving this row bound for the next proxy built
                // on the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OrderTotals.class), false, Collections.<String> emptyList());
                    obj = new is_renbevex_pos_OrderTotalsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Link keys present in the JSON are excluded so that construction-time defaults do not
        // create linked rows that the JSON values would replace.
        if (obj == null) {
            if (json.has("total_vat")) {
                excludeFields.add("total_vat");
            }
            if (json.has("order_total")) {
                excludeFields.add("order_total");
            }
            if (json.has("balance")) {
                excludeFields.add("balance");
            }
            if (json.has("_id")) {
                // A JSON null _id is allowed and creates the row with a null primary key; only a
                // missing key is an error.
                if (json.isNull("_id")) {
                    obj = (is_renbevex_pos_OrderTotalsRealmProxy) realm.createObjectInternal(OrderTotals.class, null, true, excludeFields);
                } else {
                    obj = (is_renbevex_pos_OrderTotalsRealmProxy) realm.createObjectInternal(OrderTotals.class, json.get("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // From here the proxy is fully constructed, so link setters require managed values, which
        // the nested createOrUpdateUsingJsonObject calls return.
        final is_renbevex_pos_OrderTotalsRealmProxyInterface objProxy = (is_renbevex_pos_OrderTotalsRealmProxyInterface) obj;
        if (json.has("total_vat")) {
            if (json.isNull("total_vat")) {
                objProxy.realmSet$total_vat(null);
            } else {
                // The same update flag is passed down, so nested CommercePrice objects are matched
                // by their own primary key when updating.
                CommercePrice total_vatObj = is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("total_vat"), update);
                objProxy.realmSet$total_vat(total_vatObj);
            }
        }
        if (json.has("order_total")) {
            if (json.isNull("order_total")) {
                objProxy.realmSet$order_total(null);
            } else {
                CommercePrice order_totalObj = is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("order_total"), update);
                objProxy.realmSet$order_total(order_totalObj);
            }
        }
        if (json.has("balance")) {
            if (json.isNull("balance")) {
                objProxy.realmSet$balance(null);
            } else {
                Balance balanceObj = is_renbevex_pos_BalanceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("balance"), update);
                objProxy.realmSet$balance(balanceObj);
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                objProxy.realmSet$sequence(null);
            } else {
                objProxy.realmSet$sequence((String) json.getString("sequence"));
            }
        }
        // A present but null created is rejected because the column is required; an absent key
        // leaves the stored value unchanged.
        if (json.has("created")) {
            if (json.isNull("created")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created' to null.");
            } else {
                objProxy.realmSet$created((int) json.getInt("created"));
            }
        }
        return obj;
    }

    /**
     * Parses into a plain unmanaged OrderTotals, accepting keys in any order and skipping unknown
     * ones, then stores the result with copyToRealmOrUpdate so an existing row with the same _id
     * is merged rather than duplicated.
     */
    @SuppressWarnings("cast")
    public static OrderTotals createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final OrderTotals obj = new OrderTotals();
        final is_renbevex_pos_OrderTotalsRealmProxyInterface objProxy = (is_renbevex_pos_OrderTotalsRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                jsonHasPrimaryKey = true;
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Setting _id here is allowed because obj is the plain model, not a proxy, so
                    // the primary-key guard in realmSet$_id does not apply.
                    objProxy.realmSet$_id(null);
                } else {
                    // The value is parsed from its string form; the ObjectId constructor rejects
                    // strings that are not valid hexadecimal object ids.
                    objProxy.realmSet$_id((ObjectId) new ObjectId(reader.nextString()));
                }
            } else if (name.equals("total_vat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$total_vat(null);
                } else {
                    // The reader is positioned at the nested object, and the nested parser
                    // consumes it entirely before the loop reads the next name.
                    CommercePrice total_vatObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$total_vat(total_vatObj);
                }
            } else if (name.equals("order_total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_total(null);
                } else {
                    CommercePrice order_totalObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$order_total(order_totalObj);
                }
            } else if (name.equals("balance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$balance(null);
                } else {
                    Balance balanceObj = is_renbevex_pos_BalanceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$balance(balanceObj);
                }
            } else if (name.equals("sequence")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sequence((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sequence(null);
                }
            } else if (name.equals("created")) {
                // The null token is consumed before throwing, although the import stops at that
                // point.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'created' to null.");
                } else {
                    objProxy.realmSet$created((int) reader.nextInt());
                }
            } else {
                // Unknown keys, including nested objects or arrays, are skipped as a whole so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Every field has been consumed by this point, including nested objects, so the reader
        // sits after the closing brace when a missing primary key is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy with defaults off and no excluded fields; the row must
     * belong to the OrderTotals table because the context is given that table's column info.
     */
    static is_renbevex_pos_OrderTotalsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OrderTotals.class), false, Collections.<String>emptyList());
        is_renbevex_pos_OrderTotalsRealmProxy obj = new is_renbevex_pos_OrderTotalsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns objects already managed by this realm on this thread as they are, rejects managed
     * objects from another thread, and otherwise either merges into the row found by _id or
     * creates a new row; frozen objects are treated like unmanaged ones and copied.
     */
    public static OrderTotals copyOrUpdate(Realm realm, OrderTotalsColumnInfo columnInfo, OrderTotals object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Managed objects from a realm with another path are not returned; they fall
                // through and are copied field by field into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole operation, so an
        // object reached twice, for example through two links, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderTotals) cachedRealmObject;
        }

        OrderTotals realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and an object whose _id has no row, canUpdate becomes false
        // and copy runs, still receiving update true so its linked objects are merged by their own
        // keys.
        if (canUpdate) {
            Table table = realm.getTable(OrderTotals.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = table.findFirstObjectId(pkColumnKey, ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new is_renbevex_pos_OrderTotalsRealmProxy();
                    // The target is cached before update runs so that a cycle leading back to this
                    // source resolves to the same row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row: scalar columns, including the primary key, go into the builder first,
     * the row is created and cached, and only then are links resolved, each from the cache when
     * possible or else through the linked class's copyOrUpdate.
     */
    @SuppressWarnings("cast")
    public static OrderTotals copy(Realm realm, OrderTotalsColumnInfo columnInfo, OrderTotals newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderTotals) cachedRealmObject;
        }

        is_renbevex_pos_OrderTotalsRealmProxyInterface unmanagedSource = (is_renbevex_pos_OrderTotalsRealmProxyInterface) newObject;

        Table table = realm.getTable(OrderTotals.class);
        // The import flags travel with the builder and are passed on to every nested copyOrUpdate
        // call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addObjectId(columnInfo._idColKey, unmanagedSource.realmGet$_id());
        builder.addString(columnInfo.sequenceColKey, unmanagedSource.realmGet$sequence());
        builder.addInteger(columnInfo.createdColKey, unmanagedSource.realmGet$created());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references to work.
        is_renbevex_pos_OrderTotalsRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        CommercePrice total_vatObj = unmanagedSource.realmGet$total_vat();
        // The new proxy is already constructed, so these setters take their normal branch and each
        // value must be a managed object, which both the cache and copyOrUpdate supply.
        if (total_vatObj == null) {
            realmObject.realmSet$total_vat(null);
        } else {
            CommercePrice cachetotal_vat = (CommercePrice) cache.get(total_vatObj);
            if (cachetotal_vat != null) {
                realmObject.realmSet$total_vat(cachetotal_vat);
            } else {
                realmObject.realmSet$total_vat(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), total_vatObj, update, cache, flags));
            }
        }

        CommercePrice order_totalObj = unmanagedSource.realmGet$order_total();
        if (order_totalObj == null) {
            realmObject.realmSet$order_total(null);
        } else {
            CommercePrice cacheorder_total = (CommercePrice) cache.get(order_totalObj);
            if (cacheorder_total != null) {
                realmObject.realmSet$order_total(cacheorder_total);
            } else {
                realmObject.realmSet$order_total(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), order_totalObj, update, cache, flags));
            }
        }

        Balance balanceObj = unmanagedSource.realmGet$balance();
        if (balanceObj == null) {
            realmObject.realmSet$balance(null);
        } else {
            Balance cachebalance = (Balance) cache.get(balanceObj);
            if (cachebalance != null) {
                realmObject.realmSet$balance(cachebalance);
            } else {
                realmObject.realmSet$balance(is_renbevex_pos_BalanceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_BalanceRealmProxy.BalanceColumnInfo) realm.getSchema().getColumnInfo(Balance.class), balanceObj, update, cache, flags));
            }
        }

        return realmObject;
    }

    /**
     * Writes one object straight through native table calls and returns its object key; an object
     * already managed by this realm returns its own key, and an existing row with the same _id is
     * treated as an error rather than overwritten.
     */
    public static long insert(Realm realm, OrderTotals object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderTotals.class);
        long tableNativePtr = table.getNativePtr();
        OrderTotalsColumnInfo columnInfo = (OrderTotalsColumnInfo) realm.getSchema().getColumnInfo(OrderTotals.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$_id();
        // A null primary key skips the search, so a row keyed by null is created; the search uses
        // the ObjectId's string form.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Duplicate keys are reported through throwDuplicatePrimaryKeyException; insert does
            // not merge, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are written so that a linked object pointing back here
        // finds this row instead of inserting it again.
        cache.put(object, rowIndex);
        CommercePrice total_vatObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$total_vat();
        if (total_vatObj != null) {
            // A cache hit means the linked object was already written during this operation, so
            // its key is reused and no second row is made.
            Long cachetotal_vat = cache.get(total_vatObj);
            if (cachetotal_vat == null) {
                cachetotal_vat = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, total_vatObj, cache);
            }
            // Null links and a null sequence are simply not written here, leaving the new row's
            // own defaults in those columns.
            Table.nativeSetLink(tableNativePtr, columnInfo.total_vatColKey, rowIndex, cachetotal_vat, false);
        }

        CommercePrice order_totalObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$order_total();
        if (order_totalObj != null) {
            Long cacheorder_total = cache.get(order_totalObj);
            if (cacheorder_total == null) {
                cacheorder_total = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, order_totalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.order_totalColKey, rowIndex, cacheorder_total, false);
        }

        Balance balanceObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$balance();
        if (balanceObj != null) {
            Long cachebalance = cache.get(balanceObj);
            if (cachebalance == null) {
                cachebalance = is_renbevex_pos_BalanceRealmProxy.insert(realm, balanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.balanceColKey, rowIndex, cachebalance, false);
        }
        String realmGet$sequence = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$sequence();
        if (realmGet$sequence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sequenceColKey, rowIndex, realmGet$sequence, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, rowIndex, ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$created(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole batch, then writes
     * each object as the single-object insert does, skipping objects already in the cache from
     * earlier in the batch or as link targets.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderTotals.class);
        long tableNativePtr = table.getNativePtr();
        OrderTotalsColumnInfo columnInfo = (OrderTotalsColumnInfo) realm.getSchema().getColumnInfo(OrderTotals.class);
        long pkColumnKey = columnInfo._idColKey;
        OrderTotals object = null;
        while (objects.hasNext()) {
            object = (OrderTotals) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is recorded with its existing key so later
                    // links to it resolve without writing anything.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            CommercePrice total_vatObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$total_vat();
            if (total_vatObj != null) {
                Long cachetotal_vat = cache.get(total_vatObj);
                if (cachetotal_vat == null) {
                    cachetotal_vat = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, total_vatObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.total_vatColKey, rowIndex, cachetotal_vat, false);
            }

            CommercePrice order_totalObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$order_total();
            if (order_totalObj != null) {
                Long cacheorder_total = cache.get(order_totalObj);
                if (cacheorder_total == null) {
                    cacheorder_total = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, order_totalObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.order_totalColKey, rowIndex, cacheorder_total, false);
            }

            Balance balanceObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$balance();
            if (balanceObj != null) {
                Long cachebalance = cache.get(balanceObj);
                if (cachebalance == null) {
                    cachebalance = is_renbevex_pos_BalanceRealmProxy.insert(realm, balanceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.balanceColKey, rowIndex, cachebalance, false);
            }
            String realmGet$sequence = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$sequence();
            if (realmGet$sequence != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sequenceColKey, rowIndex, realmGet$sequence, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, rowIndex, ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$created(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same _id is reused and overwritten, and every
     * column is written, so null links and a null sequence actively clear old values.
     */
    public static long insertOrUpdate(Realm realm, OrderTotals object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OrderTotals.class);
        long tableNativePtr = table.getNativePtr();
        OrderTotalsColumnInfo columnInfo = (OrderTotalsColumnInfo) realm.getSchema().getColumnInfo(OrderTotals.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
        }
        // Only a missing row triggers creation; a found row is updated in place with no duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        CommercePrice total_vatObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$total_vat();
        if (total_vatObj != null) {
            Long cachetotal_vat = cache.get(total_vatObj);
            if (cachetotal_vat == null) {
                cachetotal_vat = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, total_vatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.total_vatColKey, rowIndex, cachetotal_vat, false);
        } else {
            // Nullifying is required because a reused row may still hold a link from its earlier
            // contents.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.total_vatColKey, rowIndex);
        }

        CommercePrice order_totalObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$order_total();
        if (order_totalObj != null) {
            Long cacheorder_total = cache.get(order_totalObj);
            if (cacheorder_total == null) {
                cacheorder_total = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, order_totalObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.order_totalColKey, rowIndex, cacheorder_total, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.order_totalColKey, rowIndex);
        }

        Balance balanceObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$balance();
        if (balanceObj != null) {
            Long cachebalance = cache.get(balanceObj);
            if (cachebalance == null) {
                cachebalance = is_renbevex_pos_BalanceRealmProxy.insertOrUpdate(realm, balanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.balanceColKey, rowIndex, cachebalance, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.balanceColKey, rowIndex);
        }
        String realmGet$sequence = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$sequence();
        if (realmGet$sequence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sequenceColKey, rowIndex, realmGet$sequence, false);
        } else {
            // Clears any previous sequence on a reused row, so the row matches the object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.sequenceColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, rowIndex, ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$created(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing the table, pointer and column info across all objects
     * and skipping those already cached or already managed by this realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OrderTotals.class);
        long tableNativePtr = table.getNativePtr();
        OrderTotalsColumnInfo columnInfo = (OrderTotalsColumnInfo) realm.getSchema().getColumnInfo(OrderTotals.class);
        long pkColumnKey = columnInfo._idColKey;
        OrderTotals object = null;
        while (objects.hasNext()) {
            object = (OrderTotals) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            CommercePrice total_vatObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$total_vat();
            if (total_vatObj != null) {
                Long cachetotal_vat = cache.get(total_vatObj);
                if (cachetotal_vat == null) {
                    cachetotal_vat = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, total_vatObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.total_vatColKey, rowIndex, cachetotal_vat, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.total_vatColKey, rowIndex);
            }

            CommercePrice order_totalObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$order_total();
            if (order_totalObj != null) {
                Long cacheorder_total = cache.get(order_totalObj);
                if (cacheorder_total == null) {
                    cacheorder_total = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, order_totalObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.order_totalColKey, rowIndex, cacheorder_total, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.order_totalColKey, rowIndex);
            }

            Balance balanceObj = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$balance();
            if (balanceObj != null) {
                Long cachebalance = cache.get(balanceObj);
                if (cachebalance == null) {
                    cachebalance = is_renbevex_pos_BalanceRealmProxy.insertOrUpdate(realm, balanceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.balanceColKey, rowIndex, cachebalance, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.balanceColKey, rowIndex);
            }
            String realmGet$sequence = ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$sequence();
            if (realmGet$sequence != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sequenceColKey, rowIndex, realmGet$sequence, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sequenceColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createdColKey, rowIndex, ((is_renbevex_pos_OrderTotalsRealmProxyInterface) object).realmGet$created(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth; links one level deeper than
     * maxDepth come back null. Example: with maxDepth 0 the scalars and _id are copied, while each
     * link is requested at depth 1, which exceeds 0 and yields null.
     */
    public static OrderTotals createDetachedCopy(OrderTotals realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps each copy with the shallowest depth at which it was filled, so shared
        // and cyclic references reuse one unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderTotals unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OrderTotals();
            // The entry is stored before fields are filled, so a cycle that reaches this object
            // again gets the same, partly filled instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderTotals) cachedObject.object;
            }
            // Example: an object first met at depth 2 with maxDepth 2 had its links cut; met again
            // at depth 1 it is refilled, so its links are now copied to depth 2.
            unmanagedObject = (OrderTotals) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        is_renbevex_pos_OrderTotalsRealmProxyInterface unmanagedCopy = (is_renbevex_pos_OrderTotalsRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_OrderTotalsRealmProxyInterface realmSource = (is_renbevex_pos_OrderTotalsRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of total_vat
        unmanagedCopy.realmSet$total_vat(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$total_vat(), currentDepth + 1, maxDepth, cache));

        // Deep copy of order_total
        unmanagedCopy.realmSet$order_total(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$order_total(), currentDepth + 1, maxDepth, cache));

        // Deep copy of balance
        unmanagedCopy.realmSet$balance(is_renbevex_pos_BalanceRealmProxy.createDetachedCopy(realmSource.realmGet$balance(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sequence
        unmanagedCopy.realmSet$sequence(realmSource.realmGet$sequence());

        // Deep copy of created
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row from the source in one builder pass, writing
     * explicit nulls for empty links and merging linked objects with update true; the returned
     * object is the existing proxy, not the source.
     */
    static OrderTotals update(Realm realm, OrderTotalsColumnInfo columnInfo, OrderTotals realmObject, OrderTotals newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_OrderTotalsRealmProxyInterface realmObjectTarget = (is_renbevex_pos_OrderTotalsRealmProxyInterface) realmObject;
        is_renbevex_pos_OrderTotalsRealmProxyInterface realmObjectSource = (is_renbevex_pos_OrderTotalsRealmProxyInterface) newObject;
        Table table = realm.getTable(OrderTotals.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The key written equals the one the row was found by, since copyOrUpdate only calls this
        // after matching _id.
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        CommercePrice total_vatObj = realmObjectSource.realmGet$total_vat();
        if (total_vatObj == null) {
            builder.addNull(columnInfo.total_vatColKey);
        } else {
            CommercePrice cachetotal_vat = (CommercePrice) cache.get(total_vatObj);
            if (cachetotal_vat != null) {
                builder.addObject(columnInfo.total_vatColKey, cachetotal_vat);
            }
            else {
                builder.addObject(columnInfo.total_vatColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), total_vatObj, true, cache, flags));
            }
        }

        CommercePrice order_totalObj = realmObjectSource.realmGet$order_total();
        if (order_totalObj == null) {
            builder.addNull(columnInfo.order_totalColKey);
        } else {
            CommercePrice cacheorder_total = (CommercePrice) cache.get(order_totalObj);
            if (cacheorder_total != null) {
                builder.addObject(columnInfo.order_totalColKey, cacheorder_total);
            }
            else {
                builder.addObject(columnInfo.order_totalColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), order_totalObj, true, cache, flags));
            }
        }

        Balance balanceObj = realmObjectSource.realmGet$balance();
        if (balanceObj == null) {
            builder.addNull(columnInfo.balanceColKey);
        } else {
            Balance cachebalance = (Balance) cache.get(balanceObj);
            if (cachebalance != null) {
                builder.addObject(columnInfo.balanceColKey, cachebalance);
            }
            else {
                builder.addObject(columnInfo.balanceColKey, is_renbevex_pos_BalanceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_BalanceRealmProxy.BalanceColumnInfo) realm.getSchema().getColumnInfo(Balance.class), balanceObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.sequenceColKey, realmObjectSource.realmGet$sequence());
        builder.addInteger(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        // Only at this point are the collected values written to the row; nothing above touches
        // the table.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Links are shown by class name or null rather than expanded, so cyclic object graphs cannot
     * recurse; an invalid object returns a fixed text without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderTotals = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_vat:");
        stringBuilder.append(realmGet$total_vat() != null ? "CommercePrice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_total:");
        stringBuilder.append(realmGet$order_total() != null ? "CommercePrice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balance:");
        stringBuilder.append(realmGet$balance() != null ? "Balance" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        stringBuilder.append(realmGet$sequence() != null ? realmGet$sequence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, so two proxies over the same row hash alike;
     * the key is folded to 32 bits, for example key 5 contributes 5 since its high half is zero.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share class, realm path, frozen state, realm version,
     * table name and object key; the version check makes proxies of the same row from different
     * frozen versions unequal, while hashCode, which leaves version out, still agrees for every
     * equal pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        is_renbevex_pos_OrderTotalsRealmProxy aOrderTotals = (is_renbevex_pos_OrderTotalsRealmProxy)o;

        BaseRealm otherRealm = ((RealmObjectProxy) o).realmGet$proxyState().getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderTotals.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aOrderTotals.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
