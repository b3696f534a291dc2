/*
 * Binds a Realm model that has fourteen nullable string fields and an ObjectId primary key `_id`
 * to rows of its table. A ColumnInfo subclass holds the column keys resolved against the open
 * schema. Each proxy instance holds a ProxyState with its realm, row and construction flags. It
 * takes that state from the thread-local BaseRealm.objectContext, which the static factories fill
 * just before constructing a proxy and clear afterwards. Instance accessors read and write the row
 * directly after a validity check. The static methods move data in from JSON objects and streams,
 * from unmanaged instances via OsObjectBuilder, and via bulk native inserts, and back out as
 * detached unmanaged copies.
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
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import is.renbevex.pos.PaxTransactionResult;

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
 * Managed subclass of the model: accessors go through the row held in proxyState instead of Java
 * fields, so an instance only works once realm$injectObjectContext has filled columnInfo and
 * proxyState.
 */
@SuppressWarnings("all")
public class is_renbevex_pos_PaxTransactionResultRealmProxy extends PaxTransactionResult
    implements RealmObjectProxy, is_renbevex_pos_PaxTransactionResultRealmProxyInterface {

    /**
     * Maps each of the 15 persisted properties to the column key the opened schema assigns it.
     * Keys are looked up by property name, not by position, so each field is correct for exactly
     * the schema it was read from.
     */
    static final class PaxTransactionResultColumnInfo extends ColumnInfo {
        /**
         * Opaque native column keys. Every field declared here must also be assigned in
         * copy(ColumnInfo, ColumnInfo), or instances built through the copy constructor keep the
         * long default of 0 for it.
         */
        long resultColKey;
        long terminalIdColKey;
        long stanColKey;
        long onlineIDColKey;
        long actionCodeColKey;
        long maskedPanColKey;
        long acquirerIDColKey;
        long acquirerNameColKey;
        long amountColKey;
        long applicationLabelColKey;
        long approvalTypeColKey;
        long cardTypeColKey;
        long serviceNameColKey;
        long merchantIdColKey;
        /**
         * Key of the ObjectId primary key column; the lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate and all four insert methods search this column.
         */
        long _idColKey;

        /**
         * super(15) sizes the base bookkeeping for the 15 properties. Each addColumnDetails call
         * records the Java name and internal name, which are identical here, and returns the key
         * found in the object schema for this model's class name.
         */
        PaxTransactionResultColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PaxTransactionResult");
            this.resultColKey = addColumnDetails("result", "result", objectSchemaInfo);
            this.terminalIdColKey = addColumnDetails("terminalId", "terminalId", objectSchemaInfo);
            this.stanColKey = addColumnDetails("stan", "stan", objectSchemaInfo);
            this.onlineIDColKey = addColumnDetails("onlineID", "onlineID", objectSchemaInfo);
            this.actionCodeColKey = addColumnDetails("actionCode", "actionCode", objectSchemaInfo);
            this.maskedPanColKey = addColumnDetails("maskedPan", "maskedPan", objectSchemaInfo);
            this.acquirerIDColKey = addColumnDetails("acquirerID", "acquirerID", objectSchemaInfo);
            this.acquirerNameColKey = addColumnDetails("acquirerName", "acquirerName", objectSchemaInfo);
            this.amountColKey = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.applicationLabelColKey = addColumnDetails("applicationLabel", "applicationLabel", objectSchemaInfo);
            this.approvalTypeColKey = addColumnDetails("approvalType", "approvalType", objectSchemaInfo);
            this.cardTypeColKey = addColumnDetails("cardType", "cardType", objectSchemaInfo);
            this.serviceNameColKey = addColumnDetails("serviceName", "serviceName", objectSchemaInfo);
            this.merchantIdColKey = addColumnDetails("merchantId", "merchantId", objectSchemaInfo);
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies its own state and applies the
         * requested mutability, then copy(src, this) transfers all 15 keys.
         */
        PaxTransactionResultColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new instance carrying the same keys with the requested mutability; this
         * instance is not modified.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PaxTransactionResultColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so handing in the ColumnInfo of a different
         * model throws ClassCastException before any key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PaxTransactionResultColumnInfo src = (PaxTransactionResultColumnInfo) rawSrc;
            final PaxTransactionResultColumnInfo dst = (PaxTransactionResultColumnInfo) rawDst;
            dst.resultColKey = src.resultColKey;
            dst.terminalIdColKey = src.terminalIdColKey;
            dst.stanColKey = src.stanColKey;
            dst.onlineIDColKey = src.onlineIDColKey;
            dst.actionCodeColKey = src.actionCodeColKey;
            dst.maskedPanColKey = src.maskedPanColKey;
            dst.acquirerIDColKey = src.acquirerIDColKey;
            dst.acquirerNameColKey = src.acquirerNameColKey;
            dst.amountColKey = src.amountColKey;
            dst.applicationLabelColKey = src.applicationLabelColKey;
            dst.approvalTypeColKey = src.approvalTypeColKey;
            dst.cardTypeColKey = src.cardTypeColKey;
            dst.serviceNameColKey = src.serviceNameColKey;
            dst.merchantIdColKey = src.merchantIdColKey;
            dst._idColKey = src._idColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation, so every call to getExpectedObjectSchemaInfo returns
     * the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a null check.
     */
    private PaxTransactionResultColumnInfo columnInfo;
    private ProxyState<PaxTransactionResult> proxyState;

    /**
     * The body assumes proxyState is already non-null. The only assignment in this class is in
     * realm$injectObjectContext, which must have run against a context filled by one of the
     * factory methods. Marking construction finished switches every setter from its construction
     * branch to the checked-write branch.
     */
    is_renbevex_pos_PaxTransactionResultRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context into a new ProxyState. newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject set that context immediately before calling the constructor.
     * The early return makes a repeated call a no-op, so the row captured the first time is kept
     * even if the context is later set to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PaxTransactionResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PaxTransactionResult>(this);
        // The acceptDefaultValue flag decides whether setter calls made before construction
        // finishes are stored. The excluded-field list is taken as it stands in the context.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, so a proxy whose realm is no longer usable
     * throws instead of returning data. The value is read from the row on every call with no local
     * caching, and a null column yields null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.resultColKey);
    }

    /**
     * Two write paths. Before the constructor marks construction finished, the value is written
     * through the Table with the trailing true flag, which marks it as a default value. When the
     * context rejects defaults, the value is dropped so the stored row value survives. After
     * construction, the realm is validated and the row is written directly; null maps to setNull
     * because every string column is nullable.
     */
    @Override
    public void realmSet$result(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.resultColKey, row.getObjectKey(), value, true);
            return;
        }

        // This validity check is what makes a write on a closed or otherwise unusable realm fail
        // here rather than inside the row call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resultColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resultColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$terminalId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.terminalIdColKey);
    }

    /**
     * Same two-path rule as realmSet$result, keyed by terminalIdColKey. An empty string is stored
     * as given and stays distinct from null.
     */
    @Override
    public void realmSet$terminalId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.terminalIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.terminalIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.terminalIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.terminalIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$stan() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stanColKey);
    }

    /**
     * Values are stored verbatim as text, so a value such as "000123" keeps its leading zeros;
     * neither this setter nor the JSON loaders convert it to a number.
     */
    @Override
    public void realmSet$stan(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stanColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stanColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stanColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stanColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$onlineID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onlineIDColKey);
    }

    /**
     * Writing the value already stored still performs a write; no comparison with the current
     * column value is made before setString.
     */
    @Override
    public void realmSet$onlineID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onlineIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.onlineIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onlineIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.onlineIDColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$actionCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionCodeColKey);
    }

    /**
     * During construction with defaults rejected, the value passed here is discarded silently; no
     * error tells the caller it was ignored.
     */
    @Override
    public void realmSet$actionCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actionCodeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$maskedPan() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maskedPanColKey);
    }

    /**
     * Stores exactly the string passed; this class applies no formatting or masking to the value
     * on the way in or out.
     */
    @Override
    public void realmSet$maskedPan(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maskedPanColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.maskedPanColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maskedPanColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.maskedPanColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$acquirerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.acquirerIDColKey);
    }

    /**
     * columnInfo is captured at injection time, so this key is only meaningful after
     * realm$injectObjectContext has run for this proxy.
     */
    @Override
    public void realmSet$acquirerID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acquirerIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.acquirerIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acquirerIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.acquirerIDColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$acquirerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.acquirerNameColKey);
    }

    @Override
    public void realmSet$acquirerName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.acquirerNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.acquirerNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acquirerNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.acquirerNameColKey, value);
    }

    /**
     * amount is a string column, so any arithmetic needs parsing by the caller, and null must be
     * expected because the column is optional.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.amountColKey);
    }

    @Override
    public void realmSet$amount(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.amountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.amountColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$applicationLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applicationLabelColKey);
    }

    @Override
    public void realmSet$applicationLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applicationLabelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.applicationLabelColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applicationLabelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.applicationLabelColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$approvalType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.approvalTypeColKey);
    }

    @Override
    public void realmSet$approvalType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.approvalTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.approvalTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.approvalTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.approvalTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cardType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cardTypeColKey);
    }

    @Override
    public void realmSet$cardType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cardTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cardTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cardTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$serviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serviceNameColKey);
    }

    @Override
    public void realmSet$serviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serviceNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serviceNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serviceNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$merchantId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.merchantIdColKey);
    }

    /**
     * Last of the fourteen string setters. All of them share this exact two-branch shape, so a
     * change to the default-value or null rule has to be made in each one.
     */
    @Override
    public void realmSet$merchantId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchantIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.merchantIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.merchantIdColKey, value);
    }

    /**
     * getObjectId returns the stored key value; the cast only narrows the declared type.
     */
    @Override
    @SuppressWarnings("cast")
    public org.bson.types.ObjectId realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (org.bson.types.ObjectId) proxyState.getRow$realm().getObjectId(columnInfo._idColKey);
    }

    /**
     * The primary key is fixed when the row is created, by createObjectInternal,
     * createRowWithPrimaryKey or OsObjectBuilder. During construction this call is therefore
     * ignored. Afterwards it checks validity and then always throws RealmException, even when the
     * new value equals the current one.
     */
    @Override
    public void realmSet$_id(org.bson.types.ObjectId value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * Describes the schema this class expects the file to contain. It is compared with, or used to
     * create, the real table, unlike createColumnInfo, which reads keys from an opened file.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 15 and 0 size the builder for the fifteen persisted properties added below and no
        // computed ones; adding a property means raising the first count too.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PaxTransactionResult", false, 15, 0);
        builder.addPersistedProperty("", "result", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "terminalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "stan", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "onlineID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "actionCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "maskedPan", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "acquirerID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "acquirerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "amount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "applicationLabel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "approvalType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cardType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "serviceName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "merchantId", RealmFieldType.STRING, false, false, false);
        // Only _id differs from the lines above: it has type OBJECT_ID and sets the primary-key
        // and required flags. Each string property leaves all three flags false, which is why the
        // setters accept null.
        builder.addPersistedProperty("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the real column keys of an opened schema; the resulting instance is what the static
     * methods below cast realm.getSchema().getColumnInfo(...) back to.
     */
    public static PaxTransactionResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PaxTransactionResultColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name the schema builder and column lookup use, so these three places
     * must agree.
     */
    public static String getSimpleClassName() {
        return "PaxTransactionResult";
    }

    /**
     * Holds the table's internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PaxTransactionResult";
    }

    /**
     * Loads one JSON object into the realm. With update set, a row whose _id matches is reused.
     * Otherwise a new row is created with the given key. Only the keys present in the JSON are
     * then written through the proxy setters. It throws IllegalArgumentException when a new row is
     * needed but the JSON has no _id key.
     */
    @SuppressWarnings("cast")
    public static PaxTransactionResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                     boolean update)
        throws JSONException {
        // Always empty here, so no property is excluded when a new row is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        PaxTransactionResult obj = null;
        if (update) {
            Table table = realm.getTable(PaxTransactionResult.class);
            PaxTransactionResultColumnInfo columnInfo = (PaxTransactionResultColumnInfo) realm.getSchema().getColumnInfo(PaxTransactionResult.class);
            // The primary key column key comes from the live schema, not the expected one, so the
            // search below uses the real column.
            long pkColumnKey = columnInfo._idColKey;
            long colKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so an absent _id skips the
            // search and leaves colKey at NO_MATCH. A present value must already be an ObjectId
            // instance for the cast to succeed.
            if (!json.isNull("_id")) {
                colKey = table.findFirstObjectId(pkColumnKey, (ObjectId) json.get("_id"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even if construction throws,
                // so no later proxy on this thread binds to this row by mistake.
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(PaxTransactionResult.class), false, Collections.<String> emptyList());
                    obj = new io.realm.is_renbevex_pos_PaxTransactionResultRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Unlike the search above, here a missing
        // _id key is an error, while an explicit JSON null is passed on as a null primary key.
        if (obj == null) {
            final Object _idObject;
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    _idObject = null;
                } else {
                    _idObject = json.get("_id");
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
            // Both branches call createObjectInternal with acceptDefaultValue true and no excluded
            // fields; they differ only in the key argument.
            obj = _idObject == null ? realm.createObjectInternal(PaxTransactionResult.class, null, true, excludeFields) : realm.createObjectInternal(PaxTransactionResult.class, _idObject, true, excludeFields);
        }
        // From here every write goes through the proxy setters, so each runs its checked branch
        // against either the matched row or the newly created one.
        final is_renbevex_pos_PaxTransactionResultRealmProxyInterface objProxy = (is_renbevex_pos_PaxTransactionResultRealmProxyInterface) obj;
        // Each key is applied only when present. On a matched row a missing key leaves the stored
        // value untouched, while an explicit null clears it. For example, {"_id": id, "amount":
        // null} on an existing row nulls amount and keeps the other thirteen strings as they were.
        if (json.has("result")) {
            if (json.isNull("result")) {
                objProxy.realmSet$result(null);
            } else {
                // getString turns non-string JSON values into text, so a number 12 is stored as
                // "12" rather than rejected.
                objProxy.realmSet$result((String) json.getString("result"));
            }
        }
        if (json.has("terminalId")) {
            if (json.isNull("terminalId")) {
                objProxy.realmSet$terminalId(null);
            } else {
                objProxy.realmSet$terminalId((String) json.getString("terminalId"));
            }
        }
        if (json.has("stan")) {
            if (json.isNull("stan")) {
                objProxy.realmSet$stan(null);
            } else {
                objProxy.realmSet$stan((String) json.getString("stan"));
            }
        }
        if (json.has("onlineID")) {
            if (json.isNull("onlineID")) {
                objProxy.realmSet$onlineID(null);
            } else {
                objProxy.realmSet$onlineID((String) json.getString("onlineID"));
            }
        }
        if (json.has("actionCode")) {
            if (json.isNull("actionCode")) {
                objProxy.realmSet$actionCode(null);
            } else {
                objProxy.realmSet$actionCode((String) json.getString("actionCode"));
            }
        }
        if (json.has("maskedPan")) {
            if (json.isNull("maskedPan")) {
                objProxy.realmSet$maskedPan(null);
            } else {
                objProxy.realmSet$maskedPan((String) json.getString("maskedPan"));
            }
        }
        if (json.has("acquirerID")) {
            if (json.isNull("acquirerID")) {
                objProxy.realmSet$acquirerID(null);
            } else {
                objProxy.realmSet$acquirerID((String) json.getString("acquirerID"));
            }
        }
        if (json.has("acquirerName")) {
            if (json.isNull("acquirerName")) {
                objProxy.realmSet$acquirerName(null);
            } else {
                objProxy.realmSet$acquirerName((String) json.getString("acquirerName"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                objProxy.realmSet$amount((String) json.getString("amount"));
            }
        }
        if (json.has("applicationLabel")) {
            if (json.isNull("applicationLabel")) {
                objProxy.realmSet$applicationLabel(null);
            } else {
                objProxy.realmSet$applicationLabel((String) json.getString("applicationLabel"));
            }
        }
        if (json.has("approvalType")) {
            if (json.isNull("approvalType")) {
                objProxy.realmSet$approvalType(null);
            } else {
                objProxy.realmSet$approvalType((String) json.getString("approvalType"));
            }
        }
        if (json.has("cardType")) {
            if (json.isNull("cardType")) {
                objProxy.realmSet$cardType(null);
            } else {
                objProxy.realmSet$cardType((String) json.getString("cardType"));
            }
        }
        if (json.has("serviceName")) {
            if (json.isNull("serviceName")) {
                objProxy.realmSet$serviceName(null);
            } else {
                objProxy.realmSet$serviceName((String) json.getString("serviceName"));
            }
        }
        if (json.has("merchantId")) {
            if (json.isNull("merchantId")) {
                objProxy.realmSet$merchantId(null);
            } else {
                objProxy.realmSet$merchantId((String) json.getString("merchantId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged instance, then stores it with
     * copyToRealmOrUpdate. The _id name must appear somewhere in the object; names this model does
     * not know are skipped.
     */
    public static PaxTransactionResult createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object starts unmanaged; the realm is first touched only by copyToRealmOrUpdate at
        // the end, after the whole object has been read.
        final PaxTransactionResult obj = new PaxTransactionResult();
        final is_renbevex_pos_PaxTransactionResultRealmProxyInterface objProxy = (is_renbevex_pos_PaxTransactionResultRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Names may come in any order. A repeated name overwrites the earlier value, and an
        // unknown name is skipped together with its whole value, including nested objects or
        // arrays.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("result")) {
                // A JSON null must be consumed with skipValue before null is set; otherwise the
                // reader would still sit on the null token when the next nextName call runs.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts numeric tokens and returns their text, so 42 in the
                    // stream becomes the string "42".
                    objProxy.realmSet$result((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$result(null);
                }
            } else if (name.equals("terminalId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$terminalId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$terminalId(null);
                }
            } else if (name.equals("stan")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stan((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stan(null);
                }
            } else if (name.equals("onlineID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$onlineID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$onlineID(null);
                }
            } else if (name.equals("actionCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actionCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actionCode(null);
                }
            } else if (name.equals("maskedPan")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maskedPan((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maskedPan(null);
                }
            } else if (name.equals("acquirerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$acquirerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$acquirerID(null);
                }
            } else if (name.equals("acquirerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$acquirerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$acquirerName(null);
                }
            } else if (name.equals("amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$amount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                }
            } else if (name.equals("applicationLabel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$applicationLabel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$applicationLabel(null);
                }
            } else if (name.equals("approvalType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$approvalType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$approvalType(null);
                }
            } else if (name.equals("cardType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cardType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cardType(null);
                }
            } else if (name.equals("serviceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serviceName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serviceName(null);
                }
            } else if (name.equals("merchantId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$merchantId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$merchantId(null);
                }
            } else if (name.equals("_id")) {
                // The flag is set even when the value is null, so {"_id": null} passes the
                // presence check after the loop.
                jsonHasPrimaryKey = true;
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                } else {
                    // The text must be a valid hexadecimal ObjectId; any other string makes the
                    // ObjectId constructor throw IllegalArgumentException.
                    objProxy.realmSet$_id(new ObjectId(reader.nextString()));
                }
            } else {
                // Skipping consumes the full value of an unknown name, so a nested structure under
                // it does not derail the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the reader has already consumed the whole object when
        // the missing-key exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealmOrUpdate overwrites a row with the same _id using every field of this object.
        // Fields absent from the JSON carry whatever the fresh object held, so they can replace
        // stored values too.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row: it fills the thread-local context, constructs the proxy (which
     * injects that context) and clears it. Clearing is needed so a later construction on this
     * thread does not bind to the same row.
     */
    static is_renbevex_pos_PaxTransactionResultRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PaxTransactionResult.class), false, Collections.<String>emptyList());
        is_renbevex_pos_PaxTransactionResultRealmProxy obj = new is_renbevex_pos_PaxTransactionResultRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns an object into its managed counterpart in this realm. It updates the row with the same
     * _id when update is set and such a row exists; otherwise it creates a new row via copy.
     */
    public static PaxTransactionResult copyOrUpdate(Realm realm, PaxTransactionResultColumnInfo columnInfo, PaxTransactionResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed proxy is not copied. One from another thread is rejected, and one already
        // in a realm at the same path is returned unchanged. Frozen objects and proxies with no
        // realm fall through and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one call graph, so an object
        // reached twice yields a single row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PaxTransactionResult) cachedRealmObject;
        }

        PaxTransactionResult realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is searched by the source's _id. When nothing matches,
        // canUpdate turns false and the object goes to copy, which still receives the original
        // update argument.
        if (canUpdate) {
            Table table = realm.getTable(PaxTransactionResult.class);
            long pkColumnKey = columnInfo._idColKey;
            long colKey = table.findFirstObjectId(pkColumnKey, ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface) object).realmGet$_id());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The same set/construct/clear sequence as newProxyInstance, wrapped in
                    // finally so a failed construction still clears the context.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.is_renbevex_pos_PaxTransactionResultRealmProxy();
                    // Cached before update runs, so any later reference to the same source in this
                    // operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Chooses between overwriting the matched row and inserting a new one; both return the
        // managed object that the caller should use from now on.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 15 values of newObject and returns a proxy for it. A cached
     * result for the same source is returned instead of creating a second row.
     */
    public static PaxTransactionResult copy(Realm realm, PaxTransactionResultColumnInfo columnInfo, PaxTransactionResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PaxTransactionResult) cachedRealmObject;
        }

        is_renbevex_pos_PaxTransactionResultRealmProxyInterface realmObjectSource = (is_renbevex_pos_PaxTransactionResultRealmProxyInterface) newObject;
        Table table = realm.getTable(PaxTransactionResult.class);
        // The import flags are forwarded so the caller's import options apply while the row is
        // built.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.resultColKey, realmObjectSource.realmGet$result());
        builder.addString(columnInfo.terminalIdColKey, realmObjectSource.realmGet$terminalId());
        builder.addString(columnInfo.stanColKey, realmObjectSource.realmGet$stan());
        builder.addString(columnInfo.onlineIDColKey, realmObjectSource.realmGet$onlineID());
        builder.addString(columnInfo.actionCodeColKey, realmObjectSource.realmGet$actionCode());
        builder.addString(columnInfo.maskedPanColKey, realmObjectSource.realmGet$maskedPan());
        builder.addString(columnInfo.acquirerIDColKey, realmObjectSource.realmGet$acquirerID());
        builder.addString(columnInfo.acquirerNameColKey, realmObjectSource.realmGet$acquirerName());
        builder.addString(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addString(columnInfo.applicationLabelColKey, realmObjectSource.realmGet$applicationLabel());
        builder.addString(columnInfo.approvalTypeColKey, realmObjectSource.realmGet$approvalType());
        builder.addString(columnInfo.cardTypeColKey, realmObjectSource.realmGet$cardType());
        builder.addString(columnInfo.serviceNameColKey, realmObjectSource.realmGet$serviceName());
        builder.addString(columnInfo.merchantIdColKey, realmObjectSource.realmGet$merchantId());
        // The primary key is staged along with the strings; the row is only created at
        // createNewObject, after all fifteen values are in place.
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        UncheckedRow row = builder.createNewObject();
        // The new row is wrapped by newProxyInstance and cached under the source object, so later
        // references in the same operation resolve to it.
        is_renbevex_pos_PaxTransactionResultRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native Table calls, without creating a proxy, and
     * returns its object key. An _id that already exists raises an exception instead of
     * overwriting.
     */
    public static long insert(Realm realm, PaxTransactionResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed, non-frozen object already in a realm at the same path is not written
            // again; its existing object key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PaxTransactionResult.class);
        long tableNativePtr = table.getNativePtr();
        PaxTransactionResultColumnInfo columnInfo = (PaxTransactionResultColumnInfo) realm.getSchema().getColumnInfo(PaxTransactionResult.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        // The search below uses the hexadecimal string form of the key, which is why the value is
        // cast back to ObjectId.
        Object primaryKeyValue = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((org.bson.types.ObjectId) primaryKeyValue).toString());
        }
        // When no row matches, a row is created with the key. A match means the key is taken, and
        // throwDuplicatePrimaryKeyException raises an exception, so this method never overwrites.
        // A null key skips the search and is passed to createRowWithPrimaryKey as null.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the caller's map links this object to its row key
        // even though no proxy exists for it.
        cache.put(object, rowIndex);
        String realmGet$result = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$result();
        // Null strings are skipped rather than written, so those columns keep the value the new
        // row was created with. The trailing false marks each write as a non-default value.
        if (realmGet$result != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
        }
        String realmGet$terminalId = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$terminalId();
        if (realmGet$terminalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalIdColKey, rowIndex, realmGet$terminalId, false);
        }
        String realmGet$stan = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$stan();
        if (realmGet$stan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stanColKey, rowIndex, realmGet$stan, false);
        }
        String realmGet$onlineID = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$onlineID();
        if (realmGet$onlineID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineIDColKey, rowIndex, realmGet$onlineID, false);
        }
        String realmGet$actionCode = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$actionCode();
        if (realmGet$actionCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionCodeColKey, rowIndex, realmGet$actionCode, false);
        }
        String realmGet$maskedPan = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$maskedPan();
        if (realmGet$maskedPan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maskedPanColKey, rowIndex, realmGet$maskedPan, false);
        }
        String realmGet$acquirerID = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$acquirerID();
        if (realmGet$acquirerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acquirerIDColKey, rowIndex, realmGet$acquirerID, false);
        }
        String realmGet$acquirerName = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$acquirerName();
        if (realmGet$acquirerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acquirerNameColKey, rowIndex, realmGet$acquirerName, false);
        }
        String realmGet$amount = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
        }
        String realmGet$applicationLabel = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$applicationLabel();
        if (realmGet$applicationLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationLabelColKey, rowIndex, realmGet$applicationLabel, false);
        }
        String realmGet$approvalType = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$approvalType();
        if (realmGet$approvalType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvalTypeColKey, rowIndex, realmGet$approvalType, false);
        }
        String realmGet$cardType = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
        }
        String realmGet$serviceName = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$serviceName();
        if (realmGet$serviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceNameColKey, rowIndex, realmGet$serviceName, false);
        }
        String realmGet$merchantId = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantIdColKey, rowIndex, realmGet$merchantId, false);
        }
        // Despite its name, rowIndex holds the object key returned by the native calls, the same
        // kind of key the fast path returns.
        return rowIndex;
    }

    /**
     * Bulk variant of insert: the table, native pointer and column keys are fetched once, and then
     * each object from the iterator is handled with the same rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PaxTransactionResult.class);
        long tableNativePtr = table.getNativePtr();
        PaxTransactionResultColumnInfo columnInfo = (PaxTransactionResultColumnInfo) realm.getSchema().getColumnInfo(PaxTransactionResult.class);
        long pkColumnKey = columnInfo._idColKey;
        PaxTransactionResult object = null;
        while (objects.hasNext()) {
            object = (PaxTransactionResult) objects.next();
            // Objects already in the cache, whether seen earlier in this loop or placed there by
            // the caller, are skipped entirely, so one instance listed twice is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects in the same realm are recorded with their existing key
                        // and not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((org.bson.types.ObjectId) primaryKeyValue).toString());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single-object insert, an existing _id aborts the loop with an
                    // exception; the objects after it in the iterator are not written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$result = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$result();
                if (realmGet$result != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
                }
                String realmGet$terminalId = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$terminalId();
                if (realmGet$terminalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalIdColKey, rowIndex, realmGet$terminalId, false);
                }
                String realmGet$stan = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$stan();
                if (realmGet$stan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stanColKey, rowIndex, realmGet$stan, false);
                }
                String realmGet$onlineID = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$onlineID();
                if (realmGet$onlineID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineIDColKey, rowIndex, realmGet$onlineID, false);
                }
                String realmGet$actionCode = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$actionCode();
                if (realmGet$actionCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionCodeColKey, rowIndex, realmGet$actionCode, false);
                }
                String realmGet$maskedPan = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$maskedPan();
                if (realmGet$maskedPan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maskedPanColKey, rowIndex, realmGet$maskedPan, false);
                }
                String realmGet$acquirerID = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$acquirerID();
                if (realmGet$acquirerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acquirerIDColKey, rowIndex, realmGet$acquirerID, false);
                }
                String realmGet$acquirerName = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$acquirerName();
                if (realmGet$acquirerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acquirerNameColKey, rowIndex, realmGet$acquirerName, false);
                }
                String realmGet$amount = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$amount();
                if (realmGet$amount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
                }
                String realmGet$applicationLabel = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$applicationLabel();
                if (realmGet$applicationLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationLabelColKey, rowIndex, realmGet$applicationLabel, false);
                }
                String realmGet$approvalType = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$approvalType();
                if (realmGet$approvalType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvalTypeColKey, rowIndex, realmGet$approvalType, false);
                }
                String realmGet$cardType = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
                }
                String realmGet$serviceName = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$serviceName();
                if (realmGet$serviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceNameColKey, rowIndex, realmGet$serviceName, false);
                }
                String realmGet$merchantId = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$merchantId();
                if (realmGet$merchantId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantIdColKey, rowIndex, realmGet$merchantId, false);
                }
            }
        }
    }

    /**
     * Writes one object by primary key: it reuses the row with the same _id if there is one,
     * otherwise it creates one, and then writes every string column.
     */
    public static long insertOrUpdate(Realm realm, PaxTransactionResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PaxTransactionResult.class);
        long tableNativePtr = table.getNativePtr();
        PaxTransactionResultColumnInfo columnInfo = (PaxTransactionResultColumnInfo) realm.getSchema().getColumnInfo(PaxTransactionResult.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((org.bson.types.ObjectId) primaryKeyValue).toString());
        }
        // There is no duplicate check here: an existing row with this _id is reused and its
        // columns are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$result = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$result();
        // Every column is written, and nulls are applied through nativeSetNull so old values are
        // cleared. For example, a stored cardType "DEBIT" with an object cardType of null leaves
        // cardType null after the call, so the row mirrors the object exactly.
        if (realmGet$result != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resultColKey, rowIndex, false);
        }
        String realmGet$terminalId = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$terminalId();
        if (realmGet$terminalId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalIdColKey, rowIndex, realmGet$terminalId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.terminalIdColKey, rowIndex, false);
        }
        String realmGet$stan = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$stan();
        if (realmGet$stan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stanColKey, rowIndex, realmGet$stan, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stanColKey, rowIndex, false);
        }
        String realmGet$onlineID = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$onlineID();
        if (realmGet$onlineID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onlineIDColKey, rowIndex, realmGet$onlineID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onlineIDColKey, rowIndex, false);
        }
        String realmGet$actionCode = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$actionCode();
        if (realmGet$actionCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionCodeColKey, rowIndex, realmGet$actionCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionCodeColKey, rowIndex, false);
        }
        String realmGet$maskedPan = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$maskedPan();
        if (realmGet$maskedPan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maskedPanColKey, rowIndex, realmGet$maskedPan, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maskedPanColKey, rowIndex, false);
        }
        String realmGet$acquirerID = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$acquirerID();
        if (realmGet$acquirerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acquirerIDColKey, rowIndex, realmGet$acquirerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acquirerIDColKey, rowIndex, false);
        }
        String realmGet$acquirerName = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$acquirerName();
        if (realmGet$acquirerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acquirerNameColKey, rowIndex, realmGet$acquirerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acquirerNameColKey, rowIndex, false);
        }
        String realmGet$amount = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
        }
        String realmGet$applicationLabel = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$applicationLabel();
        if (realmGet$applicationLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applicationLabelColKey, rowIndex, realmGet$applicationLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applicationLabelColKey, rowIndex, false);
        }
        String realmGet$approvalType = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$approvalType();
        if (realmGet$approvalType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvalTypeColKey, rowIndex, realmGet$approvalType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approvalTypeColKey, rowIndex, false);
        }
        String realmGet$cardType = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, false);
        }
        String realmGet$serviceName = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$serviceName();
        if (realmGet$serviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceNameColKey, rowIndex, realmGet$serviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceNameColKey, rowIndex, false);
        }
        String realmGet$merchantId = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantIdColKey, rowIndex, realmGet$merchantId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk variant of insertOrUpdate with the same per-object rules; the column keys and the
     * native pointer are fetched once for the whole iteration.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PaxTransactionResult.class);
        long tableNativePtr = table.getNativePtr();
        PaxTransactionResultColumnInfo columnInfo = (PaxTransactionResultColumnInfo) realm.getSchema().getColumnInfo(PaxTransactionResult.class);
        long pkColumnKey = columnInfo._idColKey;
        PaxTransactionResult object = null;
        while (objects.hasNext()) {
            object = (PaxTransactionResult) objects.next();
            // The cache check means an instance appearing twice is written only on its first
            // occurrence, even if its fields changed in between.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((org.bson.types.ObjectId) primaryKeyValue).toString());
                }
                // A matching row is reused silently, so two different objects carrying the same
                // _id leave the row holding the values of the later one.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$result = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$result();
                if (realmGet$result != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resultColKey, rowIndex, realmGet$result, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resultColKey, rowIndex, false);
                }
                String realmGet$terminalId = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$terminalId();
                if (realmGet$terminalId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalIdColKey, rowIndex, realmGet$terminalId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.terminalIdColKey, rowIndex, false);
                }
                String realmGet$stan = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$stan();
                if (realmGet$stan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stanColKey, rowIndex, realmGet$stan, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stanColKey, rowIndex, false);
                }
                String realmGet$onlineID = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$onlineID();
                if (realmGet$onlineID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onlineIDColKey, rowIndex, realmGet$onlineID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onlineIDColKey, rowIndex, false);
                }
                String realmGet$actionCode = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$actionCode();
                if (realmGet$actionCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionCodeColKey, rowIndex, realmGet$actionCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionCodeColKey, rowIndex, false);
                }
                String realmGet$maskedPan = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$maskedPan();
                if (realmGet$maskedPan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maskedPanColKey, rowIndex, realmGet$maskedPan, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maskedPanColKey, rowIndex, false);
                }
                String realmGet$acquirerID = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$acquirerID();
                if (realmGet$acquirerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acquirerIDColKey, rowIndex, realmGet$acquirerID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acquirerIDColKey, rowIndex, false);
                }
                String realmGet$acquirerName = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$acquirerName();
                if (realmGet$acquirerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.acquirerNameColKey, rowIndex, realmGet$acquirerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.acquirerNameColKey, rowIndex, false);
                }
                String realmGet$amount = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$amount();
                if (realmGet$amount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
                }
                String realmGet$applicationLabel = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$applicationLabel();
                if (realmGet$applicationLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applicationLabelColKey, rowIndex, realmGet$applicationLabel, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applicationLabelColKey, rowIndex, false);
                }
                String realmGet$approvalType = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$approvalType();
                if (realmGet$approvalType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.approvalTypeColKey, rowIndex, realmGet$approvalType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.approvalTypeColKey, rowIndex, false);
                }
                String realmGet$cardType = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, realmGet$cardType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeColKey, rowIndex, false);
                }
                String realmGet$serviceName = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$serviceName();
                if (realmGet$serviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceNameColKey, rowIndex, realmGet$serviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serviceNameColKey, rowIndex, false);
                }
                String realmGet$merchantId = ((is_renbevex_pos_PaxTransactionResultRealmProxyInterface)object).realmGet$merchantId();
                if (realmGet$merchantId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantIdColKey, rowIndex, realmGet$merchantId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, honouring a depth limit and reusing copies
     * already recorded in the cache.
     */
    public static PaxTransactionResult createDetachedCopy(PaxTransactionResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a top-level call at depth 0 copies, while a call at depth 1
        // returns null. A null input also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PaxTransactionResult unmanagedObject;
        // On the first visit the unmanaged object is created and recorded with the depth at which
        // it was reached.
        if (cachedObject == null) {
            unmanagedObject = new PaxTransactionResult();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A later visit at the same or a deeper level reuses the copy unchanged. A shallower
            // visit, for example one cached at depth 2 and now reached at depth 1, keeps the same
            // instance but lowers minDepth and fills its fields again.
            if (currentDepth >= cachedObject.minDepth) {
                return (PaxTransactionResult) cachedObject.object;
            }
            unmanagedObject = (PaxTransactionResult) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        is_renbevex_pos_PaxTransactionResultRealmProxyInterface unmanagedCopy = (is_renbevex_pos_PaxTransactionResultRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_PaxTransactionResultRealmProxyInterface realmSource = (is_renbevex_pos_PaxTransactionResultRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, so the realm is validated on every read.
        // The copy does not follow later changes to the row.
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());
        unmanagedCopy.realmSet$terminalId(realmSource.realmGet$terminalId());
        unmanagedCopy.realmSet$stan(realmSource.realmGet$stan());
        unmanagedCopy.realmSet$onlineID(realmSource.realmGet$onlineID());
        unmanagedCopy.realmSet$actionCode(realmSource.realmGet$actionCode());
        unmanagedCopy.realmSet$maskedPan(realmSource.realmGet$maskedPan());
        unmanagedCopy.realmSet$acquirerID(realmSource.realmGet$acquirerID());
        unmanagedCopy.realmSet$acquirerName(realmSource.realmGet$acquirerName());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$applicationLabel(realmSource.realmGet$applicationLabel());
        unmanagedCopy.realmSet$approvalType(realmSource.realmGet$approvalType());
        unmanagedCopy.realmSet$cardType(realmSource.realmGet$cardType());
        unmanagedCopy.realmSet$serviceName(realmSource.realmGet$serviceName());
        unmanagedCopy.realmSet$merchantId(realmSource.realmGet$merchantId());
        // _id is copied as well. This call targets the unmanaged object, not a proxy, so the
        // primary-key exception in realmSet$_id of this class is not reached.
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every value of newObject and returns the managed
     * target. copyOrUpdate calls it only after finding that row by the same _id.
     */
    static PaxTransactionResult update(Realm realm, PaxTransactionResultColumnInfo columnInfo, PaxTransactionResult realmObject, PaxTransactionResult newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_PaxTransactionResultRealmProxyInterface realmObjectTarget = (is_renbevex_pos_PaxTransactionResultRealmProxyInterface) realmObject;
        is_renbevex_pos_PaxTransactionResultRealmProxyInterface realmObjectSource = (is_renbevex_pos_PaxTransactionResultRealmProxyInterface) newObject;
        Table table = realm.getTable(PaxTransactionResult.class);
        // The import flags are forwarded so options such as skipping unchanged values apply when
        // the row is updated.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.resultColKey, realmObjectSource.realmGet$result());
        builder.addString(columnInfo.terminalIdColKey, realmObjectSource.realmGet$terminalId());
        builder.addString(columnInfo.stanColKey, realmObjectSource.realmGet$stan());
        builder.addString(columnInfo.onlineIDColKey, realmObjectSource.realmGet$onlineID());
        builder.addString(columnInfo.actionCodeColKey, realmObjectSource.realmGet$actionCode());
        builder.addString(columnInfo.maskedPanColKey, realmObjectSource.realmGet$maskedPan());
        builder.addString(columnInfo.acquirerIDColKey, realmObjectSource.realmGet$acquirerID());
        builder.addString(columnInfo.acquirerNameColKey, realmObjectSource.realmGet$acquirerName());
        builder.addString(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addString(columnInfo.applicationLabelColKey, realmObjectSource.realmGet$applicationLabel());
        builder.addString(columnInfo.approvalTypeColKey, realmObjectSource.realmGet$approvalType());
        builder.addString(columnInfo.cardTypeColKey, realmObjectSource.realmGet$cardType());
        builder.addString(columnInfo.serviceNameColKey, realmObjectSource.realmGet$serviceName());
        builder.addString(columnInfo.merchantIdColKey, realmObjectSource.realmGet$merchantId());
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        // updateExistingTopLevelObject writes all fifteen staged values into the row identified by
        // the staged _id, the same row realmObject points to.
        builder.updateExistingTopLevelObject();
        // The returned object is the managed target, now holding the source's values; the source
        // object is not changed.
        return realmObject;
    }

    /**
     * Renders every field in declaration order, reading each from the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one that was deleted or whose realm was closed, returns
        // fixed text instead of reading the row, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result has the shape proxy[{result:A},{terminalId:null},...,{_id:...}], with each
        // null string printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("PaxTransactionResult = proxy[");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result() != null ? realmGet$result() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminalId:");
        stringBuilder.append(realmGet$terminalId() != null ? realmGet$terminalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stan:");
        stringBuilder.append(realmGet$stan() != null ? realmGet$stan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onlineID:");
        stringBuilder.append(realmGet$onlineID() != null ? realmGet$onlineID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionCode:");
        stringBuilder.append(realmGet$actionCode() != null ? realmGet$actionCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maskedPan:");
        stringBuilder.append(realmGet$maskedPan() != null ? realmGet$maskedPan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acquirerID:");
        stringBuilder.append(realmGet$acquirerID() != null ? realmGet$acquirerID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acquirerName:");
        stringBuilder.append(realmGet$acquirerName() != null ? realmGet$acquirerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationLabel:");
        stringBuilder.append(realmGet$applicationLabel() != null ? realmGet$applicationLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvalType:");
        stringBuilder.append(realmGet$approvalType() != null ? realmGet$approvalType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardType:");
        stringBuilder.append(realmGet$cardType() != null ? realmGet$cardType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serviceName:");
        stringBuilder.append(realmGet$serviceName() != null ? realmGet$serviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantId:");
        stringBuilder.append(realmGet$merchantId() != null ? realmGet$merchantId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        // _id is appended as an object, so a null key also prints as null without the explicit
        // check used for the strings.
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static methods read the realm and row of another proxy, for example in copyOrUpdate
     * and the insert fast paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is based on row identity, not field values: realm path, table name and object key
     * are combined with the usual 17/31 scheme. Field edits therefore do not change it, but
     * calling it on an unbound proxy fails.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 2^32+2, the high half 1 XOR the whole key
        // leaves a low 32-bit value of 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they refer to the same object key in the same table of a
     * realm at the same path, with the same frozen state and transaction version. Field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means an unmanaged model instance never equals a proxy, even when they
        // carry identical values.
        if (o == null || getClass() != o.getClass()) return false;
        @SuppressWarnings("rawtypes")
        io.realm.is_renbevex_pos_PaxTransactionResultRealmProxy aPaxTransactionResult = (io.realm.is_renbevex_pos_PaxTransactionResultRealmProxy)o;

        BaseRealm otherRealm = aPaxTransactionResult.proxyState.getRealm$realm();
        BaseRealm currentRealm = proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        // The path comparison treats two null paths as equal and one null path as a mismatch.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for the same row seen at different transaction versions are unequal.
        // hashCode ignores the version, which is consistent because equal proxies still share
        // path, table and key.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPaxTransactionResult.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final check, made only after the realm, version and table already
        // agree.
        if (proxyState.getRow$realm().getObjectKey() != aPaxTransactionResult.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
