/*
 * Stores PaymentPayload objects in a Realm database through a proxy subclass whose getters and
 * setters read and write one table row instead of Java fields. A nested column-info class maps
 * each of the 19 stored property names to a column key, and those keys drive the accessors and the
 * copy, insert and JSON import routines below. Setters behave differently while an object is under
 * construction, where they follow the default-value and excluded-field settings taken from a
 * thread-local context. Static helpers turn unmanaged objects or JSON into rows, recursing into
 * linked types and sharing a cache so an object reached twice maps to one row. createDetachedCopy
 * goes the other way and builds an unmanaged copy up to a depth limit.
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

import is.renbevex.pos.CompactedLineItem;
import is.renbevex.pos.CoverRoom;
import is.renbevex.pos.DebugInfo;
import is.renbevex.pos.GoDoRoom;
import is.renbevex.pos.IngenicoMessageConfirmation;
import is.renbevex.pos.IngenicoTransactionResponse;
import is.renbevex.pos.PaxTransactionResult;
import is.renbevex.pos.PaymentDetails;
import is.renbevex.pos.PaymentPayload;
import is.renbevex.pos.PaymentTransaction;
import is.renbevex.pos.SolralioCardInfo;
import is.renbevex.pos.SolralioTransactionReply;
import is.renbevex.pos.SolralioUXMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bson.types.ObjectId;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so callers can hold an instance as a plain PaymentPayload, while the
 * proxy interface supplies the realmGet$ and realmSet$ accessors that the static routines reach
 * through casts. The per-instance state is in columnInfo, proxyState and four lazily filled
 * caches. A proxy stands for exactly one row, and equals and hashCode compare rows rather than
 * field values.
 */
public class is_renbevex_pos_PaymentPayloadRealmProxy extends PaymentPayload
    implements RealmObjectProxy, is_renbevex_pos_PaymentPayloadRealmProxyInterface {

    /**
     * Holds one column key per persisted PaymentPayload property, looked up by name in the schema
     * when the first constructor runs. Proxies and the static helpers read these keys instead of
     * repeating name lookups. A new persisted field needs a key field here, an addColumnDetails
     * call, a line in copy(src, dst) and a builder entry in createExpectedObjectSchemaInfo; if any
     * one is missing, that column is read or written through the wrong key.
     */
    static final class PaymentPayloadColumnInfo extends ColumnInfo {
        /**
         * Key of the ObjectId primary-key column. copyOrUpdate, both insert forms, both
         * insertOrUpdate forms and the JSON-object import search this column to find an existing
         * row before deciding whether to create one.
         */
        long _idColKey;
        /**
         * Key of a nullable string column. It is written through setString or setNull, and
         * OsObjectBuilder.addString in copy and update.
         */
        long solralioMerchantReceiptColKey;
        long solralioCardholderReceiptColKey;
        /**
         * Keys such as this one belong to single-object link columns. They are read with getLink
         * and written with setLink or nullifyLink, never with the string or boolean setters.
         */
        long solralioTransactionReplyColKey;
        long ingenicoTransactionResponseColKey;
        long ingenicoConfirmationColKey;
        /**
         * Key of a list-of-links column rather than a single link. Accessors reach it through
         * getModelList and OsList, and the insert routines open an OsList on it directly.
         */
        long compactedLineItemsColKey;
        long paymentDetailsColKey;
        long currencyConversionColKey;
        long solralioUXResultColKey;
        long solralioCardInfoColKey;
        long handpointTransactionResultColKey;
        long coverRoomColKey;
        long goDoRoomColKey;
        long paxTransactionResultColKey;
        long positiveTransResultColKey;
        long debugInfoColKey;
        /**
         * Like compactedLineItemsColKey and debugInfoColKey, this key belongs to a list column;
         * these are the three list columns of the table.
         */
        long solralioUXMessagesColKey;
        /**
         * Key of the boolean column, which is required in the schema. The two JSON importers
         * reject a null for it instead of storing one.
         */
        long deviceIsBusyColKey;

        PaymentPayloadColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the 19 persisted columns registered below, which matches the 19
            // addColumnDetails calls. The computed owners backlink is added separately through
            // addBacklinkDetails and has no key field.
            super(19);
            // The schema entry is found under the internal class name "PaymentPayload", the same
            // string returned by getSimpleClassName and held in ClassNameHelper; the three must
            // agree or this lookup finds a different class or none.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PaymentPayload");
            // addColumnDetails takes the Java field name and then the stored column name. Here the
            // two are identical for all 19 properties, so renaming a Java field requires checking
            // both arguments.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.solralioMerchantReceiptColKey = addColumnDetails("solralioMerchantReceipt", "solralioMerchantReceipt", objectSchemaInfo);
            this.solralioCardholderReceiptColKey = addColumnDetails("solralioCardholderReceipt", "solralioCardholderReceipt", objectSchemaInfo);
            this.solralioTransactionReplyColKey = addColumnDetails("solralioTransactionReply", "solralioTransactionReply", objectSchemaInfo);
            this.ingenicoTransactionResponseColKey = addColumnDetails("ingenicoTransactionResponse", "ingenicoTransactionResponse", objectSchemaInfo);
            this.ingenicoConfirmationColKey = addColumnDetails("ingenicoConfirmation", "ingenicoConfirmation", objectSchemaInfo);
            this.compactedLineItemsColKey = addColumnDetails("compactedLineItems", "compactedLineItems", objectSchemaInfo);
            this.paymentDetailsColKey = addColumnDetails("paymentDetails", "paymentDetails", objectSchemaInfo);
            this.currencyConversionColKey = addColumnDetails("currencyConversion", "currencyConversion", objectSchemaInfo);
            this.solralioUXResultColKey = addColumnDetails("solralioUXResult", "solralioUXResult", objectSchemaInfo);
            this.solralioCardInfoColKey = addColumnDetails("solralioCardInfo", "solralioCardInfo", objectSchemaInfo);
            this.handpointTransactionResultColKey = addColumnDetails("handpointTransactionResult", "handpointTransactionResult", objectSchemaInfo);
            this.coverRoomColKey = addColumnDetails("coverRoom", "coverRoom", objectSchemaInfo);
            this.goDoRoomColKey = addColumnDetails("goDoRoom", "goDoRoom", objectSchemaInfo);
            this.paxTransactionResultColKey = addColumnDetails("paxTransactionResult", "paxTransactionResult", objectSchemaInfo);
            this.positiveTransResultColKey = addColumnDetails("positiveTransResult", "positiveTransResult", objectSchemaInfo);
            this.debugInfoColKey = addColumnDetails("debugInfo", "debugInfo", objectSchemaInfo);
            this.solralioUXMessagesColKey = addColumnDetails("solralioUXMessages", "solralioUXMessages", objectSchemaInfo);
            this.deviceIsBusyColKey = addColumnDetails("deviceIsBusy", "deviceIsBusy", objectSchemaInfo);
            // Registers the computed owners property, meaning PaymentTransaction rows whose
            // payload link points at this row. It is not stored in this table, which is why no
            // column key field exists for it.
            addBacklinkDetails(schemaInfo, "owners", "PaymentTransaction", "payload");

        }

        /**
         * Copy constructor used by copy(boolean). The base class receives the mutable flag, and
         * copy(src, this) then transfers the 19 keys from the source.
         */
        PaymentPayloadColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same keys, with the given mutable flag passed
         * through to the base-class constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PaymentPayloadColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two arguments are PaymentPayloadColumnInfo instances; any
            // other ColumnInfo subtype fails here with ClassCastException before a key is copied.
            final PaymentPayloadColumnInfo src = (PaymentPayloadColumnInfo) rawSrc;
            final PaymentPayloadColumnInfo dst = (PaymentPayloadColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.solralioMerchantReceiptColKey = src.solralioMerchantReceiptColKey;
            dst.solralioCardholderReceiptColKey = src.solralioCardholderReceiptColKey;
            dst.solralioTransactionReplyColKey = src.solralioTransactionReplyColKey;
            dst.ingenicoTransactionResponseColKey = src.ingenicoTransactionResponseColKey;
            dst.ingenicoConfirmationColKey = src.ingenicoConfirmationColKey;
            dst.compactedLineItemsColKey = src.compactedLineItemsColKey;
            dst.paymentDetailsColKey = src.paymentDetailsColKey;
            dst.currencyConversionColKey = src.currencyConversionColKey;
            dst.solralioUXResultColKey = src.solralioUXResultColKey;
            dst.solralioCardInfoColKey = src.solralioCardInfoColKey;
            dst.handpointTransactionResultColKey = src.handpointTransactionResultColKey;
            dst.coverRoomColKey = src.coverRoomColKey;
            dst.goDoRoomColKey = src.goDoRoomColKey;
            dst.paxTransactionResultColKey = src.paxTransactionResultColKey;
            dst.positiveTransResultColKey = src.positiveTransResultColKey;
            dst.debugInfoColKey = src.debugInfoColKey;
            dst.solralioUXMessagesColKey = src.solralioUXMessagesColKey;
            dst.deviceIsBusyColKey = src.deviceIsBusyColKey;
        }
    }

    /**
     * Passed as the first argument of each schema-builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation and handed out unchanged by
     * getExpectedObjectSchemaInfo, so the expected schema is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Every accessor indexes the row with these keys.
     */
    private PaymentPayloadColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm and row and tracks whether construction is still running. It
     * stays null until realm$injectObjectContext assigns it, and the accessors dereference it
     * without a null check.
     */
    private ProxyState<PaymentPayload> proxyState;
    /**
     * Wrapper around the row's list column, created on the first realmGet$compactedLineItems call
     * and returned by later calls.
     */
    private RealmList<CompactedLineItem> compactedLineItemsRealmList;
    private RealmList<DebugInfo> debugInfoRealmList;
    private RealmList<SolralioUXMessage> solralioUXMessagesRealmList;
    /**
     * Live result set of PaymentTransaction objects linking here, created on the first
     * realmGet$owners call and reused afterwards.
     */
    private RealmResults<PaymentTransaction> ownersBacklinks;

    /**
     * The body dereferences proxyState, which is assigned in realm$injectObjectContext alone, so
     * that method must already have run from a filled thread-local context when this line
     * executes. Marking construction finished ends the window in which the setters apply
     * default-value and excluded-field rules.
     */
    is_renbevex_pos_PaymentPayloadRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state rather than rebinding this proxy to whatever the
        // thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context is set by newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject immediately before they call the constructor and cleared
        // right after, so it describes the object being built during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold this table's column info. Callers pass
        // realm.getSchema().getColumnInfo(PaymentPayload.class) or the columnInfo given to
        // copyOrUpdate.
        this.columnInfo = (PaymentPayloadColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PaymentPayload>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded-field list only matter while the proxy is under
        // construction; the setters consult them to decide whether a value assigned during
        // construction reaches the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }



    @SuppressWarnings("cast")
    public ObjectId realmGet$_id() {
        // Checks that the Realm is still open and used on its own thread before the native row is
        // read, so misuse fails here with a clear error.
        proxyState.getRealm$realm().checkIfValid();
        // The primary-key column is required in the schema, so a stored row yields a non-null
        // ObjectId here.
        return (ObjectId) proxyState.getRow$realm().getObjectId(columnInfo._idColKey);
    }

    public void realmSet$_id(ObjectId value) {
        // During construction the call is ignored: the key has already been fixed when the row was
        // created, through createObjectInternal, OsObject.createRowWithPrimaryKey or
        // OsObjectBuilder.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction any assignment throws, including one with a value equal to the stored
        // key, because no comparison with the current key is made.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$solralioMerchantReceipt() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an empty cell; the column is nullable according to the schema builder.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.solralioMerchantReceiptColKey);
    }

    public void realmSet$solralioMerchantReceipt(String value) {
        // While under construction, the value is written only if the context accepted default
        // values. Copy and lookup paths set that flag to false, so the model's own initial values
        // do not overwrite the row they are about to fill.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the trailing flag set to true, marking this as a
                // default-value write rather than an ordinary assignment.
                row.getTable().setNull(columnInfo.solralioMerchantReceiptColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.solralioMerchantReceiptColKey, row.getObjectKey(), value, true);
            return;
        }

        // The ordinary path after construction checks validity and then writes the row directly; a
        // null clears the cell instead of storing an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.solralioMerchantReceiptColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.solralioMerchantReceiptColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$solralioCardholderReceipt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.solralioCardholderReceiptColKey);
    }

    /**
     * Same three-way logic as the merchant-receipt setter: ignored during construction without
     * accepted defaults, written as a default during construction, written directly afterwards.
     */
    public void realmSet$solralioCardholderReceipt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.solralioCardholderReceiptColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.solralioCardholderReceiptColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.solralioCardholderReceiptColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.solralioCardholderReceiptColKey, value);
    }

    @SuppressWarnings("cast")
    public SolralioTransactionReply realmGet$solralioTransactionReply() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link returns null without touching the target table. Otherwise the stored row
        // key of the target is wrapped in a proxy of the linked type.
        if (proxyState.getRow$realm().isNullLink(columnInfo.solralioTransactionReplyColKey)) {
            return null;
        }
        // acceptDefaultValue false and an empty exclude list are passed, so the target proxy
        // reflects its stored row and no construction defaults.
        return proxyState.getRealm$realm().get(SolralioTransactionReply.class, proxyState.getRow$realm().getLink(columnInfo.solralioTransactionReplyColKey), false, Collections.<String>emptyList());
    }

    /**
     * The Realm is cast to Realm before the construction check because copyToRealmOrUpdate, used
     * below to store an unmanaged value, is called on that type.
     */
    public void realmSet$solralioTransactionReply(SolralioTransactionReply value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded are skipped during construction.
            // createOrUpdateUsingJsonObject adds a field to this list when its JSON carries that
            // field, so the model's initial value is not written before the JSON value.
            if (proxyState.getExcludeFields$realm().contains("solralioTransactionReply")) {
                return;
            }
            // An unmanaged object cannot be linked by row key, so it is first copied into the
            // Realm, and the managed copy replaces value for the rest of the method.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (SolralioTransactionReply) realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.solralioTransactionReplyColKey);
                return;
            }
            // checkValidObject rejects an object that is not a valid managed object of this Realm
            // before its row key is read.
            proxyState.checkValidObject(value);
            // The row key of the linked object is stored, not the object; the trailing true marks
            // a default-value write, as in the string setters.
            row.getTable().setLink(columnInfo.solralioTransactionReplyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // After construction an unmanaged value is not copied in; it reaches checkValidObject as
        // is and is rejected there.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.solralioTransactionReplyColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the linked object's row key in this link column through the row setter, which
        // writes ordinarily rather than as a default.
        proxyState.getRow$realm().setLink(columnInfo.solralioTransactionReplyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public IngenicoTransactionResponse realmGet$ingenicoTransactionResponse() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ingenicoTransactionResponseColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(IngenicoTransactionResponse.class, proxyState.getRow$realm().getLink(columnInfo.ingenicoTransactionResponseColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same structure as the first link setter: during construction it honours the default and
     * exclusion rules and copies an unmanaged value in; afterwards it needs a managed value or
     * null.
     */
    public void realmSet$ingenicoTransactionResponse(IngenicoTransactionResponse value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ingenicoTransactionResponse")) {
                return;
            }
            // The key checked in the exclusion list is the Java field name of this property,
            // matching the string added by createOrUpdateUsingJsonObject.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (IngenicoTransactionResponse) realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ingenicoTransactionResponseColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.ingenicoTransactionResponseColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ingenicoTransactionResponseColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.ingenicoTransactionResponseColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public IngenicoMessageConfirmation realmGet$ingenicoConfirmation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ingenicoConfirmationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(IngenicoMessageConfirmation.class, proxyState.getRow$realm().getLink(columnInfo.ingenicoConfirmationColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same pattern again for another single link: null clears the link, and a managed object of
     * this Realm is linked by its row key.
     */
    public void realmSet$ingenicoConfirmation(IngenicoMessageConfirmation value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ingenicoConfirmation")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (IngenicoMessageConfirmation) realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ingenicoConfirmationColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.ingenicoConfirmationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ingenicoConfirmationColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.ingenicoConfirmationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public RealmList<CompactedLineItem> realmGet$compactedLineItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (compactedLineItemsRealmList != null) {
            return compactedLineItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.compactedLineItemsColKey);
            compactedLineItemsRealmList = new RealmList<CompactedLineItem>(CompactedLineItem.class, osList, proxyState.getRealm$realm());
            return compactedLineItemsRealmList;
        }
    }

    /**
     * Unlike the scalar setters, the construction branch has no final return: it only prepares a
     * managed list, then falls through to the common write below.
     */
    public void realmSet$compactedLineItems(RealmList<CompactedLineItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("compactedLineItems")) {
                return;
            }
            // A managed list is used as is. An unmanaged one is rebuilt element by element,
            // copying unmanaged items into the Realm and keeping null and managed items unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CompactedLineItem> original = value;
                value = new RealmList<CompactedLineItem>();
                for (CompactedLineItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.compactedLineItemsColKey);
        // Equal sizes are rewritten slot by slot; for example, a stored list of 3 and a new list
        // of 3 gives three setRow calls, while a new list of 2 clears the stored list and appends
        // two rows.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CompactedLineItem linkedObject = value.get(i);
                // Elements must be valid managed objects of this Realm, because the list stores
                // their row keys.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Passing null clears the stored list and returns, which leaves an empty list in the
            // row rather than a missing one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CompactedLineItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same link-getter logic as the others: a null link gives null, otherwise a proxy of the
     * stored row is returned.
     */
    @SuppressWarnings("cast")
    public PaymentDetails realmGet$paymentDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.paymentDetailsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PaymentDetails.class, proxyState.getRow$realm().getLink(columnInfo.paymentDetailsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter structure; under construction an unmanaged PaymentDetails is copied with
     * copyToRealmOrUpdate before its key is linked.
     */
    public void realmSet$paymentDetails(PaymentDetails value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("paymentDetails")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (PaymentDetails) realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.paymentDetailsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.paymentDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.paymentDetailsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.paymentDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$currencyConversion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyConversionColKey);
    }

    /**
     * Same string-setter pattern as the receipt fields: a null value clears the cell in both
     * branches.
     */
    public void realmSet$currencyConversion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyConversionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.currencyConversionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyConversionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currencyConversionColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$solralioUXResult() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.solralioUXResultColKey);
    }

    public void realmSet$solralioUXResult(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.solralioUXResultColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.solralioUXResultColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.solralioUXResultColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.solralioUXResultColKey, value);
    }

    @SuppressWarnings("cast")
    public SolralioCardInfo realmGet$solralioCardInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.solralioCardInfoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SolralioCardInfo.class, proxyState.getRow$realm().getLink(columnInfo.solralioCardInfoColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter structure for the card-info link; the excluded-field name checked is
     * solralioCardInfo.
     */
    public void realmSet$solralioCardInfo(SolralioCardInfo value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("solralioCardInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (SolralioCardInfo) realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.solralioCardInfoColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.solralioCardInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.solralioCardInfoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.solralioCardInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$handpointTransactionResult() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.handpointTransactionResultColKey);
    }

    public void realmSet$handpointTransactionResult(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.handpointTransactionResultColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.handpointTransactionResultColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.handpointTransactionResultColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.handpointTransactionResultColKey, value);
    }

    @SuppressWarnings("cast")
    public CoverRoom realmGet$coverRoom() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.coverRoomColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CoverRoom.class, proxyState.getRow$realm().getLink(columnInfo.coverRoomColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter structure for the CoverRoom link: excluded or non-default writes are
     * dropped during construction, and ordinary writes need a managed value.
     */
    public void realmSet$coverRoom(CoverRoom value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("coverRoom")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (CoverRoom) realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.coverRoomColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.coverRoomColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.coverRoomColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.coverRoomColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public GoDoRoom realmGet$goDoRoom() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.goDoRoomColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(GoDoRoom.class, proxyState.getRow$realm().getLink(columnInfo.goDoRoomColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link-setter structure for the GoDoRoom link.
     */
    public void realmSet$goDoRoom(GoDoRoom value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("goDoRoom")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (GoDoRoom) realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.goDoRoomColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.goDoRoomColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.goDoRoomColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.goDoRoomColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public PaxTransactionResult realmGet$paxTransactionResult() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.paxTransactionResultColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PaxTransactionResult.class, proxyState.getRow$realm().getLink(columnInfo.paxTransactionResultColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$paxTransactionResult(PaxTransactionResult value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("paxTransactionResult")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = (PaxTransactionResult) realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.paxTransactionResultColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.paxTransactionResultColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.paxTransactionResultColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.paxTransactionResultColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$positiveTransResult() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.positiveTransResultColKey);
    }

    public void realmSet$positiveTransResult(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.positiveTransResultColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.positiveTransResultColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.positiveTransResultColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.positiveTransResultColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmList<DebugInfo> realmGet$debugInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (debugInfoRealmList != null) {
            return debugInfoRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.debugInfoColKey);
            debugInfoRealmList = new RealmList<DebugInfo>(DebugInfo.class, osList, proxyState.getRealm$realm());
            return debugInfoRealmList;
        }
    }

    /**
     * Same list-setter logic as realmSet$compactedLineItems: prepare a managed list during
     * construction, then write in place or rebuild depending on sizes.
     */
    public void realmSet$debugInfo(RealmList<DebugInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("debugInfo")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DebugInfo> original = value;
                value = new RealmList<DebugInfo>();
                for (DebugInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.debugInfoColKey);
        // Example: stored list of 4 and new list of 4 gives setRow at indexes 0 to 3, leaving the
        // length unchanged; sizes 4 and 1 clear the list and append one row.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DebugInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DebugInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<SolralioUXMessage> realmGet$solralioUXMessages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (solralioUXMessagesRealmList != null) {
            return solralioUXMessagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.solralioUXMessagesColKey);
            solralioUXMessagesRealmList = new RealmList<SolralioUXMessage>(SolralioUXMessage.class, osList, proxyState.getRealm$realm());
            return solralioUXMessagesRealmList;
        }
    }

    /**
     * Same list-setter logic for the third list column; a null value leaves the stored list empty.
     */
    public void realmSet$solralioUXMessages(RealmList<SolralioUXMessage> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("solralioUXMessages")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SolralioUXMessage> original = value;
                value = new RealmList<SolralioUXMessage>();
                for (SolralioUXMessage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.solralioUXMessagesColKey);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SolralioUXMessage linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SolralioUXMessage linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public boolean realmGet$deviceIsBusy() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so the row always returns a boolean value here and no null case
        // exists.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deviceIsBusyColKey);
    }

    /**
     * A primitive boolean has no null case, so both branches write the value directly and there is
     * no exclusion check.
     */
    public void realmSet$deviceIsBusy(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.deviceIsBusyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deviceIsBusyColKey, value);
    }

    @SuppressWarnings("cast")
    public RealmResults<PaymentTransaction> realmGet$owners() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Rejects a proxy whose row has been deleted or is no longer attached before a backlink
        // query is built on it.
        proxyState.getRow$realm().checkIfAttached();
        if (ownersBacklinks == null) {
            // Live results of PaymentTransaction objects whose payload field links to this row;
            // created once and then reused by later calls.
            this.ownersBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), PaymentTransaction.class, "payload");
        }
        return ownersBacklinks;
    }

    /**
     * Describes the table this class expects: 19 persisted properties and one computed backlink,
     * the two counts passed to the builder below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PaymentPayload", false, 19, 1);

        // _id is an ObjectId primary key, unindexed and required.
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.OBJECT_ID, true, false, true);
        // For addPersistedProperty the three booleans are primary key, indexed and required, as on
        // the _id line; string columns pass false for all three, so they are nullable and
        // unindexed.
        builder.addPersistedProperty(NO_ALIAS, "solralioMerchantReceipt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "solralioCardholderReceipt", RealmFieldType.STRING, false, false, false);
        // Single-object links name their target class, and their getters return null when the link
        // is unset.
        builder.addPersistedLinkProperty(NO_ALIAS, "solralioTransactionReply", RealmFieldType.OBJECT, "SolralioTransactionReply");
        builder.addPersistedLinkProperty(NO_ALIAS, "ingenicoTransactionResponse", RealmFieldType.OBJECT, "IngenicoTransactionResponse");
        builder.addPersistedLinkProperty(NO_ALIAS, "ingenicoConfirmation", RealmFieldType.OBJECT, "IngenicoMessageConfirmation");
        // LIST entries become list-of-links columns reached through OsList; compactedLineItems,
        // debugInfo and solralioUXMessages are the three in this table.
        builder.addPersistedLinkProperty(NO_ALIAS, "compactedLineItems", RealmFieldType.LIST, "CompactedLineItem");
        builder.addPersistedLinkProperty(NO_ALIAS, "paymentDetails", RealmFieldType.OBJECT, "PaymentDetails");
        builder.addPersistedProperty(NO_ALIAS, "currencyConversion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "solralioUXResult", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "solralioCardInfo", RealmFieldType.OBJECT, "SolralioCardInfo");
        builder.addPersistedProperty(NO_ALIAS, "handpointTransactionResult", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "coverRoom", RealmFieldType.OBJECT, "CoverRoom");
        builder.addPersistedLinkProperty(NO_ALIAS, "goDoRoom", RealmFieldType.OBJECT, "GoDoRoom");
        builder.addPersistedLinkProperty(NO_ALIAS, "paxTransactionResult", RealmFieldType.OBJECT, "PaxTransactionResult");
        builder.addPersistedProperty(NO_ALIAS, "positiveTransResult", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "debugInfo", RealmFieldType.LIST, "DebugInfo");
        builder.addPersistedLinkProperty(NO_ALIAS, "solralioUXMessages", RealmFieldType.LIST, "SolralioUXMessage");
        // deviceIsBusy is the only required column besides _id, which is why both JSON importers
        // throw on a null value for it.
        builder.addPersistedProperty(NO_ALIAS, "deviceIsBusy", RealmFieldType.BOOLEAN, false, false, true);
        // Computed, not stored: the backlink over PaymentTransaction.payload that realmGet$owners
        // queries and addBacklinkDetails registers.
        builder.addComputedLinkProperty("owners", "PaymentTransaction", "payload");
        return builder.build();
    }

    /**
     * Returns the shared instance built once by createExpectedObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a concrete schema; the accessors and static helpers later
     * cast the result back to PaymentPayloadColumnInfo.
     */
    public static PaymentPayloadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PaymentPayloadColumnInfo(schemaInfo);
    }

    /**
     * Internal class name; it must match the name used in the schema builder and the column-info
     * lookup.
     */
    public static String getSimpleClassName() {
        return "PaymentPayload";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PaymentPayload";
    }

    /**
     * Imports one JSON object. With update true, an existing row with the same _id is reused;
     * otherwise a new row is created with the JSON _id. Each key present in the JSON is then
     * written, nested objects and arrays going through the linked types' own importers with the
     * same update flag. Keys absent from the JSON leave stored values unchanged, and a JSON null
     * clears a nullable field.
     */
    @SuppressWarnings("cast")
    public static PaymentPayload createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 11 matches the 11 link and list fields that can be excluded below: eight single
        // links and three lists.
        final List<String> excludeFields = new ArrayList<String>(11);
        is_renbevex_pos_PaymentPayloadRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PaymentPayload.class);
            PaymentPayloadColumnInfo columnInfo = (PaymentPayloadColumnInfo) realm.getSchema().getColumnInfo(PaymentPayload.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true for a missing key as well as an explicit null, so in both cases no
            // lookup is made and rowIndex stays NO_MATCH.
            if (!json.isNull("_id")) {
                rowIndex = table.findFirstObjectId(pkColumnKey, (ObjectId) json.get("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is wrapped with acceptDefaultValue false, so constructing the
                    // proxy writes nothing; the finally block clears the context even when
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PaymentPayload.class), false, Collections.<String> emptyList());
                    obj = new io.realm.is_renbevex_pos_PaymentPayloadRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link and list fields present in the JSON
        // are marked excluded, so their construction-time values are not written before the JSON
        // values.
        if (obj == null) {
            if (json.has("solralioTransactionReply")) {
                excludeFields.add("solralioTransactionReply");
            }
            if (json.has("ingenicoTransactionResponse")) {
                excludeFields.add("ingenicoTransactionResponse");
            }
            if (json.has("ingenicoConfirmation")) {
                excludeFields.add("ingenicoConfirmation");
            }
            if (json.has("compactedLineItems")) {
                excludeFields.add("compactedLineItems");
            }
            if (json.has("paymentDetails")) {
                excludeFields.add("paymentDetails");
            }
            if (json.has("solralioCardInfo")) {
                excludeFields.add("solralioCardInfo");
            }
            if (json.has("coverRoom")) {
                excludeFields.add("coverRoom");
            }
            if (json.has("goDoRoom")) {
                excludeFields.add("goDoRoom");
            }
            if (json.has("paxTransactionResult")) {
                excludeFields.add("paxTransactionResult");
            }
            if (json.has("debugInfo")) {
                excludeFields.add("debugInfo");
            }
            if (json.has("solralioUXMessages")) {
                excludeFields.add("solralioUXMessages");
            }
            // has() is tested rather than isNull(): a missing _id key throws, while an explicit
            // null is passed on as the primary key.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    // The exclude list goes to createObjectInternal, whose new proxy is
                    // constructed with these fields excluded and defaults accepted.
                    obj = (io.realm.is_renbevex_pos_PaymentPayloadRealmProxy) realm.createObjectInternal(PaymentPayload.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.is_renbevex_pos_PaymentPayloadRealmProxy) realm.createObjectInternal(PaymentPayload.class, json.get("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // From here the same code runs for found and newly created objects, and a field is touched
        // only when its key appears in the JSON.
        if (json.has("solralioMerchantReceipt")) {
            if (json.isNull("solralioMerchantReceipt")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioMerchantReceipt(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioMerchantReceipt((String) json.getString("solralioMerchantReceipt"));
            }
        }
        if (json.has("solralioCardholderReceipt")) {
            if (json.isNull("solralioCardholderReceipt")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioCardholderReceipt(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioCardholderReceipt((String) json.getString("solralioCardholderReceipt"));
            }
        }
        // JSON null clears the link; an object is imported by the linked type's own importer and
        // the returned managed object is linked.
        if (json.has("solralioTransactionReply")) {
            if (json.isNull("solralioTransactionReply")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioTransactionReply(null);
            } else {
                SolralioTransactionReply solralioTransactionReplyObj = is_renbevex_pos_SolralioTransactionReplyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("solralioTransactionReply"), update);
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioTransactionReply(solralioTransactionReplyObj);
            }
        }
        if (json.has("ingenicoTransactionResponse")) {
            if (json.isNull("ingenicoTransactionResponse")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$ingenicoTransactionResponse(null);
            } else {
                IngenicoTransactionResponse ingenicoTransactionResponseObj = is_renbevex_pos_IngenicoTransactionResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ingenicoTransactionResponse"), update);
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$ingenicoTransactionResponse(ingenicoTransactionResponseObj);
            }
        }
        if (json.has("ingenicoConfirmation")) {
            if (json.isNull("ingenicoConfirmation")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$ingenicoConfirmation(null);
            } else {
                IngenicoMessageConfirmation ingenicoConfirmationObj = is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ingenicoConfirmation"), update);
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$ingenicoConfirmation(ingenicoConfirmationObj);
            }
        }
        // A JSON null clears the stored list through the setter; an array replaces its contents.
        if (json.has("compactedLineItems")) {
            if (json.isNull("compactedLineItems")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$compactedLineItems(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmGet$compactedLineItems().clear();
                // The stored list was cleared just before, so a JSON array replaces the stored
                // list instead of appending to it; a stored list of 4 and an array of 2 ends with
                // 2 entries.
                JSONArray array = json.getJSONArray("compactedLineItems");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object, leaving
                    // the items before it already added to the list.
                    CompactedLineItem item = is_renbevex_pos_CompactedLineItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmGet$compactedLineItems().add(item);
                }
            }
        }
        if (json.has("paymentDetails")) {
            if (json.isNull("paymentDetails")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$paymentDetails(null);
            } else {
                PaymentDetails paymentDetailsObj = is_renbevex_pos_PaymentDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("paymentDetails"), update);
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$paymentDetails(paymentDetailsObj);
            }
        }
        // String fields are read with getString, and an explicit null clears the column.
        if (json.has("currencyConversion")) {
            if (json.isNull("currencyConversion")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$currencyConversion(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$currencyConversion((String) json.getString("currencyConversion"));
            }
        }
        if (json.has("solralioUXResult")) {
            if (json.isNull("solralioUXResult")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioUXResult(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioUXResult((String) json.getString("solralioUXResult"));
            }
        }
        if (json.has("solralioCardInfo")) {
            if (json.isNull("solralioCardInfo")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioCardInfo(null);
            } else {
                SolralioCardInfo solralioCardInfoObj = is_renbevex_pos_SolralioCardInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("solralioCardInfo"), update);
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioCardInfo(solralioCardInfoObj);
            }
        }
        if (json.has("handpointTransactionResult")) {
            if (json.isNull("handpointTransactionResult")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$handpointTransactionResult(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$handpointTransactionResult((String) json.getString("handpointTransactionResult"));
            }
        }
        if (json.has("coverRoom")) {
            if (json.isNull("coverRoom")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$coverRoom(null);
            } else {
                CoverRoom coverRoomObj = is_renbevex_pos_CoverRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("coverRoom"), update);
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$coverRoom(coverRoomObj);
            }
        }
        if (json.has("goDoRoom")) {
            if (json.isNull("goDoRoom")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$goDoRoom(null);
            } else {
                GoDoRoom goDoRoomObj = is_renbevex_pos_GoDoRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("goDoRoom"), update);
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$goDoRoom(goDoRoomObj);
            }
        }
        if (json.has("paxTransactionResult")) {
            if (json.isNull("paxTransactionResult")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$paxTransactionResult(null);
            } else {
                PaxTransactionResult paxTransactionResultObj = is_renbevex_pos_PaxTransactionResultRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("paxTransactionResult"), update);
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$paxTransactionResult(paxTransactionResultObj);
            }
        }
        if (json.has("positiveTransResult")) {
            if (json.isNull("positiveTransResult")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$positiveTransResult(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$positiveTransResult((String) json.getString("positiveTransResult"));
            }
        }
        // Same replace-then-fill handling as compactedLineItems, with elements imported by the
        // DebugInfo importer.
        if (json.has("debugInfo")) {
            if (json.isNull("debugInfo")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$debugInfo(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmGet$debugInfo().clear();
                JSONArray array = json.getJSONArray("debugInfo");
                for (int i = 0; i < array.length(); i++) {
                    DebugInfo item = is_renbevex_pos_DebugInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmGet$debugInfo().add(item);
                }
            }
        }
        // Same replace-then-fill handling for the third list column.
        if (json.has("solralioUXMessages")) {
            if (json.isNull("solralioUXMessages")) {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$solralioUXMessages(null);
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmGet$solralioUXMessages().clear();
                JSONArray array = json.getJSONArray("solralioUXMessages");
                for (int i = 0; i < array.length(); i++) {
                    SolralioUXMessage item = is_renbevex_pos_SolralioUXMessageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmGet$solralioUXMessages().add(item);
                }
            }
        }
        if (json.has("deviceIsBusy")) {
            if (json.isNull("deviceIsBusy")) {
                // A null for the required boolean throws IllegalArgumentException. This key is
                // handled last, so every other key in the JSON has already been written when it
                // throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceIsBusy' to null.");
            } else {
                ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj).realmSet$deviceIsBusy((boolean) json.getBoolean("deviceIsBusy"));
            }
        }
        // Returns the proxy, which is managed by realm whether it was found or created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged PaymentPayload, then stores it with
     * copyToRealmOrUpdate. Keys may arrive in any order; nested objects and arrays are read from
     * the same reader by the linked types' stream importers. Unknown keys are skipped, and a
     * missing _id is rejected after the object has been read.
     */
    @SuppressWarnings("cast")
    public static PaymentPayload createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The unmanaged instance only collects values; nothing reaches the table until
        // copyToRealmOrUpdate at the end.
        final PaymentPayload obj = new PaymentPayload();
        final is_renbevex_pos_PaymentPayloadRealmProxyInterface objProxy = (is_renbevex_pos_PaymentPayloadRealmProxyInterface) obj;
        // Records whether the _id name appeared at all; an explicit null _id still counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                jsonHasPrimaryKey = true;
                // A null token is consumed and stored as null, so the final copy uses a null
                // primary key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                } else {
                    // The ObjectId is built from the string token, so _id must be given as an
                    // ObjectId hex string; other forms make the ObjectId constructor throw.
                    objProxy.realmSet$_id((ObjectId) new ObjectId(reader.nextString()));
                }
            } else if (name.equals("solralioMerchantReceipt")) {
                // For string fields the token is peeked first; a null is consumed with skipValue
                // and stored as null, otherwise nextString reads the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$solralioMerchantReceipt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$solralioMerchantReceipt(null);
                }
            } else if (name.equals("solralioCardholderReceipt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$solralioCardholderReceipt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$solralioCardholderReceipt(null);
                }
            } else if (name.equals("solralioTransactionReply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$solralioTransactionReply(null);
                } else {
                    // The nested importer reads from the current reader position and must consume
                    // exactly that nested object's tokens for the loop here to stay aligned.
                    SolralioTransactionReply solralioTransactionReplyObj = is_renbevex_pos_SolralioTransactionReplyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$solralioTransactionReply(solralioTransactionReplyObj);
                }
            } else if (name.equals("ingenicoTransactionResponse")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ingenicoTransactionResponse(null);
                } else {
                    IngenicoTransactionResponse ingenicoTransactionResponseObj = is_renbevex_pos_IngenicoTransactionResponseRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$ingenicoTransactionResponse(ingenicoTransactionResponseObj);
                }
            } else if (name.equals("ingenicoConfirmation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ingenicoConfirmation(null);
                } else {
                    IngenicoMessageConfirmation ingenicoConfirmationObj = is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$ingenicoConfirmation(ingenicoConfirmationObj);
                }
            } else if (name.equals("compactedLineItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$compactedLineItems(null);
                } else {
                    // A fresh unmanaged list is installed and filled through the getter; a
                    // repeated key later in the JSON installs another fresh list, so the last
                    // occurrence wins.
                    objProxy.realmSet$compactedLineItems(new RealmList<CompactedLineItem>());
                    // beginArray throws if the value is neither null nor an array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CompactedLineItem item = is_renbevex_pos_CompactedLineItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$compactedLineItems().add(item);
                    }
                    // endArray must pair with beginArray above so the reader moves on to the next
                    // name in this object.
                    reader.endArray();
                }
            } else if (name.equals("paymentDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paymentDetails(null);
                } else {
                    PaymentDetails paymentDetailsObj = is_renbevex_pos_PaymentDetailsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$paymentDetails(paymentDetailsObj);
                }
            } else if (name.equals("currencyConversion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currencyConversion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currencyConversion(null);
                }
            } else if (name.equals("solralioUXResult")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$solralioUXResult((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$solralioUXResult(null);
                }
            } else if (name.equals("solralioCardInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$solralioCardInfo(null);
                } else {
                    SolralioCardInfo solralioCardInfoObj = is_renbevex_pos_SolralioCardInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$solralioCardInfo(solralioCardInfoObj);
                }
            } else if (name.equals("handpointTransactionResult")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$handpointTransactionResult((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$handpointTransactionResult(null);
                }
            } else if (name.equals("coverRoom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coverRoom(null);
                } else {
                    CoverRoom coverRoomObj = is_renbevex_pos_CoverRoomRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$coverRoom(coverRoomObj);
                }
            } else if (name.equals("goDoRoom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$goDoRoom(null);
                } else {
                    GoDoRoom goDoRoomObj = is_renbevex_pos_GoDoRoomRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$goDoRoom(goDoRoomObj);
                }
            } else if (name.equals("paxTransactionResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paxTransactionResult(null);
                } else {
                    PaxTransactionResult paxTransactionResultObj = is_renbevex_pos_PaxTransactionResultRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$paxTransactionResult(paxTransactionResultObj);
                }
            } else if (name.equals("positiveTransResult")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$positiveTransResult((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$positiveTransResult(null);
                }
            } else if (name.equals("debugInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$debugInfo(null);
                } else {
                    objProxy.realmSet$debugInfo(new RealmList<DebugInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DebugInfo item = is_renbevex_pos_DebugInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$debugInfo().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("solralioUXMessages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$solralioUXMessages(null);
                } else {
                    objProxy.realmSet$solralioUXMessages(new RealmList<SolralioUXMessage>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SolralioUXMessage item = is_renbevex_pos_SolralioUXMessageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$solralioUXMessages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("deviceIsBusy")) {
                // The null token is consumed before throwing, but the exception still ends the
                // whole import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceIsBusy' to null.");
                } else {
                    objProxy.realmSet$deviceIsBusy((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON keys
                // are tolerated.
                reader.skipValue();
            }
        }
        // After the whole object is read, it is rejected if no primary key was present.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealmOrUpdate writes the collected values, updating a row with the same _id if one
        // exists, and returns the managed object in place of the unmanaged one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy: the thread-local context is filled with acceptDefaultValue
     * false and no excluded fields, the constructor path reads it through
     * realm$injectObjectContext, and the context is cleared afterwards.
     */
    static is_renbevex_pos_PaymentPayloadRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PaymentPayload.class), false, Collections.<String>emptyList());
        is_renbevex_pos_PaymentPayloadRealmProxy obj = new io.realm.is_renbevex_pos_PaymentPayloadRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed PaymentPayload for object: the object itself if it is a live proxy of a
     * Realm at the same path, the cached result if this run already handled it, the existing row
     * updated from object when update is true and its _id is found, or a new row built by copy
     * otherwise.
     */
    public static PaymentPayload copyOrUpdate(Realm realm, PaymentPayloadColumnInfo columnInfo, PaymentPayload object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live proxy belonging to another thread's Realm is rejected instead of being
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the whole run, so an object
        // reached through several links ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PaymentPayload) cachedRealmObject;
        }

        is_renbevex_pos_PaymentPayloadRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PaymentPayload.class);
            long pkColumnKey = columnInfo._idColKey;
            // The source's _id is searched in the primary-key column; NO_MATCH turns the update
            // into a plain copy.
            long rowIndex = table.findFirstObjectId(pkColumnKey, ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.is_renbevex_pos_PaymentPayloadRealmProxy();
                    // Cached before update runs, so links that lead back to this object during the
                    // update reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate stays true only when a row was found; copy still receives the caller's update
        // flag to pass on to linked objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar values go through OsObjectBuilder in one
     * createNewObject call, after which links and lists are set on the new proxy, with each linked
     * object copied or updated through its own copyOrUpdate using the caller's update flag.
     */
    public static PaymentPayload copy(Realm realm, PaymentPayloadColumnInfo columnInfo, PaymentPayload newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PaymentPayload) cachedRealmObject;
        }

        final is_renbevex_pos_PaymentPayloadRealmProxyInterface realmObjectSource = (is_renbevex_pos_PaymentPayloadRealmProxyInterface) newObject;

        Table table = realm.getTable(PaymentPayload.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.solralioMerchantReceiptColKey, realmObjectSource.realmGet$solralioMerchantReceipt());
        builder.addString(columnInfo.solralioCardholderReceiptColKey, realmObjectSource.realmGet$solralioCardholderReceipt());
        builder.addString(columnInfo.currencyConversionColKey, realmObjectSource.realmGet$currencyConversion());
        builder.addString(columnInfo.solralioUXResultColKey, realmObjectSource.realmGet$solralioUXResult());
        builder.addString(columnInfo.handpointTransactionResultColKey, realmObjectSource.realmGet$handpointTransactionResult());
        builder.addString(columnInfo.positiveTransResultColKey, realmObjectSource.realmGet$positiveTransResult());
        // These eight values, the key, six strings and the boolean, are all of the object's
        // non-link data; link and list columns are filled once the row exists.
        builder.addBoolean(columnInfo.deviceIsBusyColKey, realmObjectSource.realmGet$deviceIsBusy());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row with construction finished, so the realmSet$ calls
        // below take the ordinary write path.
        io.realm.is_renbevex_pos_PaymentPayloadRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        SolralioTransactionReply solralioTransactionReplyObj = realmObjectSource.realmGet$solralioTransactionReply();
        // A null source link is written as an explicit null on the new row.
        if (solralioTransactionReplyObj == null) {
            realmObjectCopy.realmSet$solralioTransactionReply(null);
        } else {
            // A linked object already handled in this run is reused from the cache instead of
            // being copied again.
            SolralioTransactionReply cachedverifoneTransactionReply = (SolralioTransactionReply) cache.get(solralioTransactionReplyObj);
            if (cachedverifoneTransactionReply != null) {
                realmObjectCopy.realmSet$solralioTransactionReply(cachedverifoneTransactionReply);
            } else {
                // Cast to the linked type's column-info class because its copyOrUpdate takes that
                // specific type.
                realmObjectCopy.realmSet$solralioTransactionReply(is_renbevex_pos_SolralioTransactionReplyRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SolralioTransactionReplyRealmProxy.SolralioTransactionReplyColumnInfo) realm.getSchema().getColumnInfo(SolralioTransactionReply.class), solralioTransactionReplyObj, update, cache, flags));
            }
        }

        IngenicoTransactionResponse ingenicoTransactionResponseObj = realmObjectSource.realmGet$ingenicoTransactionResponse();
        if (ingenicoTransactionResponseObj == null) {
            realmObjectCopy.realmSet$ingenicoTransactionResponse(null);
        } else {
            IngenicoTransactionResponse cachedingenicoTransactionResponse = (IngenicoTransactionResponse) cache.get(ingenicoTransactionResponseObj);
            if (cachedingenicoTransactionResponse != null) {
                realmObjectCopy.realmSet$ingenicoTransactionResponse(cachedingenicoTransactionResponse);
            } else {
                realmObjectCopy.realmSet$ingenicoTransactionResponse(is_renbevex_pos_IngenicoTransactionResponseRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_IngenicoTransactionResponseRealmProxy.IngenicoTransactionResponseColumnInfo) realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class), ingenicoTransactionResponseObj, update, cache, flags));
            }
        }

        IngenicoMessageConfirmation ingenicoConfirmationObj = realmObjectSource.realmGet$ingenicoConfirmation();
        if (ingenicoConfirmationObj == null) {
            realmObjectCopy.realmSet$ingenicoConfirmation(null);
        } else {
            IngenicoMessageConfirmation cachedingenicoConfirmation = (IngenicoMessageConfirmation) cache.get(ingenicoConfirmationObj);
            if (cachedingenicoConfirmation != null) {
                realmObjectCopy.realmSet$ingenicoConfirmation(cachedingenicoConfirmation);
            } else {
                realmObjectCopy.realmSet$ingenicoConfirmation(is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.IngenicoMessageConfirmationColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class), ingenicoConfirmationObj, update, cache, flags));
            }
        }

        RealmList<CompactedLineItem> compactedLineItemsList = realmObjectSource.realmGet$compactedLineItems();
        // A null source list leaves the new row's list untouched; a non-null one is cleared and
        // then filled in source order.
        if (compactedLineItemsList != null) {
            RealmList<CompactedLineItem> compactedLineItemsRealmList = realmObjectCopy.realmGet$compactedLineItems();
            compactedLineItemsRealmList.clear();
            // Each element is looked up in the cache first, then copied or updated through its own
            // type, keeping the source order.
            for (int i = 0; i < compactedLineItemsList.size(); i++) {
                CompactedLineItem compactedLineItemsItem = compactedLineItemsList.get(i);
                CompactedLineItem cachecompactedLineItems = (CompactedLineItem) cache.get(compactedLineItemsItem);
                if (cachecompactedLineItems != null) {
                    compactedLineItemsRealmList.add(cachecompactedLineItems);
                } else {
                    compactedLineItemsRealmList.add(is_renbevex_pos_CompactedLineItemRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CompactedLineItemRealmProxy.CompactedLineItemColumnInfo) realm.getSchema().getColumnInfo(CompactedLineItem.class), compactedLineItemsList.get(i), update, cache, flags));
                }
            }
        }

        // Same single-link handling as the links above: null stays null, a cached object is
        // reused, otherwise the linked object is copied or updated.
        PaymentDetails paymentDetailsObj = realmObjectSource.realmGet$paymentDetails();
        if (paymentDetailsObj == null) {
            realmObjectCopy.realmSet$paymentDetails(null);
        } else {
            PaymentDetails cachedpaymentDetails = (PaymentDetails) cache.get(paymentDetailsObj);
            if (cachedpaymentDetails != null) {
                realmObjectCopy.realmSet$paymentDetails(cachedpaymentDetails);
            } else {
                realmObjectCopy.realmSet$paymentDetails(is_renbevex_pos_PaymentDetailsRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaymentDetailsRealmProxy.PaymentDetailsColumnInfo) realm.getSchema().getColumnInfo(PaymentDetails.class), paymentDetailsObj, update, cache, flags));
            }
        }

        SolralioCardInfo solralioCardInfoObj = realmObjectSource.realmGet$solralioCardInfo();
        if (solralioCardInfoObj == null) {
            realmObjectCopy.realmSet$solralioCardInfo(null);
        } else {
            SolralioCardInfo cachedverifoneCardInfo = (SolralioCardInfo) cache.get(solralioCardInfoObj);
            if (cachedverifoneCardInfo != null) {
                realmObjectCopy.realmSet$solralioCardInfo(cachedverifoneCardInfo);
            } else {
                realmObjectCopy.realmSet$solralioCardInfo(is_renbevex_pos_SolralioCardInfoRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SolralioCardInfoRealmProxy.SolralioCardInfoColumnInfo) realm.getSchema().getColumnInfo(SolralioCardInfo.class), solralioCardInfoObj, update, cache, flags));
            }
        }

        CoverRoom coverRoomObj = realmObjectSource.realmGet$coverRoom();
        if (coverRoomObj == null) {
            realmObjectCopy.realmSet$coverRoom(null);
        } else {
            CoverRoom cachedcoverRoom = (CoverRoom) cache.get(coverRoomObj);
            if (cachedcoverRoom != null) {
                realmObjectCopy.realmSet$coverRoom(cachedcoverRoom);
            } else {
                realmObjectCopy.realmSet$coverRoom(is_renbevex_pos_CoverRoomRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CoverRoomRealmProxy.CoverRoomColumnInfo) realm.getSchema().getColumnInfo(CoverRoom.class), coverRoomObj, update, cache, flags));
            }
        }

        GoDoRoom goDoRoomObj = realmObjectSource.realmGet$goDoRoom();
        if (goDoRoomObj == null) {
            realmObjectCopy.realmSet$goDoRoom(null);
        } else {
            GoDoRoom cachedgoDoRoom = (GoDoRoom) cache.get(goDoRoomObj);
            if (cachedgoDoRoom != null) {
                realmObjectCopy.realmSet$goDoRoom(cachedgoDoRoom);
            } else {
                realmObjectCopy.realmSet$goDoRoom(is_renbevex_pos_GoDoRoomRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_GoDoRoomRealmProxy.GoDoRoomColumnInfo) realm.getSchema().getColumnInfo(GoDoRoom.class), goDoRoomObj, update, cache, flags));
            }
        }

        PaxTransactionResult paxTransactionResultObj = realmObjectSource.realmGet$paxTransactionResult();
        if (paxTransactionResultObj == null) {
            realmObjectCopy.realmSet$paxTransactionResult(null);
        } else {
            PaxTransactionResult cachedpaxTransactionResult = (PaxTransactionResult) cache.get(paxTransactionResultObj);
            if (cachedpaxTransactionResult != null) {
                realmObjectCopy.realmSet$paxTransactionResult(cachedpaxTransactionResult);
            } else {
                realmObjectCopy.realmSet$paxTransactionResult(is_renbevex_pos_PaxTransactionResultRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaxTransactionResultRealmProxy.PaxTransactionResultColumnInfo) realm.getSchema().getColumnInfo(PaxTransactionResult.class), paxTransactionResultObj, update, cache, flags));
            }
        }

        // Same cleared-then-filled list handling as compactedLineItems.
        RealmList<DebugInfo> debugInfoList = realmObjectSource.realmGet$debugInfo();
        if (debugInfoList != null) {
            RealmList<DebugInfo> debugInfoRealmList = realmObjectCopy.realmGet$debugInfo();
            debugInfoRealmList.clear();
            for (int i = 0; i < debugInfoList.size(); i++) {
                DebugInfo debugInfoItem = debugInfoList.get(i);
                DebugInfo cachedebugInfo = (DebugInfo) cache.get(debugInfoItem);
                if (cachedebugInfo != null) {
                    debugInfoRealmList.add(cachedebugInfo);
                } else {
                    debugInfoRealmList.add(is_renbevex_pos_DebugInfoRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_DebugInfoRealmProxy.DebugInfoColumnInfo) realm.getSchema().getColumnInfo(DebugInfo.class), debugInfoList.get(i), update, cache, flags));
                }
            }
        }

        RealmList<SolralioUXMessage> solralioUXMessagesList = realmObjectSource.realmGet$solralioUXMessages();
        if (solralioUXMessagesList != null) {
            RealmList<SolralioUXMessage> solralioUXMessagesRealmList = realmObjectCopy.realmGet$solralioUXMessages();
            solralioUXMessagesRealmList.clear();
            for (int i = 0; i < solralioUXMessagesList.size(); i++) {
                SolralioUXMessage solralioUXMessagesItem = solralioUXMessagesList.get(i);
                SolralioUXMessage cacheverifoneUXMessages = (SolralioUXMessage) cache.get(solralioUXMessagesItem);
                if (cacheverifoneUXMessages != null) {
                    solralioUXMessagesRealmList.add(cacheverifoneUXMessages);
                } else {
                    solralioUXMessagesRealmList.add(is_renbevex_pos_SolralioUXMessageRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SolralioUXMessageRealmProxy.SolralioUXMessageColumnInfo) realm.getSchema().getColumnInfo(SolralioUXMessage.class), solralioUXMessagesList.get(i), update, cache, flags));
                }
            }
        }

        // Returns the proxy of the new row, already registered in the cache under newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without creating a proxy and returns its row key. Only non-null
     * values are written, since a fresh row starts with defaults; a row with the same _id already
     * present causes a duplicate primary key exception. Linked objects are inserted recursively
     * unless the shared cache already holds their key.
     */
    public static long insert(Realm realm, PaymentPayload object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A live proxy of a Realm at the same path is already stored, so its key is returned
            // and nothing is written.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PaymentPayload.class);
        // The native table pointer is taken once and used by the static native setters below,
        // which write without row objects.
        long tableNativePtr = table.getNativePtr();
        PaymentPayloadColumnInfo columnInfo = (PaymentPayloadColumnInfo) realm.getSchema().getColumnInfo(PaymentPayload.class);
        long pkColumnKey = columnInfo._idColKey;
        Object primaryKeyValue = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // The ObjectId is searched by its string form through the native finder; a null key
            // skips the search and rowIndex stays NO_MATCH.
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row and stores its primary key in one step.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this key is not overwritten; throwDuplicatePrimaryKeyException
            // throws and ends the insert.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a cycle back to this object finds its key in the
        // cache instead of inserting it again.
        cache.put(object, rowIndex);

        String realmGet$solralioMerchantReceipt = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioMerchantReceipt();
        if (realmGet$solralioMerchantReceipt != null) {
            // The trailing false marks an ordinary write rather than a default-value write.
            Table.nativeSetString(tableNativePtr, columnInfo.solralioMerchantReceiptColKey, rowIndex, realmGet$solralioMerchantReceipt, false);
        }

        String realmGet$solralioCardholderReceipt = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioCardholderReceipt();
        if (realmGet$solralioCardholderReceipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solralioCardholderReceiptColKey, rowIndex, realmGet$solralioCardholderReceipt, false);
        }

        SolralioTransactionReply solralioTransactionReplyObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioTransactionReply();
        if (solralioTransactionReplyObj != null) {
            // A linked object already written in this run reuses its key; otherwise it is inserted
            // first and its new key is linked.
            Long cacheverifoneTransactionReply = cache.get(solralioTransactionReplyObj);
            if (cacheverifoneTransactionReply == null) {
                cacheverifoneTransactionReply = is_renbevex_pos_SolralioTransactionReplyRealmProxy.insert(realm, solralioTransactionReplyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.solralioTransactionReplyColKey, rowIndex, cacheverifoneTransactionReply, false);
        }

        IngenicoTransactionResponse ingenicoTransactionResponseObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$ingenicoTransactionResponse();
        if (ingenicoTransactionResponseObj != null) {
            Long cacheingenicoTransactionResponse = cache.get(ingenicoTransactionResponseObj);
            if (cacheingenicoTransactionResponse == null) {
                cacheingenicoTransactionResponse = is_renbevex_pos_IngenicoTransactionResponseRealmProxy.insert(realm, ingenicoTransactionResponseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ingenicoTransactionResponseColKey, rowIndex, cacheingenicoTransactionResponse, false);
        }

        IngenicoMessageConfirmation ingenicoConfirmationObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$ingenicoConfirmation();
        if (ingenicoConfirmationObj != null) {
            Long cacheingenicoConfirmation = cache.get(ingenicoConfirmationObj);
            if (cacheingenicoConfirmation == null) {
                cacheingenicoConfirmation = is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.insert(realm, ingenicoConfirmationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ingenicoConfirmationColKey, rowIndex, cacheingenicoConfirmation, false);
        }

        RealmList<CompactedLineItem> compactedLineItemsList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$compactedLineItems();
        if (compactedLineItemsList != null) {
            // An OsList over the new row's list column; items are appended in source order, each
            // as a row key.
            OsList compactedLineItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.compactedLineItemsColKey);
            for (CompactedLineItem compactedLineItemsItem : compactedLineItemsList) {
                Long cachecompactedLineItems = cache.get(compactedLineItemsItem);
                if (cachecompactedLineItems == null) {
                    cachecompactedLineItems = is_renbevex_pos_CompactedLineItemRealmProxy.insert(realm, compactedLineItemsItem, cache);
                }
                compactedLineItemsOsList.addRow(cachecompactedLineItems);
            }
        }

        PaymentDetails paymentDetailsObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$paymentDetails();
        if (paymentDetailsObj != null) {
            Long cachepaymentDetails = cache.get(paymentDetailsObj);
            if (cachepaymentDetails == null) {
                cachepaymentDetails = is_renbevex_pos_PaymentDetailsRealmProxy.insert(realm, paymentDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex, cachepaymentDetails, false);
        }

        String realmGet$currencyConversion = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$currencyConversion();
        if (realmGet$currencyConversion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyConversionColKey, rowIndex, realmGet$currencyConversion, false);
        }

        String realmGet$solralioUXResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioUXResult();
        if (realmGet$solralioUXResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solralioUXResultColKey, rowIndex, realmGet$solralioUXResult, false);
        }

        SolralioCardInfo solralioCardInfoObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioCardInfo();
        if (solralioCardInfoObj != null) {
            Long cacheverifoneCardInfo = cache.get(solralioCardInfoObj);
            if (cacheverifoneCardInfo == null) {
                cacheverifoneCardInfo = is_renbevex_pos_SolralioCardInfoRealmProxy.insert(realm, solralioCardInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.solralioCardInfoColKey, rowIndex, cacheverifoneCardInfo, false);
        }

        String realmGet$handpointTransactionResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$handpointTransactionResult();
        if (realmGet$handpointTransactionResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.handpointTransactionResultColKey, rowIndex, realmGet$handpointTransactionResult, false);
        }

        CoverRoom coverRoomObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$coverRoom();
        if (coverRoomObj != null) {
            Long cachecoverRoom = cache.get(coverRoomObj);
            if (cachecoverRoom == null) {
                cachecoverRoom = is_renbevex_pos_CoverRoomRealmProxy.insert(realm, coverRoomObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coverRoomColKey, rowIndex, cachecoverRoom, false);
        }

        GoDoRoom goDoRoomObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$goDoRoom();
        if (goDoRoomObj != null) {
            Long cachegoDoRoom = cache.get(goDoRoomObj);
            if (cachegoDoRoom == null) {
                cachegoDoRoom = is_renbevex_pos_GoDoRoomRealmProxy.insert(realm, goDoRoomObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.goDoRoomColKey, rowIndex, cachegoDoRoom, false);
        }

        PaxTransactionResult paxTransactionResultObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$paxTransactionResult();
        if (paxTransactionResultObj != null) {
            Long cachepaxTransactionResult = cache.get(paxTransactionResultObj);
            if (cachepaxTransactionResult == null) {
                cachepaxTransactionResult = is_renbevex_pos_PaxTransactionResultRealmProxy.insert(realm, paxTransactionResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paxTransactionResultColKey, rowIndex, cachepaxTransactionResult, false);
        }

        String realmGet$positiveTransResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$positiveTransResult();
        if (realmGet$positiveTransResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positiveTransResultColKey, rowIndex, realmGet$positiveTransResult, false);
        }

        RealmList<DebugInfo> debugInfoList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$debugInfo();
        if (debugInfoList != null) {
            OsList debugInfoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.debugInfoColKey);
            for (DebugInfo debugInfoItem : debugInfoList) {
                Long cachedebugInfo = cache.get(debugInfoItem);
                if (cachedebugInfo == null) {
                    cachedebugInfo = is_renbevex_pos_DebugInfoRealmProxy.insert(realm, debugInfoItem, cache);
                }
                debugInfoOsList.addRow(cachedebugInfo);
            }
        }

        RealmList<SolralioUXMessage> solralioUXMessagesList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioUXMessages();
        if (solralioUXMessagesList != null) {
            OsList solralioUXMessagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.solralioUXMessagesColKey);
            for (SolralioUXMessage solralioUXMessagesItem : solralioUXMessagesList) {
                Long cacheverifoneUXMessages = cache.get(solralioUXMessagesItem);
                if (cacheverifoneUXMessages == null) {
                    cacheverifoneUXMessages = is_renbevex_pos_SolralioUXMessageRealmProxy.insert(realm, solralioUXMessagesItem, cache);
                }
                solralioUXMessagesOsList.addRow(cacheverifoneUXMessages);
            }
        }

        // Written unconditionally because a primitive boolean has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deviceIsBusyColKey, rowIndex, ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$deviceIsBusy(), false);
        return rowIndex;
    }

    /**
     * Inserts a sequence of objects, resolving table, pointer and column info once for the batch.
     * Objects already in the cache are skipped, live proxies of this Realm only record their key,
     * and the rest are written with the same per-field steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PaymentPayload.class);
        long tableNativePtr = table.getNativePtr();
        PaymentPayloadColumnInfo columnInfo = (PaymentPayloadColumnInfo) realm.getSchema().getColumnInfo(PaymentPayload.class);
        long pkColumnKey = columnInfo._idColKey;
        PaymentPayload object = null;
        while (objects.hasNext()) {
            object = (PaymentPayload) objects.next();
            // One object listed twice, or already written as a link of an earlier object, is
            // inserted once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Unlike the single-object insert, the existing key is recorded in the cache
                    // so later links to this object reuse it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate stops the whole batch, with objects earlier in the iterator already
                // written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$solralioMerchantReceipt = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioMerchantReceipt();
            if (realmGet$solralioMerchantReceipt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.solralioMerchantReceiptColKey, rowIndex, realmGet$solralioMerchantReceipt, false);
            }

            String realmGet$solralioCardholderReceipt = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioCardholderReceipt();
            if (realmGet$solralioCardholderReceipt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.solralioCardholderReceiptColKey, rowIndex, realmGet$solralioCardholderReceipt, false);
            }

            SolralioTransactionReply solralioTransactionReplyObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioTransactionReply();
            if (solralioTransactionReplyObj != null) {
                Long cacheverifoneTransactionReply = cache.get(solralioTransactionReplyObj);
                if (cacheverifoneTransactionReply == null) {
                    cacheverifoneTransactionReply = is_renbevex_pos_SolralioTransactionReplyRealmProxy.insert(realm, solralioTransactionReplyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.solralioTransactionReplyColKey, rowIndex, cacheverifoneTransactionReply, false);
            }

            IngenicoTransactionResponse ingenicoTransactionResponseObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$ingenicoTransactionResponse();
            if (ingenicoTransactionResponseObj != null) {
                Long cacheingenicoTransactionResponse = cache.get(ingenicoTransactionResponseObj);
                if (cacheingenicoTransactionResponse == null) {
                    cacheingenicoTransactionResponse = is_renbevex_pos_IngenicoTransactionResponseRealmProxy.insert(realm, ingenicoTransactionResponseObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ingenicoTransactionResponseColKey, rowIndex, cacheingenicoTransactionResponse, false);
            }

            IngenicoMessageConfirmation ingenicoConfirmationObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$ingenicoConfirmation();
            if (ingenicoConfirmationObj != null) {
                Long cacheingenicoConfirmation = cache.get(ingenicoConfirmationObj);
                if (cacheingenicoConfirmation == null) {
                    cacheingenicoConfirmation = is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.insert(realm, ingenicoConfirmationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ingenicoConfirmationColKey, rowIndex, cacheingenicoConfirmation, false);
            }

            RealmList<CompactedLineItem> compactedLineItemsList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$compactedLineItems();
            if (compactedLineItemsList != null) {
                OsList compactedLineItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.compactedLineItemsColKey);
                for (CompactedLineItem compactedLineItemsItem : compactedLineItemsList) {
                    Long cachecompactedLineItems = cache.get(compactedLineItemsItem);
                    if (cachecompactedLineItems == null) {
                        cachecompactedLineItems = is_renbevex_pos_CompactedLineItemRealmProxy.insert(realm, compactedLineItemsItem, cache);
                    }
                    compactedLineItemsOsList.addRow(cachecompactedLineItems);
                }
            }

            PaymentDetails paymentDetailsObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$paymentDetails();
            if (paymentDetailsObj != null) {
                Long cachepaymentDetails = cache.get(paymentDetailsObj);
                if (cachepaymentDetails == null) {
                    cachepaymentDetails = is_renbevex_pos_PaymentDetailsRealmProxy.insert(realm, paymentDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex, cachepaymentDetails, false);
            }

            String realmGet$currencyConversion = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$currencyConversion();
            if (realmGet$currencyConversion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyConversionColKey, rowIndex, realmGet$currencyConversion, false);
            }

            String realmGet$solralioUXResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioUXResult();
            if (realmGet$solralioUXResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.solralioUXResultColKey, rowIndex, realmGet$solralioUXResult, false);
            }

            SolralioCardInfo solralioCardInfoObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioCardInfo();
            if (solralioCardInfoObj != null) {
                Long cacheverifoneCardInfo = cache.get(solralioCardInfoObj);
                if (cacheverifoneCardInfo == null) {
                    cacheverifoneCardInfo = is_renbevex_pos_SolralioCardInfoRealmProxy.insert(realm, solralioCardInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.solralioCardInfoColKey, rowIndex, cacheverifoneCardInfo, false);
            }

            String realmGet$handpointTransactionResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$handpointTransactionResult();
            if (realmGet$handpointTransactionResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.handpointTransactionResultColKey, rowIndex, realmGet$handpointTransactionResult, false);
            }

            CoverRoom coverRoomObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$coverRoom();
            if (coverRoomObj != null) {
                Long cachecoverRoom = cache.get(coverRoomObj);
                if (cachecoverRoom == null) {
                    cachecoverRoom = is_renbevex_pos_CoverRoomRealmProxy.insert(realm, coverRoomObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.coverRoomColKey, rowIndex, cachecoverRoom, false);
            }

            GoDoRoom goDoRoomObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$goDoRoom();
            if (goDoRoomObj != null) {
                Long cachegoDoRoom = cache.get(goDoRoomObj);
                if (cachegoDoRoom == null) {
                    cachegoDoRoom = is_renbevex_pos_GoDoRoomRealmProxy.insert(realm, goDoRoomObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.goDoRoomColKey, rowIndex, cachegoDoRoom, false);
            }

            PaxTransactionResult paxTransactionResultObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$paxTransactionResult();
            if (paxTransactionResultObj != null) {
                Long cachepaxTransactionResult = cache.get(paxTransactionResultObj);
                if (cachepaxTransactionResult == null) {
                    cachepaxTransactionResult = is_renbevex_pos_PaxTransactionResultRealmProxy.insert(realm, paxTransactionResultObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.paxTransactionResultColKey, rowIndex, cachepaxTransactionResult, false);
            }

            String realmGet$positiveTransResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$positiveTransResult();
            if (realmGet$positiveTransResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.positiveTransResultColKey, rowIndex, realmGet$positiveTransResult, false);
            }

            RealmList<DebugInfo> debugInfoList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$debugInfo();
            if (debugInfoList != null) {
                OsList debugInfoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.debugInfoColKey);
                for (DebugInfo debugInfoItem : debugInfoList) {
                    Long cachedebugInfo = cache.get(debugInfoItem);
                    if (cachedebugInfo == null) {
                        cachedebugInfo = is_renbevex_pos_DebugInfoRealmProxy.insert(realm, debugInfoItem, cache);
                    }
                    debugInfoOsList.addRow(cachedebugInfo);
                }
            }

            RealmList<SolralioUXMessage> solralioUXMessagesList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioUXMessages();
            if (solralioUXMessagesList != null) {
                OsList solralioUXMessagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.solralioUXMessagesColKey);
                for (SolralioUXMessage solralioUXMessagesItem : solralioUXMessagesList) {
                    Long cacheverifoneUXMessages = cache.get(solralioUXMessagesItem);
                    if (cacheverifoneUXMessages == null) {
                        cacheverifoneUXMessages = is_renbevex_pos_SolralioUXMessageRealmProxy.insert(realm, solralioUXMessagesItem, cache);
                    }
                    solralioUXMessagesOsList.addRow(cacheverifoneUXMessages);
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.deviceIsBusyColKey, rowIndex, ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$deviceIsBusy(), false);
        }
    }

    /**
     * Like insert, but a row with the same _id is reused and overwritten instead of raising an
     * exception. Because that row may hold old data, null strings are written as null, null links
     * are nullified rather than skipped, and list columns are rewritten to match the source.
     * Linked objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PaymentPayload object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PaymentPayload.class);
        long tableNativePtr = table.getNativePtr();
        PaymentPayloadColumnInfo columnInfo = (PaymentPayloadColumnInfo) realm.getSchema().getColumnInfo(PaymentPayload.class);
        long pkColumnKey = columnInfo._idColKey;
        Object primaryKeyValue = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
        }
        // No else branch: a found row is kept, and each column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$solralioMerchantReceipt = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioMerchantReceipt();
        if (realmGet$solralioMerchantReceipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solralioMerchantReceiptColKey, rowIndex, realmGet$solralioMerchantReceipt, false);
        } else {
            // Null is written explicitly so an updated row does not keep its earlier string.
            Table.nativeSetNull(tableNativePtr, columnInfo.solralioMerchantReceiptColKey, rowIndex, false);
        }

        String realmGet$solralioCardholderReceipt = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioCardholderReceipt();
        if (realmGet$solralioCardholderReceipt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solralioCardholderReceiptColKey, rowIndex, realmGet$solralioCardholderReceipt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.solralioCardholderReceiptColKey, rowIndex, false);
        }

        SolralioTransactionReply solralioTransactionReplyObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioTransactionReply();
        if (solralioTransactionReplyObj != null) {
            Long cacheverifoneTransactionReply = cache.get(solralioTransactionReplyObj);
            if (cacheverifoneTransactionReply == null) {
                cacheverifoneTransactionReply = is_renbevex_pos_SolralioTransactionReplyRealmProxy.insertOrUpdate(realm, solralioTransactionReplyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.solralioTransactionReplyColKey, rowIndex, cacheverifoneTransactionReply, false);
        } else {
            // Clears a link left over from the row's previous contents.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.solralioTransactionReplyColKey, rowIndex);
        }

        IngenicoTransactionResponse ingenicoTransactionResponseObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$ingenicoTransactionResponse();
        if (ingenicoTransactionResponseObj != null) {
            Long cacheingenicoTransactionResponse = cache.get(ingenicoTransactionResponseObj);
            if (cacheingenicoTransactionResponse == null) {
                cacheingenicoTransactionResponse = is_renbevex_pos_IngenicoTransactionResponseRealmProxy.insertOrUpdate(realm, ingenicoTransactionResponseObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ingenicoTransactionResponseColKey, rowIndex, cacheingenicoTransactionResponse, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ingenicoTransactionResponseColKey, rowIndex);
        }

        IngenicoMessageConfirmation ingenicoConfirmationObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$ingenicoConfirmation();
        if (ingenicoConfirmationObj != null) {
            Long cacheingenicoConfirmation = cache.get(ingenicoConfirmationObj);
            if (cacheingenicoConfirmation == null) {
                cacheingenicoConfirmation = is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.insertOrUpdate(realm, ingenicoConfirmationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ingenicoConfirmationColKey, rowIndex, cacheingenicoConfirmation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ingenicoConfirmationColKey, rowIndex);
        }

        // The stored list is opened before the source list is read because its current size
        // chooses between in-place setRow and a full rebuild.
        OsList compactedLineItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.compactedLineItemsColKey);
        RealmList<CompactedLineItem> compactedLineItemsList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$compactedLineItems();
        // Example: stored list of 2 and source of 2 gives setRow at 0 and 1; a source of 3 clears
        // the stored list and appends three rows, and a null source leaves it empty.
        if (compactedLineItemsList != null && compactedLineItemsList.size() == compactedLineItemsOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = compactedLineItemsList.size();
            for (int i = 0; i < objects; i++) {
                CompactedLineItem compactedLineItemsItem = compactedLineItemsList.get(i);
                Long cachecompactedLineItems = cache.get(compactedLineItemsItem);
                if (cachecompactedLineItems == null) {
                    cachecompactedLineItems = is_renbevex_pos_CompactedLineItemRealmProxy.insertOrUpdate(realm, compactedLineItemsItem, cache);
                }
                compactedLineItemsOsList.setRow(i, cachecompactedLineItems);
            }
        } else {
            compactedLineItemsOsList.removeAll();
            if (compactedLineItemsList != null) {
                for (CompactedLineItem compactedLineItemsItem : compactedLineItemsList) {
                    Long cachecompactedLineItems = cache.get(compactedLineItemsItem);
                    if (cachecompactedLineItems == null) {
                        cachecompactedLineItems = is_renbevex_pos_CompactedLineItemRealmProxy.insertOrUpdate(realm, compactedLineItemsItem, cache);
                    }
                    compactedLineItemsOsList.addRow(cachecompactedLineItems);
                }
            }
        }

        PaymentDetails paymentDetailsObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$paymentDetails();
        if (paymentDetailsObj != null) {
            Long cachepaymentDetails = cache.get(paymentDetailsObj);
            if (cachepaymentDetails == null) {
                cachepaymentDetails = is_renbevex_pos_PaymentDetailsRealmProxy.insertOrUpdate(realm, paymentDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex, cachepaymentDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex);
        }

        String realmGet$currencyConversion = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$currencyConversion();
        if (realmGet$currencyConversion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyConversionColKey, rowIndex, realmGet$currencyConversion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyConversionColKey, rowIndex, false);
        }

        String realmGet$solralioUXResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioUXResult();
        if (realmGet$solralioUXResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.solralioUXResultColKey, rowIndex, realmGet$solralioUXResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.solralioUXResultColKey, rowIndex, false);
        }

        SolralioCardInfo solralioCardInfoObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioCardInfo();
        if (solralioCardInfoObj != null) {
            Long cacheverifoneCardInfo = cache.get(solralioCardInfoObj);
            if (cacheverifoneCardInfo == null) {
                cacheverifoneCardInfo = is_renbevex_pos_SolralioCardInfoRealmProxy.insertOrUpdate(realm, solralioCardInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.solralioCardInfoColKey, rowIndex, cacheverifoneCardInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.solralioCardInfoColKey, rowIndex);
        }

        String realmGet$handpointTransactionResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$handpointTransactionResult();
        if (realmGet$handpointTransactionResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.handpointTransactionResultColKey, rowIndex, realmGet$handpointTransactionResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.handpointTransactionResultColKey, rowIndex, false);
        }

        CoverRoom coverRoomObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$coverRoom();
        if (coverRoomObj != null) {
            Long cachecoverRoom = cache.get(coverRoomObj);
            if (cachecoverRoom == null) {
                cachecoverRoom = is_renbevex_pos_CoverRoomRealmProxy.insertOrUpdate(realm, coverRoomObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.coverRoomColKey, rowIndex, cachecoverRoom, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.coverRoomColKey, rowIndex);
        }

        GoDoRoom goDoRoomObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$goDoRoom();
        if (goDoRoomObj != null) {
            Long cachegoDoRoom = cache.get(goDoRoomObj);
            if (cachegoDoRoom == null) {
                cachegoDoRoom = is_renbevex_pos_GoDoRoomRealmProxy.insertOrUpdate(realm, goDoRoomObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.goDoRoomColKey, rowIndex, cachegoDoRoom, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.goDoRoomColKey, rowIndex);
        }

        PaxTransactionResult paxTransactionResultObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$paxTransactionResult();
        if (paxTransactionResultObj != null) {
            Long cachepaxTransactionResult = cache.get(paxTransactionResultObj);
            if (cachepaxTransactionResult == null) {
                cachepaxTransactionResult = is_renbevex_pos_PaxTransactionResultRealmProxy.insertOrUpdate(realm, paxTransactionResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paxTransactionResultColKey, rowIndex, cachepaxTransactionResult, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.paxTransactionResultColKey, rowIndex);
        }

        String realmGet$positiveTransResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$positiveTransResult();
        if (realmGet$positiveTransResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positiveTransResultColKey, rowIndex, realmGet$positiveTransResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.positiveTransResultColKey, rowIndex, false);
        }

        // Same size-based choice as compactedLineItems, using the DebugInfo insertOrUpdate for
        // elements not yet cached.
        OsList debugInfoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.debugInfoColKey);
        RealmList<DebugInfo> debugInfoList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$debugInfo();
        if (debugInfoList != null && debugInfoList.size() == debugInfoOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = debugInfoList.size();
            for (int i = 0; i < objects; i++) {
                DebugInfo debugInfoItem = debugInfoList.get(i);
                Long cachedebugInfo = cache.get(debugInfoItem);
                if (cachedebugInfo == null) {
                    cachedebugInfo = is_renbevex_pos_DebugInfoRealmProxy.insertOrUpdate(realm, debugInfoItem, cache);
                }
                debugInfoOsList.setRow(i, cachedebugInfo);
            }
        } else {
            debugInfoOsList.removeAll();
            if (debugInfoList != null) {
                for (DebugInfo debugInfoItem : debugInfoList) {
                    Long cachedebugInfo = cache.get(debugInfoItem);
                    if (cachedebugInfo == null) {
                        cachedebugInfo = is_renbevex_pos_DebugInfoRealmProxy.insertOrUpdate(realm, debugInfoItem, cache);
                    }
                    debugInfoOsList.addRow(cachedebugInfo);
                }
            }
        }

        OsList solralioUXMessagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.solralioUXMessagesColKey);
        RealmList<SolralioUXMessage> solralioUXMessagesList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioUXMessages();
        if (solralioUXMessagesList != null && solralioUXMessagesList.size() == solralioUXMessagesOsList.size()) {
            // Lists of equal length: set each element in place
            int objects = solralioUXMessagesList.size();
            for (int i = 0; i < objects; i++) {
                SolralioUXMessage solralioUXMessagesItem = solralioUXMessagesList.get(i);
                Long cacheverifoneUXMessages = cache.get(solralioUXMessagesItem);
                if (cacheverifoneUXMessages == null) {
                    cacheverifoneUXMessages = is_renbevex_pos_SolralioUXMessageRealmProxy.insertOrUpdate(realm, solralioUXMessagesItem, cache);
                }
                solralioUXMessagesOsList.setRow(i, cacheverifoneUXMessages);
            }
        } else {
            solralioUXMessagesOsList.removeAll();
            if (solralioUXMessagesList != null) {
                for (SolralioUXMessage solralioUXMessagesItem : solralioUXMessagesList) {
                    Long cacheverifoneUXMessages = cache.get(solralioUXMessagesItem);
                    if (cacheverifoneUXMessages == null) {
                        cacheverifoneUXMessages = is_renbevex_pos_SolralioUXMessageRealmProxy.insertOrUpdate(realm, solralioUXMessagesItem, cache);
                    }
                    solralioUXMessagesOsList.addRow(cacheverifoneUXMessages);
                }
            }
        }

        // Written unconditionally, overwriting the earlier value of a reused row.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deviceIsBusyColKey, rowIndex, ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$deviceIsBusy(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are passed over and live proxies of this Realm only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PaymentPayload.class);
        long tableNativePtr = table.getNativePtr();
        PaymentPayloadColumnInfo columnInfo = (PaymentPayloadColumnInfo) realm.getSchema().getColumnInfo(PaymentPayload.class);
        long pkColumnKey = columnInfo._idColKey;
        PaymentPayload object = null;
        while (objects.hasNext()) {
            object = (PaymentPayload) objects.next();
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
            Object primaryKeyValue = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstObjectId(tableNativePtr, pkColumnKey, ((ObjectId) primaryKeyValue).toString());
            }
            // A missing row is created and a found one reused, so two batch objects sharing an _id
            // leave the later object's values in that row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$solralioMerchantReceipt = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioMerchantReceipt();
            if (realmGet$solralioMerchantReceipt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.solralioMerchantReceiptColKey, rowIndex, realmGet$solralioMerchantReceipt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.solralioMerchantReceiptColKey, rowIndex, false);
            }

            String realmGet$solralioCardholderReceipt = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioCardholderReceipt();
            if (realmGet$solralioCardholderReceipt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.solralioCardholderReceiptColKey, rowIndex, realmGet$solralioCardholderReceipt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.solralioCardholderReceiptColKey, rowIndex, false);
            }

            SolralioTransactionReply solralioTransactionReplyObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioTransactionReply();
            if (solralioTransactionReplyObj != null) {
                Long cacheverifoneTransactionReply = cache.get(solralioTransactionReplyObj);
                if (cacheverifoneTransactionReply == null) {
                    cacheverifoneTransactionReply = is_renbevex_pos_SolralioTransactionReplyRealmProxy.insertOrUpdate(realm, solralioTransactionReplyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.solralioTransactionReplyColKey, rowIndex, cacheverifoneTransactionReply, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.solralioTransactionReplyColKey, rowIndex);
            }

            IngenicoTransactionResponse ingenicoTransactionResponseObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$ingenicoTransactionResponse();
            if (ingenicoTransactionResponseObj != null) {
                Long cacheingenicoTransactionResponse = cache.get(ingenicoTransactionResponseObj);
                if (cacheingenicoTransactionResponse == null) {
                    cacheingenicoTransactionResponse = is_renbevex_pos_IngenicoTransactionResponseRealmProxy.insertOrUpdate(realm, ingenicoTransactionResponseObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ingenicoTransactionResponseColKey, rowIndex, cacheingenicoTransactionResponse, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ingenicoTransactionResponseColKey, rowIndex);
            }

            IngenicoMessageConfirmation ingenicoConfirmationObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$ingenicoConfirmation();
            if (ingenicoConfirmationObj != null) {
                Long cacheingenicoConfirmation = cache.get(ingenicoConfirmationObj);
                if (cacheingenicoConfirmation == null) {
                    cacheingenicoConfirmation = is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.insertOrUpdate(realm, ingenicoConfirmationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ingenicoConfirmationColKey, rowIndex, cacheingenicoConfirmation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ingenicoConfirmationColKey, rowIndex);
            }

            // The list column is rewritten per object with the same in-place or rebuild choice as
            // the single-object version.
            OsList compactedLineItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.compactedLineItemsColKey);
            RealmList<CompactedLineItem> compactedLineItemsList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$compactedLineItems();
            if (compactedLineItemsList != null && compactedLineItemsList.size() == compactedLineItemsOsList.size()) {
                // Lists of equal length: set each element in place
                int size = compactedLineItemsList.size();
                for (int i = 0; i < size; i++) {
                    CompactedLineItem compactedLineItemsItem = compactedLineItemsList.get(i);
                    Long cachecompactedLineItems = cache.get(compactedLineItemsItem);
                    if (cachecompactedLineItems == null) {
                        cachecompactedLineItems = is_renbevex_pos_CompactedLineItemRealmProxy.insertOrUpdate(realm, compactedLineItemsItem, cache);
                    }
                    compactedLineItemsOsList.setRow(i, cachecompactedLineItems);
                }
            } else {
                compactedLineItemsOsList.removeAll();
                if (compactedLineItemsList != null) {
                    for (CompactedLineItem compactedLineItemsItem : compactedLineItemsList) {
                        Long cachecompactedLineItems = cache.get(compactedLineItemsItem);
                        if (cachecompactedLineItems == null) {
                            cachecompactedLineItems = is_renbevex_pos_CompactedLineItemRealmProxy.insertOrUpdate(realm, compactedLineItemsItem, cache);
                        }
                        compactedLineItemsOsList.addRow(cachecompactedLineItems);
                    }
                }
            }

            PaymentDetails paymentDetailsObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$paymentDetails();
            if (paymentDetailsObj != null) {
                Long cachepaymentDetails = cache.get(paymentDetailsObj);
                if (cachepaymentDetails == null) {
                    cachepaymentDetails = is_renbevex_pos_PaymentDetailsRealmProxy.insertOrUpdate(realm, paymentDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex, cachepaymentDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentDetailsColKey, rowIndex);
            }

            String realmGet$currencyConversion = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$currencyConversion();
            if (realmGet$currencyConversion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyConversionColKey, rowIndex, realmGet$currencyConversion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyConversionColKey, rowIndex, false);
            }

            String realmGet$solralioUXResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioUXResult();
            if (realmGet$solralioUXResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.solralioUXResultColKey, rowIndex, realmGet$solralioUXResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.solralioUXResultColKey, rowIndex, false);
            }

            SolralioCardInfo solralioCardInfoObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioCardInfo();
            if (solralioCardInfoObj != null) {
                Long cacheverifoneCardInfo = cache.get(solralioCardInfoObj);
                if (cacheverifoneCardInfo == null) {
                    cacheverifoneCardInfo = is_renbevex_pos_SolralioCardInfoRealmProxy.insertOrUpdate(realm, solralioCardInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.solralioCardInfoColKey, rowIndex, cacheverifoneCardInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.solralioCardInfoColKey, rowIndex);
            }

            String realmGet$handpointTransactionResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$handpointTransactionResult();
            if (realmGet$handpointTransactionResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.handpointTransactionResultColKey, rowIndex, realmGet$handpointTransactionResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.handpointTransactionResultColKey, rowIndex, false);
            }

            CoverRoom coverRoomObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$coverRoom();
            if (coverRoomObj != null) {
                Long cachecoverRoom = cache.get(coverRoomObj);
                if (cachecoverRoom == null) {
                    cachecoverRoom = is_renbevex_pos_CoverRoomRealmProxy.insertOrUpdate(realm, coverRoomObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.coverRoomColKey, rowIndex, cachecoverRoom, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.coverRoomColKey, rowIndex);
            }

            GoDoRoom goDoRoomObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$goDoRoom();
            if (goDoRoomObj != null) {
                Long cachegoDoRoom = cache.get(goDoRoomObj);
                if (cachegoDoRoom == null) {
                    cachegoDoRoom = is_renbevex_pos_GoDoRoomRealmProxy.insertOrUpdate(realm, goDoRoomObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.goDoRoomColKey, rowIndex, cachegoDoRoom, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.goDoRoomColKey, rowIndex);
            }

            PaxTransactionResult paxTransactionResultObj = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$paxTransactionResult();
            if (paxTransactionResultObj != null) {
                Long cachepaxTransactionResult = cache.get(paxTransactionResultObj);
                if (cachepaxTransactionResult == null) {
                    cachepaxTransactionResult = is_renbevex_pos_PaxTransactionResultRealmProxy.insertOrUpdate(realm, paxTransactionResultObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.paxTransactionResultColKey, rowIndex, cachepaxTransactionResult, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.paxTransactionResultColKey, rowIndex);
            }

            String realmGet$positiveTransResult = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$positiveTransResult();
            if (realmGet$positiveTransResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.positiveTransResultColKey, rowIndex, realmGet$positiveTransResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.positiveTransResultColKey, rowIndex, false);
            }

            OsList debugInfoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.debugInfoColKey);
            RealmList<DebugInfo> debugInfoList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$debugInfo();
            if (debugInfoList != null && debugInfoList.size() == debugInfoOsList.size()) {
                // Lists of equal length: set each element in place
                int size = debugInfoList.size();
                for (int i = 0; i < size; i++) {
                    DebugInfo debugInfoItem = debugInfoList.get(i);
                    Long cachedebugInfo = cache.get(debugInfoItem);
                    if (cachedebugInfo == null) {
                        cachedebugInfo = is_renbevex_pos_DebugInfoRealmProxy.insertOrUpdate(realm, debugInfoItem, cache);
                    }
                    debugInfoOsList.setRow(i, cachedebugInfo);
                }
            } else {
                debugInfoOsList.removeAll();
                if (debugInfoList != null) {
                    for (DebugInfo debugInfoItem : debugInfoList) {
                        Long cachedebugInfo = cache.get(debugInfoItem);
                        if (cachedebugInfo == null) {
                            cachedebugInfo = is_renbevex_pos_DebugInfoRealmProxy.insertOrUpdate(realm, debugInfoItem, cache);
                        }
                        debugInfoOsList.addRow(cachedebugInfo);
                    }
                }
            }

            OsList solralioUXMessagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.solralioUXMessagesColKey);
            RealmList<SolralioUXMessage> solralioUXMessagesList = ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$solralioUXMessages();
            if (solralioUXMessagesList != null && solralioUXMessagesList.size() == solralioUXMessagesOsList.size()) {
                // Lists of equal length: set each element in place
                int size = solralioUXMessagesList.size();
                for (int i = 0; i < size; i++) {
                    SolralioUXMessage solralioUXMessagesItem = solralioUXMessagesList.get(i);
                    Long cacheverifoneUXMessages = cache.get(solralioUXMessagesItem);
                    if (cacheverifoneUXMessages == null) {
                        cacheverifoneUXMessages = is_renbevex_pos_SolralioUXMessageRealmProxy.insertOrUpdate(realm, solralioUXMessagesItem, cache);
                    }
                    solralioUXMessagesOsList.setRow(i, cacheverifoneUXMessages);
                }
            } else {
                solralioUXMessagesOsList.removeAll();
                if (solralioUXMessagesList != null) {
                    for (SolralioUXMessage solralioUXMessagesItem : solralioUXMessagesList) {
                        Long cacheverifoneUXMessages = cache.get(solralioUXMessagesItem);
                        if (cacheverifoneUXMessages == null) {
                            cacheverifoneUXMessages = is_renbevex_pos_SolralioUXMessageRealmProxy.insertOrUpdate(realm, solralioUXMessagesItem, cache);
                        }
                        solralioUXMessagesOsList.addRow(cacheverifoneUXMessages);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.deviceIsBusyColKey, rowIndex, ((is_renbevex_pos_PaymentPayloadRealmProxyInterface) object).realmGet$deviceIsBusy(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links and lists up to maxDepth. The
     * cache maps each managed source to its copy and the shallowest depth at which it was copied,
     * so shared or cyclic references become shared Java references. Returns null for a null source
     * or when currentDepth exceeds maxDepth.
     */
    public static PaymentPayload createDetachedCopy(PaymentPayload realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example with maxDepth 0: the root is copied at depth 0, each single link calls this kind
        // of method at depth 1 and gets null, and each list is set to null by the currentDepth ==
        // maxDepth branches.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PaymentPayload unmanagedObject;
        if (cachedObject == null) {
            // Registered in the cache before its fields are filled, so a cycle leading back here
            // returns this same copy.
            unmanagedObject = new PaymentPayload();
            // Update cache with the *future* object
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links were followed at
                // least as far as now; for example, cached at minDepth 1 and reached again at
                // depth 2 returns the cached copy.
                return (PaymentPayload) cachedObject.object;
            }
            // Reuse the cached object and recursively cache children data.
            unmanagedObject = (PaymentPayload) cachedObject.object;
            // Reached at a shallower depth than before, so the same copy is refilled below with
            // deeper links; first seen at depth 2 and now at depth 1, minDepth becomes 1.
            cachedObject.minDepth = currentDepth;
        }
        is_renbevex_pos_PaymentPayloadRealmProxyInterface unmanagedCopy = (is_renbevex_pos_PaymentPayloadRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_PaymentPayloadRealmProxyInterface realmSource = (is_renbevex_pos_PaymentPayloadRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of solralioMerchantReceipt
        unmanagedCopy.realmSet$solralioMerchantReceipt(realmSource.realmGet$solralioMerchantReceipt());

        // Deep copy of solralioCardholderReceipt
        unmanagedCopy.realmSet$solralioCardholderReceipt(realmSource.realmGet$solralioCardholderReceipt());

        // Deep copy of solralioTransactionReply
        unmanagedCopy.realmSet$solralioTransactionReply(is_renbevex_pos_SolralioTransactionReplyRealmProxy.createDetachedCopy(realmSource.realmGet$solralioTransactionReply(), currentDepth + 1, maxDepth, cache));

        // Deep copy of ingenicoTransactionResponse
        unmanagedCopy.realmSet$ingenicoTransactionResponse(is_renbevex_pos_IngenicoTransactionResponseRealmProxy.createDetachedCopy(realmSource.realmGet$ingenicoTransactionResponse(), currentDepth + 1, maxDepth, cache));

        // Deep copy of ingenicoConfirmation
        unmanagedCopy.realmSet$ingenicoConfirmation(is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.createDetachedCopy(realmSource.realmGet$ingenicoConfirmation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of compactedLineItems
        if (currentDepth == maxDepth) {
            // At maxDepth a list is set to null rather than empty, while single links become null
            // through the currentDepth > maxDepth check of the nested call.
            unmanagedCopy.realmSet$compactedLineItems(null);
        } else {
            RealmList<CompactedLineItem> managedcompactedLineItemsList = realmSource.realmGet$compactedLineItems();
            RealmList<CompactedLineItem> unmanagedcompactedLineItemsList = new RealmList<CompactedLineItem>();
            // The empty list is attached to the copy first and filled afterwards through this
            // reference.
            unmanagedCopy.realmSet$compactedLineItems(unmanagedcompactedLineItemsList);
            int nextDepth = currentDepth + 1;
            // Here currentDepth is below maxDepth, so nextDepth is at most maxDepth and elements
            // are not cut off by the depth check.
            int size = managedcompactedLineItemsList.size();
            for (int i = 0; i < size; i++) {
                CompactedLineItem item = is_renbevex_pos_CompactedLineItemRealmProxy.createDetachedCopy(managedcompactedLineItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcompactedLineItemsList.add(item);
            }
        }

        // Deep copy of paymentDetails
        unmanagedCopy.realmSet$paymentDetails(is_renbevex_pos_PaymentDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$paymentDetails(), currentDepth + 1, maxDepth, cache));

        // Deep copy of currencyConversion
        unmanagedCopy.realmSet$currencyConversion(realmSource.realmGet$currencyConversion());

        // Deep copy of solralioUXResult
        unmanagedCopy.realmSet$solralioUXResult(realmSource.realmGet$solralioUXResult());

        // Deep copy of solralioCardInfo
        unmanagedCopy.realmSet$solralioCardInfo(is_renbevex_pos_SolralioCardInfoRealmProxy.createDetachedCopy(realmSource.realmGet$solralioCardInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of handpointTransactionResult
        unmanagedCopy.realmSet$handpointTransactionResult(realmSource.realmGet$handpointTransactionResult());

        // Deep copy of coverRoom
        unmanagedCopy.realmSet$coverRoom(is_renbevex_pos_CoverRoomRealmProxy.createDetachedCopy(realmSource.realmGet$coverRoom(), currentDepth + 1, maxDepth, cache));

        // Deep copy of goDoRoom
        unmanagedCopy.realmSet$goDoRoom(is_renbevex_pos_GoDoRoomRealmProxy.createDetachedCopy(realmSource.realmGet$goDoRoom(), currentDepth + 1, maxDepth, cache));

        // Deep copy of paxTransactionResult
        unmanagedCopy.realmSet$paxTransactionResult(is_renbevex_pos_PaxTransactionResultRealmProxy.createDetachedCopy(realmSource.realmGet$paxTransactionResult(), currentDepth + 1, maxDepth, cache));

        // Deep copy of positiveTransResult
        unmanagedCopy.realmSet$positiveTransResult(realmSource.realmGet$positiveTransResult());

        // Deep copy of debugInfo
        if (currentDepth == maxDepth) {
            // Same depth rule for the second list column: null at maxDepth, otherwise a fresh
            // unmanaged list filled at nextDepth.
            unmanagedCopy.realmSet$debugInfo(null);
        } else {
            RealmList<DebugInfo> manageddebugInfoList = realmSource.realmGet$debugInfo();
            RealmList<DebugInfo> unmanageddebugInfoList = new RealmList<DebugInfo>();
            unmanagedCopy.realmSet$debugInfo(unmanageddebugInfoList);
            int nextDepth = currentDepth + 1;
            int size = manageddebugInfoList.size();
            for (int i = 0; i < size; i++) {
                DebugInfo item = is_renbevex_pos_DebugInfoRealmProxy.createDetachedCopy(manageddebugInfoList.get(i), nextDepth, maxDepth, cache);
                unmanageddebugInfoList.add(item);
            }
        }

        // Deep copy of solralioUXMessages
        if (currentDepth == maxDepth) {
            // Same depth rule for the third list column.
            unmanagedCopy.realmSet$solralioUXMessages(null);
        } else {
            RealmList<SolralioUXMessage> managedverifoneUXMessagesList = realmSource.realmGet$solralioUXMessages();
            RealmList<SolralioUXMessage> unmanagedverifoneUXMessagesList = new RealmList<SolralioUXMessage>();
            unmanagedCopy.realmSet$solralioUXMessages(unmanagedverifoneUXMessagesList);
            int nextDepth = currentDepth + 1;
            int size = managedverifoneUXMessagesList.size();
            for (int i = 0; i < size; i++) {
                SolralioUXMessage item = is_renbevex_pos_SolralioUXMessageRealmProxy.createDetachedCopy(managedverifoneUXMessagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedverifoneUXMessagesList.add(item);
            }
        }

        // Deep copy of deviceIsBusy
        unmanagedCopy.realmSet$deviceIsBusy(realmSource.realmGet$deviceIsBusy());

        // Returns the copy, which is also the object held in the cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row realmObject with the values from newObject in one
     * OsObjectBuilder pass and returns realmObject. Linked objects are taken from the cache or
     * passed to their own copyOrUpdate with update forced to true, and a null source list is
     * written as an empty list.
     */
    static PaymentPayload update(Realm realm, PaymentPayloadColumnInfo columnInfo, PaymentPayload realmObject, PaymentPayload newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final is_renbevex_pos_PaymentPayloadRealmProxyInterface realmObjectTarget = (is_renbevex_pos_PaymentPayloadRealmProxyInterface) realmObject;
        final is_renbevex_pos_PaymentPayloadRealmProxyInterface realmObjectSource = (is_renbevex_pos_PaymentPayloadRealmProxyInterface) newObject;
        Table table = realm.getTable(PaymentPayload.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The _id is included although it equals the stored key, since the builder writes the full
        // object; the row was found by this same value.
        builder.addObjectId(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.solralioMerchantReceiptColKey, realmObjectSource.realmGet$solralioMerchantReceipt());
        builder.addString(columnInfo.solralioCardholderReceiptColKey, realmObjectSource.realmGet$solralioCardholderReceipt());

        SolralioTransactionReply solralioTransactionReplyObj = realmObjectSource.realmGet$solralioTransactionReply();
        if (solralioTransactionReplyObj == null) {
            // addNull on a link column clears the stored link.
            builder.addNull(columnInfo.solralioTransactionReplyColKey);
        } else {
            SolralioTransactionReply cacheverifoneTransactionReply = (SolralioTransactionReply) cache.get(solralioTransactionReplyObj);
            if (cacheverifoneTransactionReply != null) {
                builder.addObject(columnInfo.solralioTransactionReplyColKey, cacheverifoneTransactionReply);
            } else {
                // update is forced to true for linked objects here, while copy passes on the
                // caller's flag.
                builder.addObject(columnInfo.solralioTransactionReplyColKey, is_renbevex_pos_SolralioTransactionReplyRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SolralioTransactionReplyRealmProxy.SolralioTransactionReplyColumnInfo) realm.getSchema().getColumnInfo(SolralioTransactionReply.class), solralioTransactionReplyObj, true, cache, flags));
            }
        }

        IngenicoTransactionResponse ingenicoTransactionResponseObj = realmObjectSource.realmGet$ingenicoTransactionResponse();
        if (ingenicoTransactionResponseObj == null) {
            builder.addNull(columnInfo.ingenicoTransactionResponseColKey);
        } else {
            IngenicoTransactionResponse cacheingenicoTransactionResponse = (IngenicoTransactionResponse) cache.get(ingenicoTransactionResponseObj);
            if (cacheingenicoTransactionResponse != null) {
                builder.addObject(columnInfo.ingenicoTransactionResponseColKey, cacheingenicoTransactionResponse);
            } else {
                builder.addObject(columnInfo.ingenicoTransactionResponseColKey, is_renbevex_pos_IngenicoTransactionResponseRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_IngenicoTransactionResponseRealmProxy.IngenicoTransactionResponseColumnInfo) realm.getSchema().getColumnInfo(IngenicoTransactionResponse.class), ingenicoTransactionResponseObj, true, cache, flags));
            }
        }

        IngenicoMessageConfirmation ingenicoConfirmationObj = realmObjectSource.realmGet$ingenicoConfirmation();
        if (ingenicoConfirmationObj == null) {
            builder.addNull(columnInfo.ingenicoConfirmationColKey);
        } else {
            IngenicoMessageConfirmation cacheingenicoConfirmation = (IngenicoMessageConfirmation) cache.get(ingenicoConfirmationObj);
            if (cacheingenicoConfirmation != null) {
                builder.addObject(columnInfo.ingenicoConfirmationColKey, cacheingenicoConfirmation);
            } else {
                builder.addObject(columnInfo.ingenicoConfirmationColKey, is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_IngenicoMessageConfirmationRealmProxy.IngenicoMessageConfirmationColumnInfo) realm.getSchema().getColumnInfo(IngenicoMessageConfirmation.class), ingenicoConfirmationObj, true, cache, flags));
            }
        }

        RealmList<CompactedLineItem> compactedLineItemsList = realmObjectSource.realmGet$compactedLineItems();
        if (compactedLineItemsList != null) {
            // A new unmanaged RealmList collects the managed elements, and the builder then writes
            // it to the list column in one step.
            RealmList<CompactedLineItem> compactedLineItemsManagedCopy = new RealmList<CompactedLineItem>();
            for (int i = 0; i < compactedLineItemsList.size(); i++) {
                CompactedLineItem compactedLineItemsItem = compactedLineItemsList.get(i);
                CompactedLineItem cachecompactedLineItems = (CompactedLineItem) cache.get(compactedLineItemsItem);
                if (cachecompactedLineItems != null) {
                    compactedLineItemsManagedCopy.add(cachecompactedLineItems);
                } else {
                    compactedLineItemsManagedCopy.add(is_renbevex_pos_CompactedLineItemRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CompactedLineItemRealmProxy.CompactedLineItemColumnInfo) realm.getSchema().getColumnInfo(CompactedLineItem.class), compactedLineItemsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.compactedLineItemsColKey, compactedLineItemsManagedCopy);
        } else {
            // A null source list is written as an empty list, clearing the stored one.
            builder.addObjectList(columnInfo.compactedLineItemsColKey, new RealmList<CompactedLineItem>());
        }

        PaymentDetails paymentDetailsObj = realmObjectSource.realmGet$paymentDetails();
        if (paymentDetailsObj == null) {
            builder.addNull(columnInfo.paymentDetailsColKey);
        } else {
            PaymentDetails cachepaymentDetails = (PaymentDetails) cache.get(paymentDetailsObj);
            if (cachepaymentDetails != null) {
                builder.addObject(columnInfo.paymentDetailsColKey, cachepaymentDetails);
            } else {
                builder.addObject(columnInfo.paymentDetailsColKey, is_renbevex_pos_PaymentDetailsRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaymentDetailsRealmProxy.PaymentDetailsColumnInfo) realm.getSchema().getColumnInfo(PaymentDetails.class), paymentDetailsObj, true, cache, flags));
            }
        }

        // String columns are added in the same pass; a null value is passed to the builder as is.
        builder.addString(columnInfo.currencyConversionColKey, realmObjectSource.realmGet$currencyConversion());
        builder.addString(columnInfo.solralioUXResultColKey, realmObjectSource.realmGet$solralioUXResult());

        SolralioCardInfo solralioCardInfoObj = realmObjectSource.realmGet$solralioCardInfo();
        if (solralioCardInfoObj == null) {
            builder.addNull(columnInfo.solralioCardInfoColKey);
        } else {
            SolralioCardInfo cacheverifoneCardInfo = (SolralioCardInfo) cache.get(solralioCardInfoObj);
            if (cacheverifoneCardInfo != null) {
                builder.addObject(columnInfo.solralioCardInfoColKey, cacheverifoneCardInfo);
            } else {
                builder.addObject(columnInfo.solralioCardInfoColKey, is_renbevex_pos_SolralioCardInfoRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SolralioCardInfoRealmProxy.SolralioCardInfoColumnInfo) realm.getSchema().getColumnInfo(SolralioCardInfo.class), solralioCardInfoObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.handpointTransactionResultColKey, realmObjectSource.realmGet$handpointTransactionResult());

        CoverRoom coverRoomObj = realmObjectSource.realmGet$coverRoom();
        if (coverRoomObj == null) {
            builder.addNull(columnInfo.coverRoomColKey);
        } else {
            CoverRoom cachecoverRoom = (CoverRoom) cache.get(coverRoomObj);
            if (cachecoverRoom != null) {
                builder.addObject(columnInfo.coverRoomColKey, cachecoverRoom);
            } else {
                builder.addObject(columnInfo.coverRoomColKey, is_renbevex_pos_CoverRoomRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CoverRoomRealmProxy.CoverRoomColumnInfo) realm.getSchema().getColumnInfo(CoverRoom.class), coverRoomObj, true, cache, flags));
            }
        }

        GoDoRoom goDoRoomObj = realmObjectSource.realmGet$goDoRoom();
        if (goDoRoomObj == null) {
            builder.addNull(columnInfo.goDoRoomColKey);
        } else {
            GoDoRoom cachegoDoRoom = (GoDoRoom) cache.get(goDoRoomObj);
            if (cachegoDoRoom != null) {
                builder.addObject(columnInfo.goDoRoomColKey, cachegoDoRoom);
            } else {
                builder.addObject(columnInfo.goDoRoomColKey, is_renbevex_pos_GoDoRoomRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_GoDoRoomRealmProxy.GoDoRoomColumnInfo) realm.getSchema().getColumnInfo(GoDoRoom.class), goDoRoomObj, true, cache, flags));
            }
        }

        PaxTransactionResult paxTransactionResultObj = realmObjectSource.realmGet$paxTransactionResult();
        if (paxTransactionResultObj == null) {
            builder.addNull(columnInfo.paxTransactionResultColKey);
        } else {
            PaxTransactionResult cachepaxTransactionResult = (PaxTransactionResult) cache.get(paxTransactionResultObj);
            if (cachepaxTransactionResult != null) {
                builder.addObject(columnInfo.paxTransactionResultColKey, cachepaxTransactionResult);
            } else {
                builder.addObject(columnInfo.paxTransactionResultColKey, is_renbevex_pos_PaxTransactionResultRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_PaxTransactionResultRealmProxy.PaxTransactionResultColumnInfo) realm.getSchema().getColumnInfo(PaxTransactionResult.class), paxTransactionResultObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.positiveTransResultColKey, realmObjectSource.realmGet$positiveTransResult());

        RealmList<DebugInfo> debugInfoList = realmObjectSource.realmGet$debugInfo();
        if (debugInfoList != null) {
            RealmList<DebugInfo> debugInfoManagedCopy = new RealmList<DebugInfo>();
            for (int i = 0; i < debugInfoList.size(); i++) {
                DebugInfo debugInfoItem = debugInfoList.get(i);
                DebugInfo cachedebugInfo = (DebugInfo) cache.get(debugInfoItem);
                if (cachedebugInfo != null) {
                    debugInfoManagedCopy.add(cachedebugInfo);
                } else {
                    debugInfoManagedCopy.add(is_renbevex_pos_DebugInfoRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_DebugInfoRealmProxy.DebugInfoColumnInfo) realm.getSchema().getColumnInfo(DebugInfo.class), debugInfoList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.debugInfoColKey, debugInfoManagedCopy);
        } else {
            builder.addObjectList(columnInfo.debugInfoColKey, new RealmList<DebugInfo>());
        }

        RealmList<SolralioUXMessage> solralioUXMessagesList = realmObjectSource.realmGet$solralioUXMessages();
        if (solralioUXMessagesList != null) {
            RealmList<SolralioUXMessage> solralioUXMessagesManagedCopy = new RealmList<SolralioUXMessage>();
            for (int i = 0; i < solralioUXMessagesList.size(); i++) {
                SolralioUXMessage solralioUXMessagesItem = solralioUXMessagesList.get(i);
                SolralioUXMessage cacheverifoneUXMessages = (SolralioUXMessage) cache.get(solralioUXMessagesItem);
                if (cacheverifoneUXMessages != null) {
                    solralioUXMessagesManagedCopy.add(cacheverifoneUXMessages);
                } else {
                    solralioUXMessagesManagedCopy.add(is_renbevex_pos_SolralioUXMessageRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SolralioUXMessageRealmProxy.SolralioUXMessageColumnInfo) realm.getSchema().getColumnInfo(SolralioUXMessage.class), solralioUXMessagesList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.solralioUXMessagesColKey, solralioUXMessagesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.solralioUXMessagesColKey, new RealmList<SolralioUXMessage>());
        }

        // The boolean goes in last; the builder holds all 19 values by this point.
        builder.addBoolean(columnInfo.deviceIsBusyColKey, realmObjectSource.realmGet$deviceIsBusy());

        // Nothing is written before this call; updateExistingTopLevelObject applies the collected
        // values to the row with the matching primary key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, with a deleted row or a closed Realm, prints a fixed marker instead of
        // reading columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PaymentPayload = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solralioMerchantReceipt:");
        stringBuilder.append(realmGet$solralioMerchantReceipt() != null ? realmGet$solralioMerchantReceipt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solralioCardholderReceipt:");
        stringBuilder.append(realmGet$solralioCardholderReceipt() != null ? realmGet$solralioCardholderReceipt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solralioTransactionReply:");
        // Linked objects print only their type name or null, and lists print their size, so the
        // output does not recurse into related objects.
        stringBuilder.append(realmGet$solralioTransactionReply() != null ? "SolralioTransactionReply" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ingenicoTransactionResponse:");
        stringBuilder.append(realmGet$ingenicoTransactionResponse() != null ? "IngenicoTransactionResponse" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ingenicoConfirmation:");
        stringBuilder.append(realmGet$ingenicoConfirmation() != null ? "IngenicoMessageConfirmation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{compactedLineItems:");
        // Example: a list holding two items prints as RealmList<CompactedLineItem>[2].
        stringBuilder.append("RealmList<CompactedLineItem>[").append(realmGet$compactedLineItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentDetails:");
        stringBuilder.append(realmGet$paymentDetails() != null ? "PaymentDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyConversion:");
        stringBuilder.append(realmGet$currencyConversion() != null ? realmGet$currencyConversion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solralioUXResult:");
        stringBuilder.append(realmGet$solralioUXResult() != null ? realmGet$solralioUXResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solralioCardInfo:");
        stringBuilder.append(realmGet$solralioCardInfo() != null ? "SolralioCardInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{handpointTransactionResult:");
        stringBuilder.append(realmGet$handpointTransactionResult() != null ? realmGet$handpointTransactionResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverRoom:");
        stringBuilder.append(realmGet$coverRoom() != null ? "CoverRoom" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goDoRoom:");
        stringBuilder.append(realmGet$goDoRoom() != null ? "GoDoRoom" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paxTransactionResult:");
        stringBuilder.append(realmGet$paxTransactionResult() != null ? "PaxTransactionResult" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positiveTransResult:");
        stringBuilder.append(realmGet$positiveTransResult() != null ? realmGet$positiveTransResult() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{debugInfo:");
        stringBuilder.append("RealmList<DebugInfo>[").append(realmGet$debugInfo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solralioUXMessages:");
        stringBuilder.append("RealmList<SolralioUXMessage>[").append(realmGet$solralioUXMessages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceIsBusy:");
        stringBuilder.append(realmGet$deviceIsBusy());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Required by RealmObjectProxy; the static routines use it to reach a proxy's Realm and row
     * key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines Realm path, table name and row key, a subset of what equals compares, so equal
        // proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before adding each component.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5; key 2^32 + 3 gives (2^32 + 3) ^ 1 =
        // 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means an object of any other class, such as an unmanaged
        // PaymentPayload, is not equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        is_renbevex_pos_PaymentPayloadRealmProxy aPaymentPayload = (is_renbevex_pos_PaymentPayloadRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aPaymentPayload.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths must match, with two null paths counting as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are unequal, and so are proxies from different
        // versions of the Realm.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPaymentPayload.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With Realm, version and table matching, the row keys decide whether both proxies stand
        // for the same stored object.
        return proxyState.getRow$realm().getObjectKey() == aPaymentPayload.proxyState.getRow$realm().getObjectKey();
    }
}
