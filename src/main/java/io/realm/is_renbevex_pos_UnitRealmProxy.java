/*
 * Maps the Unit model onto a Realm table of nineteen columns and moves Unit data between Java
 * objects, JSON and that table. An instance of the outer class is a managed view of one row.
 * realm$injectObjectContext fills proxyState and columnInfo from the shared object context, which
 * callers set just before the constructor runs. The realmGet$/realmSet$ accessors then reach that
 * row through the column keys held in UnitColumnInfo. The static methods build the expected
 * schema, create rows from JSON objects or streams, copy Units in through copyOrUpdate, copy and
 * update, bulk-write them through insert and insertOrUpdate, and make unmanaged snapshots with
 * createDetachedCopy. The three link fields (price, attributes_category and zone) are handed to
 * the CommercePrice and TaxonomyTerm proxies, and a cache map shared through each call graph makes
 * shared or circular references land on one row.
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

import is.renbevex.pos.CommercePrice;
import is.renbevex.pos.TaxonomyTerm;
import is.renbevex.pos.Unit;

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
 * Extends Unit so that a managed row can be handed out wherever a Unit is expected. The
 * realmGet$/realmSet$ methods here take the place of Unit's own and send every access to the row
 * held in proxyState.
 */
public class is_renbevex_pos_UnitRealmProxy extends Unit
    implements RealmObjectProxy, is_renbevex_pos_UnitRealmProxyInterface {

    /**
     * Holds one column key per persisted Unit property, each looked up by name in the live schema,
     * so the accessors address row cells by key rather than by name. Instances can be copied, and
     * a copy carries the same keys.
     */
    static final class UnitColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate, createOrUpdateUsingJsonObject, insert and
         * insertOrUpdate all search this column to decide whether a row for a given _id already
         * exists.
         */
        long _idColKey;
        long typeColKey;
        long entity_typeColKey;
        long entity_idColKey;
        long labelColKey;
        long descriptionColKey;
        long createdColKey;
        long changedColKey;
        long shapeColKey;
        /**
         * Integer column, read back as a long and narrowed to int by realmGet$x.
         */
        long xColKey;
        long yColKey;
        long statusColKey;
        /**
         * Link column whose cells hold the row key of a CommercePrice object, or no link.
         */
        long priceColKey;
        long price_opColKey;
        long is_defaultColKey;
        /**
         * Link column into the TaxonomyTerm table.
         */
        long attributes_categoryColKey;
        /**
         * Also links into the TaxonomyTerm table, independently of attributes_category; nothing in
         * this class stops both from pointing at the same TaxonomyTerm row.
         */
        long zoneColKey;
        long primary_colorColKey;
        long sorting_weightColKey;

        /**
         * Resolves every key against the schema handed in, so the keys are only valid for the
         * Realm file that schema describes. The 19 given to super equals the number of
         * addColumnDetails calls below and the property count declared in
         * createExpectedObjectSchemaInfo, and all three must change together.
         */
        UnitColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            // The class name looked up here must equal getSimpleClassName and INTERNAL_CLASS_NAME,
            // or no Unit schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Unit");
            // For every property the Java field name and the stored column name are the same, so
            // each call passes the same string twice.
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.entity_typeColKey = addColumnDetails("entity_type", "entity_type", objectSchemaInfo);
            this.entity_idColKey = addColumnDetails("entity_id", "entity_id", objectSchemaInfo);
            this.labelColKey = addColumnDetails("label", "label", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.createdColKey = addColumnDetails("created", "created", objectSchemaInfo);
            this.changedColKey = addColumnDetails("changed", "changed", objectSchemaInfo);
            this.shapeColKey = addColumnDetails("shape", "shape", objectSchemaInfo);
            this.xColKey = addColumnDetails("x", "x", objectSchemaInfo);
            this.yColKey = addColumnDetails("y", "y", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.priceColKey = addColumnDetails("price", "price", objectSchemaInfo);
            this.price_opColKey = addColumnDetails("price_op", "price_op", objectSchemaInfo);
            this.is_defaultColKey = addColumnDetails("is_default", "is_default", objectSchemaInfo);
            this.attributes_categoryColKey = addColumnDetails("attributes_category", "attributes_category", objectSchemaInfo);
            this.zoneColKey = addColumnDetails("zone", "zone", objectSchemaInfo);
            this.primary_colorColKey = addColumnDetails("primary_color", "primary_color", objectSchemaInfo);
            this.sorting_weightColKey = addColumnDetails("sorting_weight", "sorting_weight", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class receives the requested mutability
         * and the source's shared state.
         */
        UnitColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every key field would keep Java's default of 0. Any column added
            // to the class must also get a line in copy(ColumnInfo, ColumnInfo), or copies will
            // miss its key.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UnitColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UnitColumnInfo src = (UnitColumnInfo) rawSrc;
            final UnitColumnInfo dst = (UnitColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.typeColKey = src.typeColKey;
            dst.entity_typeColKey = src.entity_typeColKey;
            dst.entity_idColKey = src.entity_idColKey;
            dst.labelColKey = src.labelColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.createdColKey = src.createdColKey;
            dst.changedColKey = src.changedColKey;
            dst.shapeColKey = src.shapeColKey;
            dst.xColKey = src.xColKey;
            dst.yColKey = src.yColKey;
            dst.statusColKey = src.statusColKey;
            dst.priceColKey = src.priceColKey;
            dst.price_opColKey = src.price_opColKey;
            dst.is_defaultColKey = src.is_defaultColKey;
            dst.attributes_categoryColKey = src.attributes_categoryColKey;
            dst.zoneColKey = src.zoneColKey;
            dst.primary_colorColKey = src.primary_colorColKey;
            dst.sorting_weightColKey = src.sorting_weightColKey;
        }
    }

    /**
     * Built once when the class is loaded. getExpectedObjectSchemaInfo therefore returns the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext and null before that; every accessor depends on it for
     * its column keys.
     */
    private UnitColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded fields for this proxy.
     * Being non-null also marks that realm$injectObjectContext has already run.
     */
    private ProxyState<Unit> proxyState;

    /**
     * Package-private. Callers first fill BaseRealm.objectContext with a Realm, a row and Unit's
     * column info, construct, and then clear the context, as newProxyInstance and copyOrUpdate do.
     */
    is_renbevex_pos_UnitRealmProxy() {
        // Needs proxyState to be set from the context before this body runs, or this line throws
        // NullPointerException. It ends the construction phase that the setters test with
        // isUnderConstruction, so from here on setters write straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Everything the proxy needs comes from this context, so it has to be filled with
        // objectContext.set before a proxy is constructed. Each construction site in this class
        // clears it afterwards, so the next construction cannot pick up a stale row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds Unit's column info. Every objectContext.set call in
        // this class passes either realm.getSchema().getColumnInfo(Unit.class) or a UnitColumnInfo
        // handed in by the caller.
        this.columnInfo = (UnitColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Unit>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Records whether initial values assigned during construction may be written to the row.
        // The setters check this flag while isUnderConstruction is true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Link fields named in this list are left untouched during construction;
        // createOrUpdateUsingJsonObject fills it with the links the JSON will set itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // Each getter validates the owning Realm before touching the row and reads the current
        // cell on every call, so the proxy keeps no copy of any value.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is never written through a proxy. During construction the value is ignored,
     * because the row already received its key when it was created by createObjectInternal,
     * createRowWithPrimaryKey or OsObjectBuilder. Any later call fails.
     */
    public void realmSet$_id(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            // The validity check comes before the throw, so if checkIfValid throws, its exception
            // is the one the caller sees instead of the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Setters work in two phases. While the proxy is under construction, a call comes from Unit's
     * own initialisation and is written only as a default value, if the context allows it. After
     * construction the Realm is validated and the row is updated directly. In both phases null
     * becomes a null cell rather than an empty string.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance, copyOrUpdate and the update branch of
            // createOrUpdateUsingJsonObject all fill the context with false here. Initial values
            // assigned by Unit are then dropped, so an existing row keeps its stored data when it
            // is wrapped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's object key, not
            // through the row's own setters used after construction.
            Row row = proxyState.getRow$realm();
            // Null has its own branch because setString takes a value; the column is nullable in
            // the schema, so a null cell is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction every write validates the Realm first, so a write on a closed or
        // otherwise unusable Realm fails before any row access.
        proxyState.getRealm$realm().checkIfValid();
        // Example: realmSet$type(null) on a constructed proxy clears the cell, and realmGet$type
        // then returns null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$entity_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entity_typeColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type, applied to the entity_type column.
     */
    public void realmSet$entity_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entity_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.entity_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entity_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.entity_typeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$entity_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.entity_idColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type, applied to the entity_id column; the value is
     * stored as text with no format check.
     */
    public void realmSet$entity_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.entity_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.entity_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.entity_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.entity_idColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type, applied to the label column.
     */
    public void realmSet$label(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.labelColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.labelColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type, applied to the description column.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdColKey);
    }

    /**
     * Same pattern, for created. The column is a plain string, so no date parsing or validation
     * happens here.
     */
    public void realmSet$created(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$changed() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.changedColKey);
    }

    /**
     * Same pattern, for changed, which is also stored as unchecked text.
     */
    public void realmSet$changed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.changedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.changedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.changedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.changedColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$shape() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shapeColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type, applied to the shape column.
     */
    public void realmSet$shape(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shapeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.shapeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shapeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shapeColKey, value);
    }

    /**
     * The column holds a long. The cast keeps the low 32 bits, so a stored value outside int range
     * comes back wrapped: 2147483648 reads as -2147483648.
     */
    public int realmGet$x() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.xColKey);
    }

    /**
     * Has no null branch: an int parameter cannot be null, and both JSON readers reject a null x
     * before they reach this setter.
     */
    public void realmSet$x(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int is widened to long for storage, so every int value round-trips unchanged
            // through realmGet$x.
            row.getTable().setLong(columnInfo.xColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the write follows the same validity-then-write order as the string
        // setters.
        proxyState.getRow$realm().setLong(columnInfo.xColKey, value);
    }

    public int realmGet$y() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.yColKey);
    }

    /**
     * Same as realmSet$x, applied to the y column, and likewise without a null branch.
     */
    public void realmSet$y(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.yColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.yColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type, applied to the status column.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    /**
     * Returns null for an empty link. Otherwise it asks the Realm for a CommercePrice object bound
     * to the row key stored in the link cell.
     */
    public CommercePrice realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        // The link is checked before getLink is called, so an empty link never reaches realm.get.
        if (proxyState.getRow$realm().isNullLink(columnInfo.priceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.priceColKey), false, Collections.<String>emptyList());
    }

    /**
     * A link cell stores the target's row key, so whatever is written here has to be a managed
     * object of this Realm by the time its key is read.
     */
    public void realmSet$price(CommercePrice value) {
        // The Realm is needed as a Realm for copyToRealmOrUpdate in the construction branch; the
        // cast runs on every call, in either branch.
        Realm realm = (Realm)this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While constructing, the setter skips the field if price is listed in excludeFields.
            // createOrUpdateUsingJsonObject lists it when the JSON carries its own price, so an
            // initial value from Unit does not create a CommercePrice row that would be replaced
            // straight away.
            if (this.proxyState.getExcludeFields$realm().contains("price")) {
                return;
            }
            CommercePrice obj = value;
            if (value != null) {
                // During construction an unmanaged default is accepted and handled here; a value
                // that is already managed keeps its own row.
                boolean isManaged = RealmObject.isManaged(value);
                // The unmanaged value is copied into this Realm first, inserting or updating by
                // its key, so there is a row key to link to. obj then refers to the managed copy,
                // not to the object passed in.
                if (!isManaged) {
                    obj = realm.copyToRealmOrUpdate(obj);
                }
            }
            // The row is fetched after any copy, so the link is written to this Unit's row with
            // the key of the copied object.
            Row row = this.proxyState.getRow$realm();
            if (obj == null) {
                // A null value clears the link instead of writing a row key.
                row.nullifyLink(this.columnInfo.priceColKey);
            } else {
                // The object is vetted before its row key is read through the RealmObjectProxy
                // cast.
                this.proxyState.checkValidObject(obj);
                row.getTable().setLink(this.columnInfo.priceColKey, row.getObjectKey(), ((RealmObjectProxy)obj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            // After construction the Realm is validated before the link is changed.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.priceColKey);
            } else {
                // No copy is made in this branch, so value must already be a managed object. An
                // unmanaged CommercePrice is not copied in here as it is during construction.
                this.proxyState.checkValidObject(value);
                // The key written is the target row's object key, taken from the target's own
                // proxyState.
                this.proxyState.getRow$realm().setLink(this.columnInfo.priceColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same read pattern as the other string getters, applied to the price_op column.
     */
    @SuppressWarnings("cast")
    public String realmGet$price_op() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.price_opColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type, applied to the price_op column.
     */
    public void realmSet$price_op(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_opColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.price_opColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_opColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.price_opColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$is_default() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_defaultColKey);
    }

    /**
     * Stored as a string, not a boolean, so any text is accepted. Otherwise it follows the same
     * two-phase pattern as realmSet$type.
     */
    public void realmSet$is_default(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_defaultColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.is_defaultColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_defaultColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.is_defaultColKey, value);
    }

    /**
     * Same pattern as realmGet$price, resolving the link to a TaxonomyTerm row.
     */
    public TaxonomyTerm realmGet$attributes_category() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.attributes_categoryColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TaxonomyTerm.class, proxyState.getRow$realm().getLink(columnInfo.attributes_categoryColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same construction and direct-write phases as realmSet$price, with TaxonomyTerm as the target
     * type.
     */
    public void realmSet$attributes_category(TaxonomyTerm value) {
        Realm realm = (Realm)this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excludeFields entry checked here must be spelled exactly as the JSON key that
            // createOrUpdateUsingJsonObject adds.
            if (this.proxyState.getExcludeFields$realm().contains("attributes_category")) {
                return;
            }
            TaxonomyTerm obj = value;
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    obj = realm.copyToRealmOrUpdate(obj);
                }
            }
            Row row = this.proxyState.getRow$realm();
            if (obj == null) {
                row.nullifyLink(this.columnInfo.attributes_categoryColKey);
            } else {
                this.proxyState.checkValidObject(obj);
                row.getTable().setLink(this.columnInfo.attributes_categoryColKey, row.getObjectKey(), ((RealmObjectProxy)obj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.attributes_categoryColKey);
            } else {
                this.proxyState.checkValidObject(value);
                this.proxyState.getRow$realm().setLink(this.columnInfo.attributes_categoryColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same pattern as realmGet$attributes_category, reading the separate zone link column.
     */
    public TaxonomyTerm realmGet$zone() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.zoneColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TaxonomyTerm.class, proxyState.getRow$realm().getLink(columnInfo.zoneColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same phases as realmSet$price. An unmanaged default set during construction is copied into
     * the Realm before it is linked.
     */
    public void realmSet$zone(TaxonomyTerm value) {
        Realm realm = (Realm)this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Checked under its own name, so the JSON can supply zone while attributes_category
            // still takes its default, or the other way round.
            if (this.proxyState.getExcludeFields$realm().contains("zone")) {
                return;
            }
            TaxonomyTerm obj = value;
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    obj = realm.copyToRealmOrUpdate(obj);
                }
            }
            Row row = this.proxyState.getRow$realm();
            if (obj == null) {
                row.nullifyLink(this.columnInfo.zoneColKey);
            } else {
                this.proxyState.checkValidObject(obj);
                row.getTable().setLink(this.columnInfo.zoneColKey, row.getObjectKey(), ((RealmObjectProxy)obj).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.zoneColKey);
            } else {
                this.proxyState.checkValidObject(value);
                this.proxyState.getRow$realm().setLink(this.columnInfo.zoneColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$primary_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primary_colorColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type, applied to the primary_color column; no format
     * check is made on the text.
     */
    public void realmSet$primary_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.primary_colorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.primary_colorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primary_colorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.primary_colorColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$sorting_weight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sorting_weightColKey);
    }

    /**
     * Same two-phase pattern as realmSet$type. The weight is kept as a string, so any ordering on
     * this column by the store is textual: "10" sorts before "9".
     */
    public void realmSet$sorting_weight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sorting_weightColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sorting_weightColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sorting_weightColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sorting_weightColKey, value);
    }

    /**
     * Declares the table this code expects: nineteen persisted properties in declaration order,
     * sixteen scalar and three links. The 19 given to the builder must equal the number of
     * properties added below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Properties are declared in field order here, while UnitColumnInfo resolves keys by name,
        // so the column order is not relied on elsewhere.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Unit", false, 19, 0);
        // _id is the only property given true as its first flag, and it is the column every
        // primary-key lookup in this class searches. Only _id, x and y have the last flag set; x
        // and y are also the only fields the JSON readers refuse to set to null.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "entity_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "entity_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "changed", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shape", RealmFieldType.STRING, false, false, false);
        // Integer property; realmGet$x narrows it to int on the way out.
        builder.addPersistedProperty("", "x", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "y", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        // A link property names its target class; "CommercePrice" must match the name under which
        // the CommercePrice table is registered.
        builder.addPersistedLinkProperty("", "price", RealmFieldType.OBJECT, "CommercePrice");
        builder.addPersistedProperty("", "price_op", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "is_default", RealmFieldType.STRING, false, false, false);
        // attributes_category and zone both target TaxonomyTerm and are declared as two separate
        // link columns.
        builder.addPersistedLinkProperty("", "attributes_category", RealmFieldType.OBJECT, "TaxonomyTerm");
        builder.addPersistedLinkProperty("", "zone", RealmFieldType.OBJECT, "TaxonomyTerm");
        builder.addPersistedProperty("", "primary_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sorting_weight", RealmFieldType.STRING, false, false, false);
        // The built description is what getExpectedObjectSchemaInfo returns and what the schema is
        // checked against.
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves keys against the given schema on every call; nothing is cached in this class.
     */
    public static UnitColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UnitColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the name used for the schema lookup in UnitColumnInfo and to
     * INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "Unit";
    }

    /**
     * Exposes the stored class name as a constant; it is the same "Unit" string as
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Unit";
    }

    /**
     * Creates or updates one managed Unit from a JSONObject and returns it. With update set, a row
     * with the same _id is reused; otherwise a new row is created with the JSON's _id. Only keys
     * present in the JSON are written, so an absent key leaves the stored or default value, and an
     * explicit JSON null clears the field. Nested link objects are created or updated first
     * through their own proxies, with the same update flag.
     */
    public static Unit createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                boolean update)
        throws JSONException {
        // Collects the link fields the JSON will set itself. The capacity of 3 matches the three
        // link fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        is_renbevex_pos_UnitRealmProxy obj = null;
        if (update) {
            // The table and primary-key column are fetched only on the update path; the create
            // path passes the key to createObjectInternal instead.
            Table table = realm.getTable(Unit.class);
            long pkColumnKey = ((UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class)).
                    _idColKey;
            long rowKey = Table.NO_MATCH; 
            // isNull also returns true when _id is absent, so both a missing key and a JSON null
            // skip the lookup and fall through to the create branch.
            if (!json.isNull("_id")) {
                rowKey = table.findFirstString(pkColumnKey, json.getString("_id"));
            } 
            // Only a matching row is wrapped. The context gets acceptDefaultValue false, so Unit's
            // initial values do not overwrite the stored data. finally clears the context even if
            // construction throws.
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Excluded fields are empty here because no default values are written on this
                    // path anyway.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(Unit.class), false, Collections.<String> emptyList());
                    obj = new is_renbevex_pos_UnitRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the given _id.
        if (obj == null) {
            // Excluding links that the JSON sets itself keeps the construction-phase link setters
            // from copying Unit's initial link objects into the Realm; the JSON values are written
            // further down.
            if (json.has("price")) {
                excludeFields.add("price");
            }
            if (json.has("attributes_category")) {
                excludeFields.add("attributes_category");
            }
            if (json.has("zone")) {
                excludeFields.add("zone");
            }
            // A new row cannot be made without _id. An explicit JSON null passes a null key to
            // createObjectInternal.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (is_renbevex_pos_UnitRealmProxy) realm.createObjectInternal(Unit.class, null, true, excludeFields);
                } else {
                    // true asks createObjectInternal to accept default values, so Unit's initial
                    // field values reach the new row except for the excluded links; JSON values
                    // then overwrite them.
                    obj = (is_renbevex_pos_UnitRealmProxy) realm.createObjectInternal(Unit.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                // This throw comes before any row is created or any field is read.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // The setters below run on a proxy whose construction has finished, so each call writes
        // straight to the row.
        final is_renbevex_pos_UnitRealmProxyInterface objProxy = (is_renbevex_pos_UnitRealmProxyInterface) obj;
        // The pattern for each string field: an absent key leaves the column as it is, a JSON null
        // clears it, and anything else is stored as the value getString returns.
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("entity_type")) {
            if (json.isNull("entity_type")) {
                objProxy.realmSet$entity_type(null);
            } else {
                objProxy.realmSet$entity_type((String) json.getString("entity_type"));
            }
        }
        if (json.has("entity_id")) {
            if (json.isNull("entity_id")) {
                objProxy.realmSet$entity_id(null);
            } else {
                objProxy.realmSet$entity_id((String) json.getString("entity_id"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                objProxy.realmSet$label(null);
            } else {
                objProxy.realmSet$label((String) json.getString("label"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                objProxy.realmSet$created((String) json.getString("created"));
            }
        }
        if (json.has("changed")) {
            if (json.isNull("changed")) {
                objProxy.realmSet$changed(null);
            } else {
                objProxy.realmSet$changed((String) json.getString("changed"));
            }
        }
        if (json.has("shape")) {
            if (json.isNull("shape")) {
                objProxy.realmSet$shape(null);
            } else {
                objProxy.realmSet$shape((String) json.getString("shape"));
            }
        }
        // x may be absent, which keeps the stored or default value, but an explicit null throws.
        // At that point the row already exists and the earlier fields in this method have been
        // written.
        if (json.has("x")) {
            if (json.isNull("x")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'x' to null.");
            } else {
                // getInt throws JSONException when it cannot turn the value into an int; the cast
                // itself changes nothing.
                objProxy.realmSet$x((int) json.getInt("x"));
            }
        }
        if (json.has("y")) {
            if (json.isNull("y")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'y' to null.");
            } else {
                objProxy.realmSet$y((int) json.getInt("y"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        // A link key holding null clears the link. Any other value must be a JSON object, or
        // getJSONObject throws JSONException.
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                // The nested object becomes its own CommercePrice row first, created or updated by
                // the CommercePrice proxy with the same update flag, and the result is then
                // linked.
                CommercePrice priceObj = is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("price"), update);
                objProxy.realmSet$price(priceObj);
            }
        }
        if (json.has("price_op")) {
            if (json.isNull("price_op")) {
                objProxy.realmSet$price_op(null);
            } else {
                objProxy.realmSet$price_op((String) json.getString("price_op"));
            }
        }
        if (json.has("is_default")) {
            if (json.isNull("is_default")) {
                objProxy.realmSet$is_default(null);
            } else {
                objProxy.realmSet$is_default((String) json.getString("is_default"));
            }
        }
        // Same as price, with the nested object built by the TaxonomyTerm proxy.
        if (json.has("attributes_category")) {
            if (json.isNull("attributes_category")) {
                objProxy.realmSet$attributes_category(null);
            } else {
                TaxonomyTerm attributes_categoryObj = is_renbevex_pos_TaxonomyTermRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("attributes_category"), update);
                objProxy.realmSet$attributes_category(attributes_categoryObj);
            }
        }
        // zone is built separately from attributes_category, even when both JSON objects describe
        // the same term; whether they end on one row depends on the TaxonomyTerm proxy.
        if (json.has("zone")) {
            if (json.isNull("zone")) {
                objProxy.realmSet$zone(null);
            } else {
                TaxonomyTerm zoneObj = is_renbevex_pos_TaxonomyTermRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("zone"), update);
                objProxy.realmSet$zone(zoneObj);
            }
        }
        if (json.has("primary_color")) {
            if (json.isNull("primary_color")) {
                objProxy.realmSet$primary_color(null);
            } else {
                objProxy.realmSet$primary_color((String) json.getString("primary_color"));
            }
        }
        if (json.has("sorting_weight")) {
            if (json.isNull("sorting_weight")) {
                objProxy.realmSet$sorting_weight(null);
            } else {
                objProxy.realmSet$sorting_weight((String) json.getString("sorting_weight"));
            }
        }
        // The returned object is the managed proxy, either the wrapped existing row or the newly
        // created one.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Unit and then copies it into the Realm with
     * copyToRealmOrUpdate, so a row with the same _id is updated rather than rejected. Keys may
     * come in any order, unknown names are skipped, and a JSON null clears the field.
     */
    @SuppressWarnings("cast")
    public static Unit createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether the _id key appeared at all; its value may still be null.
        boolean hasPrimaryKey = false;
        // A plain Unit, not a proxy. The setters below store into its own fields, which is why
        // realmSet$_id works here instead of throwing as it does on a managed row.
        final Unit obj = new Unit();
        final is_renbevex_pos_UnitRealmProxyInterface objProxy = (is_renbevex_pos_UnitRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // peek decides between reading a string and consuming a null token; nextString on
                // a null token would throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    // The null token is consumed before the setter runs, so the next loop step
                    // reads the following name.
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                // Set even when _id is null; only a missing _id is rejected after the loop.
                hasPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("entity_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entity_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entity_type(null);
                }
            } else if (name.equals("entity_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$entity_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$entity_id(null);
                }
            } else if (name.equals("label")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$label((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$label(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("created")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created(null);
                }
            } else if (name.equals("changed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$changed((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$changed(null);
                }
            } else if (name.equals("shape")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shape((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shape(null);
                }
            } else if (name.equals("x")) {
                // The null token is consumed and then the import fails. The Unit is still
                // unmanaged, so no Unit row exists yet.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'x' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example a quoted
                    // word.
                    objProxy.realmSet$x((int) reader.nextInt());
                }
            } else if (name.equals("y")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'y' to null.");
                } else {
                    objProxy.realmSet$y((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("price")) {
                // A null link token is consumed and the link cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                } else {
                    // The nested reader has to consume the whole nested object so that this loop's
                    // next nextName call reads the next key of this object.
                    CommercePrice priceObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$price(priceObj);
                }
            } else if (name.equals("price_op")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$price_op((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$price_op(null);
                }
            } else if (name.equals("is_default")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_default((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_default(null);
                }
            } else if (name.equals("attributes_category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attributes_category(null);
                } else {
                    TaxonomyTerm attributes_categoryObj = is_renbevex_pos_TaxonomyTermRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$attributes_category(attributes_categoryObj);
                }
            } else if (name.equals("zone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$zone(null);
                } else {
                    TaxonomyTerm zoneObj = is_renbevex_pos_TaxonomyTermRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$zone(zoneObj);
                }
            } else if (name.equals("primary_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primary_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primary_color(null);
                }
            } else if (name.equals("sorting_weight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sorting_weight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sorting_weight(null);
                }
            } else {
                // skipValue skips the whole value, including nested objects or arrays, so extra
                // JSON keys never break the import.
                reader.skipValue();
            }
        }
        // Closes the object; after this the reader sits after the object's closing brace.
        reader.endObject();
        // The check runs only after the whole object has been read, so _id may appear anywhere
        // among the keys.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // Copies the unmanaged Unit and its linked objects into the Realm; the managed copy, not
        // obj, is returned.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: it fills the context, constructs, and clears the
     * context so later constructions on this thread do not see this row.
     */
    static is_renbevex_pos_UnitRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false and no excluded fields: the row's stored values stand, and
        // Unit's initial values are not written.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Unit.class), false, Collections.<String> emptyList());
        is_renbevex_pos_UnitRealmProxy obj = new is_renbevex_pos_UnitRealmProxy();
        objectContext.clear();
        // The proxy is finished constructing, so the caller can use its setters to write straight
        // to the row.
        return obj;
    }

    /**
     * Brings a Unit into this Realm and returns the managed result. With update set, an existing
     * row with the same _id is overwritten by update. Otherwise, or when no row matches, copy
     * makes a new row. The cache is shared across the whole graph of linked objects.
     */
    public static Unit copyOrUpdate(Realm realm, UnitColumnInfo columnInfo, Unit object,
            boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live proxies get the early checks. Frozen objects and unmanaged Units always go on
        // to be looked up or copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy with no Realm skips both checks and is treated like an unmanaged object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so even an object of this very Realm file fails
                // when it belongs to a Realm instance on another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in this Realm file is returned as it is, with no copy and no
                // update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Maps each source object to the managed object already made for it in this call graph. A
        // Unit reached twice, for example through two linking objects, is then only brought in
        // once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Unit) cachedRealmObject;
        }

        is_renbevex_pos_UnitRealmProxy realmObject = null;
        // Starts as the caller's flag and drops to false when no row has the key, which sends the
        // work to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Unit.class);
            long pkColumnKey = columnInfo._idColKey;
            String value = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$_id();
            // Uses the source's current _id to find the row to overwrite.
            long rowKey = table.findFirstString(pkColumnKey, value);
            if (rowKey != Table.NO_MATCH) {
                try {
                    // The found row is wrapped with acceptDefaultValue false, so constructing the
                    // proxy leaves the row's data alone; finally clears the context.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new is_renbevex_pos_UnitRealmProxy();
                    // Cached before update runs, so links found during the update that lead back
                    // to this Unit resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No match means there is nothing to update. copy still receives the original
                // update flag, so linked objects can themselves be updated.
                canUpdate = false;
            }
        }

        // Exactly one of the two is called, and both return the managed Unit for this source.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from a Unit that is not in this Realm. The scalar fields go into the
     * builder and become the row in one step; links are set after the row exists.
     */
    public static Unit copy(Realm realm, UnitColumnInfo columnInfo, Unit newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the object already created for this source in the current graph.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Unit) cachedRealmObject;
        }

        // Reads through the accessor interface, so the source may be a plain Unit or a proxy from
        // another Realm.
        is_renbevex_pos_UnitRealmProxyInterface unitSource = (is_renbevex_pos_UnitRealmProxyInterface) newObject;

        Table table = realm.getTable(Unit.class);
        // The import flags are passed to the builder and also forwarded to every nested
        // copyOrUpdate below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, unitSource.realmGet$_id());
        builder.addString(columnInfo.typeColKey, unitSource.realmGet$type());
        builder.addString(columnInfo.entity_typeColKey, unitSource.realmGet$entity_type());
        builder.addString(columnInfo.entity_idColKey, unitSource.realmGet$entity_id());
        builder.addString(columnInfo.labelColKey, unitSource.realmGet$label());
        builder.addString(columnInfo.descriptionColKey, unitSource.realmGet$description());
        builder.addString(columnInfo.createdColKey, unitSource.realmGet$created());
        builder.addString(columnInfo.changedColKey, unitSource.realmGet$changed());
        builder.addString(columnInfo.shapeColKey, unitSource.realmGet$shape());
        builder.addInteger(columnInfo.xColKey, unitSource.realmGet$x());
        builder.addInteger(columnInfo.yColKey, unitSource.realmGet$y());
        builder.addString(columnInfo.statusColKey, unitSource.realmGet$status());
        builder.addString(columnInfo.price_opColKey, unitSource.realmGet$price_op());
        builder.addString(columnInfo.is_defaultColKey, unitSource.realmGet$is_default());
        builder.addString(columnInfo.primary_colorColKey, unitSource.realmGet$primary_color());
        builder.addString(columnInfo.sorting_weightColKey, unitSource.realmGet$sorting_weight());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The wrapped proxy has finished construction, so the link setters below write straight to
        // its row.
        is_renbevex_pos_UnitRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        CommercePrice priceObj = unitSource.realmGet$price();
        // A null source link leaves the new row's link cleared.
        if (priceObj == null) {
            realmObjectCopy.realmSet$price(null);
        } else {
            // A cached target is reused, which ends the recursion when objects refer back to each
            // other. Otherwise the target is copied or updated with the same update flag, cache
            // and flags, and the managed result is linked.
            CommercePrice cachepriceObj = (CommercePrice) cache.get(priceObj);
            if (cachepriceObj != null) {
                realmObjectCopy.realmSet$price(cachepriceObj);
            } else {
                // The CommercePrice proxy returns a managed object, which is what the
                // post-construction realmSet$price needs.
                realmObjectCopy.realmSet$price(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), priceObj, update, cache, flags));
            }
        }
        TaxonomyTerm attributes_categoryObj = unitSource.realmGet$attributes_category();
        if (attributes_categoryObj == null) {
            realmObjectCopy.realmSet$attributes_category(null);
        } else {
            TaxonomyTerm cacheattributes_categoryObj = (TaxonomyTerm) cache.get(attributes_categoryObj);
            if (cacheattributes_categoryObj != null) {
                realmObjectCopy.realmSet$attributes_category(cacheattributes_categoryObj);
            } else {
                realmObjectCopy.realmSet$attributes_category(is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class), attributes_categoryObj, update, cache, flags));
            }
        }
        TaxonomyTerm zoneObj = unitSource.realmGet$zone();
        if (zoneObj == null) {
            realmObjectCopy.realmSet$zone(null);
        } else {
            TaxonomyTerm cachezoneObj = (TaxonomyTerm) cache.get(zoneObj);
            if (cachezoneObj != null) {
                realmObjectCopy.realmSet$zone(cachezoneObj);
            } else {
                realmObjectCopy.realmSet$zone(is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class), zoneObj, update, cache, flags));
            }
        }
        // Returns the managed proxy; the source object is left unchanged.
        return realmObjectCopy;
    }

    /**
     * Writes one Unit straight into the table without creating a proxy and returns its row key.
     * Unlike insertOrUpdate, it refuses an _id that is already present and skips null strings,
     * leaving those cells of the new row at their initial value.
     */
    public static long insert(Realm realm, Unit object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A managed object already in this Realm file is not written again; its existing row
            // key is returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Unit.class);
        // The native table handle is fetched once and used by all the static native setters below.
        long tableNativePtr = table.getNativePtr();
        UnitColumnInfo columnInfo = (UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$_id();
        long rowKey = Table.NO_MATCH;
        // A null key skips the search, so createRowWithPrimaryKey is given a null key.
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            // The new row receives its key at creation, which is why realmSet$_id never needs to
            // write one.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this _id is handed to throwDuplicatePrimaryKeyException instead
            // of creating a second row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so a linked object that leads back to this Unit
        // finds this row key in the cache instead of inserting it again.
        cache.put(object, rowKey);
        String realmGet$type = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$type();
        // Null strings are skipped: the row is new, so there is no old value to clear.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
        }
        String realmGet$entity_type = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$entity_type();
        if (realmGet$entity_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entity_typeColKey, rowKey, realmGet$entity_type, false);
        }
        String realmGet$entity_id = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$entity_id();
        if (realmGet$entity_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entity_idColKey, rowKey, realmGet$entity_id, false);
        }
        String realmGet$label = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowKey, realmGet$label, false);
        }
        String realmGet$description = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
        }
        String realmGet$created = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdColKey, rowKey, realmGet$created, false);
        }
        String realmGet$changed = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$changed();
        if (realmGet$changed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changedColKey, rowKey, realmGet$changed, false);
        }
        String realmGet$shape = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$shape();
        if (realmGet$shape != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shapeColKey, rowKey, realmGet$shape, false);
        }
        // x and y are always written, because an int value is never null.
        Table.nativeSetLong(tableNativePtr, columnInfo.xColKey, rowKey, ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$x(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yColKey, rowKey, ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$y(), false);
        String realmGet$status = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
        }
        CommercePrice priceObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$price();
        if (priceObj != null) {
            // A target already inserted in this call is linked by its cached key. Any other target
            // is inserted first, recursively, and its new row key is linked.
            Long cachepriceObj = cache.get(priceObj);
            if (cachepriceObj == null) {
                cachepriceObj = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, priceObj, cache);
            }
            // The link is set only when a target exists; a null price leaves the new row's link
            // empty.
            Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, rowKey, cachepriceObj, false);
        }
        String realmGet$price_op = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$price_op();
        if (realmGet$price_op != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_opColKey, rowKey, realmGet$price_op, false);
        }
        String realmGet$is_default = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$is_default();
        if (realmGet$is_default != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_defaultColKey, rowKey, realmGet$is_default, false);
        }
        TaxonomyTerm attributes_categoryObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$attributes_category();
        if (attributes_categoryObj != null) {
            Long cacheattributes_categoryObj = cache.get(attributes_categoryObj);
            if (cacheattributes_categoryObj == null) {
                cacheattributes_categoryObj = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, attributes_categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowKey, cacheattributes_categoryObj, false);
        }
        TaxonomyTerm zoneObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$zone();
        if (zoneObj != null) {
            Long cachezoneObj = cache.get(zoneObj);
            if (cachezoneObj == null) {
                cachezoneObj = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, zoneObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.zoneColKey, rowKey, cachezoneObj, false);
        }
        String realmGet$primary_color = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$primary_color();
        if (realmGet$primary_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowKey, realmGet$primary_color, false);
        }
        String realmGet$sorting_weight = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$sorting_weight();
        if (realmGet$sorting_weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowKey, realmGet$sorting_weight, false);
        }
        // Returns the row key so a caller that is linking to this Unit can store it directly.
        return rowKey;
    }

    /**
     * Bulk form of insert that shares one table handle and one column info across the loop. Each
     * object is handled as in the single insert, except that objects already in the cache are
     * skipped and a managed object of this Realm is only recorded in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Unit.class);
        long tableNativePtr = table.getNativePtr();
        UnitColumnInfo columnInfo = (UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class);
        long pkColumnKey = columnInfo._idColKey;
        Unit object = null;
        while (objects.hasNext()) {
            object = (Unit) objects.next();
            // Skips objects handled earlier in this same call, such as a Unit inserted before as
            // the link target of another object.
            if(cache.containsKey(object)) {
                continue;
            }
            // Frozen objects are not treated as managed here and are inserted as new rows.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing row key lets later objects in the batch link to this
                    // Unit without inserting it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The key is read per object; all other column writes follow the same order as in the
            // single insert.
            String primaryKeyValue = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$_id();
            long rowKey = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate _id is refused whether the row existed before the call or was
                // inserted earlier in this loop. Example: two different Units both with _id "a" in
                // one batch; the second finds the first's row here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the fields, as in the single insert, so that cycles resolve to this
            // row key.
            cache.put(object, rowKey);
            String realmGet$type = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
            }
            String realmGet$entity_type = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$entity_type();
            if (realmGet$entity_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entity_typeColKey, rowKey, realmGet$entity_type, false);
            }
            String realmGet$entity_id = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$entity_id();
            if (realmGet$entity_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entity_idColKey, rowKey, realmGet$entity_id, false);
            }
            String realmGet$label = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$label();
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowKey, realmGet$label, false);
            }
            String realmGet$description = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
            }
            String realmGet$created = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdColKey, rowKey, realmGet$created, false);
            }
            String realmGet$changed = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$changed();
            if (realmGet$changed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changedColKey, rowKey, realmGet$changed, false);
            }
            String realmGet$shape = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$shape();
            if (realmGet$shape != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shapeColKey, rowKey, realmGet$shape, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.xColKey, rowKey, ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$x(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.yColKey, rowKey, ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$y(), false);
            String realmGet$status = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
            }
            // Link targets go through the single-object insert of their own proxy, sharing this
            // cache.
            CommercePrice priceObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$price();
            if (priceObj != null) {
                Long cachepriceObj = cache.get(priceObj);
                if (cachepriceObj == null) {
                    cachepriceObj = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, priceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, rowKey, cachepriceObj, false);
            }
            String realmGet$price_op = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$price_op();
            if (realmGet$price_op != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.price_opColKey, rowKey, realmGet$price_op, false);
            }
            String realmGet$is_default = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$is_default();
            if (realmGet$is_default != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.is_defaultColKey, rowKey, realmGet$is_default, false);
            }
            TaxonomyTerm attributes_categoryObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$attributes_category();
            if (attributes_categoryObj != null) {
                Long cacheattributes_categoryObj = cache.get(attributes_categoryObj);
                if (cacheattributes_categoryObj == null) {
                    cacheattributes_categoryObj = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, attributes_categoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowKey, cacheattributes_categoryObj, false);
            }
            TaxonomyTerm zoneObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$zone();
            if (zoneObj != null) {
                Long cachezoneObj = cache.get(zoneObj);
                if (cachezoneObj == null) {
                    cachezoneObj = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, zoneObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.zoneColKey, rowKey, cachezoneObj, false);
            }
            String realmGet$primary_color = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$primary_color();
            if (realmGet$primary_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowKey, realmGet$primary_color, false);
            }
            String realmGet$sorting_weight = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$sorting_weight();
            if (realmGet$sorting_weight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowKey, realmGet$sorting_weight, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same _id is overwritten instead of refused. Every
     * column is written, nulls included, so no stale value from the old row survives. Example: if
     * the stored label is "A" and the object's label is null, the label ends up null.
     */
    public static long insertOrUpdate(Realm realm, Unit object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A managed object of this Realm file is returned by key without rewriting its fields.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Unit.class);
        long tableNativePtr = table.getNativePtr();
        UnitColumnInfo columnInfo = (UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class);
        long pkColumnKey = columnInfo._idColKey;
        String primaryKeyValue = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$_id();
        long rowKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when none has the key; otherwise all writes below go to the found
        // row.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the fields so that cyclic links resolve to this row key.
        cache.put(object, rowKey);
        String realmGet$type = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
        } else {
            // The explicit null is needed because the row may be an existing one that still holds
            // an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
        }
        String realmGet$entity_type = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$entity_type();
        if (realmGet$entity_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entity_typeColKey, rowKey, realmGet$entity_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entity_typeColKey, rowKey, false);
        }
        String realmGet$entity_id = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$entity_id();
        if (realmGet$entity_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.entity_idColKey, rowKey, realmGet$entity_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.entity_idColKey, rowKey, false);
        }
        String realmGet$label = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowKey, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, rowKey, false);
        }
        String realmGet$description = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowKey, false);
        }
        String realmGet$created = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdColKey, rowKey, realmGet$created, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowKey, false);
        }
        String realmGet$changed = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$changed();
        if (realmGet$changed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changedColKey, rowKey, realmGet$changed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changedColKey, rowKey, false);
        }
        String realmGet$shape = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$shape();
        if (realmGet$shape != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shapeColKey, rowKey, realmGet$shape, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shapeColKey, rowKey, false);
        }
        // x and y are overwritten unconditionally, just as insert writes them.
        Table.nativeSetLong(tableNativePtr, columnInfo.xColKey, rowKey, ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$x(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yColKey, rowKey, ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$y(), false);
        String realmGet$status = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowKey, false);
        }
        CommercePrice priceObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$price();
        if (priceObj != null) {
            Long cachepriceObj = cache.get(priceObj);
            if (cachepriceObj == null) {
                // Link targets are themselves inserted or updated, not plainly inserted, so an
                // existing CommercePrice with the same key is overwritten.
                cachepriceObj = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, priceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, rowKey, cachepriceObj, false);
        } else {
            // A null link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, rowKey);
        }
        String realmGet$price_op = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$price_op();
        if (realmGet$price_op != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_opColKey, rowKey, realmGet$price_op, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_opColKey, rowKey, false);
        }
        String realmGet$is_default = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$is_default();
        if (realmGet$is_default != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_defaultColKey, rowKey, realmGet$is_default, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_defaultColKey, rowKey, false);
        }
        TaxonomyTerm attributes_categoryObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$attributes_category();
        if (attributes_categoryObj != null) {
            Long cacheattributes_categoryObj = cache.get(attributes_categoryObj);
            if (cacheattributes_categoryObj == null) {
                cacheattributes_categoryObj = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, attributes_categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowKey, cacheattributes_categoryObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowKey);
        }
        TaxonomyTerm zoneObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$zone();
        if (zoneObj != null) {
            Long cachezoneObj = cache.get(zoneObj);
            if (cachezoneObj == null) {
                cachezoneObj = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, zoneObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.zoneColKey, rowKey, cachezoneObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.zoneColKey, rowKey);
        }
        String realmGet$primary_color = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$primary_color();
        if (realmGet$primary_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowKey, realmGet$primary_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.primary_colorColKey, rowKey, false);
        }
        String realmGet$sorting_weight = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$sorting_weight();
        if (realmGet$sorting_weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowKey, realmGet$sorting_weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sorting_weightColKey, rowKey, false);
        }
        // Returns the key of the row that was created or overwritten.
        return rowKey;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already in the cache and records managed
     * objects of this Realm by their row key. Two different objects in one batch with the same _id
     * both write to one row, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Unit.class);
        long tableNativePtr = table.getNativePtr();
        UnitColumnInfo columnInfo = (UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class);
        long pkColumnKey = columnInfo._idColKey;
        Unit object = null;
        while (objects.hasNext()) {
            object = (Unit) objects.next();
            // Objects reached earlier as link targets in this batch are not written a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$_id();
            long rowKey = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // When an earlier object in this batch created the row for this key, it is found here
            // and overwritten.
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before the fields so that cyclic links resolve to this row key.
            cache.put(object, rowKey);
            String realmGet$type = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
            } else {
                // Clears old values of an existing row, as in the single insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
            }
            String realmGet$entity_type = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$entity_type();
            if (realmGet$entity_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entity_typeColKey, rowKey, realmGet$entity_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entity_typeColKey, rowKey, false);
            }
            String realmGet$entity_id = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$entity_id();
            if (realmGet$entity_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.entity_idColKey, rowKey, realmGet$entity_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.entity_idColKey, rowKey, false);
            }
            String realmGet$label = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$label();
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowKey, realmGet$label, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, rowKey, false);
            }
            String realmGet$description = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowKey, false);
            }
            String realmGet$created = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdColKey, rowKey, realmGet$created, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowKey, false);
            }
            String realmGet$changed = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$changed();
            if (realmGet$changed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changedColKey, rowKey, realmGet$changed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.changedColKey, rowKey, false);
            }
            String realmGet$shape = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$shape();
            if (realmGet$shape != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shapeColKey, rowKey, realmGet$shape, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shapeColKey, rowKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.xColKey, rowKey, ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$x(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.yColKey, rowKey, ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$y(), false);
            String realmGet$status = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowKey, false);
            }
            // Link targets use the insert-or-update path of their own proxy, sharing this cache.
            CommercePrice priceObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$price();
            if (priceObj != null) {
                Long cachepriceObj = cache.get(priceObj);
                if (cachepriceObj == null) {
                    cachepriceObj = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, priceObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, rowKey, cachepriceObj, false);
            } else {
                // A missing link clears the stored one.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, rowKey);
            }
            String realmGet$price_op = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$price_op();
            if (realmGet$price_op != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.price_opColKey, rowKey, realmGet$price_op, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.price_opColKey, rowKey, false);
            }
            String realmGet$is_default = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$is_default();
            if (realmGet$is_default != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.is_defaultColKey, rowKey, realmGet$is_default, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.is_defaultColKey, rowKey, false);
            }
            TaxonomyTerm attributes_categoryObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$attributes_category();
            if (attributes_categoryObj != null) {
                Long cacheattributes_categoryObj = cache.get(attributes_categoryObj);
                if (cacheattributes_categoryObj == null) {
                    cacheattributes_categoryObj = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, attributes_categoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowKey, cacheattributes_categoryObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowKey);
            }
            TaxonomyTerm zoneObj = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$zone();
            if (zoneObj != null) {
                Long cachezoneObj = cache.get(zoneObj);
                if (cachezoneObj == null) {
                    cachezoneObj = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, zoneObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.zoneColKey, rowKey, cachezoneObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.zoneColKey, rowKey);
            }
            String realmGet$primary_color = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$primary_color();
            if (realmGet$primary_color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowKey, realmGet$primary_color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.primary_colorColKey, rowKey, false);
            }
            String realmGet$sorting_weight = ((is_renbevex_pos_UnitRealmProxyInterface) object).realmGet$sorting_weight();
            if (realmGet$sorting_weight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowKey, realmGet$sorting_weight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sorting_weightColKey, rowKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged Unit holding the same values as a managed one and follows links up to
     * maxDepth levels. Returns null past maxDepth or for a null input, so links deeper than that
     * are left null in the copy. Example: with maxDepth 0, the Unit at depth 0 gets all scalars,
     * while price, attributes_category and zone are requested at depth 1 and come back null.
     */
    public static Unit createDetachedCopy(Unit realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check comes first, so even a cached object is not returned past maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object and shared with the nested
        // createDetachedCopy calls.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Unit unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Unit();
            // Cached before the fields are filled, so a link cycle leading back to this Unit
            // returns this same instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and met again at depth 3 is returned as
                // it is. Met again at depth 1, it is refilled below with minDepth set to 1, so its
                // links get one more level of depth.
                return (Unit) cachedObject.object;
            }
            // Refilling writes into the instance already cached, so every earlier reference to it
            // sees the deeper copy.
            unmanagedObject = (Unit) cachedObject.object;
            // Lowered before the refill, so a further encounter at depth 1 or deeper returns
            // early.
            cachedObject.minDepth = currentDepth;
        }
        // The copy is a plain Unit, so these setters write its own fields, including _id.
        is_renbevex_pos_UnitRealmProxyInterface unmanagedCopy = (is_renbevex_pos_UnitRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_UnitRealmProxyInterface realmSource = (is_renbevex_pos_UnitRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of _id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
        // Deep copy of type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        // Deep copy of entity_type
        unmanagedCopy.realmSet$entity_type(realmSource.realmGet$entity_type());
        // Deep copy of entity_id
        unmanagedCopy.realmSet$entity_id(realmSource.realmGet$entity_id());
        // Deep copy of label
        unmanagedCopy.realmSet$label(realmSource.realmGet$label());
        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        // Deep copy of created
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());
        // Deep copy of changed
        unmanagedCopy.realmSet$changed(realmSource.realmGet$changed());
        // Deep copy of shape
        unmanagedCopy.realmSet$shape(realmSource.realmGet$shape());
        // Deep copy of x
        unmanagedCopy.realmSet$x(realmSource.realmGet$x());
        // Deep copy of y
        unmanagedCopy.realmSet$y(realmSource.realmGet$y());
        // Deep copy of status
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        // Deep copy of price
        unmanagedCopy.realmSet$price(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$price(), currentDepth + 1, maxDepth, cache));
        // Deep copy of price_op
        unmanagedCopy.realmSet$price_op(realmSource.realmGet$price_op());
        // Deep copy of is_default
        unmanagedCopy.realmSet$is_default(realmSource.realmGet$is_default());
        // Deep copy of attributes_category
        unmanagedCopy.realmSet$attributes_category(is_renbevex_pos_TaxonomyTermRealmProxy.createDetachedCopy(realmSource.realmGet$attributes_category(), currentDepth + 1, maxDepth, cache));
        // Deep copy of zone
        unmanagedCopy.realmSet$zone(is_renbevex_pos_TaxonomyTermRealmProxy.createDetachedCopy(realmSource.realmGet$zone(), currentDepth + 1, maxDepth, cache));
        // Deep copy of primary_color
        unmanagedCopy.realmSet$primary_color(realmSource.realmGet$primary_color());
        // Deep copy of sorting_weight
        unmanagedCopy.realmSet$sorting_weight(realmSource.realmGet$sorting_weight());
        // Several paths through the graph can return this same instance, so a target shared in the
        // Realm stays shared in the copy.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, nulls and links
     * included, collected in one builder pass, and then returns realmObject. Link targets come
     * from the cache, or are copied or updated with update forced to true.
     */
    static Unit update(Realm realm, UnitColumnInfo columnInfo, Unit realmObject, Unit newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_UnitRealmProxyInterface realmObjectTarget = (is_renbevex_pos_UnitRealmProxyInterface) realmObject;
        is_renbevex_pos_UnitRealmProxyInterface realmObjectSource = (is_renbevex_pos_UnitRealmProxyInterface) newObject;
        Table table = realm.getTable(Unit.class);
        // The builder collects values and applies them to the existing row at
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // _id is added with the value that copyOrUpdate used to find this row.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.entity_typeColKey, realmObjectSource.realmGet$entity_type());
        builder.addString(columnInfo.entity_idColKey, realmObjectSource.realmGet$entity_id());
        builder.addString(columnInfo.labelColKey, realmObjectSource.realmGet$label());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addString(columnInfo.changedColKey, realmObjectSource.realmGet$changed());
        builder.addString(columnInfo.shapeColKey, realmObjectSource.realmGet$shape());
        builder.addInteger(columnInfo.xColKey, realmObjectSource.realmGet$x());
        builder.addInteger(columnInfo.yColKey, realmObjectSource.realmGet$y());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        // Unlike copy, the links are added to the builder together with the scalar fields rather
        // than set afterwards, because the row already exists.
        CommercePrice priceObj = realmObjectSource.realmGet$price();
        if (priceObj == null) {
            // addNull clears a link that the stored row had.
            builder.addNull(columnInfo.priceColKey);
        } else {
            CommercePrice cachepriceObj = (CommercePrice) cache.get(priceObj);
            if (cachepriceObj != null) {
                builder.addObject(columnInfo.priceColKey, cachepriceObj);
            } else {
                // Forced to true, matching the caller: copyOrUpdate reaches this method only with
                // update set, so nested objects with a known key are overwritten too.
                builder.addObject(columnInfo.priceColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), priceObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.price_opColKey, realmObjectSource.realmGet$price_op());
        builder.addString(columnInfo.is_defaultColKey, realmObjectSource.realmGet$is_default());
        TaxonomyTerm attributes_categoryObj = realmObjectSource.realmGet$attributes_category();
        if (attributes_categoryObj == null) {
            builder.addNull(columnInfo.attributes_categoryColKey);
        } else {
            TaxonomyTerm cacheattributes_categoryObj = (TaxonomyTerm) cache.get(attributes_categoryObj);
            if (cacheattributes_categoryObj != null) {
                builder.addObject(columnInfo.attributes_categoryColKey, cacheattributes_categoryObj);
            } else {
                builder.addObject(columnInfo.attributes_categoryColKey, is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class), attributes_categoryObj, true, cache, flags));
            }
        }
        TaxonomyTerm zoneObj = realmObjectSource.realmGet$zone();
        if (zoneObj == null) {
            builder.addNull(columnInfo.zoneColKey);
        } else {
            TaxonomyTerm cachezoneObj = (TaxonomyTerm) cache.get(zoneObj);
            if (cachezoneObj != null) {
                builder.addObject(columnInfo.zoneColKey, cachezoneObj);
            } else {
                builder.addObject(columnInfo.zoneColKey, is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class), zoneObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.primary_colorColKey, realmObjectSource.realmGet$primary_color());
        builder.addString(columnInfo.sorting_weightColKey, realmObjectSource.realmGet$sorting_weight());

        // Applies the collected values to the existing Unit row; nested rows were already written
        // by the copyOrUpdate calls above.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, which copyOrUpdate has already cached for this source.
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

        // Uses 17/31 mixing, where a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: a key of 0x100000002 gives 0x100000002 ^ 0x1
        // = 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
