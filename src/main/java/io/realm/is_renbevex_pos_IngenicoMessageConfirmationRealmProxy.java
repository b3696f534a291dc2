/*
 * Maps IngenicoMessageConfirmation objects onto rows of a Realm table keyed by an ObjectId _id,
 * with five nullable string columns. Each instance of the proxy class wraps one row:
 * realm$injectObjectContext pulls the realm, row and column keys from the shared object context,
 * and each realmGet$/realmSet$ pair reads or writes its column through ProxyState. Static helpers
 * build the expected schema and column keys, then bring data in from a JSONObject or JsonReader,
 * by copying unmanaged objects through OsObjectBuilder (copyOrUpdate, copy, update), or by
 * low-level inserts keyed on the primary key (insert, insertOrUpdate). createDetachedCopy copies
 * data back out into plain objects, and equals/hashCode identify a proxy by realm path, table name
 * and object key.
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

import is.renbevex.pos.IngenicoMessageConfirmation;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class is_renbevex_pos_IngenicoMessageConfirmationRealmProxy extends IngenicoMessageConfirmation
    implements RealmObjectProxy, is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface {

    /**
     * Holds the column keys for the six persisted properties, resolved once against the live
     * schema so accessors can address columns by key instead of by name. All six keys are copied
     * together in copy, so adding a property means adding a field, a constructor line and a copy
     * line.
     */
    static final class IngenicoMessageConfirmationColumnInfo extends ColumnInfo {
        long MsgTypeColKey;
        long MsgCodeColKey;
        long RandColKey;
        long CheckColKey;
        long ApprovedColKey;
        long _idColKey;

        IngenicoMessageConfirmationColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the superclass is the number of columns this info describes and must
            // match the number of addColumnDetails calls below and the property count given to the
            // schema builder.
            super(6);
            // The class name looked up here must equal the name used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or the
            // schema lookup will not find this type.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IngenicoMessageConfirmation");
            // Each call passes the same string as the Java-side name and the stored column name,
            // so a property here is stored under exactly its field name.
            this.MsgTypeColKey = addColumnDetails("MsgType", "MsgType", objectSchemaInfo);
            this.MsgCodeColKey = addColumnDetails("MsgCode", "MsgCode", objectSchemaInfo);
            this.RandColKey = addColumnDetails("Rand", "Rand", objectSchemaInfo);
            this.CheckColKey = addColumnDetails("Check", "Check", objectSchemaInfo);
            this.ApprovedColKey = addColumnDetails("Approved", "Approved", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records the mutability flag, then
         * copy(src, this) transfers every column key so the new instance addresses the same
         * columns.
         */
        IngenicoMessageConfirmationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IngenicoMessageConfirmationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IngenicoMessageConfirmationColumnInfo src = (IngenicoMessageConfirmationColumnInfo) rawSrc;
            final IngenicoMessageConfirmationColumnInfo dst = (IngenicoMessageConfirmationColumnInfo) rawDst;
            dst.MsgTypeColKey = src.MsgTypeColKey;
            dst.MsgCodeColKey = src.MsgCodeColKey;
            dst.RandColKey = src.RandColKey;
            dst.CheckColKey = src.CheckColKey;
            dst.ApprovedColKey = src.ApprovedColKey;
            dst._idColKey = src._idColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext from the object context; every accessor dereferences
     * it, so a proxy used before injection fails with a NullPointerException.
     */
    private IngenicoMessageConfirmationColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value policy and construction flag for this proxy; it is
     * null until realm$injectObjectContext runs, which that method uses as its already-injected
     * test.
     */
    private ProxyState<IngenicoMessageConfirmation> proxyState;

    is_renbevex_pos_IngenicoMessageConfirmationRealmProxy() {
        // proxyState is dereferenced here without a null check, so realm$injectObjectContext must
        // already have filled it by the time this body runs. Marking construction finished
        // switches every setter from the default-value path to the normal validated write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection idempotent: a second call keeps the first realm and row
        // instead of rebinding the proxy to whatever the context currently holds.
        if (this.proxyState != null) {
            return;
        }
        // The context is filled by the caller just before constructing the proxy (see
        // newProxyInstance and the update branches) and cleared afterwards, so injection only
        // works inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IngenicoMessageConfirmationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IngenicoMessageConfirmation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$MsgType() {
        // checkIfValid runs before every read so that a closed or otherwise invalid realm is
        // reported by Realm instead of reaching the native row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MsgTypeColKey);
    }

    @Override
    public void realmSet$MsgType(java.lang.String value) {
        // While the proxy is still under construction, setter calls come from field initialisation
        // in the model class rather than from user code.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as when wrapping an existing row, the write is
            // dropped so field initialisers cannot overwrite values already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value; it goes through the table
                // with the row's object key because the row accessor is used only after
                // construction.
                row.getTable().setNull(columnInfo.MsgTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MsgTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction a null clears the column through setNull; this works because the
        // schema declares every string column as not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MsgTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MsgTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$MsgCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MsgCodeColKey);
    }

    @Override
    public void realmSet$MsgCode(java.lang.String value) {
        // Same construction-time rule as realmSet$MsgType: ignored unless defaults are accepted,
        // otherwise written to the table as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MsgCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MsgCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the write requires a valid realm and goes straight to the row, with
        // null mapped to an explicit null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MsgCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MsgCodeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$Rand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RandColKey);
    }

    @Override
    public void realmSet$Rand(java.lang.String value) {
        // Rand follows the same two-phase write as the other string columns: default writes during
        // construction, validated row writes afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RandColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.RandColKey, row.getObjectKey(), value, true);
            return;
        }
        // A null value stores null in the column rather than an empty string, so readers must
        // handle null on return from realmGet$Rand.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RandColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RandColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$Check() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CheckColKey);
    }

    @Override
    public void realmSet$Check(java.lang.String value) {
        // Check uses the same construction-time guard; with acceptDefaultValue false the initial
        // field value never reaches the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CheckColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CheckColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal write path for Check: validate the realm first, then set null or the string on
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CheckColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CheckColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$Approved() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ApprovedColKey);
    }

    @Override
    public void realmSet$Approved(java.lang.String value) {
        // Approved is stored as a nullable string like the other four, using the same
        // default-value handling during construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ApprovedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ApprovedColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validated row write for Approved; null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ApprovedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ApprovedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public org.bson.types.ObjectId realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The primary key is read as a BSON ObjectId from the column declared as OBJECT_ID in the
        // schema.
        return (org.bson.types.ObjectId) proxyState.getRow$realm().getObjectId(columnInfo._idColKey);
    }

    @Override
    public void realmSet$_id(org.bson.types.ObjectId value) {
        // Returning here lets the model's field initialiser run without error when a proxy is
        // constructed; the real key was already fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. Once it's written to it cannot be modified anymore.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check precedes the throw, so on an invalid realm the caller sees Realm's
        // validity error instead of this message; any call after construction ends in an exception
        // either way.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name and the property count 6 must agree with
        // IngenicoMessageConfirmationColumnInfo; the count matches the six addPersistedProperty
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IngenicoMessageConfirmation", false, 6, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "MsgType", RealmFieldType.STRING, false, false, false);
        // All five string properties pass false for every flag, so they are not primary keys, not
        // indexed and nullable, which is what allows the setters to store null.
        builder.addPersistedProperty(NO_ALIAS, "MsgCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Rand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Check", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Approved", RealmFieldType.STRING, false, false, false);
        // _id is the only primary key and is required, so a row cannot be created without a key
        // value; lookups in the insert and update paths rely on this column.
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.OBJECT_ID, true, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once when the class is initialised, so every caller shares the
     * same expected schema object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from a live schema; the result is what the static helpers below
     * cast from realm.getSchema().getColumnInfo.
     */
    public static IngenicoMessageConfirmationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IngenicoMessageConfirmationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "IngenicoMessageConfirmation";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IngenicoMessageConfirmation";
    }

    /**
     * Either updates the row matched by _id or creates a new one, then applies only the string
     * fields present in the JSON. Example: with update true and a stored row whose _id matches,
     * {"_id": id, "Rand": null} sets Rand to null and leaves MsgType, MsgCode, Check and Approved
     * untouched.
     */
    @SuppressWarnings("cast")
    public static IngenicoMessageConfirmation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        is_renbevex_pos_IngenicoMessageConfirmationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(IngenicoMessageConfirmation.class);
            IngenicoMessageConfirmationColumnInfo columnInfo = (IngenicoMessageConfirmationColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class);
            long pkColumnKey = columnInfo._idColKey;
            long colKey = Table.NO_MATCH;
            // isNull is also true when the key is absent, so a missing or null _id skips the
            // lookup and falls through to creation below.
            if (!json.isNull("_id")) {
                colKey = table.findFirstObjectId(pkColumnKey, (ObjectId) json.get("_id"));
            }
            if (colKey != Table.NO_MATCH) {
                // The existing row is wrapped by setting the object context, constructing the
                // proxy and clearing the context in finally, so the shared context is reset even
                // if construction fails.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for acceptDefaultValue keeps the model's field initialisers
                    // from overwriting the stored row during construction.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class), false, Collections.<String> emptyList());
                    obj = new is_renbevex_pos_IngenicoMessageConfirmationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; creating a row needs the key to be
            // present in the JSON, even if its value is null.
            if (!json.has("_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
            if (json.isNull("_id")) {
                // A JSON null for _id creates the object with a null primary key value.
                obj = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxy) realm.createObjectInternal(IngenicoMessageConfirmation.class, null, true, excludeFields);
            } else {
                obj = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxy) realm.createObjectInternal(IngenicoMessageConfirmation.class, json.get("_id"), true, excludeFields);
            }
        }

        final is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface objProxy = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) obj;
        // Each field is written only when its key is present: an explicit JSON null clears the
        // column, while an absent key keeps the current value on an updated row or the
        // creation-time value on a new one.
        if (json.has("MsgType")) {
            if (json.isNull("MsgType")) {
                objProxy.realmSet$MsgType(null);
            } else {
                objProxy.realmSet$MsgType((java.lang.String) json.getString("MsgType"));
            }
        }
        if (json.has("MsgCode")) {
            if (json.isNull("MsgCode")) {
                objProxy.realmSet$MsgCode(null);
            } else {
                objProxy.realmSet$MsgCode((java.lang.String) json.getString("MsgCode"));
            }
        }
        if (json.has("Rand")) {
            if (json.isNull("Rand")) {
                objProxy.realmSet$Rand(null);
            } else {
                objProxy.realmSet$Rand((java.lang.String) json.getString("Rand"));
            }
        }
        if (json.has("Check")) {
            if (json.isNull("Check")) {
                objProxy.realmSet$Check(null);
            } else {
                objProxy.realmSet$Check((java.lang.String) json.getString("Check"));
            }
        }
        if (json.has("Approved")) {
            if (json.isNull("Approved")) {
                objProxy.realmSet$Approved(null);
            } else {
                objProxy.realmSet$Approved((java.lang.String) json.getString("Approved"));
            }
        }
        return obj;
    }

    /**
     * Parses the JSON object into an unmanaged IngenicoMessageConfirmation first and touches the
     * realm only at the end through copyToRealmOrUpdate, so a matching _id updates the stored row
     * instead of failing.
     */
    @SuppressWarnings("cast")
    public static IngenicoMessageConfirmation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final IngenicoMessageConfirmation obj = new IngenicoMessageConfirmation();
        final is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface objProxy = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("MsgType")) {
                // peek is checked before reading because nextString cannot consume a JSON null;
                // the null token is skipped and the field set to null instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MsgType((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MsgType(null);
                }
            } else if (name.equals("MsgCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MsgCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MsgCode(null);
                }
            } else if (name.equals("Rand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Rand((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Rand(null);
                }
            } else if (name.equals("Check")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Check((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Check(null);
                }
            } else if (name.equals("Approved")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Approved((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Approved(null);
                }
            } else if (name.equals("_id")) {
                // A non-null _id must be a string that the ObjectId constructor accepts; a null
                // token is skipped and leaves a null key on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                } else {
                    objProxy.realmSet$_id(new org.bson.types.ObjectId((java.lang.String) reader.nextString()));
                }
                // The flag is set for both null and non-null values, so only a missing _id key
                // triggers the error after the object is read.
                jsonHasPrimaryKey = true;
            } else {
                // Unknown property names are skipped along with their whole value, so extra fields
                // in the input do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the reader has already consumed the full object when
        // the error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by placing the realm, row and column info in the object
     * context for the duration of the constructor, then clearing it so the next proxy construction
     * cannot pick up this row.
     */
    static is_renbevex_pos_IngenicoMessageConfirmationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class), false, Collections.<String> emptyList());
        is_renbevex_pos_IngenicoMessageConfirmationRealmProxy obj = new is_renbevex_pos_IngenicoMessageConfirmationRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static IngenicoMessageConfirmation copyOrUpdate(Realm realm, IngenicoMessageConfirmationColumnInfo columnInfo, IngenicoMessageConfirmation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live (non-frozen) proxies can be returned as they are; frozen proxies fall through
        // and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy)object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                // A proxy from a realm on another thread is rejected outright rather than read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned unchanged
                // instead of being copied into itself.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so an
        // object seen twice yields the same managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IngenicoMessageConfirmation) cachedRealmObject;
        }

        is_renbevex_pos_IngenicoMessageConfirmationRealmProxy realmObject = null;
        // With update requested, the stored row is located by the source object's _id. Example: an
        // _id with no stored row gives NO_MATCH, update flips to false and copy creates a new row;
        // a matching _id wraps that row and update overwrites it.
        if (update) {
            Table table = realm.getTable(IngenicoMessageConfirmation.class);
            long pkColumnKey = columnInfo._idColKey;
            long colKey = table.findFirstObjectId(pkColumnKey, ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$_id());
            if (colKey == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new is_renbevex_pos_IngenicoMessageConfirmationRealmProxy();
                    // The proxy is cached before update writes any fields, so the same source
                    // object met again during this operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object: every property, including _id, is handed to
     * OsObjectBuilder and written in one createNewObject call, then the row is wrapped in a proxy
     * and cached against the source.
     */
    public static IngenicoMessageConfirmation copy(Realm realm, IngenicoMessageConfirmationColumnInfo columnInfo, IngenicoMessageConfirmation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IngenicoMessageConfirmation) cachedRealmObject;
        }

        is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface realmObjectSource = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) newObject;

        Table table = realm.getTable(IngenicoMessageConfirmation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.MsgTypeColKey, realmObjectSource.realmGet$MsgType());
        builder.addString(columnInfo.MsgCodeColKey, realmObjectSource.realmGet$MsgCode());
        builder.addString(columnInfo.RandColKey, realmObjectSource.realmGet$Rand());
        builder.addString(columnInfo.CheckColKey, realmObjectSource.realmGet$Check());
        builder.addString(columnInfo.ApprovedColKey, realmObjectSource.realmGet$Approved());
        // The primary key goes into the same builder as the other fields, so createNewObject
        // receives the complete object at once.
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        is_renbevex_pos_IngenicoMessageConfirmationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching after creation means a repeat of newObject in the same operation returns this
        // proxy instead of attempting a second row with the same key.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy and returns the new row's object key; an object
     * already managed by a realm at the same path just returns its existing key.
     */
    public static long insert(Realm realm, IngenicoMessageConfirmation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IngenicoMessageConfirmation.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoMessageConfirmationColumnInfo columnInfo = (IngenicoMessageConfirmationColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class);
        long pkColumnKey = columnInfo._idColKey;
        Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // The lookup passes the ObjectId as its string form; a null key skips the lookup and
            // always goes to row creation.
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((org.bson.types.ObjectId) primaryKeyValue).toString());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A key that already exists is an error in insert, unlike insertOrUpdate, which reuses
            // the found row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache entry is recorded before the fields are written, mapping the source object to
        // its row key for the caller.
        cache.put(object, rowIndex);
        String realmGet$MsgType = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$MsgType();
        // Null fields are skipped rather than written as null, so the new row keeps whatever its
        // columns held at creation.
        if (realmGet$MsgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, realmGet$MsgType, false);
        }
        String realmGet$MsgCode = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$MsgCode();
        if (realmGet$MsgCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgCodeColKey, rowIndex, realmGet$MsgCode, false);
        }
        String realmGet$Rand = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Rand();
        if (realmGet$Rand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RandColKey, rowIndex, realmGet$Rand, false);
        }
        String realmGet$Check = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Check();
        if (realmGet$Check != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowIndex, realmGet$Check, false);
        }
        String realmGet$Approved = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column keys are resolved once outside
     * the loop, and the cache lets objects that recur in the iterator be inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IngenicoMessageConfirmation.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoMessageConfirmationColumnInfo columnInfo = (IngenicoMessageConfirmationColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class);
        long pkColumnKey = columnInfo._idColKey;
        IngenicoMessageConfirmation object = null;
        while (objects.hasNext()) {
            object = (IngenicoMessageConfirmation) objects.next();
            // An object already in the cache was handled earlier in this batch or by the caller
            // and is not inserted again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                // Managed objects from a realm at the same path are recorded with their existing
                // row key and not inserted.
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((org.bson.types.ObjectId) primaryKeyValue).toString());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single-object insert, a key already present in the table raises the
                // duplicate-key error, so one duplicate stops the rest of the batch.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$MsgType = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$MsgType();
            if (realmGet$MsgType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, realmGet$MsgType, false);
            }
            String realmGet$MsgCode = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$MsgCode();
            if (realmGet$MsgCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MsgCodeColKey, rowIndex, realmGet$MsgCode, false);
            }
            String realmGet$Rand = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Rand();
            if (realmGet$Rand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RandColKey, rowIndex, realmGet$Rand, false);
            }
            String realmGet$Check = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Check();
            if (realmGet$Check != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowIndex, realmGet$Check, false);
            }
            String realmGet$Approved = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Approved();
            if (realmGet$Approved != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
            }
        }
    }

    /**
     * Upsert of one object: a row with the same _id is reused, otherwise a row is created with
     * that key; every string column is then written, so the stored row ends up matching the source
     * exactly.
     */
    public static long insertOrUpdate(Realm realm, IngenicoMessageConfirmation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IngenicoMessageConfirmation.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoMessageConfirmationColumnInfo columnInfo = (IngenicoMessageConfirmationColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class);
        long pkColumnKey = columnInfo._idColKey;
        Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((org.bson.types.ObjectId) primaryKeyValue).toString());
        }
        // Unlike insert, finding a row is not an error; the existing row is simply overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$MsgType = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$MsgType();
        if (realmGet$MsgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, realmGet$MsgType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, false);
        }
        String realmGet$MsgCode = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$MsgCode();
        if (realmGet$MsgCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgCodeColKey, rowIndex, realmGet$MsgCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MsgCodeColKey, rowIndex, false);
        }
        String realmGet$Rand = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Rand();
        if (realmGet$Rand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RandColKey, rowIndex, realmGet$Rand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RandColKey, rowIndex, false);
        }
        String realmGet$Check = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Check();
        if (realmGet$Check != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowIndex, realmGet$Check, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CheckColKey, rowIndex, false);
        }
        String realmGet$Approved = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert with the same per-object rules as the single insertOrUpdate, plus the cache
     * skip and the same-realm shortcut used by the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IngenicoMessageConfirmation.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoMessageConfirmationColumnInfo columnInfo = (IngenicoMessageConfirmationColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class);
        long pkColumnKey = columnInfo._idColKey;
        IngenicoMessageConfirmation object = null;
        while (objects.hasNext()) {
            object = (IngenicoMessageConfirmation) objects.next();
            // Objects already present in the cache are skipped, so a repeated source object is
            // written once per batch.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((org.bson.types.ObjectId) primaryKeyValue).toString());
            }
            // Each object either reuses the row found by its _id or gets a new row; no
            // duplicate-key error is raised here.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$MsgType = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$MsgType();
            if (realmGet$MsgType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, realmGet$MsgType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, false);
            }
            String realmGet$MsgCode = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$MsgCode();
            if (realmGet$MsgCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MsgCodeColKey, rowIndex, realmGet$MsgCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MsgCodeColKey, rowIndex, false);
            }
            String realmGet$Rand = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Rand();
            if (realmGet$Rand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RandColKey, rowIndex, realmGet$Rand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RandColKey, rowIndex, false);
            }
            String realmGet$Check = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Check();
            if (realmGet$Check != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowIndex, realmGet$Check, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CheckColKey, rowIndex, false);
            }
            String realmGet$Approved = ((is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) object).realmGet$Approved();
            if (realmGet$Approved != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged one. Depth limits the walk: with maxDepth 0,
     * a call at currentDepth 0 copies the object while one at currentDepth 1 returns null; a null
     * realmObject also returns null.
     */
    public static IngenicoMessageConfirmation createDetachedCopy(IngenicoMessageConfirmation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IngenicoMessageConfirmation unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IngenicoMessageConfirmation)cachedObject.object;
            }
            unmanagedObject = (IngenicoMessageConfirmation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new IngenicoMessageConfirmation();
            // The new copy is cached before its fields are filled, so later visits to the same
            // source in this walk find it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface unmanagedCopy = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface realmSource = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of MsgType
        unmanagedCopy.realmSet$MsgType(realmSource.realmGet$MsgType());

        // Deep copy of MsgCode
        unmanagedCopy.realmSet$MsgCode(realmSource.realmGet$MsgCode());

        // Deep copy of Rand
        unmanagedCopy.realmSet$Rand(realmSource.realmGet$Rand());

        // Deep copy of Check
        unmanagedCopy.realmSet$Check(realmSource.realmGet$Check());

        // Deep copy of Approved
        unmanagedCopy.realmSet$Approved(realmSource.realmGet$Approved());

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject, including _id, through
     * OsObjectBuilder, then returns the given managed object, which now reflects the new values.
     */
    static IngenicoMessageConfirmation update(Realm realm, IngenicoMessageConfirmationColumnInfo columnInfo, IngenicoMessageConfirmation realmObject, IngenicoMessageConfirmation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface realmObjectTarget = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) realmObject;
        is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface realmObjectSource = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxyInterface) newObject;
        Table table = realm.getTable(IngenicoMessageConfirmation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.MsgTypeColKey, realmObjectSource.realmGet$MsgType());
        builder.addString(columnInfo.MsgCodeColKey, realmObjectSource.realmGet$MsgCode());
        builder.addString(columnInfo.RandColKey, realmObjectSource.realmGet$Rand());
        builder.addString(columnInfo.CheckColKey, realmObjectSource.realmGet$Check());
        builder.addString(columnInfo.ApprovedColKey, realmObjectSource.realmGet$Approved());
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        // updateExistingTopLevelObject applies the collected values as an update to an existing
        // object rather than creating a new row, which is why copyOrUpdate only calls this after
        // finding a matching _id.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, the same identity equals compares apart
     * from frozen state and version. Example: with path hash p, table hash t and key 5, the result
     * is 31*(31*(31*17+p)+t)+5, since 5 ^ (5 >>> 32) is 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key is folded into an int by XOR of its high and low halves before the
        // cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact runtime classes means a proxy never equals an unmanaged
        // IngenicoMessageConfirmation, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        is_renbevex_pos_IngenicoMessageConfirmationRealmProxy otherConfirmation = (is_renbevex_pos_IngenicoMessageConfirmationRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherConfirmation.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are unequal, as are two proxies read at
        // different versions of the realm.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherConfirmation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only after realm, state, version and table all match does the object key decide whether
        // both proxies point at the same row.
        if (proxyState.getRow$realm().getObjectKey() != otherConfirmation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
