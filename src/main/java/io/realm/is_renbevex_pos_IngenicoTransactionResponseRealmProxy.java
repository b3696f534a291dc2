/*
 * Maps the model class onto a Realm table of 24 optional string columns plus a required ObjectId
 * primary key named _id, and moves data between that table and Java objects. The nested
 * column-info class resolves each column name to a column key once per schema, and every proxy
 * instance reads and writes its bound row through those keys in its realmGet$ and realmSet$
 * accessors. Static entry points bring data in from JSON objects and streams, through copyOrUpdate
 * with copy or update, and through the bulk insert and insertOrUpdate paths, while
 * createDetachedCopy turns a managed row back into a plain object. A proxy only works after
 * realm$injectObjectContext has taken realm, row and column info from the thread-local
 * BaseRealm.objectContext, so each creator fills that context before constructing a proxy and
 * clears it afterwards.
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

import is.renbevex.pos.IngenicoTransactionResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;
import org.json.JSONException;
import org.json.JSONObject;

public class is_renbevex_pos_IngenicoTransactionResponseRealmProxy extends IngenicoTransactionResponse
        implements RealmObjectProxy, is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface {

    /**
     * Holds the native column key of every persisted field of the model, resolved by name against
     * a given schema. Every accessor, builder call and native setter in the outer class takes its
     * column key from an instance of this class, so the keys here must match the table the row
     * lives in; a key resolved from a different schema would make reads and writes land in the
     * wrong column or fail.
     */
    static final class IngenicoTransactionResponseColumnInfo extends ColumnInfo {
        /**
         * One long key per persisted property; the names mirror the schema property names with
         * ColKey appended, and each is filled by addColumnDetails in the schema constructor or
         * copied over by copy.
         */
        long MsgTypeColKey;
        long CardNumberColKey;
        long TransAmountColKey;
        long MsgIDColKey;
        long TransTimeColKey;
        long TransDateColKey;
        long PODSCColKey;
        long FuncCodeColKey;
        long AcquirerNameColKey;
        long TransIDColKey;
        long ResponseCodeColKey;
        long TerminalIDColKey;
        long MerchantXIDColKey;
        long MerchantNameColKey;
        long TransCurrencyColKey;
        long CardNameColKey;
        long StoreTermColKey;
        long SoftVersColKey;
        long ApprovedColKey;
        long ResponseTextColKey;
        long BatchIDColKey;
        long AuthAgtColKey;
        long ReceiptColKey;
        long CheckColKey;
        /**
         * Key of the ObjectId primary key column; the JSON import, copyOrUpdate and insert paths
         * all look rows up through this key before deciding whether to create a new row or reuse
         * an existing one.
         */
        long _idColKey;

        /**
         * Resolves all column keys from a live schema; createColumnInfo reaches this constructor,
         * so it runs whenever a schema needs column info for the model.
         */
        IngenicoTransactionResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up is 25, matching the 24 string columns plus _id; adding a
            // persisted field means raising this number together with the builder capacity in
            // createExpectedObjectSchemaInfo.
            super(25);
            // The lookup uses the internal class name, which must stay equal to the name given to
            // the schema builder and to ClassNameHelper.INTERNAL_CLASS_NAME, or no object schema
            // is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IngenicoTransactionResponse");
            // addColumnDetails takes the Java field name, then the stored property name, then the
            // object schema, and returns the column key; here both names are the same for every
            // field, so a rename on either side must be made on both.
            this.MsgTypeColKey = addColumnDetails("MsgType", "MsgType", objectSchemaInfo);
            this.CardNumberColKey = addColumnDetails("CardNumber", "CardNumber", objectSchemaInfo);
            this.TransAmountColKey = addColumnDetails("TransAmount", "TransAmount", objectSchemaInfo);
            this.MsgIDColKey = addColumnDetails("MsgID", "MsgID", objectSchemaInfo);
            this.TransTimeColKey = addColumnDetails("TransTime", "TransTime", objectSchemaInfo);
            this.TransDateColKey = addColumnDetails("TransDate", "TransDate", objectSchemaInfo);
            this.PODSCColKey = addColumnDetails("PODSC", "PODSC", objectSchemaInfo);
            this.FuncCodeColKey = addColumnDetails("FuncCode", "FuncCode", objectSchemaInfo);
            this.AcquirerNameColKey = addColumnDetails("AcquirerName", "AcquirerName", objectSchemaInfo);
            this.TransIDColKey = addColumnDetails("TransID", "TransID", objectSchemaInfo);
            this.ResponseCodeColKey = addColumnDetails("ResponseCode", "ResponseCode", objectSchemaInfo);
            this.TerminalIDColKey = addColumnDetails("TerminalID", "TerminalID", objectSchemaInfo);
            this.MerchantXIDColKey = addColumnDetails("MerchantXID", "MerchantXID", objectSchemaInfo);
            this.MerchantNameColKey = addColumnDetails("MerchantName", "MerchantName", objectSchemaInfo);
            this.TransCurrencyColKey = addColumnDetails("TransCurrency", "TransCurrency", objectSchemaInfo);
            this.CardNameColKey = addColumnDetails("CardName", "CardName", objectSchemaInfo);
            this.StoreTermColKey = addColumnDetails("StoreTerm", "StoreTerm", objectSchemaInfo);
            this.SoftVersColKey = addColumnDetails("SoftVers", "SoftVers", objectSchemaInfo);
            this.ApprovedColKey = addColumnDetails("Approved", "Approved", objectSchemaInfo);
            this.ResponseTextColKey = addColumnDetails("ResponseText", "ResponseText", objectSchemaInfo);
            this.BatchIDColKey = addColumnDetails("BatchID", "BatchID", objectSchemaInfo);
            this.AuthAgtColKey = addColumnDetails("AuthAgt", "AuthAgt", objectSchemaInfo);
            this.ReceiptColKey = addColumnDetails("Receipt", "Receipt", objectSchemaInfo);
            this.CheckColKey = addColumnDetails("Check", "Check", objectSchemaInfo);
            // The primary key is resolved like any other column; its special role comes only from
            // the schema flags and from how the import paths use this key.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
        }

        /**
         * Snapshot constructor: the base class copies its own bookkeeping with the given
         * mutability, then copy(src, this) fills every field key so the new instance resolves
         * exactly the same columns as the source.
         */
        IngenicoTransactionResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep all 25 keys at zero, because the base
            // constructor knows nothing of the subclass fields.
            copy(src, this);
        }

        /**
         * Used by the base class to clone column info, for example to hand out an immutable or a
         * mutable copy; it simply routes through the snapshot constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IngenicoTransactionResponseColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of every column key from one instance to another; the casts
         * assume both arguments are column info of this model, and a ClassCastException follows if
         * any other ColumnInfo subtype is passed in.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts happen before any field is written, so a wrong argument type fails
            // without leaving the destination half updated.
            final IngenicoTransactionResponseColumnInfo src = (IngenicoTransactionResponseColumnInfo) rawSrc;
            final IngenicoTransactionResponseColumnInfo dst = (IngenicoTransactionResponseColumnInfo) rawDst;
            dst.MsgTypeColKey = src.MsgTypeColKey;
            dst.CardNumberColKey = src.CardNumberColKey;
            dst.TransAmountColKey = src.TransAmountColKey;
            dst.MsgIDColKey = src.MsgIDColKey;
            dst.TransTimeColKey = src.TransTimeColKey;
            dst.TransDateColKey = src.TransDateColKey;
            dst.PODSCColKey = src.PODSCColKey;
            dst.FuncCodeColKey = src.FuncCodeColKey;
            dst.AcquirerNameColKey = src.AcquirerNameColKey;
            dst.TransIDColKey = src.TransIDColKey;
            dst.ResponseCodeColKey = src.ResponseCodeColKey;
            dst.TerminalIDColKey = src.TerminalIDColKey;
            dst.MerchantXIDColKey = src.MerchantXIDColKey;
            dst.MerchantNameColKey = src.MerchantNameColKey;
            dst.TransCurrencyColKey = src.TransCurrencyColKey;
            dst.CardNameColKey = src.CardNameColKey;
            dst.StoreTermColKey = src.StoreTermColKey;
            dst.SoftVersColKey = src.SoftVersColKey;
            dst.ApprovedColKey = src.ApprovedColKey;
            dst.ResponseTextColKey = src.ResponseTextColKey;
            dst.BatchIDColKey = src.BatchIDColKey;
            dst.AuthAgtColKey = src.AuthAgtColKey;
            dst.ReceiptColKey = src.ReceiptColKey;
            dst.CheckColKey = src.CheckColKey;
            // The primary key column is copied last; the order has no effect, but a new persisted
            // field needs its own line here or copies will carry a zero key for it.
            dst._idColKey = src._idColKey;
        }
    }

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo and shared by
     * all callers of getExpectedObjectSchemaInfo; it describes the table layout this proxy expects
     * to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the bound row's schema; set only in realm$injectObjectContext and read by
     * every accessor, so a proxy used before injection fails on its first field access.
     */
    private IngenicoTransactionResponseColumnInfo columnInfo;
    /**
     * Per-instance link to the Realm, the row, the default-value flag and the excluded fields;
     * null until realm$injectObjectContext runs, and that null check is how injection knows
     * whether it has already happened.
     */
    private ProxyState<IngenicoTransactionResponse> proxyState;

    /**
     * Package-private so instances come only from the static creators, which set
     * BaseRealm.objectContext beforehand; proxyState must already be non-null here, set by
     * realm$injectObjectContext, or the next line throws a NullPointerException.
     */
    is_renbevex_pos_IngenicoTransactionResponseRealmProxy() {
        // Ends the construction phase; from here on the realmSet$ methods take their checked path
        // instead of the default-value path used while isUnderConstruction is true.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the thread-local
     * context into this proxy. It must run while a creator such as newProxyInstance or
     * copyOrUpdate holds that context set, because the creators clear it right after constructing
     * the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding; without this guard a later call could rebind the
        // proxy to whatever row the thread-local context held at that moment.
        if (proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is per thread, so a proxy picks up only the context set on the
        // thread that constructs it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context stores the base ColumnInfo type; the cast assumes the creator set column
        // info of this model, as all the creators in this class do.
        columnInfo = (IngenicoTransactionResponseColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<IngenicoTransactionResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, setters called during construction drop their values, so a
        // plain initial value in the model's field initialisers is not written over the row being
        // bound.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded fields are carried along with the rest of the context; no accessor in this
        // class reads them.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads MsgType straight from the bound row on every call, so the value always reflects the
     * row at the Realm's current version; a null cell comes back as null because the schema marks
     * the column optional.
     */
    @SuppressWarnings("cast")
    public String realmGet$MsgType() {
        // checkIfValid rejects a closed Realm or one used off its thread before the row is
        // touched; the same guard opens every getter in this class.
        proxyState.getRealm$realm().checkIfValid();
        // The cast is a no-op for the compiler and is why the method carries the cast warning
        // suppression.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MsgTypeColKey);
    }

    /**
     * Two phases: during construction the value goes through the table with the row's object key,
     * and afterwards through the row itself after a validity check. In both phases null is written
     * as an explicit null rather than an empty string, so a caller can store null or "" and read
     * back exactly what it stored.
     */
    public void realmSet$MsgType(String value) {
        // True only between the creator's constructor call and setConstructionFinished, which is
        // when field initialisers of the model class run against the proxy.
        if (proxyState.isUnderConstruction()) {
            // With the default-value flag off the initial value is discarded and the row keeps
            // what it already holds, which protects rows bound by copyOrUpdate and
            // createOrUpdateUsingJsonObject from being overwritten on construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once and used for both the null and non-null branch so both write
            // to the same object key.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction the write goes through the Table with the final flag true,
                // unlike the row setters used after construction; no validity check is made in
                // this phase.
                row.getTable().setNull(columnInfo.MsgTypeColKey, row.getObjectKey(), true);
                return;
            }
            // The string is stored as given; no trimming or format checking is done here or in any
            // other setter of this class.
            row.getTable().setString(columnInfo.MsgTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction each write is validated first, so setting a field on a proxy whose
        // Realm is closed or on another thread throws before anything is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is written as a real null cell; getters then return null, and insertOrUpdate
            // and toString treat it the same way.
            proxyState.getRow$realm().setNull(columnInfo.MsgTypeColKey);
            return;
        }
        // A non-null value replaces the cell; writes outside a write transaction are rejected by
        // the row layer, not by this method.
        proxyState.getRow$realm().setString(columnInfo.MsgTypeColKey, value);
    }

    /**
     * Reads CardNumber from the bound row after the validity check; a cell never set reads back as
     * null, since the column is optional.
     */
    @SuppressWarnings("cast")
    public String realmGet$CardNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CardNumberColKey);
    }

    /**
     * Same two-phase write as realmSet$MsgType, but for CardNumber: during construction it obeys
     * the default-value flag and writes through the table, afterwards it validates and writes
     * through the row, with null stored as a null cell.
     */
    public void realmSet$CardNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CardNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CardNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CardNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CardNumberColKey, value);
    }

    /**
     * Returns TransAmount as stored text; nothing here parses it, so any numeric meaning is up to
     * the caller, and a null cell reads back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$TransAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransAmountColKey);
    }

    /**
     * Stores TransAmount as text through the same two-phase path as the other string setters; when
     * it comes from createOrUpdateUsingJsonObject, a JSON number such as 12.50 has already been
     * turned into the string "12.5" by JSONObject.getString.
     */
    public void realmSet$TransAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransAmountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TransAmountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransAmountColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransAmountColKey, value);
    }

    /**
     * Reads MsgID from the bound row; like every getter here it repeats the validity check on each
     * call rather than caching anything.
     */
    @SuppressWarnings("cast")
    public String realmGet$MsgID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MsgIDColKey);
    }

    /**
     * Writes MsgID with the same rules as realmSet$MsgType: ignored during construction when
     * defaults are not accepted, explicit null cells for null, and a validity check once
     * construction is finished.
     */
    public void realmSet$MsgID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MsgIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MsgIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MsgIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MsgIDColKey, value);
    }

    /**
     * Returns TransTime exactly as stored; the column is plain text, so ordering or comparison of
     * times is string comparison unless the caller parses it.
     */
    @SuppressWarnings("cast")
    public String realmGet$TransTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransTimeColKey);
    }

    /**
     * Writes TransTime as text through the two-phase pattern; no time format is enforced, so any
     * string, including an empty one, is stored as given.
     */
    public void realmSet$TransTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TransTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransTimeColKey, value);
    }

    /**
     * Returns TransDate as stored text, or null for a null cell; no date parsing happens in this
     * class.
     */
    @SuppressWarnings("cast")
    public String realmGet$TransDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransDateColKey);
    }

    /**
     * Writes TransDate through the shared two-phase pattern; values arriving from the JSON paths
     * are stored in whatever textual form the JSON carried.
     */
    public void realmSet$TransDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TransDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransDateColKey, value);
    }

    /**
     * Reads PODSC from the bound row after the validity check; null means the cell holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$PODSC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PODSCColKey);
    }

    /**
     * Writes PODSC through the same construction-time and post-construction branches as
     * realmSet$MsgType, storing null as a null cell.
     */
    public void realmSet$PODSC(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PODSCColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PODSCColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PODSCColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PODSCColKey, value);
    }

    /**
     * Reads FuncCode from the bound row; the value is text as far as this class is concerned.
     */
    @SuppressWarnings("cast")
    public String realmGet$FuncCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FuncCodeColKey);
    }

    /**
     * Writes FuncCode through the two-phase pattern; during construction a value is dropped unless
     * the context accepted default values.
     */
    public void realmSet$FuncCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FuncCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FuncCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FuncCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FuncCodeColKey, value);
    }

    /**
     * Reads AcquirerName from the bound row after the validity check, returning null for a null
     * cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$AcquirerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AcquirerNameColKey);
    }

    /**
     * Writes AcquirerName through the two-phase pattern; after construction a closed or
     * wrong-thread Realm makes the call throw before anything is written.
     */
    public void realmSet$AcquirerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AcquirerNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AcquirerNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AcquirerNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AcquirerNameColKey, value);
    }

    /**
     * Reads TransID from the bound row; note that this text column is not the primary key, so rows
     * are never looked up by it in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$TransID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransIDColKey);
    }

    /**
     * Writes TransID freely, unlike _id: nothing here enforces uniqueness, so two rows may carry
     * the same TransID.
     */
    public void realmSet$TransID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TransIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransIDColKey, value);
    }

    /**
     * Reads ResponseCode from the bound row; the value is returned verbatim, with null for a null
     * cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$ResponseCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ResponseCodeColKey);
    }

    /**
     * Writes ResponseCode through the shared two-phase pattern with explicit nulls.
     */
    public void realmSet$ResponseCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ResponseCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ResponseCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ResponseCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ResponseCodeColKey, value);
    }

    /**
     * Reads TerminalID from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$TerminalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TerminalIDColKey);
    }

    /**
     * Writes TerminalID through the shared two-phase pattern; values are stored as given, without
     * normalisation.
     */
    public void realmSet$TerminalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TerminalIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TerminalIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TerminalIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TerminalIDColKey, value);
    }

    /**
     * Reads MerchantXID from the bound row; the name is used as it stands for both field and
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$MerchantXID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MerchantXIDColKey);
    }

    /**
     * Writes MerchantXID through the two-phase pattern, with the column key taken from the
     * injected column info.
     */
    public void realmSet$MerchantXID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MerchantXIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MerchantXIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MerchantXIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MerchantXIDColKey, value);
    }

    /**
     * Reads MerchantName from the bound row, returning null for a null cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$MerchantName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MerchantNameColKey);
    }

    /**
     * Writes MerchantName through the shared two-phase pattern; an empty string and null stay
     * distinct when stored.
     */
    public void realmSet$MerchantName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MerchantNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MerchantNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MerchantNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MerchantNameColKey, value);
    }

    /**
     * Reads TransCurrency from the bound row as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$TransCurrency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransCurrencyColKey);
    }

    /**
     * Writes TransCurrency through the two-phase pattern; no currency format is checked, so any
     * text is accepted.
     */
    public void realmSet$TransCurrency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransCurrencyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TransCurrencyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransCurrencyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransCurrencyColKey, value);
    }

    /**
     * Reads CardName from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$CardName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CardNameColKey);
    }

    /**
     * Writes CardName through the shared two-phase pattern with explicit nulls.
     */
    public void realmSet$CardName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CardNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CardNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CardNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CardNameColKey, value);
    }

    /**
     * Reads StoreTerm from the bound row; null comes back for a null cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$StoreTerm() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StoreTermColKey);
    }

    /**
     * Writes StoreTerm through the two-phase pattern; during construction the value is ignored
     * unless default values are accepted.
     */
    public void realmSet$StoreTerm(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StoreTermColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.StoreTermColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StoreTermColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StoreTermColKey, value);
    }

    /**
     * Reads SoftVers from the bound row as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$SoftVers() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SoftVersColKey);
    }

    /**
     * Writes SoftVers through the shared two-phase pattern.
     */
    public void realmSet$SoftVers(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SoftVersColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SoftVersColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SoftVersColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SoftVersColKey, value);
    }

    /**
     * Returns Approved as a string, not a boolean; callers must compare the text themselves, and a
     * null cell reads as null rather than false.
     */
    @SuppressWarnings("cast")
    public String realmGet$Approved() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ApprovedColKey);
    }

    /**
     * Writes Approved as text through the two-phase pattern; whatever string the source used, such
     * as from JSON, is kept unchanged.
     */
    public void realmSet$Approved(String value) {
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
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ApprovedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ApprovedColKey, value);
    }

    /**
     * Reads ResponseText from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$ResponseText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ResponseTextColKey);
    }

    /**
     * Writes ResponseText through the shared two-phase pattern with explicit nulls.
     */
    public void realmSet$ResponseText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ResponseTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ResponseTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ResponseTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ResponseTextColKey, value);
    }

    /**
     * Reads BatchID from the bound row as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$BatchID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BatchIDColKey);
    }

    /**
     * Writes BatchID through the two-phase pattern; like TransID it is an ordinary column with no
     * uniqueness rule.
     */
    public void realmSet$BatchID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BatchIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BatchIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BatchIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BatchIDColKey, value);
    }

    /**
     * Reads AuthAgt from the bound row; the name is used as it stands.
     */
    @SuppressWarnings("cast")
    public String realmGet$AuthAgt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AuthAgtColKey);
    }

    /**
     * Writes AuthAgt through the shared two-phase pattern.
     */
    public void realmSet$AuthAgt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AuthAgtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AuthAgtColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AuthAgtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AuthAgtColKey, value);
    }

    /**
     * Reads Receipt from the bound row; the whole text comes back in one string, with no length
     * limit applied here.
     */
    @SuppressWarnings("cast")
    public String realmGet$Receipt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReceiptColKey);
    }

    /**
     * Writes Receipt through the two-phase pattern; long multi-line text is stored as one string
     * cell.
     */
    public void realmSet$Receipt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReceiptColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ReceiptColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReceiptColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ReceiptColKey, value);
    }

    /**
     * Reads Check from the bound row after the validity check; it is the last string column in the
     * schema order.
     */
    @SuppressWarnings("cast")
    public String realmGet$Check() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CheckColKey);
    }

    /**
     * Writes Check through the shared two-phase pattern, the last of the 24 string setters that
     * all follow it.
     */
    public void realmSet$Check(String value) {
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
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CheckColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CheckColKey, value);
    }

    /**
     * Reads the primary key from the row as an ObjectId; the schema marks the column required, so
     * a row created with a real key returns that key.
     */
    @SuppressWarnings("cast")
    public ObjectId realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        // getObjectId is used instead of getString because the column type is OBJECT_ID in the
        // expected schema.
        return (org.bson.types.ObjectId) proxyState.getRow$realm().getObjectId(columnInfo._idColKey);
    }

    /**
     * The primary key can only be given when the row is created, through createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey; on a managed proxy this setter either ignores
     * the value or throws.
     */
    public void realmSet$_id(ObjectId value) {
        if (proxyState.isUnderConstruction()) {
            // Primary key fields may not be changed by users after the object is created.
            return;
        } else {
            // The validity check comes before the exception, so on a closed Realm the caller sees
            // the validity failure rather than the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            // Thrown for every value, including one equal to the current key, since the method
            // never compares the two.
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    /**
     * Describes the expected table: 25 persisted properties in declaration order, no computed
     * ones. Each string property is built with primary-key, indexed and required flags all false,
     * so those columns accept null; _id is the only primary key and the only required column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacities 25 and 0 size the builder for 25 persisted and no computed properties; the
        // count must track the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "IngenicoTransactionResponse", false, 25, 0);
        // The three flags after the type are primary key, indexed and required; all false makes
        // MsgType an optional string with no index.
        builder.addPersistedProperty("", "MsgType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "CardNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "TransAmount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "MsgID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "TransTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "TransDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "PODSC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "FuncCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "AcquirerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "TransID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ResponseCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "TerminalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "MerchantXID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "MerchantName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "TransCurrency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "CardName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "StoreTerm", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SoftVers", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Approved", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ResponseText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "BatchID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "AuthAgt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Receipt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Check", RealmFieldType.STRING, false, false, false);
        // Flags true, false, true make _id the primary key and required while not separately
        // indexed; this is why null keys are not expected to form valid rows.
        builder.addPersistedProperty("", "_id", RealmFieldType.OBJECT_ID, true, false, true);
        // Built once through the static field initialiser, so changes here only take effect on the
        // next class load.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation rather than rebuilding it on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Fresh column info resolved against the given schema; each schema gets its own keys from this
     * factory.
     */
    public static IngenicoTransactionResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IngenicoTransactionResponseColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name the schema builder and the column-info lookup use; the three must
     * agree.
     */
    public static String getSimpleClassName() {
        return "IngenicoTransactionResponse";
    }

    /**
     * Exposes the internal table class name as a constant so other code can refer to it without a
     * schema lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IngenicoTransactionResponse";
    }

    /**
     * Fills a managed object from a JSONObject. With update true and a non-null _id, an existing
     * row with that key is bound and only the JSON keys present are written, so absent keys keep
     * their stored values; otherwise a new object is created with the JSON key. Example: {"_id":
     * id, "MsgType": null} on an existing row sets MsgType to null and leaves CardNumber as it
     * was. A missing _id key throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static IngenicoTransactionResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Always empty here, so no field is excluded when a new object is created by
        // createObjectInternal.
        final List<String> excludeFields = Collections.<String> emptyList();
        is_renbevex_pos_IngenicoTransactionResponseRealmProxy obj = null;
        // Without update the lookup is skipped entirely and the method always creates a new
        // object, which fails in the Realm layer if that key already exists.
        if (update) {
            // Table and column info come from the Realm's schema so the lookup uses the same
            // column keys as the proxies it creates.
            Table table = realm.getTable(IngenicoTransactionResponse.class);
            IngenicoTransactionResponseColumnInfo columnInfo = (IngenicoTransactionResponseColumnInfo) realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class);
            // The search is by the ObjectId primary key column only; no other field takes part in
            // matching.
            long pkColumnKey = columnInfo._idColKey;
            // -1 stands for not found, so a null _id keeps this value and leads to object
            // creation.
            long rowIndex = -1L;
            // isNull is true both for a missing key and for JSON null, so either one skips the
            // search.
            if (!json.isNull("_id")) {
                // The raw value is cast to ObjectId, so the JSONObject must hold an ObjectId
                // instance under _id, not its hex string; a string there raises
                // ClassCastException.
                rowIndex = table.findFirstObjectId(pkColumnKey, (ObjectId) json.get("_id"));
            }
            // Only a found row leads to binding an existing object; otherwise obj stays null and
            // the create branch below runs.
            if (rowIndex != -1L) {
                // The thread-local context is the only way to hand row and column info to the
                // proxy constructor, so it is set right before construction.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so model field initialisers run during
                    // construction do not overwrite the existing row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class), false, Collections.<String> emptyList());
                    // The constructor triggers realm$injectObjectContext, which reads the context
                    // set just above, then finishes construction.
                    obj = new io.realm.is_renbevex_pos_IngenicoTransactionResponseRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor cannot leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the existence check below runs only on
        // this path.
        if (obj == null) {
            // has is checked separately from isNull so that an explicit JSON null key passes this
            // check and is sent on as a null primary key.
            if (!json.has("_id")) {
                // Only the create path needs the key, so on the update path with a matched row a
                // JSON object without _id never reaches this line.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
            if (json.isNull("_id")) {
                // A JSON null primary key is handed to createObjectInternal as null; the schema
                // marks _id required, so the Realm layer decides what happens next.
                obj = (io.realm.is_renbevex_pos_IngenicoTransactionResponseRealmProxy) realm.createObjectInternal(IngenicoTransactionResponse.class, null, true, excludeFields);
            } else {
                // json.get returns the raw stored value, passed as the primary key without
                // conversion.
                obj = (io.realm.is_renbevex_pos_IngenicoTransactionResponseRealmProxy) realm.createObjectInternal(IngenicoTransactionResponse.class, json.get("_id"), true, excludeFields);
            }
        }

        // Setters go through the proxy interface so the checked, post-construction branch of each
        // realmSet$ runs for this now-finished proxy.
        final is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface objProxy = (is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) obj;
        // Each field follows the same three-way rule: key absent leaves the column alone, JSON
        // null stores a null cell, anything else is stored as a string.
        if (json.has("MsgType")) {
            // Checked before getString because org.json's getString on a JSON null would not yield
            // a Java null.
            if (json.isNull("MsgType")) {
                objProxy.realmSet$MsgType(null);
            } else {
                // getString coerces non-string JSON values to text, so a JSON true becomes "true";
                // the outer cast to String is redundant.
                objProxy.realmSet$MsgType((String) json.getString("MsgType"));
            }
        }
        if (json.has("CardNumber")) {
            if (json.isNull("CardNumber")) {
                objProxy.realmSet$CardNumber(null);
            } else {
                objProxy.realmSet$CardNumber((String) json.getString("CardNumber"));
            }
        }
        // TransAmount gets no numeric handling: a JSON number arrives through getString as its
        // string form, for example 12.50 is stored as "12.5".
        if (json.has("TransAmount")) {
            if (json.isNull("TransAmount")) {
                objProxy.realmSet$TransAmount(null);
            } else {
                // The coerced text is written as-is, so numeric precision is whatever the JSON
                // parser kept.
                objProxy.realmSet$TransAmount((String) json.getString("TransAmount"));
            }
        }
        if (json.has("MsgID")) {
            if (json.isNull("MsgID")) {
                objProxy.realmSet$MsgID(null);
            } else {
                objProxy.realmSet$MsgID((String) json.getString("MsgID"));
            }
        }
        if (json.has("TransTime")) {
            if (json.isNull("TransTime")) {
                objProxy.realmSet$TransTime(null);
            } else {
                objProxy.realmSet$TransTime((String) json.getString("TransTime"));
            }
        }
        if (json.has("TransDate")) {
            if (json.isNull("TransDate")) {
                objProxy.realmSet$TransDate(null);
            } else {
                objProxy.realmSet$TransDate((String) json.getString("TransDate"));
            }
        }
        if (json.has("PODSC")) {
            if (json.isNull("PODSC")) {
                objProxy.realmSet$PODSC(null);
            } else {
                objProxy.realmSet$PODSC((String) json.getString("PODSC"));
            }
        }
        if (json.has("FuncCode")) {
            if (json.isNull("FuncCode")) {
                objProxy.realmSet$FuncCode(null);
            } else {
                objProxy.realmSet$FuncCode((String) json.getString("FuncCode"));
            }
        }
        if (json.has("AcquirerName")) {
            if (json.isNull("AcquirerName")) {
                objProxy.realmSet$AcquirerName(null);
            } else {
                objProxy.realmSet$AcquirerName((String) json.getString("AcquirerName"));
            }
        }
        if (json.has("TransID")) {
            if (json.isNull("TransID")) {
                objProxy.realmSet$TransID(null);
            } else {
                objProxy.realmSet$TransID((String) json.getString("TransID"));
            }
        }
        if (json.has("ResponseCode")) {
            if (json.isNull("ResponseCode")) {
                objProxy.realmSet$ResponseCode(null);
            } else {
                objProxy.realmSet$ResponseCode((String) json.getString("ResponseCode"));
            }
        }
        if (json.has("TerminalID")) {
            if (json.isNull("TerminalID")) {
                objProxy.realmSet$TerminalID(null);
            } else {
                objProxy.realmSet$TerminalID((String) json.getString("TerminalID"));
            }
        }
        if (json.has("MerchantXID")) {
            if (json.isNull("MerchantXID")) {
                objProxy.realmSet$MerchantXID(null);
            } else {
                objProxy.realmSet$MerchantXID((String) json.getString("MerchantXID"));
            }
        }
        if (json.has("MerchantName")) {
            if (json.isNull("MerchantName")) {
                objProxy.realmSet$MerchantName(null);
            } else {
                objProxy.realmSet$MerchantName((String) json.getString("MerchantName"));
            }
        }
        if (json.has("TransCurrency")) {
            if (json.isNull("TransCurrency")) {
                objProxy.realmSet$TransCurrency(null);
            } else {
                objProxy.realmSet$TransCurrency((String) json.getString("TransCurrency"));
            }
        }
        if (json.has("CardName")) {
            if (json.isNull("CardName")) {
                objProxy.realmSet$CardName(null);
            } else {
                objProxy.realmSet$CardName((String) json.getString("CardName"));
            }
        }
        if (json.has("StoreTerm")) {
            if (json.isNull("StoreTerm")) {
                objProxy.realmSet$StoreTerm(null);
            } else {
                objProxy.realmSet$StoreTerm((String) json.getString("StoreTerm"));
            }
        }
        if (json.has("SoftVers")) {
            if (json.isNull("SoftVers")) {
                objProxy.realmSet$SoftVers(null);
            } else {
                objProxy.realmSet$SoftVers((String) json.getString("SoftVers"));
            }
        }
        // Approved is a string column, so a JSON boolean false is stored as the text "false", not
        // as a null cell.
        if (json.has("Approved")) {
            if (json.isNull("Approved")) {
                objProxy.realmSet$Approved(null);
            } else {
                objProxy.realmSet$Approved((String) json.getString("Approved"));
            }
        }
        if (json.has("ResponseText")) {
            if (json.isNull("ResponseText")) {
                objProxy.realmSet$ResponseText(null);
            } else {
                objProxy.realmSet$ResponseText((String) json.getString("ResponseText"));
            }
        }
        if (json.has("BatchID")) {
            if (json.isNull("BatchID")) {
                objProxy.realmSet$BatchID(null);
            } else {
                objProxy.realmSet$BatchID((String) json.getString("BatchID"));
            }
        }
        if (json.has("AuthAgt")) {
            if (json.isNull("AuthAgt")) {
                objProxy.realmSet$AuthAgt(null);
            } else {
                objProxy.realmSet$AuthAgt((String) json.getString("AuthAgt"));
            }
        }
        if (json.has("Receipt")) {
            if (json.isNull("Receipt")) {
                objProxy.realmSet$Receipt(null);
            } else {
                objProxy.realmSet$Receipt((String) json.getString("Receipt"));
            }
        }
        if (json.has("Check")) {
            if (json.isNull("Check")) {
                objProxy.realmSet$Check(null);
            } else {
                objProxy.realmSet$Check((String) json.getString("Check"));
            }
        }
        // Returns the managed proxy, either bound to the existing row or newly created, with the
        // JSON fields applied.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain, unmanaged model object, then hands it
     * to copyToRealmOrUpdate, which routes it through copyOrUpdate with update on. Fields are read
     * in stream order, unknown names are skipped, and JSON nulls become null fields; an object
     * without an _id key is rejected only after the whole object has been consumed.
     */
    @SuppressWarnings("cast")
    public static IngenicoTransactionResponse createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, not this proxy class, so the realmSet$ calls below act on that
        // object's own fields and the proxy's primary-key restriction does not apply.
        final IngenicoTransactionResponse obj = new IngenicoTransactionResponse();
        final is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface objProxy = (is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) obj;
        // Records whether _id was seen at all, including as JSON null, so a present-but-null key
        // passes the check below.
        boolean jsonHasPrimaryKey = false;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Duplicate names are processed in order, so the last occurrence of a field wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("MsgType")) {
                // A non-null token of any scalar type is accepted: nextString returns a JSON
                // number in its string form.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MsgType((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on, or the next nextName call
                    // would fail on it.
                    reader.skipValue();
                    objProxy.realmSet$MsgType(null);
                }
            } else if (name.equals("CardNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CardNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CardNumber(null);
                }
            } else if (name.equals("TransAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Numbers in TransAmount are kept as their textual form from the stream, for
                    // example 100 is stored as "100".
                    objProxy.realmSet$TransAmount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransAmount(null);
                }
            } else if (name.equals("MsgID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MsgID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MsgID(null);
                }
            } else if (name.equals("TransTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransTime(null);
                }
            } else if (name.equals("TransDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransDate(null);
                }
            } else if (name.equals("PODSC")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PODSC((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PODSC(null);
                }
            } else if (name.equals("FuncCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FuncCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FuncCode(null);
                }
            } else if (name.equals("AcquirerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AcquirerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AcquirerName(null);
                }
            } else if (name.equals("TransID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransID(null);
                }
            } else if (name.equals("ResponseCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ResponseCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ResponseCode(null);
                }
            } else if (name.equals("TerminalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TerminalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TerminalID(null);
                }
            } else if (name.equals("MerchantXID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MerchantXID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MerchantXID(null);
                }
            } else if (name.equals("MerchantName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MerchantName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MerchantName(null);
                }
            } else if (name.equals("TransCurrency")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransCurrency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransCurrency(null);
                }
            } else if (name.equals("CardName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CardName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CardName(null);
                }
            } else if (name.equals("StoreTerm")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StoreTerm((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StoreTerm(null);
                }
            } else if (name.equals("SoftVers")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SoftVers((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SoftVers(null);
                }
            } else if (name.equals("Approved")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Approved((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Approved(null);
                }
            } else if (name.equals("ResponseText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ResponseText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ResponseText(null);
                }
            } else if (name.equals("BatchID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BatchID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BatchID(null);
                }
            } else if (name.equals("AuthAgt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AuthAgt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AuthAgt(null);
                }
            } else if (name.equals("Receipt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Receipt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Receipt(null);
                }
            } else if (name.equals("Check")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Check((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Check(null);
                }
            } else if (name.equals("_id")) {
                // Set before inspecting the value so that _id: null still counts as present.
                jsonHasPrimaryKey = true;
                if (reader.peek() != JsonToken.NULL) {
                    // The stream value must be a valid ObjectId hex string; anything else makes
                    // the ObjectId constructor throw and aborts the import.
                    objProxy.realmSet$_id(new ObjectId(reader.nextString()));
                } else {
                    // Consumes the null token so the loop can continue with the next name.
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
            } else {
                // Names outside the schema, nested values included, are skipped whole.
                reader.skipValue();
            }
        }
        // Closing the object leaves the reader positioned after it, so a caller can keep reading
        // an enclosing array.
        reader.endObject();
        // The check comes after endObject, so on failure the stream has already moved past the
        // whole object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealmOrUpdate reuses a row with the same _id if one exists, otherwise copies the
        // object in as a new row.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, and
     * clearing it; copy uses this for rows that OsObjectBuilder has just created.
     */
    static is_renbevex_pos_IngenicoTransactionResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The context object is per thread, so concurrent creators on other threads do not
        // interfere.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false keeps model field initialisers from overwriting the values just
        // written to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class), false, Collections.<String> emptyList());
        io.realm.is_renbevex_pos_IngenicoTransactionResponseRealmProxy obj = new io.realm.is_renbevex_pos_IngenicoTransactionResponseRealmProxy();
        // Cleared right after construction so the next proxy built on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Brings any model object into this Realm and returns the managed version. A live proxy
     * already in this Realm is returned as is; cached sources return their earlier result; with
     * update on, an existing row with the same _id is overwritten through update, otherwise copy
     * creates a new row. Example: update true and no row with that _id, so update becomes false
     * and copy inserts a new one.
     */
    public static IngenicoTransactionResponse copyOrUpdate(Realm realm, IngenicoTransactionResponseColumnInfo columnInfo, IngenicoTransactionResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the thread and path checks and are always copied, since their Realm
        // cannot take writes.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // A proxy whose Realm is null is not yet attached, so it falls through to copying like
            // an unmanaged object.
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Objects managed on another thread are rejected outright instead of being read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the same Realm, so the object is returned without copying
                // or updating, even with update on.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here so the update branch can bind the found row through it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one bulk operation, so an
        // object seen twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IngenicoTransactionResponse) cachedRealmObject;
        }

        // Stays null unless an existing row is found and bound below.
        is_renbevex_pos_IngenicoTransactionResponseRealmProxy realmObject = null;
        // With update off the search is skipped and the object is always copied, which fails in
        // the Realm layer on a duplicate key.
        if (update) {
            Table table = realm.getTable(IngenicoTransactionResponse.class);
            long pkColumnKey = columnInfo._idColKey;
            // The source's _id getter is used directly; for a plain object this is its own field,
            // for a proxy from another Realm file it is that row's value.
            long rowIndex = table.findFirstObjectId(pkColumnKey, ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$_id());
            // NO_MATCH means no row has that key, so the update request falls back to creating a
            // new row.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // acceptDefaultValue false again keeps field initialisers from clobbering the
                    // row that is about to be updated.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.is_renbevex_pos_IngenicoTransactionResponseRealmProxy();
                    // Cached before update runs so any later reference to the same source resolves
                    // to this bound proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // Turning update off routes the object to copy, which creates a new row with the
                // source's key.
                update = false;
            }
        }

        // Both branches return a managed object: update overwrites the bound row's columns, copy
        // builds a fresh row.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of the source, including _id, and returns a proxy
     * bound to it. A source already in the cache returns its cached copy, so passing the same
     * object twice in one operation yields one row. The flags are handed to OsObjectBuilder
     * unchanged.
     */
    public static IngenicoTransactionResponse copy(Realm realm, IngenicoTransactionResponseColumnInfo columnInfo, IngenicoTransactionResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, not only from copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IngenicoTransactionResponse) cachedRealmObject;
        }

        // Getters on the source run against whatever the object is, a plain instance or a proxy
        // bound to another Realm file.
        is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface realmObjectSource = (is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) newObject;

        Table table = realm.getTable(IngenicoTransactionResponse.class);
        // The builder collects values keyed by column and writes them in one createNewObject call,
        // so a partly filled row is never visible.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.MsgTypeColKey, realmObjectSource.realmGet$MsgType());
        builder.addString(columnInfo.CardNumberColKey, realmObjectSource.realmGet$CardNumber());
        builder.addString(columnInfo.TransAmountColKey, realmObjectSource.realmGet$TransAmount());
        builder.addString(columnInfo.MsgIDColKey, realmObjectSource.realmGet$MsgID());
        builder.addString(columnInfo.TransTimeColKey, realmObjectSource.realmGet$TransTime());
        builder.addString(columnInfo.TransDateColKey, realmObjectSource.realmGet$TransDate());
        builder.addString(columnInfo.PODSCColKey, realmObjectSource.realmGet$PODSC());
        builder.addString(columnInfo.FuncCodeColKey, realmObjectSource.realmGet$FuncCode());
        builder.addString(columnInfo.AcquirerNameColKey, realmObjectSource.realmGet$AcquirerName());
        builder.addString(columnInfo.TransIDColKey, realmObjectSource.realmGet$TransID());
        builder.addString(columnInfo.ResponseCodeColKey, realmObjectSource.realmGet$ResponseCode());
        builder.addString(columnInfo.TerminalIDColKey, realmObjectSource.realmGet$TerminalID());
        builder.addString(columnInfo.MerchantXIDColKey, realmObjectSource.realmGet$MerchantXID());
        builder.addString(columnInfo.MerchantNameColKey, realmObjectSource.realmGet$MerchantName());
        builder.addString(columnInfo.TransCurrencyColKey, realmObjectSource.realmGet$TransCurrency());
        builder.addString(columnInfo.CardNameColKey, realmObjectSource.realmGet$CardName());
        builder.addString(columnInfo.StoreTermColKey, realmObjectSource.realmGet$StoreTerm());
        builder.addString(columnInfo.SoftVersColKey, realmObjectSource.realmGet$SoftVers());
        builder.addString(columnInfo.ApprovedColKey, realmObjectSource.realmGet$Approved());
        builder.addString(columnInfo.ResponseTextColKey, realmObjectSource.realmGet$ResponseText());
        builder.addString(columnInfo.BatchIDColKey, realmObjectSource.realmGet$BatchID());
        builder.addString(columnInfo.AuthAgtColKey, realmObjectSource.realmGet$AuthAgt());
        builder.addString(columnInfo.ReceiptColKey, realmObjectSource.realmGet$Receipt());
        builder.addString(columnInfo.CheckColKey, realmObjectSource.realmGet$Check());
        // The primary key is added with the other values; the builder creates the row with that
        // key as a unit.
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());

        // Creating the row here means a duplicate _id makes this call fail before any proxy is
        // made or cached.
        Row row = builder.createNewObject();
        // The returned proxy is bound to the new row through the thread-local context with default
        // values rejected.
        io.realm.is_renbevex_pos_IngenicoTransactionResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The mapping is cached after the row exists, so a failed create leaves no stale cache
        // entry.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into the table without creating a proxy and returns the row's object key.
     * A live proxy of this same Realm file returns its own key unchanged. Otherwise a new row is
     * made with the object's _id, and a row that already has that key makes it throw; only
     * non-null string fields are written, so null fields stay as the new row has them.
     */
    public static long insert(Realm realm, IngenicoTransactionResponse object, Map<RealmModel,Long> cache) {
        // Frozen proxies are treated like plain objects and inserted as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // Both checks are needed: a proxy with no Realm is not yet attached, and one from
            // another file must be written into this one.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IngenicoTransactionResponse.class);
        // The native pointer lets the loop below write cells directly through the static native
        // setters.
        long tableNativePtr = table.getNativePtr();
        IngenicoTransactionResponseColumnInfo columnInfo = (IngenicoTransactionResponseColumnInfo) realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class);
        long pkColumnKey = columnInfo._idColKey;
        // NO_MATCH stays in place when the key is null, so a null key always leads to row
        // creation.
        long rowIndex = Table.NO_MATCH;
        // Held as Object so a null key can be passed to createRowWithPrimaryKey unchanged.
        Object primaryKeyValue = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$_id();
        // The search by key runs only for non-null keys.
        if (primaryKeyValue != null) {
            // The native search takes the key as its hex string form from ObjectId.toString, not
            // as an ObjectId.
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
        }
        // Only a missing key leads to a new row; insert never reuses an existing row.
        if (rowIndex == Table.NO_MATCH) {
            // The returned key of the new row is used for every cell written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A matching key ends the call with an exception, so nothing is cached or written for
            // this object.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written; the bulk insert uses this to skip the same object
        // if it appears again.
        cache.put(object, rowIndex);
        // Each getter is called once and its value reused, so a proxy source is read only once per
        // field.
        String realmGet$MsgType = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$MsgType();
        // A null field is skipped rather than written, which differs from insertOrUpdate, which
        // stores an explicit null.
        if (realmGet$MsgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, realmGet$MsgType, false);
        }
        String realmGet$CardNumber = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$CardNumber();
        if (realmGet$CardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CardNumberColKey, rowIndex, realmGet$CardNumber, false);
        }
        String realmGet$TransAmount = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransAmount();
        if (realmGet$TransAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransAmountColKey, rowIndex, realmGet$TransAmount, false);
        }
        String realmGet$MsgID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$MsgID();
        if (realmGet$MsgID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgIDColKey, rowIndex, realmGet$MsgID, false);
        }
        String realmGet$TransTime = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransTime();
        if (realmGet$TransTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransTimeColKey, rowIndex, realmGet$TransTime, false);
        }
        String realmGet$TransDate = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransDate();
        if (realmGet$TransDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransDateColKey, rowIndex, realmGet$TransDate, false);
        }
        String realmGet$PODSC = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$PODSC();
        if (realmGet$PODSC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PODSCColKey, rowIndex, realmGet$PODSC, false);
        }
        String realmGet$FuncCode = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$FuncCode();
        if (realmGet$FuncCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FuncCodeColKey, rowIndex, realmGet$FuncCode, false);
        }
        String realmGet$AcquirerName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$AcquirerName();
        if (realmGet$AcquirerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AcquirerNameColKey, rowIndex, realmGet$AcquirerName, false);
        }
        String realmGet$TransID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransID();
        if (realmGet$TransID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransIDColKey, rowIndex, realmGet$TransID, false);
        }
        String realmGet$ResponseCode = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$ResponseCode();
        if (realmGet$ResponseCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ResponseCodeColKey, rowIndex, realmGet$ResponseCode, false);
        }
        String realmGet$TerminalID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TerminalID();
        if (realmGet$TerminalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TerminalIDColKey, rowIndex, realmGet$TerminalID, false);
        }
        String realmGet$MerchantXID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$MerchantXID();
        if (realmGet$MerchantXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MerchantXIDColKey, rowIndex, realmGet$MerchantXID, false);
        }
        String realmGet$MerchantName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$MerchantName();
        if (realmGet$MerchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MerchantNameColKey, rowIndex, realmGet$MerchantName, false);
        }
        String realmGet$TransCurrency = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransCurrency();
        if (realmGet$TransCurrency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransCurrencyColKey, rowIndex, realmGet$TransCurrency, false);
        }
        String realmGet$CardName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$CardName();
        if (realmGet$CardName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CardNameColKey, rowIndex, realmGet$CardName, false);
        }
        String realmGet$StoreTerm = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$StoreTerm();
        if (realmGet$StoreTerm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StoreTermColKey, rowIndex, realmGet$StoreTerm, false);
        }
        String realmGet$SoftVers = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$SoftVers();
        if (realmGet$SoftVers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SoftVersColKey, rowIndex, realmGet$SoftVers, false);
        }
        String realmGet$Approved = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
        }
        String realmGet$ResponseText = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$ResponseText();
        if (realmGet$ResponseText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ResponseTextColKey, rowIndex, realmGet$ResponseText, false);
        }
        String realmGet$BatchID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$BatchID();
        if (realmGet$BatchID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BatchIDColKey, rowIndex, realmGet$BatchID, false);
        }
        String realmGet$AuthAgt = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$AuthAgt();
        if (realmGet$AuthAgt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AuthAgtColKey, rowIndex, realmGet$AuthAgt, false);
        }
        String realmGet$Receipt = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$Receipt();
        if (realmGet$Receipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReceiptColKey, rowIndex, realmGet$Receipt, false);
        }
        String realmGet$Check = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$Check();
        if (realmGet$Check != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowIndex, realmGet$Check, false);
        }
        // Returns the object key of the created row, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are looked up once, then each
     * object from the iterator is handled as in the single insert. Objects already in the cache
     * are skipped, live proxies of this same file only have their own key cached, and a duplicate
     * _id throws part way through, leaving the objects processed before it in the table.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Resolved once outside the loop, so every object is written against the same table and
        // column keys.
        Table table = realm.getTable(IngenicoTransactionResponse.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoTransactionResponseColumnInfo columnInfo = (IngenicoTransactionResponseColumnInfo) realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class);
        long pkColumnKey = columnInfo._idColKey;
        IngenicoTransactionResponse object = null;
        // The iterator is read to the end unless an exception stops it; each element is cast to
        // the model type.
        while (objects.hasNext()) {
            object = (IngenicoTransactionResponse) objects.next();
            // Objects already handled, in this call or an earlier one sharing the cache, are
            // skipped without any write.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    // A managed object of this same file is not rewritten; its own key is recorded
                    // so later lookups in the cache find it.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // continue moves to the next object, skipping the key search and field
                        // writes below.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Reset for each object so a previous object's row key cannot carry over.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$_id();
                // As in the single insert, only a non-null key is searched for.
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
                }
                // A new row is created only when no row has this key.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate key throws from inside the loop, so later objects in the
                    // iterator are never processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the fields are written so the object counts as handled from here
                // on.
                cache.put(object, rowIndex);
                // As in the single insert, a null field is skipped rather than stored as null.
                String realmGet$MsgType = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$MsgType();
                if (realmGet$MsgType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, realmGet$MsgType, false);
                }
                String realmGet$CardNumber = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$CardNumber();
                if (realmGet$CardNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CardNumberColKey, rowIndex, realmGet$CardNumber, false);
                }
                String realmGet$TransAmount = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransAmount();
                if (realmGet$TransAmount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransAmountColKey, rowIndex, realmGet$TransAmount, false);
                }
                String realmGet$MsgID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$MsgID();
                if (realmGet$MsgID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MsgIDColKey, rowIndex, realmGet$MsgID, false);
                }
                String realmGet$TransTime = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransTime();
                if (realmGet$TransTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransTimeColKey, rowIndex, realmGet$TransTime, false);
                }
                String realmGet$TransDate = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransDate();
                if (realmGet$TransDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransDateColKey, rowIndex, realmGet$TransDate, false);
                }
                String realmGet$PODSC = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$PODSC();
                if (realmGet$PODSC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PODSCColKey, rowIndex, realmGet$PODSC, false);
                }
                String realmGet$FuncCode = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$FuncCode();
                if (realmGet$FuncCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FuncCodeColKey, rowIndex, realmGet$FuncCode, false);
                }
                String realmGet$AcquirerName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$AcquirerName();
                if (realmGet$AcquirerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AcquirerNameColKey, rowIndex, realmGet$AcquirerName, false);
                }
                String realmGet$TransID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransID();
                if (realmGet$TransID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransIDColKey, rowIndex, realmGet$TransID, false);
                }
                String realmGet$ResponseCode = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$ResponseCode();
                if (realmGet$ResponseCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ResponseCodeColKey, rowIndex, realmGet$ResponseCode, false);
                }
                String realmGet$TerminalID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TerminalID();
                if (realmGet$TerminalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TerminalIDColKey, rowIndex, realmGet$TerminalID, false);
                }
                String realmGet$MerchantXID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$MerchantXID();
                if (realmGet$MerchantXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MerchantXIDColKey, rowIndex, realmGet$MerchantXID, false);
                }
                String realmGet$MerchantName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$MerchantName();
                if (realmGet$MerchantName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MerchantNameColKey, rowIndex, realmGet$MerchantName, false);
                }
                String realmGet$TransCurrency = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransCurrency();
                if (realmGet$TransCurrency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransCurrencyColKey, rowIndex, realmGet$TransCurrency, false);
                }
                String realmGet$CardName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$CardName();
                if (realmGet$CardName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CardNameColKey, rowIndex, realmGet$CardName, false);
                }
                String realmGet$StoreTerm = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$StoreTerm();
                if (realmGet$StoreTerm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StoreTermColKey, rowIndex, realmGet$StoreTerm, false);
                }
                String realmGet$SoftVers = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$SoftVers();
                if (realmGet$SoftVers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SoftVersColKey, rowIndex, realmGet$SoftVers, false);
                }
                String realmGet$Approved = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$Approved();
                if (realmGet$Approved != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
                }
                String realmGet$ResponseText = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$ResponseText();
                if (realmGet$ResponseText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ResponseTextColKey, rowIndex, realmGet$ResponseText, false);
                }
                String realmGet$BatchID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$BatchID();
                if (realmGet$BatchID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BatchIDColKey, rowIndex, realmGet$BatchID, false);
                }
                String realmGet$AuthAgt = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$AuthAgt();
                if (realmGet$AuthAgt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AuthAgtColKey, rowIndex, realmGet$AuthAgt, false);
                }
                String realmGet$Receipt = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$Receipt();
                if (realmGet$Receipt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReceiptColKey, rowIndex, realmGet$Receipt, false);
                }
                String realmGet$Check = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$Check();
                if (realmGet$Check != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowIndex, realmGet$Check, false);
                }
            }
        }
    }

    /**
     * Writes one object into the table, reusing the row with the same _id when one exists and
     * creating it otherwise, and returns the row's object key. Unlike insert, every field is
     * written, nulls included, so after the call the row mirrors the object. Example: a row
     * holding Receipt "abc" and an object with Receipt null ends with a null Receipt.
     */
    public static long insertOrUpdate(Realm realm, IngenicoTransactionResponse object, Map<RealmModel,Long> cache) {
        // Live proxies of this same Realm file return their own key without rewriting anything.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(IngenicoTransactionResponse.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoTransactionResponseColumnInfo columnInfo = (IngenicoTransactionResponseColumnInfo) realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class);
        long pkColumnKey = columnInfo._idColKey;
        // Stays NO_MATCH for a null key, which leads to creating a row with a null key.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
        }
        // The only difference from insert at this step: an existing row is kept and overwritten
        // instead of raising a duplicate key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the field writes, as in insert.
        cache.put(object, rowIndex);
        // Non-null values overwrite the cell; the final false flag is passed to every native
        // setter in this method.
        String realmGet$MsgType = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$MsgType();
        if (realmGet$MsgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, realmGet$MsgType, false);
        } else {
            // Writing null here is what makes an update clear a field the object no longer holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, false);
        }
        String realmGet$CardNumber = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$CardNumber();
        if (realmGet$CardNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CardNumberColKey, rowIndex, realmGet$CardNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CardNumberColKey, rowIndex, false);
        }
        String realmGet$TransAmount = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransAmount();
        if (realmGet$TransAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransAmountColKey, rowIndex, realmGet$TransAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransAmountColKey, rowIndex, false);
        }
        String realmGet$MsgID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$MsgID();
        if (realmGet$MsgID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MsgIDColKey, rowIndex, realmGet$MsgID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MsgIDColKey, rowIndex, false);
        }
        String realmGet$TransTime = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransTime();
        if (realmGet$TransTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransTimeColKey, rowIndex, realmGet$TransTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransTimeColKey, rowIndex, false);
        }
        String realmGet$TransDate = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransDate();
        if (realmGet$TransDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransDateColKey, rowIndex, realmGet$TransDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransDateColKey, rowIndex, false);
        }
        String realmGet$PODSC = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$PODSC();
        if (realmGet$PODSC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PODSCColKey, rowIndex, realmGet$PODSC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PODSCColKey, rowIndex, false);
        }
        String realmGet$FuncCode = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$FuncCode();
        if (realmGet$FuncCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FuncCodeColKey, rowIndex, realmGet$FuncCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FuncCodeColKey, rowIndex, false);
        }
        String realmGet$AcquirerName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$AcquirerName();
        if (realmGet$AcquirerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AcquirerNameColKey, rowIndex, realmGet$AcquirerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AcquirerNameColKey, rowIndex, false);
        }
        String realmGet$TransID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransID();
        if (realmGet$TransID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransIDColKey, rowIndex, realmGet$TransID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransIDColKey, rowIndex, false);
        }
        String realmGet$ResponseCode = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$ResponseCode();
        if (realmGet$ResponseCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ResponseCodeColKey, rowIndex, realmGet$ResponseCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ResponseCodeColKey, rowIndex, false);
        }
        String realmGet$TerminalID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TerminalID();
        if (realmGet$TerminalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TerminalIDColKey, rowIndex, realmGet$TerminalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TerminalIDColKey, rowIndex, false);
        }
        String realmGet$MerchantXID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$MerchantXID();
        if (realmGet$MerchantXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MerchantXIDColKey, rowIndex, realmGet$MerchantXID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MerchantXIDColKey, rowIndex, false);
        }
        String realmGet$MerchantName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$MerchantName();
        if (realmGet$MerchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MerchantNameColKey, rowIndex, realmGet$MerchantName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MerchantNameColKey, rowIndex, false);
        }
        String realmGet$TransCurrency = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$TransCurrency();
        if (realmGet$TransCurrency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransCurrencyColKey, rowIndex, realmGet$TransCurrency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransCurrencyColKey, rowIndex, false);
        }
        String realmGet$CardName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$CardName();
        if (realmGet$CardName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CardNameColKey, rowIndex, realmGet$CardName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CardNameColKey, rowIndex, false);
        }
        String realmGet$StoreTerm = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$StoreTerm();
        if (realmGet$StoreTerm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StoreTermColKey, rowIndex, realmGet$StoreTerm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StoreTermColKey, rowIndex, false);
        }
        String realmGet$SoftVers = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$SoftVers();
        if (realmGet$SoftVers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SoftVersColKey, rowIndex, realmGet$SoftVers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SoftVersColKey, rowIndex, false);
        }
        String realmGet$Approved = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, false);
        }
        String realmGet$ResponseText = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$ResponseText();
        if (realmGet$ResponseText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ResponseTextColKey, rowIndex, realmGet$ResponseText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ResponseTextColKey, rowIndex, false);
        }
        String realmGet$BatchID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$BatchID();
        if (realmGet$BatchID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BatchIDColKey, rowIndex, realmGet$BatchID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BatchIDColKey, rowIndex, false);
        }
        String realmGet$AuthAgt = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$AuthAgt();
        if (realmGet$AuthAgt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AuthAgtColKey, rowIndex, realmGet$AuthAgt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AuthAgtColKey, rowIndex, false);
        }
        String realmGet$Receipt = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$Receipt();
        if (realmGet$Receipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReceiptColKey, rowIndex, realmGet$Receipt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReceiptColKey, rowIndex, false);
        }
        String realmGet$Check = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface)object).realmGet$Check();
        if (realmGet$Check != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowIndex, realmGet$Check, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CheckColKey, rowIndex, false);
        }
        // Returns the object key of the reused or new row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate over an iterator: for each object not yet in the cache, the row
     * with the same _id is reused or a new one created, then all 24 string fields are written with
     * explicit nulls. Live proxies of this file only have their key cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IngenicoTransactionResponse.class);
        long tableNativePtr = table.getNativePtr();
        IngenicoTransactionResponseColumnInfo columnInfo = (IngenicoTransactionResponseColumnInfo) realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class);
        long pkColumnKey = columnInfo._idColKey;
        IngenicoTransactionResponse object = null;
        while (objects.hasNext()) {
            object = (IngenicoTransactionResponse) objects.next();
            // Objects seen before are skipped, so an object repeated in the iterator is written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
                }
                // No duplicate check here: an existing row with this key is simply overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Recorded before the field writes, so the object is treated as done even if a
                // later write fails.
                cache.put(object, rowIndex);
                // Nulls are written explicitly for each field, as in the single insertOrUpdate.
                String realmGet$MsgType = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$MsgType();
                if (realmGet$MsgType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, realmGet$MsgType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MsgTypeColKey, rowIndex, false);
                }
                String realmGet$CardNumber = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$CardNumber();
                if (realmGet$CardNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CardNumberColKey, rowIndex, realmGet$CardNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CardNumberColKey, rowIndex, false);
                }
                String realmGet$TransAmount = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransAmount();
                if (realmGet$TransAmount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransAmountColKey, rowIndex, realmGet$TransAmount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransAmountColKey, rowIndex, false);
                }
                String realmGet$MsgID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$MsgID();
                if (realmGet$MsgID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MsgIDColKey, rowIndex, realmGet$MsgID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MsgIDColKey, rowIndex, false);
                }
                String realmGet$TransTime = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransTime();
                if (realmGet$TransTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransTimeColKey, rowIndex, realmGet$TransTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransTimeColKey, rowIndex, false);
                }
                String realmGet$TransDate = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransDate();
                if (realmGet$TransDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransDateColKey, rowIndex, realmGet$TransDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransDateColKey, rowIndex, false);
                }
                String realmGet$PODSC = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$PODSC();
                if (realmGet$PODSC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PODSCColKey, rowIndex, realmGet$PODSC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PODSCColKey, rowIndex, false);
                }
                String realmGet$FuncCode = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$FuncCode();
                if (realmGet$FuncCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FuncCodeColKey, rowIndex, realmGet$FuncCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FuncCodeColKey, rowIndex, false);
                }
                String realmGet$AcquirerName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$AcquirerName();
                if (realmGet$AcquirerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AcquirerNameColKey, rowIndex, realmGet$AcquirerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AcquirerNameColKey, rowIndex, false);
                }
                String realmGet$TransID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransID();
                if (realmGet$TransID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransIDColKey, rowIndex, realmGet$TransID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransIDColKey, rowIndex, false);
                }
                String realmGet$ResponseCode = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$ResponseCode();
                if (realmGet$ResponseCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ResponseCodeColKey, rowIndex, realmGet$ResponseCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ResponseCodeColKey, rowIndex, false);
                }
                String realmGet$TerminalID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TerminalID();
                if (realmGet$TerminalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TerminalIDColKey, rowIndex, realmGet$TerminalID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TerminalIDColKey, rowIndex, false);
                }
                String realmGet$MerchantXID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$MerchantXID();
                if (realmGet$MerchantXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MerchantXIDColKey, rowIndex, realmGet$MerchantXID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MerchantXIDColKey, rowIndex, false);
                }
                String realmGet$MerchantName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$MerchantName();
                if (realmGet$MerchantName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MerchantNameColKey, rowIndex, realmGet$MerchantName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MerchantNameColKey, rowIndex, false);
                }
                String realmGet$TransCurrency = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$TransCurrency();
                if (realmGet$TransCurrency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransCurrencyColKey, rowIndex, realmGet$TransCurrency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransCurrencyColKey, rowIndex, false);
                }
                String realmGet$CardName = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$CardName();
                if (realmGet$CardName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CardNameColKey, rowIndex, realmGet$CardName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CardNameColKey, rowIndex, false);
                }
                String realmGet$StoreTerm = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$StoreTerm();
                if (realmGet$StoreTerm != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StoreTermColKey, rowIndex, realmGet$StoreTerm, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StoreTermColKey, rowIndex, false);
                }
                String realmGet$SoftVers = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$SoftVers();
                if (realmGet$SoftVers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SoftVersColKey, rowIndex, realmGet$SoftVers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SoftVersColKey, rowIndex, false);
                }
                String realmGet$Approved = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$Approved();
                if (realmGet$Approved != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, false);
                }
                String realmGet$ResponseText = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$ResponseText();
                if (realmGet$ResponseText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ResponseTextColKey, rowIndex, realmGet$ResponseText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ResponseTextColKey, rowIndex, false);
                }
                String realmGet$BatchID = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$BatchID();
                if (realmGet$BatchID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BatchIDColKey, rowIndex, realmGet$BatchID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BatchIDColKey, rowIndex, false);
                }
                String realmGet$AuthAgt = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$AuthAgt();
                if (realmGet$AuthAgt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AuthAgtColKey, rowIndex, realmGet$AuthAgt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AuthAgtColKey, rowIndex, false);
                }
                String realmGet$Receipt = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$Receipt();
                if (realmGet$Receipt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReceiptColKey, rowIndex, realmGet$Receipt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReceiptColKey, rowIndex, false);
                }
                String realmGet$Check = ((is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) object).realmGet$Check();
                if (realmGet$Check != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CheckColKey, rowIndex, realmGet$Check, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CheckColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed object, up to maxDepth levels deep. The cache
     * maps each source to its copy and the shallowest depth it was copied at; an object found
     * again at the same or a deeper level reuses that copy, while one found shallower is copied
     * over again. Example: cached at depth 3 and met again at depth 1, the copy is refreshed and
     * minDepth becomes 1.
     */
    public static IngenicoTransactionResponse createDetachedCopy(IngenicoTransactionResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when the depth limit is exceeded or the source is null; for a top-level
        // call with currentDepth 0 and maxDepth 0 the object is still copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared across one detach operation, so the same source object maps to one
        // unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IngenicoTransactionResponse unmanagedObject;
        // First encounter: a new plain object is made and cached at the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new IngenicoTransactionResponse();
            // minDepth starts at the current depth, the value later encounters are compared with.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met at the same or a deeper level, the cached copy is already as complete as
                // this call could make it.
                return (IngenicoTransactionResponse)cachedObject.object;
            }
            // The earlier copy is refilled in place, so any references to it elsewhere see the
            // refreshed values.
            unmanagedObject = (IngenicoTransactionResponse)cachedObject.object;
            // Lowered so a later encounter at this depth or deeper reuses the copy.
            cachedObject.minDepth = currentDepth;
        }
        // Setters on the plain object are its own, so setting _id here works even though the
        // proxy's setter would throw.
        is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface unmanagedCopy = (is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface realmSource = (is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) realmObject;
        io.realm.Realm realm = (io.realm.Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of MsgType
        unmanagedCopy.realmSet$MsgType(realmSource.realmGet$MsgType());

        // Deep copy of CardNumber
        unmanagedCopy.realmSet$CardNumber(realmSource.realmGet$CardNumber());

        // Deep copy of TransAmount
        unmanagedCopy.realmSet$TransAmount(realmSource.realmGet$TransAmount());

        // Deep copy of MsgID
        unmanagedCopy.realmSet$MsgID(realmSource.realmGet$MsgID());

        // Deep copy of TransTime
        unmanagedCopy.realmSet$TransTime(realmSource.realmGet$TransTime());

        // Deep copy of TransDate
        unmanagedCopy.realmSet$TransDate(realmSource.realmGet$TransDate());

        // Deep copy of PODSC
        unmanagedCopy.realmSet$PODSC(realmSource.realmGet$PODSC());

        // Deep copy of FuncCode
        unmanagedCopy.realmSet$FuncCode(realmSource.realmGet$FuncCode());

        // Deep copy of AcquirerName
        unmanagedCopy.realmSet$AcquirerName(realmSource.realmGet$AcquirerName());

        // Deep copy of TransID
        unmanagedCopy.realmSet$TransID(realmSource.realmGet$TransID());

        // Deep copy of ResponseCode
        unmanagedCopy.realmSet$ResponseCode(realmSource.realmGet$ResponseCode());

        // Deep copy of TerminalID
        unmanagedCopy.realmSet$TerminalID(realmSource.realmGet$TerminalID());

        // Deep copy of MerchantXID
        unmanagedCopy.realmSet$MerchantXID(realmSource.realmGet$MerchantXID());

        // Deep copy of MerchantName
        unmanagedCopy.realmSet$MerchantName(realmSource.realmGet$MerchantName());

        // Deep copy of TransCurrency
        unmanagedCopy.realmSet$TransCurrency(realmSource.realmGet$TransCurrency());

        // Deep copy of CardName
        unmanagedCopy.realmSet$CardName(realmSource.realmGet$CardName());

        // Deep copy of StoreTerm
        unmanagedCopy.realmSet$StoreTerm(realmSource.realmGet$StoreTerm());

        // Deep copy of SoftVers
        unmanagedCopy.realmSet$SoftVers(realmSource.realmGet$SoftVers());

        // Deep copy of Approved
        unmanagedCopy.realmSet$Approved(realmSource.realmGet$Approved());

        // Deep copy of ResponseText
        unmanagedCopy.realmSet$ResponseText(realmSource.realmGet$ResponseText());

        // Deep copy of BatchID
        unmanagedCopy.realmSet$BatchID(realmSource.realmGet$BatchID());

        // Deep copy of AuthAgt
        unmanagedCopy.realmSet$AuthAgt(realmSource.realmGet$AuthAgt());

        // Deep copy of Receipt
        unmanagedCopy.realmSet$Receipt(realmSource.realmGet$Receipt());

        // Deep copy of Check
        unmanagedCopy.realmSet$Check(realmSource.realmGet$Check());

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // The copy carries every persisted field, _id included, and stays independent of the Realm
        // afterwards.
        return unmanagedObject;
    }

    /**
     * Overwrites the bound row realmObject with every field of newObject through one
     * OsObjectBuilder and returns realmObject. The builder receives all 24 strings and _id, nulls
     * included as passed, and updateExistingTopLevelObject applies them to the existing top-level
     * object; flags pass through to the builder unchanged.
     */
    static IngenicoTransactionResponse update(Realm realm, IngenicoTransactionResponseColumnInfo columnInfo, IngenicoTransactionResponse realmObject, IngenicoTransactionResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface realmObjectTarget = (is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) realmObject;
        is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface realmObjectSource = (is_renbevex_pos_IngenicoTransactionResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(IngenicoTransactionResponse.class);
        // Built on the model's table, as in copy, so the same column keys are valid for both
        // paths.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.MsgTypeColKey, realmObjectSource.realmGet$MsgType());
        builder.addString(columnInfo.CardNumberColKey, realmObjectSource.realmGet$CardNumber());
        builder.addString(columnInfo.TransAmountColKey, realmObjectSource.realmGet$TransAmount());
        builder.addString(columnInfo.MsgIDColKey, realmObjectSource.realmGet$MsgID());
        builder.addString(columnInfo.TransTimeColKey, realmObjectSource.realmGet$TransTime());
        builder.addString(columnInfo.TransDateColKey, realmObjectSource.realmGet$TransDate());
        builder.addString(columnInfo.PODSCColKey, realmObjectSource.realmGet$PODSC());
        builder.addString(columnInfo.FuncCodeColKey, realmObjectSource.realmGet$FuncCode());
        builder.addString(columnInfo.AcquirerNameColKey, realmObjectSource.realmGet$AcquirerName());
        builder.addString(columnInfo.TransIDColKey, realmObjectSource.realmGet$TransID());
        builder.addString(columnInfo.ResponseCodeColKey, realmObjectSource.realmGet$ResponseCode());
        builder.addString(columnInfo.TerminalIDColKey, realmObjectSource.realmGet$TerminalID());
        builder.addString(columnInfo.MerchantXIDColKey, realmObjectSource.realmGet$MerchantXID());
        builder.addString(columnInfo.MerchantNameColKey, realmObjectSource.realmGet$MerchantName());
        builder.addString(columnInfo.TransCurrencyColKey, realmObjectSource.realmGet$TransCurrency());
        builder.addString(columnInfo.CardNameColKey, realmObjectSource.realmGet$CardName());
        builder.addString(columnInfo.StoreTermColKey, realmObjectSource.realmGet$StoreTerm());
        builder.addString(columnInfo.SoftVersColKey, realmObjectSource.realmGet$SoftVers());
        builder.addString(columnInfo.ApprovedColKey, realmObjectSource.realmGet$Approved());
        builder.addString(columnInfo.ResponseTextColKey, realmObjectSource.realmGet$ResponseText());
        builder.addString(columnInfo.BatchIDColKey, realmObjectSource.realmGet$BatchID());
        builder.addString(columnInfo.AuthAgtColKey, realmObjectSource.realmGet$AuthAgt());
        builder.addString(columnInfo.ReceiptColKey, realmObjectSource.realmGet$Receipt());
        builder.addString(columnInfo.CheckColKey, realmObjectSource.realmGet$Check());
        // _id is supplied as well, with the same value used to find realmObject in copyOrUpdate.
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        // Unlike copy, this writes to an existing object rather than creating a row, so no new
        // proxy is needed.
        builder.updateExistingTopLevelObject();
        // The returned proxy is the one bound in copyOrUpdate, already cached for newObject.
        return realmObject;
    }

    /**
     * Renders the object as "IngenicoTransactionResponse = proxy[" followed by one {Name:value}
     * group per field, comma-separated, and a closing bracket. Example: MsgType "A" with other
     * strings null starts "{MsgType:A},{CardNumber:null}" and ends with the _id group. Each string
     * getter is called twice, once for the null test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, returns a fixed text instead of
        // reading fields that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix names the model type, not the proxy class, so the output reads the same for
        // every proxy.
        StringBuilder stringBuilder = new StringBuilder("IngenicoTransactionResponse = proxy[");
        stringBuilder.append("{MsgType:");
        // Null fields print as the word null, so a null field and the four-letter text "null" look
        // the same.
        stringBuilder.append(realmGet$MsgType() != null ? realmGet$MsgType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CardNumber:");
        stringBuilder.append(realmGet$CardNumber() != null ? realmGet$CardNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransAmount:");
        stringBuilder.append(realmGet$TransAmount() != null ? realmGet$TransAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MsgID:");
        stringBuilder.append(realmGet$MsgID() != null ? realmGet$MsgID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransTime:");
        stringBuilder.append(realmGet$TransTime() != null ? realmGet$TransTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransDate:");
        stringBuilder.append(realmGet$TransDate() != null ? realmGet$TransDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PODSC:");
        stringBuilder.append(realmGet$PODSC() != null ? realmGet$PODSC() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FuncCode:");
        stringBuilder.append(realmGet$FuncCode() != null ? realmGet$FuncCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AcquirerName:");
        stringBuilder.append(realmGet$AcquirerName() != null ? realmGet$AcquirerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransID:");
        stringBuilder.append(realmGet$TransID() != null ? realmGet$TransID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ResponseCode:");
        stringBuilder.append(realmGet$ResponseCode() != null ? realmGet$ResponseCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TerminalID:");
        stringBuilder.append(realmGet$TerminalID() != null ? realmGet$TerminalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MerchantXID:");
        stringBuilder.append(realmGet$MerchantXID() != null ? realmGet$MerchantXID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MerchantName:");
        stringBuilder.append(realmGet$MerchantName() != null ? realmGet$MerchantName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransCurrency:");
        stringBuilder.append(realmGet$TransCurrency() != null ? realmGet$TransCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CardName:");
        stringBuilder.append(realmGet$CardName() != null ? realmGet$CardName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StoreTerm:");
        stringBuilder.append(realmGet$StoreTerm() != null ? realmGet$StoreTerm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SoftVers:");
        stringBuilder.append(realmGet$SoftVers() != null ? realmGet$SoftVers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Approved:");
        stringBuilder.append(realmGet$Approved() != null ? realmGet$Approved() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ResponseText:");
        stringBuilder.append(realmGet$ResponseText() != null ? realmGet$ResponseText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BatchID:");
        stringBuilder.append(realmGet$BatchID() != null ? realmGet$BatchID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AuthAgt:");
        stringBuilder.append(realmGet$AuthAgt() != null ? realmGet$AuthAgt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Receipt:");
        stringBuilder.append(realmGet$Receipt() != null ? realmGet$Receipt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Check:");
        stringBuilder.append(realmGet$Check() != null ? realmGet$Check() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_id:");
        // Appended without a null test; StringBuilder.append(Object) prints null as the text
        // "null", and an ObjectId prints through its own toString.
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        // Closes the list opened by the prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the Realm internals access to this proxy's state, the same object the accessors and
     * equals use.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row object key, the same identity equals checks,
     * starting from 17 and multiplying by 31 per part. Version and frozen state, which equals also
     * checks, are left out, so equal proxies always share a hash while some unequal ones do too.
     */
    @Override
    public int hashCode() {
        // Reads the path without a validity check; it needs proxyState to be set, as for any
        // injected proxy.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Null path or table name contributes 0, so a missing name does not throw.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 0x100000002 XOR its upper half 0x1 gives
        // 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, in the same frozen state and at the same transaction version. Example: the same
     * row read before and after a commit compares unequal, since the version IDs differ.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is equal without any Realm access.
        if (this == o) {
            return true;
        }
        // The exact class is compared, so a plain model object is never equal to a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        is_renbevex_pos_IngenicoTransactionResponseRealmProxy aIngenicoTransactionResponse = (is_renbevex_pos_IngenicoTransactionResponseRealmProxy) o;

        // Both proxies must already be injected; proxyState is read directly without a null check.
        BaseRealm otherRealm = aIngenicoTransactionResponse.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path on one side equals only a null path on the other.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;

        // A frozen snapshot and a live view of the same row are kept unequal.
        boolean frozen = thisRealm.isFrozen();
        boolean otherFrozen = otherRealm.isFrozen();
        if (frozen != otherFrozen) return false;

        // Version IDs come from each Realm's shared instance, so proxies from Realms at different
        // versions never compare equal.
        boolean sameVersion = thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID());
        if (!sameVersion) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIngenicoTransactionResponse.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-aware way as paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are unique within a table, so equal keys here, after path, state, version
        // and table all match, mean the same row.
        return proxyState.getRow$realm().getObjectKey() == aIngenicoTransactionResponse.proxyState.getRow$realm().getObjectKey();
    }
}
