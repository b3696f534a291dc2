/*
 * Binds the reply model to a stored table row with five text columns (MsgType, MsgCode, Rand,
 * Check, Approved) and an ObjectId primary key _id, so every field read or write on a managed
 * instance goes straight to that row. The nested column-info class resolves column keys from the
 * opened schema. The instance accessors use those keys through a ProxyState that
 * realm$injectObjectContext fills from the shared object context, which the static factories here
 * set just before each construction and clear right after. The static methods copy unmanaged
 * objects in (copyOrUpdate, copy, update, insert, insertOrUpdate), build objects from JSON, and
 * copy managed rows back out as plain detached objects. Identity of a managed instance is its
 * realm path, table name and object key, which equals and hashCode compare.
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

import is.renbevex.pos.IngenicoMessageConfirmationReply;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model that keeps no field values of its own: each overridden realmGet$/realmSet$
 * pair works on the row held in proxyState. In this file every construction of a proxy happens
 * while the object context holds its realm, row and column info, and the static helpers are the
 * code paths that create instances.
 */
@SuppressWarnings("all")
public  class is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy extends IngenicoMessageConfirmationReply
    implements RealmObjectProxy, is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface {

    /**
     * Maps each model field to its column key in the opened file's schema. The keys are looked up
     * at runtime rather than fixed, so the accessors follow whatever keys that schema assigned.
     * Adding a field means adding a key field here, an addColumnDetails call, a line in copy(src,
     * dst), and raising the count passed to super.
     */
    static final class IngenicoMessageConfirmationReplyColumnInfo extends ColumnInfo {
        long MsgTypeColKey;
        long MsgCodeColKey;
        long RandColKey;
        long CheckColKey;
        long ApprovedColKey;
        long _idColKey;

        /**
         * Looks up this class's schema by its internal name and records one key per column. The 6
         * passed to super matches the six addColumnDetails calls, and the field name and the
         * stored column name given to each call are identical here.
         */
        IngenicoMessageConfirmationReplyColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IngenicoMessageConfirmationReply");
            this.MsgTypeColKey = addColumnDetails("MsgType", "MsgType", objectSchemaInfo);
            this.MsgCodeColKey = addColumnDetails("MsgCode", "MsgCode", objectSchemaInfo);
            this.RandColKey = addColumnDetails("Rand", "Rand", objectSchemaInfo);
            this.CheckColKey = addColumnDetails("Check", "Check", objectSchemaInfo);
            this.ApprovedColKey = addColumnDetails("Approved", "Approved", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base takes over the source's shared details
         * and the requested mutability, then copy(src, this) brings over the six keys this
         * subclass adds.
         */
        IngenicoMessageConfirmationReplyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys, mutable or not as requested.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IngenicoMessageConfirmationReplyColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be of this subclass, or the casts throw ClassCastException. Only the
         * six key fields are copied, so a newly added column key must be added here too, or copies
         * keep that field at 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IngenicoMessageConfirmationReplyColumnInfo src = (IngenicoMessageConfirmationReplyColumnInfo) rawSrc;
            final IngenicoMessageConfirmationReplyColumnInfo dst = (IngenicoMessageConfirmationReplyColumnInfo) rawDst;
            dst.MsgTypeColKey = src.MsgTypeColKey;
            dst.MsgCodeColKey = src.MsgCodeColKey;
            dst.RandColKey = src.RandColKey;
            dst.CheckColKey = src.CheckColKey;
            dst.ApprovedColKey = src.ApprovedColKey;
            dst._idColKey = src._idColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this instance is bound to; assigned only in
     * realm$injectObjectContext, together with proxyState.
     */
    private IngenicoMessageConfirmationReplyColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance. It is null
     * until realm$injectObjectContext runs, and every accessor dereferences it without a null
     * check.
     */
    private ProxyState<IngenicoMessageConfirmationReply> proxyState;

    /**
     * Reads proxyState without assigning it, so realm$injectObjectContext must already have run
     * from a filled object context before this body. Marking construction finished switches the
     * setters from their construction branch to normal, validated row writes.
     */
    is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs once per instance: a second call finds proxyState set and returns. Everything is copied
     * from the context that callers fill before constructing, so the new proxy is bound to
     * whatever row the context holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The column info is cast to this model's type, so the context must have been set with
        // this model's column info, as each caller in this file does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IngenicoMessageConfirmationReplyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IngenicoMessageConfirmationReply>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter validates the owning realm and then reads straight from the row, so a value
     * reflects the row's current contents rather than a copy held in the object.
     */
    @Override
    public String realmGet$MsgType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MsgTypeColKey);
    }

    /**
     * While construction is unfinished, values are dropped unless the context accepted default
     * values; if accepted, they are written through the table using the row's object key. After
     * construction, the realm is validated and the row column is set, with a null value stored as
     * a null cell.
     */
    @Override
    public void realmSet$MsgType(String value) {
        // Each factory in this file sets the context with false for the default-value flag, so
        // during their constructions this branch discards the value and the stored row is left as
        // it is.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MsgTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MsgTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MsgTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MsgTypeColKey, value);
    }

    /**
     * Reads the MsgCode column of the bound row after the same realm validation as the other
     * getters.
     */
    @Override
    public String realmGet$MsgCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MsgCodeColKey);
    }

    /**
     * Same construction-time and null rules as realmSet$MsgType, applied to the MsgCode column
     * key.
     */
    @Override
    public void realmSet$MsgCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MsgCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MsgCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MsgCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MsgCodeColKey, value);
    }

    /**
     * Reads the Rand column; null is returned for a null cell.
     */
    @Override
    public String realmGet$Rand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RandColKey);
    }

    /**
     * Same construction-time and null rules as realmSet$MsgType, applied to the Rand column key.
     */
    @Override
    public void realmSet$Rand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RandColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.RandColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RandColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RandColKey, value);
    }

    /**
     * Reads the Check column of the bound row.
     */
    @Override
    public String realmGet$Check() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CheckColKey);
    }

    /**
     * Same construction-time and null rules as realmSet$MsgType, applied to the Check column key.
     */
    @Override
    public void realmSet$Check(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CheckColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CheckColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CheckColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CheckColKey, value);
    }

    /**
     * Approved is stored as a string column, not a boolean, so callers get the text exactly as
     * written.
     */
    @Override
    public String realmGet$Approved() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ApprovedColKey);
    }

    /**
     * Same construction-time and null rules as realmSet$MsgType, applied to the Approved column
     * key.
     */
    @Override
    public void realmSet$Approved(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ApprovedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ApprovedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ApprovedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ApprovedColKey, value);
    }

    /**
     * Reads the primary key through the ObjectId accessor of the row, using the key resolved for
     * _id.
     */
    @Override
    public ObjectId realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (org.bson.types.ObjectId) proxyState.getRow$realm().getObjectId(columnInfo._idColKey);
    }

    /**
     * The primary key can only be fixed at creation: during construction the value is ignored,
     * because the factories supply the key to OsObjectBuilder or createObjectInternal instead. Any
     * call after construction validates the realm and then throws RealmException, so giving an
     * object a different _id means creating a new object.
     */
    @Override
    public void realmSet$_id(ObjectId value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Declares the schema this code expects for the class: one STRING property per text field and
     * one OBJECT_ID property for _id. The 6 given to the builder matches the six properties added
     * below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IngenicoMessageConfirmationReply", false, 6, 0);
        builder.addPersistedProperty(NO_ALIAS, "MsgType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "MsgCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Rand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Check", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Approved", RealmFieldType.STRING, false, false, false);
        // _id is the only primary key and is not indexed; the string columns are nullable and neither
        // key nor index. The flags must match the annotations on the model class, or opening an
        // existing file fails schema validation.
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.OBJECT_ID, true, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so all callers share one object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema on each call.
     */
    public static IngenicoMessageConfirmationReplyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IngenicoMessageConfirmationReplyColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the internal class name used in the schema builder and in the column-info
     * lookup, since all of them name the same stored class.
     */
    public static String getSimpleClassName() {
        return "IngenicoMessageConfirmationReply";
    }

    /**
     * Same string as getSimpleClassName, exposed as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IngenicoMessageConfirmationReply";
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true and a non-null _id
     * matching a row, that row is wrapped; otherwise a new object is created with the JSON _id.
     * Only keys present in the JSON are written, so on update absent keys keep their stored
     * values: for example {"_id": <id>, "Rand": "7"} changes Rand alone.
     */
    @SuppressWarnings("cast")
    public static IngenicoMessageConfirmationReply createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to createObjectInternal; it is empty, so no field is excluded.
        final List<String> excludeFields = Collections.<String> emptyList();
        IngenicoMessageConfirmationReply obj = null;
        if (update) {
            Table table = realm.getTable(IngenicoMessageConfirmationReply.class);
            IngenicoMessageConfirmationReplyColumnInfo columnInfo = (IngenicoMessageConfirmationReplyColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmationReply.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowKey = Table.NO_MATCH;
            // A JSON null _id skips the lookup, so rowKey stays NO_MATCH and the code falls
            // through to creating a new object.
            if (!json.isNull("_id")) {
                // The cast needs the JSONObject to hold an ObjectId instance under _id; a hex
                // string stored there would fail the cast.
                rowKey = table.findFirstObjectId(pkColumnKey, (ObjectId) json.get("_id"));
            }
            if (rowKey != Table.NO_MATCH) {
                // The context is set, the proxy constructed and the context cleared in finally, so
                // an exception during construction cannot leave this row in the context for the
                // next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(IngenicoMessageConfirmationReply.class), false, Collections.<String> emptyList());
                    // The false default-value flag set just above keeps setter calls made during
                    // construction from overwriting the found row.
                    obj = new io.realm.is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key must be present even when its value is null; a JSON object with no _id key
            // at all is rejected on this path before any column is written.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    // The row is created with its _id right away, because realmSet$_id refuses to
                    // set the key after construction.
                    obj = (io.realm.is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy) realm.createObjectInternal(IngenicoMessageConfirmationReply.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy) realm.createObjectInternal(IngenicoMessageConfirmationReply.class, json.get("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // From here obj is a managed proxy, so each realmSet$ call below writes the row
        // immediately.
        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface objProxy = (is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) obj;
        // has() tests for the key and isNull() for a JSON null, so a present null clears the
        // column while a missing key leaves it untouched.
        if (json.has("MsgType")) {
            if (json.isNull("MsgType")) {
                objProxy.realmSet$MsgType(null);
            } else {
                objProxy.realmSet$MsgType((String) json.getString("MsgType"));
            }
        }
        if (json.has("MsgCode")) {
            if (json.isNull("MsgCode")) {
                objProxy.realmSet$MsgCode(null);
            } else {
                objProxy.realmSet$MsgCode((String) json.getString("MsgCode"));
            }
        }
        if (json.has("Rand")) {
            if (json.isNull("Rand")) {
                objProxy.realmSet$Rand(null);
            } else {
                objProxy.realmSet$Rand((String) json.getString("Rand"));
            }
        }
        if (json.has("Check")) {
            if (json.isNull("Check")) {
                objProxy.realmSet$Check(null);
            } else {
                objProxy.realmSet$Check((String) json.getString("Check"));
            }
        }
        if (json.has("Approved")) {
            if (json.isNull("Approved")) {
                objProxy.realmSet$Approved(null);
            } else {
                objProxy.realmSet$Approved((String) json.getString("Approved"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance, then hands it to
     * copyToRealmOrUpdate, so an _id that already exists updates that row and an unknown one adds
     * a row. The whole object is consumed before the _id check, so an object without an _id key
     * fails only after reading to its end.
     */
    @SuppressWarnings("cast")
    public static IngenicoMessageConfirmationReply createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance, not a proxy, so the managed setter rules above, such as rejecting _id,
        // do not apply to the calls below; the cast to the proxy interface requires the model
        // class to implement it.
        IngenicoMessageConfirmationReply obj = new IngenicoMessageConfirmationReply();
        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface objProxy = (is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("MsgType")) {
                // peek detects a JSON null, which must be consumed with skipValue before the next
                // name can be read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MsgType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MsgType(null);
                }
            } else if (name.equals("MsgCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MsgCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MsgCode(null);
                }
            } else if (name.equals("Rand")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Rand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Rand(null);
                }
            } else if (name.equals("Check")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Check((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Check(null);
                }
            } else if (name.equals("Approved")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Approved((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Approved(null);
                }
            } else if (name.equals("_id")) {
                // The flag is set for a null _id too, so {"_id": null} passes the check after the
                // loop and the object reaches copyToRealmOrUpdate with a null key.
                jsonHasPrimaryKey = true;
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                } else {
                    // The stream value is read as a string and parsed by the ObjectId constructor,
                    // so it must be a string that constructor accepts, or it throws.
                    objProxy.realmSet$_id(new ObjectId(reader.nextString()));
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra fields in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // The plain obj is not returned; the caller gets whatever copyToRealmOrUpdate returns for
        // it.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context carries the row and this model's column
     * info with default values refused, and it is cleared right after so the next construction
     * does not pick up this row.
     */
    static is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IngenicoMessageConfirmationReply.class), false, Collections.<String>emptyList());
        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy obj = new is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into the realm. A live managed object from the same file
     * is returned unchanged, and one whose realm belongs to another thread is rejected; frozen and
     * unmanaged objects are copied. With update true the _id is looked up: a match is wrapped,
     * cached and overwritten by update, while no match turns update off so copy creates a new row.
     */
    public static IngenicoMessageConfirmationReply copyOrUpdate(Realm realm, IngenicoMessageConfirmationReplyColumnInfo columnInfo, IngenicoMessageConfirmationReply object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are treated like unmanaged ones, even when they come
        // from this same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even when both realms share the path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps sources already handled in this pass to their managed result, so copying
        // the same source twice yields one row and one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IngenicoMessageConfirmationReply) cachedRealmObject;
        }

        IngenicoMessageConfirmationReply realmObject = null;
        if (update) {
            Table table = realm.getTable(IngenicoMessageConfirmationReply.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$_id();
            rowKey = table.findFirstObjectId(pkColumnKey, (ObjectId) primaryKeyValue);
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy();
                    // Cached before update writes, so a later lookup of the same source in this
                    // pass returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // Example: update true with an _id absent from the table sets update to false
                // here, so the call ends in copy and a new row is created.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from all six source values and wraps it in a proxy, after first returning
     * any result already cached for this source.
     */
    public static IngenicoMessageConfirmationReply copy(Realm realm, IngenicoMessageConfirmationReplyColumnInfo columnInfo, IngenicoMessageConfirmationReply newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IngenicoMessageConfirmationReply) cachedRealmObject;
        }

        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface realmObjectSource = (is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) newObject;

        Table table = realm.getTable(IngenicoMessageConfirmationReply.class);
        // The builder gathers the values and createNewObject makes the row from them, so _id is in
        // place at creation rather than set later, which realmSet$_id would refuse.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.MsgTypeColKey, realmObjectSource.realmGet$MsgType());
        builder.addString(columnInfo.MsgCodeColKey, realmObjectSource.realmGet$MsgCode());
        builder.addString(columnInfo.RandColKey, realmObjectSource.realmGet$Rand());
        builder.addString(columnInfo.CheckColKey, realmObjectSource.realmGet$Check());
        builder.addString(columnInfo.ApprovedColKey, realmObjectSource.realmGet$Approved());
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later copies of the same source in this pass reuse this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy and returns its object key. A live managed
     * object from this file just returns its own key. Otherwise the _id is looked up: no match
     * creates a row with that key, while an existing row with the same _id goes to
     * Table.throwDuplicatePrimaryKeyException instead of a new row. Text columns are then written
     * only where the value is non-null.
     */
    public static long insert(Realm realm, IngenicoMessageConfirmationReply object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(IngenicoMessageConfirmationReply.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoMessageConfirmationReplyColumnInfo columnInfo = (IngenicoMessageConfirmationReplyColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmationReply.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            // The native lookup takes the key in string form through ObjectId.toString; a null _id
            // skips the lookup, so the row is created with a null key.
            rowKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes; the batch insert consults the same cache to skip
        // objects it has already handled.
        cache.put(object, rowKey);
        String realmGet$MsgType = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$MsgType();
        // Null values are not written: on the path that created the row above, the row still holds
        // its initial values. insertOrUpdate writes nulls explicitly because it may reuse an
        // existing row.
        if (realmGet$MsgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowKey, realmGet$MsgType, false);
        }
        String realmGet$MsgCode = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$MsgCode();
        if (realmGet$MsgCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgCodeColKey, rowKey, realmGet$MsgCode, false);
        }
        String realmGet$Rand = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Rand();
        if (realmGet$Rand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RandColKey, rowKey, realmGet$Rand, false);
        }
        String realmGet$Check = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Check();
        if (realmGet$Check != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowKey, realmGet$Check, false);
        }
        String realmGet$Approved = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowKey, realmGet$Approved, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insert: the table, its native pointer, the column info and the key column are
     * resolved once before the loop and reused for every object. Objects already in the cache are
     * skipped, so an object repeated in the iterator is inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IngenicoMessageConfirmationReply.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoMessageConfirmationReplyColumnInfo columnInfo = (IngenicoMessageConfirmationReplyColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmationReply.class);
        long pkColumnKey = columnInfo._idColKey;
        IngenicoMessageConfirmationReply object = null;
        while (objects.hasNext()) {
            object = (IngenicoMessageConfirmationReply) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live managed object from this file has its existing key recorded and is
                    // skipped without any write.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowKey = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue != null) {
                    rowKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$MsgType = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$MsgType();
                if (realmGet$MsgType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowKey, realmGet$MsgType, false);
                }
                String realmGet$MsgCode = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$MsgCode();
                if (realmGet$MsgCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MsgCodeColKey, rowKey, realmGet$MsgCode, false);
                }
                String realmGet$Rand = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Rand();
                if (realmGet$Rand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RandColKey, rowKey, realmGet$Rand, false);
                }
                String realmGet$Check = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Check();
                if (realmGet$Check != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowKey, realmGet$Check, false);
                }
                String realmGet$Approved = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Approved();
                if (realmGet$Approved != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowKey, realmGet$Approved, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same _id is reused and overwritten instead of
     * being an error. Every text column is written, nulls included: for example a stored MsgType
     * of "A" becomes null when the object's MsgType is null.
     */
    public static long insertOrUpdate(Realm realm, IngenicoMessageConfirmationReply object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(IngenicoMessageConfirmationReply.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoMessageConfirmationReplyColumnInfo columnInfo = (IngenicoMessageConfirmationReplyColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmationReply.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
        }
        if (rowKey == Table.NO_MATCH) {
            // A row is created only when no row has this _id, or when _id is null, since a null
            // key skips the lookup.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$MsgType = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$MsgType();
        if (realmGet$MsgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowKey, realmGet$MsgType, false);
        } else {
            // Writing the null explicitly clears any old value left in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.MsgTypeColKey, rowKey, false);
        }
        String realmGet$MsgCode = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$MsgCode();
        if (realmGet$MsgCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgCodeColKey, rowKey, realmGet$MsgCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MsgCodeColKey, rowKey, false);
        }
        String realmGet$Rand = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Rand();
        if (realmGet$Rand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RandColKey, rowKey, realmGet$Rand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RandColKey, rowKey, false);
        }
        String realmGet$Check = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Check();
        if (realmGet$Check != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowKey, realmGet$Check, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CheckColKey, rowKey, false);
        }
        String realmGet$Approved = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowKey, realmGet$Approved, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate with the same one-time setup and cache skipping as the batch
     * insert; each object either reuses the row holding its _id or gets a new one, and all five
     * text columns are overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IngenicoMessageConfirmationReply.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoMessageConfirmationReplyColumnInfo columnInfo = (IngenicoMessageConfirmationReplyColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmationReply.class);
        long pkColumnKey = columnInfo._idColKey;
        IngenicoMessageConfirmationReply object = null;
        while (objects.hasNext()) {
            object = (IngenicoMessageConfirmationReply) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowKey = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue != null) {
                    rowKey = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$MsgType = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$MsgType();
                if (realmGet$MsgType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowKey, realmGet$MsgType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MsgTypeColKey, rowKey, false);
                }
                String realmGet$MsgCode = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$MsgCode();
                if (realmGet$MsgCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MsgCodeColKey, rowKey, realmGet$MsgCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MsgCodeColKey, rowKey, false);
                }
                String realmGet$Rand = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Rand();
                if (realmGet$Rand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RandColKey, rowKey, realmGet$Rand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RandColKey, rowKey, false);
                }
                String realmGet$Check = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Check();
                if (realmGet$Check != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowKey, realmGet$Check, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CheckColKey, rowKey, false);
                }
                String realmGet$Approved = ((is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) object).realmGet$Approved();
                if (realmGet$Approved != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowKey, realmGet$Approved, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain instance detached from the realm, returning null
     * past maxDepth or for a null input. The cache records, per source, the copy and the smallest
     * depth it was filled at. Meeting the source again at that depth or deeper returns the copy as
     * is; meeting it shallower refills it and lowers minDepth, as when first copied at depth 2 and
     * later met at depth 1.
     */
    public static IngenicoMessageConfirmationReply createDetachedCopy(IngenicoMessageConfirmationReply realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IngenicoMessageConfirmationReply unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IngenicoMessageConfirmationReply) cachedObject.object;
            } else {
                unmanagedObject = (IngenicoMessageConfirmationReply) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new IngenicoMessageConfirmationReply();
            // Cached before the fields are filled, so a source met again later in the same pass
            // resolves to this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface unmanagedCopy = (is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface realmSource = (is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each field, _id included, is copied by value from the row; the model has no link fields,
        // so depth only decides whether this object itself is copied.
        unmanagedCopy.realmSet$MsgType(realmSource.realmGet$MsgType());
        unmanagedCopy.realmSet$MsgCode(realmSource.realmGet$MsgCode());
        unmanagedCopy.realmSet$Rand(realmSource.realmGet$Rand());
        unmanagedCopy.realmSet$Check(realmSource.realmGet$Check());
        unmanagedCopy.realmSet$Approved(realmSource.realmGet$Approved());
        // The target is a plain instance, so setting _id here does not go through the proxy setter
        // that rejects key changes.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with all six values from newObject and returns the proxy passed
     * in, which already points at that row. _id is included, but copyOrUpdate found this row by
     * the same _id, so the key written equals the stored one. The flags carry the caller's import
     * options to the builder.
     */
    static IngenicoMessageConfirmationReply update(Realm realm, IngenicoMessageConfirmationReplyColumnInfo columnInfo, IngenicoMessageConfirmationReply realmObject, IngenicoMessageConfirmationReply newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface realmObjectTarget = (is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) realmObject;
        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface realmObjectSource = (is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxyInterface) newObject;
        Table table = realm.getTable(IngenicoMessageConfirmationReply.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.MsgTypeColKey, realmObjectSource.realmGet$MsgType());
        builder.addString(columnInfo.MsgCodeColKey, realmObjectSource.realmGet$MsgCode());
        builder.addString(columnInfo.RandColKey, realmObjectSource.realmGet$Rand());
        builder.addString(columnInfo.CheckColKey, realmObjectSource.realmGet$Check());
        builder.addString(columnInfo.ApprovedColKey, realmObjectSource.realmGet$Approved());
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Exposes the state that the static helpers read to find an object's realm and row, as in the
     * checks in copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm path, table name and object key, the values equals compares apart from
     * version and frozen state, so equal proxies always get the same hash. The long key is folded
     * to an int by XOR of its high and low halves: a key of 5 folds to 5.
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
     * Two proxies are equal only when they are of the same class, their realms share path, frozen
     * state and version, and they point to the same table and object key. So the same row seen at
     * two different versions, such as in two frozen snapshots taken at different times, compares
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy aIngenicoMessageConfirmationReply = (is_renbevex_pos_IngenicoMessageConfirmationReplyRealmProxy)o;

        BaseRealm otherRealm = aIngenicoMessageConfirmationReply.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIngenicoMessageConfirmationReply.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table already match at this point, so the object key alone decides whether both
        // proxies point to the same row.
        if (proxyState.getRow$realm().getObjectKey() != aIngenicoMessageConfirmationReply.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
