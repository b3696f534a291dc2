/*
 * Maps the GoDoRoom model onto a Realm table of five string columns, with `_id` as the primary
 * key. A proxy instance reads and writes its fields through the row held in its ProxyState. The
 * static methods create, copy, insert or update rows from unmanaged objects, JSON objects or JSON
 * streams. Building a proxy needs a thread-local object context: callers set it with the realm,
 * row and column info, construct the proxy so realm$injectObjectContext can pick it up, then clear
 * it. Column keys are resolved once per schema into GoDoRoomColumnInfo and shared by all of these
 * paths.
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

import is.renbevex.pos.GoDoRoom;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a proxy that handles connection between local object and Realm.
 */
public class is_renbevex_pos_GoDoRoomRealmProxy extends GoDoRoom
    implements RealmObjectProxy, is_renbevex_pos_GoDoRoomRealmProxyInterface {

    @SuppressWarnings("all")
    static final class GoDoRoomColumnInfo extends ColumnInfo {
        long _idColKey;
        long roomNameColKey;
        long guestFirstNameColKey;
        long guestNameColKey;
        long bookIdColKey;

        /**
         * super(5) sizes the info for five columns; each addColumnDetails call maps a Java field
         * name to its internal column name (the same string here) and returns the key found in the
         * given schema.
         */
        GoDoRoomColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GoDoRoom");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.roomNameColKey = addColumnDetails("roomName", "roomName", objectSchemaInfo);
            this.guestFirstNameColKey = addColumnDetails("guestFirstName", "guestFirstName", objectSchemaInfo);
            this.guestNameColKey = addColumnDetails("guestName", "guestName", objectSchemaInfo);
            this.bookIdColKey = addColumnDetails("bookId", "bookId", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another info object; copy(src, this) casts src to
         * GoDoRoomColumnInfo, so passing any other ColumnInfo subtype throws ClassCastException.
         */
        GoDoRoomColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GoDoRoomColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GoDoRoomColumnInfo src = (GoDoRoomColumnInfo) rawSrc;
            final GoDoRoomColumnInfo dst = (GoDoRoomColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.roomNameColKey = src.roomNameColKey;
            dst.guestFirstNameColKey = src.guestFirstNameColKey;
            dst.guestNameColKey = src.guestNameColKey;
            dst.bookIdColKey = src.bookIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every getter and setter
     * dereferences them without a check.
     */
    private GoDoRoomColumnInfo columnInfo;
    private ProxyState<GoDoRoom> proxyState;

    @SuppressWarnings("unused")
    is_renbevex_pos_GoDoRoomRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GoDoRoomColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GoDoRoom>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * While the object is under construction this returns without writing anything, because the
     * key is supplied when the row is created. After construction every call runs the validity
     * check and then always throws, so `_id` cannot change on a managed object.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key may only be set while the object is being built.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$roomName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomNameColKey);
    }

    /**
     * Under construction the value is written only when the context accepts default values, and it
     * goes through the table with the last argument set to true to mark it as a default. After
     * construction it writes straight to the row. A null argument stores null rather than an empty
     * string.
     */
    public void realmSet$roomName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.roomNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomNameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$guestFirstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guestFirstNameColKey);
    }

    /**
     * Follows the same two-branch scheme as realmSet$roomName, aimed at the guestFirstName column.
     */
    public void realmSet$guestFirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guestFirstNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.guestFirstNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guestFirstNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.guestFirstNameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$guestName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guestNameColKey);
    }

    /**
     * Follows the same two-branch scheme as realmSet$roomName, aimed at the guestName column.
     */
    public void realmSet$guestName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guestNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.guestNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guestNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.guestNameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$bookId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookIdColKey);
    }

    /**
     * Follows the same two-branch scheme as realmSet$roomName, aimed at the bookId column.
     */
    public void realmSet$bookId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bookIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bookIdColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the expected table: 5 persisted properties and 0 computed ones. The order and
        // types here must match the column keys that GoDoRoomColumnInfo resolves.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GoDoRoom", false, 5, 0);
        // `_id` is the only property whose first flag is set, matching its use as the primary key
        // column in every lookup below; all five properties are declared as STRING.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "roomName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "guestFirstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "guestName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bookId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a live schema; the constructor reads the "GoDoRoom" object
     * schema, so that class must be present in schemaInfo.
     */
    public static GoDoRoomColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GoDoRoomColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "GoDoRoom";
    }

    public static final class ClassNameHelper {
        /**
         * Same table name as getSimpleClassName and the schema builder; changing one without the
         * others would break the schema lookups.
         */
        public static final String INTERNAL_CLASS_NAME = "GoDoRoom";
    }

    @SuppressWarnings("cast")
    public static GoDoRoom createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        GoDoRoom obj = null;
        if (update) {
            Table table = realm.getTable(GoDoRoom.class);
            GoDoRoomColumnInfo columnInfo = (GoDoRoomColumnInfo) realm.getSchema().getColumnInfo(GoDoRoom.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set right before the proxy is constructed so the constructor can
                // read it, and it is cleared in finally so a failure during construction does not
                // leave this row in the thread-local context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GoDoRoom.class), false, Collections.emptyList());
                    obj = new io.realm.is_renbevex_pos_GoDoRoomRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; a present but null `_id` creates the
            // object with a null key, while an absent `_id` is rejected.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.is_renbevex_pos_GoDoRoomRealmProxy) realm.createObjectInternal(GoDoRoom.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.is_renbevex_pos_GoDoRoomRealmProxy) realm.createObjectInternal(GoDoRoom.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // Each field is written only when its key appears in the JSON, so omitted keys keep their
        // stored values on an updated row; an explicit JSON null clears the column.
        final is_renbevex_pos_GoDoRoomRealmProxyInterface objProxy = (is_renbevex_pos_GoDoRoomRealmProxyInterface) obj;
        if (json.has("roomName")) {
            if (json.isNull("roomName")) {
                objProxy.realmSet$roomName(null);
            } else {
                objProxy.realmSet$roomName((String) json.getString("roomName"));
            }
        }
        if (json.has("guestFirstName")) {
            if (json.isNull("guestFirstName")) {
                objProxy.realmSet$guestFirstName(null);
            } else {
                objProxy.realmSet$guestFirstName((String) json.getString("guestFirstName"));
            }
        }
        if (json.has("guestName")) {
            if (json.isNull("guestName")) {
                objProxy.realmSet$guestName(null);
            } else {
                objProxy.realmSet$guestName((String) json.getString("guestName"));
            }
        }
        if (json.has("bookId")) {
            if (json.isNull("bookId")) {
                objProxy.realmSet$bookId(null);
            } else {
                objProxy.realmSet$bookId((String) json.getString("bookId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static GoDoRoom createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final GoDoRoom obj = new GoDoRoom();
        final is_renbevex_pos_GoDoRoomRealmProxyInterface objProxy = (is_renbevex_pos_GoDoRoomRealmProxyInterface) obj;
        reader.beginObject();
        boolean _idFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // A JSON null must be consumed with skipValue before the field is set to null,
                // otherwise the reader would stay on that token and the next nextName call would
                // fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                _idFound = true;
            } else if (name.equals("roomName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$roomName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$roomName(null);
                }
            } else if (name.equals("guestFirstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guestFirstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guestFirstName(null);
                }
            } else if (name.equals("guestName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guestName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guestName(null);
                }
            } else if (name.equals("bookId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bookId(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key check only runs after the whole object has been read and endObject has
        // consumed its closing brace.
        if (!_idFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    static io.realm.is_renbevex_pos_GoDoRoomRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Binds a new proxy to an existing row using the shared thread-local context; the context
        // is cleared after construction so the next proxy built on this thread does not inherit
        // this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GoDoRoom.class), false, Collections.emptyList());
        io.realm.is_renbevex_pos_GoDoRoomRealmProxy obj = new io.realm.is_renbevex_pos_GoDoRoomRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static GoDoRoom copyOrUpdate(Realm realm, GoDoRoomColumnInfo columnInfo, GoDoRoom object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from a Realm with the same path is returned as is, with nothing
        // copied. One from a Realm on another thread is rejected. Frozen objects and objects from
        // a different file fall through and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object already handled in this operation to its managed
        // result, so the same source reached twice yields one row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GoDoRoom) cachedRealmObject;
        }

        io.realm.is_renbevex_pos_GoDoRoomRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update set, the source's `_id` picks the target row. A hit binds a proxy to that
        // row and caches it before update overwrites the columns. A miss clears canUpdate so a new
        // row is created instead. Example: source `_id` "B7" with no matching row goes to copy and
        // gets a fresh row keyed "B7".
        if (canUpdate) {
            Table table = realm.getTable(GoDoRoom.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.is_renbevex_pos_GoDoRoomRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object. All five values, including `_id`, are gathered
     * in an OsObjectBuilder and written at once by createNewObject. The flags are passed straight
     * to the builder. The returned proxy is cached against the source so later references in the
     * same operation reuse it.
     */
    public static GoDoRoom copy(Realm realm, GoDoRoomColumnInfo columnInfo, GoDoRoom newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GoDoRoom) cachedRealmObject;
        }

        is_renbevex_pos_GoDoRoomRealmProxyInterface unmanagedSource = (is_renbevex_pos_GoDoRoomRealmProxyInterface) newObject;

        Table table = realm.getTable(GoDoRoom.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, unmanagedSource.realmGet$_id());
        builder.addString(columnInfo.roomNameColKey, unmanagedSource.realmGet$roomName());
        builder.addString(columnInfo.guestFirstNameColKey, unmanagedSource.realmGet$guestFirstName());
        builder.addString(columnInfo.guestNameColKey, unmanagedSource.realmGet$guestName());
        builder.addString(columnInfo.bookIdColKey, unmanagedSource.realmGet$bookId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.is_renbevex_pos_GoDoRoomRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its row key. It builds no
     * proxy and reads nothing back. A managed object of the same Realm path is not written again;
     * its existing key is returned. A key that already exists raises the duplicate primary key
     * exception, so insert never overwrites a row.
     */
    public static long insert(Realm realm, GoDoRoom object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GoDoRoom.class);
        long tableNativePtr = table.getNativePtr();
        GoDoRoomColumnInfo columnInfo = (GoDoRoomColumnInfo) realm.getSchema().getColumnInfo(GoDoRoom.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is recorded before its fields are written, so the cache already holds its key
        // while the columns are filled.
        cache.put(object, rowIndex);
        String realmGet$roomName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$roomName();
        // Null fields are skipped rather than written, so the new row's column keeps whatever
        // createRowWithPrimaryKey gave it.
        if (realmGet$roomName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomNameColKey, rowIndex, realmGet$roomName, false);
        }
        String realmGet$guestFirstName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$guestFirstName();
        if (realmGet$guestFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guestFirstNameColKey, rowIndex, realmGet$guestFirstName, false);
        }
        String realmGet$guestName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$guestName();
        if (realmGet$guestName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guestNameColKey, rowIndex, realmGet$guestName, false);
        }
        String realmGet$bookId = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer and column keys are fetched once for the whole
     * iterator. An object already in the cache is skipped, so the same instance listed twice is
     * written once. Two distinct instances with the same `_id` make the second one throw as a
     * duplicate. Same-path managed objects only get their existing key cached.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GoDoRoom.class);
        long tableNativePtr = table.getNativePtr();
        GoDoRoomColumnInfo columnInfo = (GoDoRoomColumnInfo) realm.getSchema().getColumnInfo(GoDoRoom.class);
        long pkColumnKey = columnInfo._idColKey;
        GoDoRoom object = null;
        while (objects.hasNext()) {
            object = (GoDoRoom) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$roomName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$roomName();
                if (realmGet$roomName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomNameColKey, rowIndex, realmGet$roomName, false);
                }
                String realmGet$guestFirstName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$guestFirstName();
                if (realmGet$guestFirstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guestFirstNameColKey, rowIndex, realmGet$guestFirstName, false);
                }
                String realmGet$guestName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$guestName();
                if (realmGet$guestName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guestNameColKey, rowIndex, realmGet$guestName, false);
                }
                String realmGet$bookId = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$bookId();
                if (realmGet$bookId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
                }
            }
        }
    }

    /**
     * Same lookup as insert, but a matching `_id` reuses that row instead of throwing. Every
     * column is then written, with nulls written explicitly. Example: an existing row A1 whose
     * guestName is "X", upserted from an object with guestName null, ends up with guestName
     * cleared, where insert would have refused the key. Returns the row key used.
     */
    public static long insertOrUpdate(Realm realm, GoDoRoom object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GoDoRoom.class);
        long tableNativePtr = table.getNativePtr();
        GoDoRoomColumnInfo columnInfo = (GoDoRoomColumnInfo) realm.getSchema().getColumnInfo(GoDoRoom.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$roomName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$roomName();
        if (realmGet$roomName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomNameColKey, rowIndex, realmGet$roomName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomNameColKey, rowIndex, false);
        }
        String realmGet$guestFirstName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$guestFirstName();
        if (realmGet$guestFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guestFirstNameColKey, rowIndex, realmGet$guestFirstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guestFirstNameColKey, rowIndex, false);
        }
        String realmGet$guestName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$guestName();
        if (realmGet$guestName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guestNameColKey, rowIndex, realmGet$guestName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guestNameColKey, rowIndex, false);
        }
        String realmGet$bookId = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate sharing one table pointer and set of column keys. Each
     * uncached, non-managed object is looked up by `_id`, gets a row created only when absent, and
     * has all four non-key columns overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GoDoRoom.class);
        long tableNativePtr = table.getNativePtr();
        GoDoRoomColumnInfo columnInfo = (GoDoRoomColumnInfo) realm.getSchema().getColumnInfo(GoDoRoom.class);
        long pkColumnKey = columnInfo._idColKey;
        GoDoRoom object = null;
        while (objects.hasNext()) {
            object = (GoDoRoom) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$roomName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$roomName();
                if (realmGet$roomName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomNameColKey, rowIndex, realmGet$roomName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomNameColKey, rowIndex, false);
                }
                String realmGet$guestFirstName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$guestFirstName();
                if (realmGet$guestFirstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guestFirstNameColKey, rowIndex, realmGet$guestFirstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.guestFirstNameColKey, rowIndex, false);
                }
                String realmGet$guestName = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$guestName();
                if (realmGet$guestName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guestNameColKey, rowIndex, realmGet$guestName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.guestNameColKey, rowIndex, false);
                }
                String realmGet$bookId = ((is_renbevex_pos_GoDoRoomRealmProxyInterface) object).realmGet$bookId();
                if (realmGet$bookId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, with depth limits and a cache shared across
     * one detach operation. A null object or currentDepth greater than maxDepth gives null; for
     * example depth 1 with max 0 returns null.
     */
    public static GoDoRoom createDetachedCopy(GoDoRoom realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        GoDoRoom unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GoDoRoom();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GoDoRoom)cachedObject.object;
            }
            unmanagedObject = (GoDoRoom) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        is_renbevex_pos_GoDoRoomRealmProxyInterface unmanagedCopy = (is_renbevex_pos_GoDoRoomRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_GoDoRoomRealmProxyInterface realmSource = (is_renbevex_pos_GoDoRoomRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of roomName
        unmanagedCopy.realmSet$roomName(realmSource.realmGet$roomName());

        // Deep copy of guestFirstName
        unmanagedCopy.realmSet$guestFirstName(realmSource.realmGet$guestFirstName());

        // Deep copy of guestName
        unmanagedCopy.realmSet$guestName(realmSource.realmGet$guestName());

        // Deep copy of bookId
        unmanagedCopy.realmSet$bookId(realmSource.realmGet$bookId());

        return unmanagedObject;
    }

    /**
     * Overwrites the managed target with every field of newObject through an OsObjectBuilder,
     * including `_id`, which holds the same key that located the row in copyOrUpdate. It returns
     * realmObject, the managed proxy, not the source. The flags are passed to the builder
     * unchanged.
     */
    static GoDoRoom update(Realm realm, GoDoRoomColumnInfo columnInfo, GoDoRoom realmObject, GoDoRoom newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_GoDoRoomRealmProxyInterface realmObjectTarget = (is_renbevex_pos_GoDoRoomRealmProxyInterface) realmObject;
        is_renbevex_pos_GoDoRoomRealmProxyInterface realmObjectSource = (is_renbevex_pos_GoDoRoomRealmProxyInterface) newObject;
        Table table = realm.getTable(GoDoRoom.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.roomNameColKey, realmObjectSource.realmGet$roomName());
        builder.addString(columnInfo.guestFirstNameColKey, realmObjectSource.realmGet$guestFirstName());
        builder.addString(columnInfo.guestNameColKey, realmObjectSource.realmGet$guestName());
        builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        is_renbevex_pos_GoDoRoomRealmProxy aGoDoRoom = (is_renbevex_pos_GoDoRoomRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aGoDoRoom.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGoDoRoom.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aGoDoRoom.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
