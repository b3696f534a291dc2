/*
 * Keeps SolralioCardInfo objects in a Realm table and works on them through a managed proxy. Each
 * accessor reads or writes one column of a bound Row, using keys resolved by the nested
 * ColumnInfo. The static helpers declare the expected schema: an ObjectId primary key _id, a link
 * to SolralioCardIssuer and three nullable strings. They also build objects from JSON, copy
 * unmanaged objects in (copyOrUpdate hands off to copy or update), bulk-insert through native
 * table calls and make detached copies. A proxy gets its realm, row and column info from the
 * thread-local BaseRealm.objectContext, which must be set before construction and cleared after.
 * Identity caches passed down these paths make each shared issuer get handled only once.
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

import is.renbevex.pos.SolralioCardInfo;
import is.renbevex.pos.SolralioCardIssuer;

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

/**
 * Managed subclass of the model. Every getter first calls checkIfValid on the owning realm, and
 * every setter branches on whether the proxy is still under construction. Column access always
 * goes through the keys held in columnInfo, never through fixed indexes.
 */
@SuppressWarnings("all")
public class is_renbevex_pos_SolralioCardInfoRealmProxy extends SolralioCardInfo
    implements RealmObjectProxy, is_renbevex_pos_SolralioCardInfoRealmProxyInterface {

    /**
     * Resolves the runtime column key of each persisted field of the "SolralioCardInfo" table.
     * super(5) sizes the base for the five columns added below. These keys are what every accessor
     * and native call in this class passes to the storage layer.
     */
    static final class SolralioCardInfoColumnInfo extends ColumnInfo {
        long _idColKey;
        long issuerColKey;
        long typeColKey;
        long loyaltyGroupIdColKey;
        long xlsRegPayIdColKey;

        /**
         * Looks up each column by name in the live schema. Here the Java field name and the
         * internal column name are the same string for all five fields.
         */
        SolralioCardInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SolralioCardInfo");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.issuerColKey = addColumnDetails("issuer", "issuer", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.loyaltyGroupIdColKey = addColumnDetails("loyaltyGroupId", "loyaltyGroupId", objectSchemaInfo);
            this.xlsRegPayIdColKey = addColumnDetails("xlsRegPayId", "xlsRegPayId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base receives the mutable flag, then
         * copy(src, this) duplicates the five keys.
         */
        SolralioCardInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class make mutable or immutable snapshots of this column map without
         * knowing its concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SolralioCardInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be this subclass; any other ColumnInfo type fails the cast with
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SolralioCardInfoColumnInfo src = (SolralioCardInfoColumnInfo) rawSrc;
            final SolralioCardInfoColumnInfo dst = (SolralioCardInfoColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.issuerColKey = src.issuerColKey;
            dst.typeColKey = src.typeColKey;
            dst.loyaltyGroupIdColKey = src.loyaltyGroupIdColKey;
            dst.xlsRegPayIdColKey = src.xlsRegPayIdColKey;
        }
    }

    /**
     * Passed as the first argument of every schema-builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, so no accessor may be called
     * before that.
     */
    private SolralioCardInfoColumnInfo columnInfo;
    private ProxyState<SolralioCardInfo> proxyState;

    /**
     * The body dereferences proxyState, so the object context must already be injected when it
     * runs. Every construction site in this class sets BaseRealm.objectContext beforehand.
     * setConstructionFinished ends the under-construction phase, and from then on the setters take
     * their checked, post-construction branch.
     */
    is_renbevex_pos_SolralioCardInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, default-value policy and excluded fields from the thread-local context
     * into a fresh ProxyState. The null check makes repeated calls no-ops, so the first injection
     * wins and a later context cannot rebind an existing proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SolralioCardInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SolralioCardInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public ObjectId realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (ObjectId) proxyState.getRow$realm().getObjectId(columnInfo._idColKey);
    }

    /**
     * During construction this only returns, so _id keeps the value written when the row was
     * created with its key. After construction any call throws RealmException, because the primary
     * key of a stored row cannot change.
     */
    public void realmSet$_id(ObjectId value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public SolralioCardIssuer realmGet$issuer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.issuerColKey)) {
            return null;
        }
        return (SolralioCardIssuer) proxyState.getRealm$realm().get(SolralioCardIssuer.class, proxyState.getRow$realm().getLink(columnInfo.issuerColKey), false, Collections.<String>emptyList());
    }

    /**
     * Two phases. During construction the write counts as a default value and is marked as such.
     * Afterwards it is an ordinary link write on the row.
     */
    public void realmSet$issuer(SolralioCardIssuer value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A caller that will set issuer explicitly (see createOrUpdateUsingJsonObject) lists
            // it in excludeFields, so the default from the model's initializer is skipped here.
            if (proxyState.getExcludeFields$realm().contains("issuer")) {
                return;
            }
            // A default issuer that is still unmanaged is first copied or updated into the realm,
            // because a link can only point at a stored row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.issuerColKey);
            } else {
                proxyState.checkValidObject(value);
                // The write goes through the Table with the trailing default flag set to true,
                // which marks the link as a default value.
                row.getTable().setLink(columnInfo.issuerColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.issuerColKey);
            } else {
                // checkValidObject validates the value against this proxy's realm before its row's
                // object key is read and stored as the link target.
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.issuerColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Same two-phase pattern as the issuer setter, without the exclude check. During construction
     * the write goes through the Table as a default value; afterwards the realm is validated and
     * the Row is written. Null is stored as a null cell, which the nullable string column accepts.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$loyaltyGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.loyaltyGroupIdColKey);
    }

    /**
     * Same two-phase logic as realmSet$type, applied to the loyaltyGroupId column.
     */
    public void realmSet$loyaltyGroupId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.loyaltyGroupIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.loyaltyGroupIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.loyaltyGroupIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.loyaltyGroupIdColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$xlsRegPayId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.xlsRegPayIdColKey);
    }

    /**
     * Same two-phase logic as realmSet$type, applied to the xlsRegPayId column.
     */
    public void realmSet$xlsRegPayId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.xlsRegPayIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.xlsRegPayIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.xlsRegPayIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.xlsRegPayIdColKey, value);
            }
        }
    }

    /**
     * Declares the table layout the runtime schema is checked against. The builder arguments give
     * the class name, the false flag, five persisted properties and zero computed ones. _id is
     * flagged as primary key, issuer is an OBJECT link to the SolralioCardIssuer table, and the
     * three strings carry no key, index or required flag.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SolralioCardInfo", false, 5, 0);
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.OBJECT_ID, true, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "issuer", RealmFieldType.OBJECT, "SolralioCardIssuer");
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "loyaltyGroupId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "xlsRegPayId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema to resolve actual column keys; the result is what the static
     * helpers cast back from realm.getSchema().getColumnInfo.
     */
    public static SolralioCardInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SolralioCardInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SolralioCardInfo";
    }

    /**
     * Holds the internal table name as a compile-time constant for lookups by name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SolralioCardInfo";
    }

    /**
     * With update true, an existing row whose _id matches the JSON is wrapped and then overwritten
     * field by field. Otherwise, or when no row matches, a new object is created with the JSON
     * key. Fields missing from the JSON are left as they are, and JSON null clears them. Example:
     * update=true with {"_id": X, "type": null}, where X is stored, nulls type and leaves
     * loyaltyGroupId and the issuer link untouched.
     */
    @SuppressWarnings("cast")
    public static SolralioCardInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the single field, issuer, that this method may exclude from default values.
        final List<String> excludeFields = new ArrayList<String>(1);
        SolralioCardInfo obj = null;
        if (update) {
            Table table = realm.getTable(SolralioCardInfo.class);
            SolralioCardInfoColumnInfo columnInfo = (SolralioCardInfoColumnInfo) realm.getSchema().getColumnInfo(SolralioCardInfo.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = -1L;
            if (!json.isNull("_id")) {
                // The _id entry must already hold an ObjectId instance; a plain string fails this
                // cast with ClassCastException. findFirstObjectId returns -1 when no row has that
                // key.
                rowIndex = table.findFirstObjectId(pkColumnKey, (ObjectId) json.get("_id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are not accepted, so wrapping the existing row cannot overwrite any
                    // of its columns. clear() sits in finally so that a failure in construction
                    // does not leave the thread-local context set.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SolralioCardInfo.class), false, Collections.<String> emptyList());
                    obj = new is_renbevex_pos_SolralioCardInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON carries issuer, its model default is suppressed during creation
            // because the JSON value is applied below.
            if (json.has("issuer")) {
                excludeFields.add("issuer");
            }
            // A missing _id key is rejected even on the update path, but only after the row lookup
            // has failed to find a match. An explicit JSON null is allowed and creates a row with
            // a null key.
            if (!json.has("_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
            if (json.isNull("_id")) {
                obj = (is_renbevex_pos_SolralioCardInfoRealmProxy) realm.createObjectInternal(SolralioCardInfo.class, null, true, excludeFields);
            } else {
                obj = (is_renbevex_pos_SolralioCardInfoRealmProxy) realm.createObjectInternal(SolralioCardInfo.class, json.get("_id"), true, excludeFields);
            }
        }

        final is_renbevex_pos_SolralioCardInfoRealmProxyInterface objProxy = (is_renbevex_pos_SolralioCardInfoRealmProxyInterface) obj;
        if (json.has("issuer")) {
            if (json.isNull("issuer")) {
                objProxy.realmSet$issuer(null);
            } else {
                // The nested issuer is created or updated by its own proxy with the same update
                // flag, then linked through the post-construction setter.
                SolralioCardIssuer issuerObj = is_renbevex_pos_SolralioCardIssuerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("issuer"), update);
                objProxy.realmSet$issuer(issuerObj);
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("loyaltyGroupId")) {
            if (json.isNull("loyaltyGroupId")) {
                objProxy.realmSet$loyaltyGroupId(null);
            } else {
                objProxy.realmSet$loyaltyGroupId((String) json.getString("loyaltyGroupId"));
            }
        }
        if (json.has("xlsRegPayId")) {
            if (json.isNull("xlsRegPayId")) {
                objProxy.realmSet$xlsRegPayId(null);
            } else {
                objProxy.realmSet$xlsRegPayId((String) json.getString("xlsRegPayId"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain unmanaged instance while streaming, so fields may appear in any order and
     * unknown names are skipped. The object is then copied into the realm with
     * copyToRealmOrUpdate, which means a stored row with the same _id is updated rather than
     * duplicated.
     */
    @SuppressWarnings("cast")
    public static SolralioCardInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SolralioCardInfo obj = new SolralioCardInfo();
        final is_renbevex_pos_SolralioCardInfoRealmProxyInterface objProxy = (is_renbevex_pos_SolralioCardInfoRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                } else {
                    // The token is parsed as an ObjectId hex string; text that is not valid hex
                    // makes the ObjectId constructor throw IllegalArgumentException.
                    objProxy.realmSet$_id((ObjectId) new ObjectId(reader.nextString()));
                }
                // Set for an explicit null too, so {"_id": null} passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("issuer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$issuer(null);
                } else {
                    // The nested object is read from the same reader, which leaves the reader
                    // positioned after the issuer value.
                    SolralioCardIssuer issuerObj = is_renbevex_pos_SolralioCardIssuerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$issuer(issuerObj);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("loyaltyGroupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$loyaltyGroupId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$loyaltyGroupId(null);
                }
            } else if (name.equals("xlsRegPayId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$xlsRegPayId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$xlsRegPayId(null);
                }
            } else {
                // Unknown names are consumed whole, including nested objects and arrays, so extra
                // JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been consumed from the reader
        // before the error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * An object already managed by this realm (same thread, same path, not frozen) is returned as
     * it is. One from a realm on another thread is rejected. Otherwise, with update true and a
     * stored row matching its _id, the row is overwritten by update; in every other case a new row
     * is made by copy. Example: update=true with an unmanaged object whose _id is absent from the
     * table sets canUpdate to false and calls copy.
     */
    public static SolralioCardInfo copyOrUpdate(Realm realm, SolralioCardInfoColumnInfo columnInfo, SolralioCardInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so an object reached twice
        // in one graph is stored only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SolralioCardInfo) cachedRealmObject;
        }

        is_renbevex_pos_SolralioCardInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SolralioCardInfo.class);
            long pkColumnKey = columnInfo._idColKey;
            // Looked up by the source's _id; -1 means no stored row has that key.
            long rowIndex = table.findFirstObjectId(pkColumnKey, ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$_id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new is_renbevex_pos_SolralioCardInfoRealmProxy();
                    // Cached before update runs, so any reference back to this object met during
                    // the nested issuer update resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the scalar columns, wraps it, caches it, and only then resolves
     * the issuer link. This order lets an issuer graph that refers back here reuse the cached
     * copy. The update flag is passed on, so a nested issuer may update an existing row instead of
     * being inserted.
     */
    public static SolralioCardInfo copy(Realm realm, SolralioCardInfoColumnInfo columnInfo, SolralioCardInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SolralioCardInfo) cachedRealmObject;
        }

        is_renbevex_pos_SolralioCardInfoRealmProxyInterface realmObjectSource = (is_renbevex_pos_SolralioCardInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(SolralioCardInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.loyaltyGroupIdColKey, realmObjectSource.realmGet$loyaltyGroupId());
        builder.addString(columnInfo.xlsRegPayIdColKey, realmObjectSource.realmGet$xlsRegPayId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        is_renbevex_pos_SolralioCardInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        SolralioCardIssuer issuerObj = realmObjectSource.realmGet$issuer();
        if (issuerObj == null) {
            realmObjectCopy.realmSet$issuer(null);
        } else {
            SolralioCardIssuer cacheissuer = (SolralioCardIssuer) cache.get(issuerObj);
            if (cacheissuer != null) {
                realmObjectCopy.realmSet$issuer(cacheissuer);
            } else {
                // The issuer's column info is fetched from the schema because the caller's
                // columnInfo belongs to this table only.
                realmObjectCopy.realmSet$issuer(is_renbevex_pos_SolralioCardIssuerRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SolralioCardIssuerRealmProxy.SolralioCardIssuerColumnInfo) realm.getSchema().getColumnInfo(SolralioCardIssuer.class), issuerObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Wraps an existing row by briefly setting the thread-local context, constructing the proxy
     * and clearing the context. Defaults are not accepted, so no column of the row is written.
     */
    static is_renbevex_pos_SolralioCardInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SolralioCardInfo.class), false, Collections.<String>emptyList());
        is_renbevex_pos_SolralioCardInfoRealmProxy obj = new is_renbevex_pos_SolralioCardInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Inserts one object by native calls and returns its row key. An object already managed by
     * this same realm file just returns its own key. A matching _id in the table ends in
     * throwDuplicatePrimaryKeyException. A null _id skips the lookup and creates a row with a null
     * key. Null strings and a null issuer are not written, so those cells keep the new row's
     * defaults.
     */
    public static long insert(Realm realm, SolralioCardInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SolralioCardInfo.class);
        long tableNativePtr = table.getNativePtr();
        SolralioCardInfoColumnInfo columnInfo = (SolralioCardInfoColumnInfo) realm.getSchema().getColumnInfo(SolralioCardInfo.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            // The native lookup takes the key as its hex string form from ObjectId.toString.
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId)primaryKeyValue).toString());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the issuer is handled, so a reference back to this object found while
        // inserting the issuer reuses this row key.
        cache.put(object, rowIndex);
        Long cacheissuer;
        SolralioCardIssuer issuerObj = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$issuer();
        if (issuerObj != null) {
            cacheissuer = cache.get(issuerObj);
            if (cacheissuer == null) {
                // An issuer not yet in the cache is inserted by its own proxy, which returns its
                // row key and adds it to the cache.
                cacheissuer = is_renbevex_pos_SolralioCardIssuerRealmProxy.insert(realm, issuerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.issuerColKey, rowIndex, cacheissuer, false);
        }

        String realmGet$type = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }

        String realmGet$loyaltyGroupId = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$loyaltyGroupId();
        if (realmGet$loyaltyGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loyaltyGroupIdColKey, rowIndex, realmGet$loyaltyGroupId, false);
        }

        String realmGet$xlsRegPayId = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$xlsRegPayId();
        if (realmGet$xlsRegPayId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xlsRegPayIdColKey, rowIndex, realmGet$xlsRegPayId, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are resolved once for all objects.
     * Objects already present in the cache, such as repeats in the iterator or issuers inserted
     * earlier, are skipped. A duplicate key still throws, which stops the loop partway through.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SolralioCardInfo.class);
        long tableNativePtr = table.getNativePtr();
        SolralioCardInfoColumnInfo columnInfo = (SolralioCardInfoColumnInfo) realm.getSchema().getColumnInfo(SolralioCardInfo.class);
        long pkColumnKey = columnInfo._idColKey;
        SolralioCardInfo object = null;
        while (objects.hasNext()) {
            object = (SolralioCardInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The same-realm fast path still records the object's key, so later links to
                    // it in this batch find it in the cache.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId)primaryKeyValue).toString());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Long cacheissuer;
            SolralioCardIssuer issuerObj = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$issuer();
            if (issuerObj != null) {
                cacheissuer = cache.get(issuerObj);
                if (cacheissuer == null) {
                    cacheissuer = is_renbevex_pos_SolralioCardIssuerRealmProxy.insert(realm, issuerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.issuerColKey, rowIndex, cacheissuer, false);
            }

            String realmGet$type = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            }

            String realmGet$loyaltyGroupId = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$loyaltyGroupId();
            if (realmGet$loyaltyGroupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loyaltyGroupIdColKey, rowIndex, realmGet$loyaltyGroupId, false);
            }

            String realmGet$xlsRegPayId = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$xlsRegPayId();
            if (realmGet$xlsRegPayId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.xlsRegPayIdColKey, rowIndex, realmGet$xlsRegPayId, false);
            }

        }
    }

    /**
     * Like insert, except that a stored row with the same _id is reused rather than rejected.
     * Every column is then written, and null values explicitly clear cells and links. Example: a
     * stored row with type "A" and an incoming object with type null ends with type null, whereas
     * insert would have thrown on the duplicate key.
     */
    public static long insertOrUpdate(Realm realm, SolralioCardInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SolralioCardInfo.class);
        long tableNativePtr = table.getNativePtr();
        SolralioCardInfoColumnInfo columnInfo = (SolralioCardInfoColumnInfo) realm.getSchema().getColumnInfo(SolralioCardInfo.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId)primaryKeyValue).toString());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Long cacheissuer;
        SolralioCardIssuer issuerObj = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$issuer();
        if (issuerObj != null) {
            cacheissuer = cache.get(issuerObj);
            if (cacheissuer == null) {
                cacheissuer = is_renbevex_pos_SolralioCardIssuerRealmProxy.insertOrUpdate(realm, issuerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.issuerColKey, rowIndex, cacheissuer, false);
        } else {
            // The link is cleared explicitly so that an updated row does not keep a stale issuer.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.issuerColKey, rowIndex);
        }
        String realmGet$type = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$loyaltyGroupId = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$loyaltyGroupId();
        if (realmGet$loyaltyGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.loyaltyGroupIdColKey, rowIndex, realmGet$loyaltyGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyGroupIdColKey, rowIndex, false);
        }
        String realmGet$xlsRegPayId = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$xlsRegPayId();
        if (realmGet$xlsRegPayId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xlsRegPayIdColKey, rowIndex, realmGet$xlsRegPayId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.xlsRegPayIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert. A duplicate key
     * is updated in place rather than treated as an error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SolralioCardInfo.class);
        long tableNativePtr = table.getNativePtr();
        SolralioCardInfoColumnInfo columnInfo = (SolralioCardInfoColumnInfo) realm.getSchema().getColumnInfo(SolralioCardInfo.class);
        long pkColumnKey = columnInfo._idColKey;
        SolralioCardInfo object = null;
        while (objects.hasNext()) {
            object = (SolralioCardInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$_id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId)primaryKeyValue).toString());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Long cacheissuer;
            SolralioCardIssuer issuerObj = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$issuer();
            if (issuerObj != null) {
                cacheissuer = cache.get(issuerObj);
                if (cacheissuer == null) {
                    cacheissuer = is_renbevex_pos_SolralioCardIssuerRealmProxy.insertOrUpdate(realm, issuerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.issuerColKey, rowIndex, cacheissuer, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.issuerColKey, rowIndex);
            }
            String realmGet$type = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
            }
            String realmGet$loyaltyGroupId = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$loyaltyGroupId();
            if (realmGet$loyaltyGroupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.loyaltyGroupIdColKey, rowIndex, realmGet$loyaltyGroupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.loyaltyGroupIdColKey, rowIndex, false);
            }
            String realmGet$xlsRegPayId = ((is_renbevex_pos_SolralioCardInfoRealmProxyInterface) object).realmGet$xlsRegPayId();
            if (realmGet$xlsRegPayId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.xlsRegPayIdColKey, rowIndex, realmGet$xlsRegPayId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.xlsRegPayIdColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links down to maxDepth; past the limit, or for a null
     * input, the result is null. The cache records the shallowest depth each object was copied at.
     * A repeat visit at the same or greater depth returns the cached copy. A visit at a shallower
     * depth refills that same copy so its links can reach further. Example: maxDepth 1 copies the
     * issuer at depth 1, and the issuer's own links, at depth 2, come back null.
     */
    public static SolralioCardInfo createDetachedCopy(SolralioCardInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        SolralioCardInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SolralioCardInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (SolralioCardInfo)cachedObject.object;
            }
            unmanagedObject = (SolralioCardInfo) cachedObject.object;
            // Lowering minDepth before refilling makes later, deeper visits reuse this copy
            // instead of refilling it again.
            cachedObject.minDepth = currentDepth;
        }
        is_renbevex_pos_SolralioCardInfoRealmProxyInterface unmanagedCopy = (is_renbevex_pos_SolralioCardInfoRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_SolralioCardInfoRealmProxyInterface realmSource = (is_renbevex_pos_SolralioCardInfoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of issuer
        unmanagedCopy.realmSet$issuer(is_renbevex_pos_SolralioCardIssuerRealmProxy.createDetachedCopy(realmSource.realmGet$issuer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of loyaltyGroupId
        unmanagedCopy.realmSet$loyaltyGroupId(realmSource.realmGet$loyaltyGroupId());

        // Deep copy of xlsRegPayId
        unmanagedCopy.realmSet$xlsRegPayId(realmSource.realmGet$xlsRegPayId());

        return unmanagedObject;
    }

    /**
     * Writes every column of the stored row from the source object in one builder pass, matching
     * the row by _id. A null issuer nulls the link; otherwise it is taken from the cache or copied
     * with update forced to true. Returns the existing proxy, whose getters now see the new
     * values.
     */
    static SolralioCardInfo update(Realm realm, SolralioCardInfoColumnInfo columnInfo, SolralioCardInfo realmObject, SolralioCardInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_SolralioCardInfoRealmProxyInterface realmObjectTarget = (is_renbevex_pos_SolralioCardInfoRealmProxyInterface) realmObject;
        is_renbevex_pos_SolralioCardInfoRealmProxyInterface realmObjectSource = (is_renbevex_pos_SolralioCardInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(SolralioCardInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        SolralioCardIssuer issuerObj = realmObjectSource.realmGet$issuer();
        if (issuerObj == null) {
            builder.addNull(columnInfo.issuerColKey);
        } else {
            SolralioCardIssuer cacheissuer = (SolralioCardIssuer) cache.get(issuerObj);
            if (cacheissuer != null) {
                builder.addObject(columnInfo.issuerColKey, cacheissuer);
            } else {
                builder.addObject(columnInfo.issuerColKey, is_renbevex_pos_SolralioCardIssuerRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SolralioCardIssuerRealmProxy.SolralioCardIssuerColumnInfo) realm.getSchema().getColumnInfo(SolralioCardIssuer.class), issuerObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.loyaltyGroupIdColKey, realmObjectSource.realmGet$loyaltyGroupId());
        builder.addString(columnInfo.xlsRegPayIdColKey, realmObjectSource.realmGet$xlsRegPayId());

        // Replaces the values of the existing row that has this _id instead of creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Shows an invalid proxy as "Invalid object". The issuer is printed only as its class name,
     * not its fields, so linked objects are not traversed. Example: type "X", other fields null,
     * no issuer gives SolralioCardInfo =
     * proxy[{_id:...},{issuer:null},{type:X},{loyaltyGroupId:null},{xlsRegPayId:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SolralioCardInfo = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{issuer:");
        stringBuilder.append(realmGet$issuer() != null ? "SolralioCardIssuer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loyaltyGroupId:");
        stringBuilder.append(realmGet$loyaltyGroupId() != null ? realmGet$loyaltyGroupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xlsRegPayId:");
        stringBuilder.append(realmGet$xlsRegPayId() != null ? realmGet$xlsRegPayId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row key with the usual 17/31 scheme. The 64-bit key is
     * folded by XOR of its high and low halves, so key 5 adds 5. Proxies that are equal share all
     * three inputs, so they hash alike.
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
     * table name and row key. Two proxies for the same row seen at different versions, such as a
     * frozen snapshot and a live object, are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        is_renbevex_pos_SolralioCardInfoRealmProxy aSolralioCardInfo = (is_renbevex_pos_SolralioCardInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSolralioCardInfo.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aSolralioCardInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSolralioCardInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
