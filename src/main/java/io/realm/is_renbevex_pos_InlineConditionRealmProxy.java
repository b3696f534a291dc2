/*
 * Maps the InlineCondition model onto a Realm table with four columns: a nullable string name, a
 * link to a ConditionSettings object, a required integer negate value and a string primary key
 * _id. A managed instance reads and writes its row through ProxyState, which
 * realm$injectObjectContext fills from the thread-local BaseRealm.objectContext; the static
 * helpers set that context, construct the proxy, then clear it. Static entry points bring outside
 * data into the Realm: JSON objects and streams, copies of unmanaged objects (copyOrUpdate, copy,
 * update), and bulk insert or insertOrUpdate, which write native columns directly and share a
 * cache from source object to row key. createDetachedCopy goes the other way, building unmanaged
 * copies down to a depth limit, and equals and hashCode identify a proxy by Realm path, table name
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

import is.renbevex.pos.ConditionSettings;
import is.renbevex.pos.InlineCondition;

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
 * Subclasses InlineCondition so each realmGet$/realmSet$ accessor goes to the underlying row
 * instead of plain Java fields; columnInfo and proxyState stay null until
 * realm$injectObjectContext runs.
 */
public class is_renbevex_pos_InlineConditionRealmProxy extends InlineCondition implements RealmObjectProxy, is_renbevex_pos_InlineConditionRealmProxyInterface {

    /**
     * Holds the native column key of each of the four persisted properties, resolved by name
     * against the schema of the opened Realm, so accessors never look columns up by name at run
     * time.
     */
    static final class InlineConditionColumnInfo extends ColumnInfo {
        long condition_nameColKey;
        long condition_settingsColKey;
        long condition_negateColKey;
        long _idColKey;

        /**
         * The base class is sized for four columns; each addColumnDetails call maps the Java field
         * name to the internal column name, which are identical here, and returns the key used by
         * every accessor.
         */
        InlineConditionColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InlineCondition");
            this.condition_nameColKey = this.addColumnDetails("condition_name", "condition_name", objectSchemaInfo);
            this.condition_settingsColKey = this.addColumnDetails("condition_settings", "condition_settings", objectSchemaInfo);
            this.condition_negateColKey = this.addColumnDetails("condition_negate", "condition_negate", objectSchemaInfo);
            this._idColKey = this.addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base handles the mutable flag, while the
         * four keys of this subtype are carried over by copy(src, this).
         */
        InlineConditionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InlineConditionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            InlineConditionColumnInfo src = (InlineConditionColumnInfo) rawSrc;
            InlineConditionColumnInfo dst = (InlineConditionColumnInfo) rawDst;
            dst.condition_nameColKey = src.condition_nameColKey;
            dst.condition_settingsColKey = src.condition_settingsColKey;
            dst.condition_negateColKey = src.condition_negateColKey;
            dst._idColKey = src._idColKey;
        }
    }

    /**
     * Passed as the alias argument to every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private InlineConditionColumnInfo columnInfo;
    private ProxyState<InlineCondition> proxyState;

    /**
     * Runs only after realm$injectObjectContext has filled proxyState, otherwise this line throws
     * NullPointerException; that is why every construction in this class happens while
     * BaseRealm.objectContext is set. Until this call the setters treat writes as default values,
     * afterwards as normal writes.
     */
    is_renbevex_pos_InlineConditionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InlineConditionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$condition_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.condition_nameColKey);
    }

    /**
     * Has two modes. During construction the write is a default value: it is dropped unless the
     * context accepts defaults, and it goes through the table with the default flag set.
     * Afterwards the Realm is checked and the row is written directly; null clears the column,
     * which is allowed because condition_name is not required.
     */
    public void realmSet$condition_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.condition_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.condition_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.condition_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.condition_nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public ConditionSettings realmGet$condition_settings() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.condition_settingsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ConditionSettings.class, proxyState.getRow$realm().getLink(columnInfo.condition_settingsColKey), false, Collections.<String> emptyList());
    }

    /**
     * Casts the Realm to Realm, so a proxy living in another kind of BaseRealm fails here with
     * ClassCastException. A default value is also dropped when the context excludes
     * condition_settings, which createOrUpdateUsingJsonObject does when the JSON supplies the link
     * itself.
     */
    public void realmSet$condition_settings(ConditionSettings value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("condition_settings")) {
                return;
            }
            // A link needs an object key, so during construction an unmanaged settings object is
            // first stored with copyToRealmOrUpdate; outside construction there is no such step
            // and the value goes straight to checkValidObject.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.condition_settingsColKey);
            } else {
                // checkValidObject runs before the cast to RealmObjectProxy, whose row key becomes
                // the link target.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.condition_settingsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // nullifyLink only clears the reference; the ConditionSettings row it pointed at
                // stays in its table.
                proxyState.getRow$realm().nullifyLink(columnInfo.condition_settingsColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.condition_settingsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$condition_negate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.condition_negateColKey);
    }

    /**
     * Same two-mode rule as realmSet$condition_name, but the column is required, so there is no
     * null branch and the int is widened to long.
     */
    public void realmSet$condition_negate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.condition_negateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.condition_negateColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is set only when the row is created, by createObjectInternal,
     * OsObjectBuilder or OsObject.createRowWithPrimaryKey, so on a finished proxy this always
     * throws once the Realm check passes; code needing another _id has to create a new object.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Declares the schema this proxy expects: a non-embedded class with capacity for four
     * persisted and no computed properties. The three flags on each property are primary key,
     * indexed and required, so _id is the primary key, condition_negate is required, and
     * condition_name and _id accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "InlineCondition", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "condition_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "condition_settings", RealmFieldType.OBJECT, "ConditionSettings");
        builder.addPersistedProperty(NO_ALIAS, "condition_negate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened Realm; the keys it resolves are what the static helpers
     * below read back through realm.getSchema().getColumnInfo.
     */
    public static InlineConditionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InlineConditionColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "InlineCondition";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InlineCondition";
    }

    /**
     * With update set, an existing row is looked up by _id and wrapped in a proxy; otherwise, or
     * when nothing matches, a new row is created with the JSON _id as its key. Afterwards only
     * keys present in the JSON are applied, so absent keys leave the stored values as they are.
     * For example {"_id":"a","condition_negate":1} with update true and row "a" present changes
     * only condition_negate to 1.
     */
    public static InlineCondition createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Capacity one because condition_settings is the only field this method may exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        is_renbevex_pos_InlineConditionRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(InlineCondition.class);
            InlineConditionColumnInfo columnInfo = (InlineConditionColumnInfo) realm.getSchema().getColumnInfo(InlineCondition.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for an absent key as well as an explicit null, so with
            // update set a JSON without _id searches for the row whose key is null.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the thread-local context even if construction throws, so
                // the found row is not picked up by a later construction on this thread.
                try {
                    // Default values are refused here so that model field initializers do not
                    // overwrite the columns of an existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InlineCondition.class), false, Collections.<String> emptyList());
                    obj = new is_renbevex_pos_InlineConditionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON will set the link itself, the field is excluded so a default
            // ConditionSettings from the model initializer is not written and copied into the
            // Realm during construction.
            if (json.has("condition_settings")) {
                excludeFields.add("condition_settings");
            }
            // Only new objects reach this check, so a missing _id is rejected before any row is
            // created; an explicit null _id passes and creates a row with a null key.
            if (!json.has("_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
            if (json.isNull("_id")) {
                obj = (is_renbevex_pos_InlineConditionRealmProxy) realm.createObjectInternal(InlineCondition.class, null, true, excludeFields);
            } else {
                obj = (is_renbevex_pos_InlineConditionRealmProxy) realm.createObjectInternal(InlineCondition.class, json.getString("_id"), true, excludeFields);
            }
        }
        final is_renbevex_pos_InlineConditionRealmProxyInterface objProxy = (is_renbevex_pos_InlineConditionRealmProxyInterface) obj;
        if (json.has("condition_name")) {
            if (json.isNull("condition_name")) {
                objProxy.realmSet$condition_name(null);
            } else {
                ((is_renbevex_pos_InlineConditionRealmProxyInterface) obj).realmSet$condition_name((String)json.getString("condition_name"));
            }
        }
        if (json.has("condition_settings")) {
            if (json.isNull("condition_settings")) {
                ((is_renbevex_pos_InlineConditionRealmProxyInterface) obj).realmSet$condition_settings(null);
            } else {
                // The nested JSON object is created or updated with the same update flag before
                // being linked; the resulting object is managed, so the setter can link it
                // directly.
                ConditionSettings conditionSettingsObj = is_renbevex_pos_ConditionSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("condition_settings"), update);
                ((is_renbevex_pos_InlineConditionRealmProxyInterface) obj).realmSet$condition_settings(conditionSettingsObj);
            }
        }
        if (json.has("condition_negate")) {
            if (json.isNull("condition_negate")) {
                // The column is required, so an explicit null is rejected, while an absent key
                // leaves the value untouched; fields set earlier in this method have already been
                // written when this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'condition_negate' to null.");
            } else {
                ((is_renbevex_pos_InlineConditionRealmProxyInterface) obj).realmSet$condition_negate((int) json.getInt("condition_negate"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged InlineCondition, so these setters are the model's
     * own and not the proxy's, then stores it with copyToRealmOrUpdate; a matching _id therefore
     * always updates the existing row. Unknown names are skipped, and absent fields keep the
     * model's defaults in the copy.
     */
    @SuppressWarnings("cast")
    public static InlineCondition createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final InlineCondition obj = new InlineCondition();
        final is_renbevex_pos_InlineConditionRealmProxyInterface objProxy = (is_renbevex_pos_InlineConditionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("condition_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$condition_name((String) reader.nextString());
                } else {
                    // skipValue consumes the null token before the field is set, keeping the
                    // reader positioned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$condition_name(null);
                }
            } else if (name.equals("condition_settings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$condition_settings(null);
                } else {
                    // The nested ConditionSettings stream reader is handed the same reader, which
                    // must consume exactly that nested object for this loop to stay aligned.
                    ConditionSettings conditionSettingsObj = is_renbevex_pos_ConditionSettingsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$condition_settings(conditionSettingsObj);
                }
            } else if (name.equals("condition_negate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first, but the exception still ends parsing in the
                    // middle of the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'condition_negate' to null.");
                } else {
                    objProxy.realmSet$condition_negate((int) reader.nextInt());
                }
            } else if (name.equals("_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                // Set for a null value too: the key only has to be present, and a null _id is
                // stored as a null primary key.
                jsonHasPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed from the stream before it
        // is rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps a row that already exists; default values are refused so field initializers cannot
     * overwrite its stored columns, and the context is cleared right after construction.
     */
    static is_renbevex_pos_InlineConditionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InlineCondition.class), false, Collections.<String>emptyList());
        is_renbevex_pos_InlineConditionRealmProxy obj = new is_renbevex_pos_InlineConditionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy already in a Realm at the same path is returned as is, while a frozen object is
     * always copied; a proxy from a Realm on another thread is rejected. The cache makes one
     * source object map to a single managed object within a call. With update set, a row with the
     * same _id is overwritten through update, otherwise copy creates a new row.
     */
    public static InlineCondition copyOrUpdate(Realm realm, InlineConditionColumnInfo columnInfo, InlineCondition object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InlineCondition) cachedRealmObject;
        }

        InlineCondition realmObject = null;
        // canUpdate turns false when no row has this _id, sending the object to copy to create
        // one, while the original update flag is still passed on to nested objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InlineCondition.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = ((is_renbevex_pos_InlineConditionRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new is_renbevex_pos_InlineConditionRealmProxy();
                    // The found proxy is cached before update runs, so a nested object that leads
                    // back to this source object resolves to the same proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row in two phases: scalar columns and _id go into the builder first, then the
     * row's proxy is cached before the link is resolved, which lets reference cycles end at the
     * cached proxy. A source already in the cache returns its earlier copy.
     */
    public static InlineCondition copy(Realm realm, InlineConditionColumnInfo columnInfo, InlineCondition newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InlineCondition) cachedRealmObject;
        }

        is_renbevex_pos_InlineConditionRealmProxyInterface realmObjectSource = (is_renbevex_pos_InlineConditionRealmProxyInterface) newObject;

        Table table = realm.getTable(InlineCondition.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.condition_nameColKey, realmObjectSource.realmGet$condition_name());
        builder.addInteger(columnInfo.condition_negateColKey, ((is_renbevex_pos_InlineConditionRealmProxyInterface) realmObjectSource).realmGet$condition_negate());
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is finished when the link is set below, so realmSet$condition_settings
        // takes the normal path and needs a managed value, which the cache or copyOrUpdate
        // supplies.
        is_renbevex_pos_InlineConditionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ConditionSettings conditionsSettingsObj = ((is_renbevex_pos_InlineConditionRealmProxyInterface) newObject).realmGet$condition_settings();
        if (conditionsSettingsObj == null) {
            realmObjectCopy.realmSet$condition_settings(null);
        } else {
            // Reusing a cached copy keeps a ConditionSettings shared by several conditions from
            // being copied more than once in the same call.
            ConditionSettings cachedcondition_settings = (ConditionSettings) cache.get(conditionsSettingsObj);
            if (cachedcondition_settings != null) {
                realmObjectCopy.realmSet$condition_settings(cachedcondition_settings);
            } else {
                // The nested object is copied or updated with the caller's update flag and its own
                // column info.
                realmObjectCopy.realmSet$condition_settings(is_renbevex_pos_ConditionSettingsRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_ConditionSettingsRealmProxy.ConditionSettingsColumnInfo) realm.getSchema().getColumnInfo(ConditionSettings.class), conditionsSettingsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes through native table calls without creating proxies. A managed object of the same
     * Realm path just returns its key; otherwise a new row is created for the _id, and an existing
     * row with that _id ends in throwDuplicatePrimaryKeyException. A null name or link is not
     * written, leaving the new row's column unset.
     */
    public static long insert(Realm realm, InlineCondition object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InlineCondition.class);
        long tableNativePtr = table.getNativePtr();
        InlineConditionColumnInfo columnInfo = (InlineConditionColumnInfo) realm.getSchema().getColumnInfo(InlineCondition.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_InlineConditionRealmProxyInterface) object).realmGet$_id();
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
        // Recorded before the link is followed, so a nested insert that reaches this object again
        // finds its key in the cache.
        cache.put(object, rowIndex);

        String realmGet$condition_name = ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_name();
        if (realmGet$condition_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_nameColKey, rowIndex, realmGet$condition_name, false);
        }

        ConditionSettings conditionSettingsObj = ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_settings();
        if (conditionSettingsObj != null) {
            // A ConditionSettings already in the cache reuses its key instead of being inserted
            // again, so shared settings become one row.
            Long cachecondition_settings = cache.get(conditionSettingsObj);
            if (cachecondition_settings == null) {
                cachecondition_settings = is_renbevex_pos_ConditionSettingsRealmProxy.insert(realm, conditionSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.condition_settingsColKey, rowIndex, cachecondition_settings, false);
        }
        // Written unconditionally because the int field cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.condition_negateColKey, rowIndex, ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_negate(), false);
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each element, with the table and column keys
     * fetched once for the whole batch. Elements already in the cache, including repeats in the
     * same iterator, are skipped; every element must be an InlineCondition or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InlineCondition.class);
        long tableNativePtr = table.getNativePtr();
        InlineConditionColumnInfo columnInfo = (InlineConditionColumnInfo) realm.getSchema().getColumnInfo(InlineCondition.class);
        long pkColumnKey = columnInfo._idColKey;
        InlineCondition object = null;
        while (objects.hasNext()) {
            object = (InlineCondition) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm is only recorded with its existing key;
                        // none of its columns are rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_InlineConditionRealmProxyInterface) object).realmGet$_id();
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
                String realmGet$condition_name = ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_name();
                if (realmGet$condition_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_nameColKey, rowIndex, realmGet$condition_name, false);
                }

                ConditionSettings conditionSettingsObj = ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_settings();
                if (conditionSettingsObj != null) {
                    Long cachecondition_settings = cache.get(conditionSettingsObj);
                    if (cachecondition_settings == null) {
                        cachecondition_settings = is_renbevex_pos_ConditionSettingsRealmProxy.insert(realm, conditionSettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.condition_settingsColKey, rowIndex, cachecondition_settings, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.condition_negateColKey, rowIndex, ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_negate(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same _id is reused instead of causing an error, and null
     * values are written explicitly. For example, if row "a" has name "x" and the object has _id
     * "a" and a null name, the stored name becomes null and a null link is cleared.
     */
    public static long insertOrUpdate(Realm realm, InlineCondition object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InlineCondition.class);
        long tableNativePtr = table.getNativePtr();
        InlineConditionColumnInfo columnInfo = (InlineConditionColumnInfo) realm.getSchema().getColumnInfo(InlineCondition.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_InlineConditionRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$condition_name = ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_name();
        if (realmGet$condition_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.condition_nameColKey, rowIndex, realmGet$condition_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.condition_nameColKey, rowIndex, false);
        }

        ConditionSettings conditionSettingsObj = ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_settings();
        if (conditionSettingsObj != null) {
            Long cachecondition_settings = cache.get(conditionSettingsObj);
            if (cachecondition_settings == null) {
                // Nested settings use insertOrUpdate as well, so an existing ConditionSettings row
                // with the same key is updated rather than rejected.
                cachecondition_settings = is_renbevex_pos_ConditionSettingsRealmProxy.insertOrUpdate(realm, conditionSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.condition_settingsColKey, rowIndex, cachecondition_settings, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.condition_settingsColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.condition_negateColKey, rowIndex, ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_negate(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert; each element
     * overwrites every column of a matching row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InlineCondition.class);
        long tableNativePtr = table.getNativePtr();
        InlineConditionColumnInfo columnInfo = (InlineConditionColumnInfo) realm.getSchema().getColumnInfo(InlineCondition.class);
        long pkColumnKey = columnInfo._idColKey;
        InlineCondition object = null;
        while (objects.hasNext()) {
            object = (InlineCondition) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_InlineConditionRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                  rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                  rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$condition_name = ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_name();
                if (realmGet$condition_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.condition_nameColKey, rowIndex, realmGet$condition_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.condition_nameColKey, rowIndex, false);
                }

                ConditionSettings conditionSettingsObj = ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_settings();
                if (conditionSettingsObj != null) {
                    Long cachecondition_settings = cache.get(conditionSettingsObj);
                    if (cachecondition_settings == null) {
                        cachecondition_settings = is_renbevex_pos_ConditionSettingsRealmProxy.insertOrUpdate(realm, conditionSettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.condition_settingsColKey, rowIndex, cachecondition_settings, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.condition_settingsColKey, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.condition_negateColKey, rowIndex, ((is_renbevex_pos_InlineConditionRealmProxyInterface)object).realmGet$condition_negate(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links only while currentDepth does not exceed maxDepth.
     * With maxDepth 0 the condition is copied at depth 0, but the settings call runs at depth 1,
     * returns null, and the copy's link is null. The cache maps each managed object to its
     * unmanaged copy and the shallowest depth seen.
     */
    public static InlineCondition createDetachedCopy(InlineCondition realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InlineCondition unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InlineCondition();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InlineCondition)cachedObject.object;
            }
            unmanagedObject = (InlineCondition)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        is_renbevex_pos_InlineConditionRealmProxyInterface unmanagedCopy = (is_renbevex_pos_InlineConditionRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_InlineConditionRealmProxyInterface realmSource = (is_renbevex_pos_InlineConditionRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of condition_name
        unmanagedCopy.realmSet$condition_name(realmSource.realmGet$condition_name());

        // Deep copy of condition_settings
        unmanagedCopy.realmSet$condition_settings(is_renbevex_pos_ConditionSettingsRealmProxy.createDetachedCopy(realmSource.realmGet$condition_settings(), currentDepth + 1, maxDepth, cache));

        // Deep copy of condition_negate
        unmanagedCopy.realmSet$condition_negate(realmSource.realmGet$condition_negate());

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with the source's values and returns the same
     * proxy. A null link is written as null, a nested settings object is copied or updated with
     * update forced on, and _id is written with the value used to find the row.
     */
    static InlineCondition update(Realm realm, InlineConditionColumnInfo columnInfo, InlineCondition realmObject, InlineCondition newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_InlineConditionRealmProxyInterface realmObjectTarget = (is_renbevex_pos_InlineConditionRealmProxyInterface) realmObject;
        is_renbevex_pos_InlineConditionRealmProxyInterface realmObjectSource = (is_renbevex_pos_InlineConditionRealmProxyInterface) newObject;
        Table table = realm.getTable(InlineCondition.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.condition_nameColKey, realmObjectSource.realmGet$condition_name());


        ConditionSettings conditionsSettingsObj = realmObjectSource.realmGet$condition_settings();
        if (conditionsSettingsObj == null) {
            builder.addNull(columnInfo.condition_settingsColKey);
        } else {
            ConditionSettings cachecondition_settings = (ConditionSettings) cache.get(conditionsSettingsObj);
            if (cachecondition_settings != null) {
                builder.addObject(columnInfo.condition_settingsColKey, cachecondition_settings);
            } else {
                builder.addObject(columnInfo.condition_settingsColKey, is_renbevex_pos_ConditionSettingsRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_ConditionSettingsRealmProxy.ConditionSettingsColumnInfo) realm.getSchema().getColumnInfo(ConditionSettings.class), conditionsSettingsObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.condition_negateColKey, realmObjectSource.realmGet$condition_negate());
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        // updateExistingTopLevelObject applies all builder values to the row matched by the _id
        // added above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed Realm gives a fixed placeholder instead of an exception from
        // the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InlineCondition = proxy[");
        stringBuilder.append("{condition_name:");
        stringBuilder.append(realmGet$condition_name() != null ? realmGet$condition_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{condition_settings:");
        // Only the type name is printed for a linked object, which keeps the output short and
        // avoids walking links.
        stringBuilder.append(realmGet$condition_settings() != null ? "ConditionSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{condition_negate:");
        stringBuilder.append(realmGet$condition_negate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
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
        // Folds the 64-bit key into 32 bits by xoring its high and low halves; for key 5 that is 5
        // ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        is_renbevex_pos_InlineConditionRealmProxy otherCondition = (is_renbevex_pos_InlineConditionRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = otherCondition.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs separates snapshots of the same file taken at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherCondition.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != otherCondition.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
