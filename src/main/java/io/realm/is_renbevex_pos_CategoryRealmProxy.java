/*
 * Backs the Category model with a row in the Realm table named "Category": each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held by proxyState, using
 * column keys resolved once in CategoryColumnInfo. Static helpers move Category graphs into a
 * realm (copyOrUpdate, which hands off to update or copy; insert; insertOrUpdate), build managed
 * objects from JSON (a JSONObject or a streaming JsonReader), and make unmanaged copies down to a
 * chosen depth. The recursive helpers share a per-call cache from source object to managed copy or
 * object key, so objects that are shared or cyclic are handled once. Each proxy constructed here
 * gets its realm, row and column info from BaseRealm.objectContext, which is set just before
 * construction and cleared after it.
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

import is.renbevex.pos.Category;
import is.renbevex.pos.TaxonomyTerm;
import is.renbevex.pos.Vocabulary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class a Category becomes when it lives in a Realm. Its state is not held in Java fields but
 * in the row that proxyState points at, and the accessors turn each property into a column read or
 * write. Every construction in this class fills the object context first, because the realm, row
 * and column keys must be in place before the constructor body runs.
 */
public class is_renbevex_pos_CategoryRealmProxy extends Category
    implements RealmObjectProxy, is_renbevex_pos_CategoryRealmProxyInterface {

    /**
     * Holds the native column key for each persisted Category property, so accessors pass a long
     * instead of looking a column up by name on every call.
     */
    static final class CategoryColumnInfo extends ColumnInfo {
        long _idColKey;
        long vocabularyColKey;
        long tidColKey;
        long nameColKey;
        long product_countColKey;
        long primary_colorColKey;
        long parentColKey;
        long category_childrenColKey;
        long weightColKey;
        long administrativeColKey;

        /**
         * Resolves each column in the "Category" object schema by property name. The internal name
         * and the public name passed for each property are identical.
         */
        CategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is sized for ten columns, one for each addColumnDetails call below. A
            // new persisted property needs this count raised, plus a matching key field, a lookup
            // line here and a line in copy.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Category");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.vocabularyColKey = addColumnDetails("vocabulary", "vocabulary", objectSchemaInfo);
            this.tidColKey = addColumnDetails("tid", "tid", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.product_countColKey = addColumnDetails("product_count", "product_count", objectSchemaInfo);
            this.primary_colorColKey = addColumnDetails("primary_color", "primary_color", objectSchemaInfo);
            this.parentColKey = addColumnDetails("parent", "parent", objectSchemaInfo);
            this.category_childrenColKey = addColumnDetails("category_children", "category_children", objectSchemaInfo);
            this.weightColKey = addColumnDetails("weight", "weight", objectSchemaInfo);
            this.administrativeColKey = addColumnDetails("administrative", "administrative", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object. It passes the mutable flag to the base
         * class, then runs copy(src, this) so that both objects start with identical keys.
         */
        CategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this column info with a chosen mutability. The result is
         * always a CategoryColumnInfo built by the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CategoryColumnInfo(this, mutable);
        }

        /**
         * Copies all ten column keys field by field. Both arguments are cast to
         * CategoryColumnInfo, so column info for any other model class fails with
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CategoryColumnInfo src = (CategoryColumnInfo) rawSrc;
            final CategoryColumnInfo dst = (CategoryColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.vocabularyColKey = src.vocabularyColKey;
            dst.tidColKey = src.tidColKey;
            dst.nameColKey = src.nameColKey;
            dst.product_countColKey = src.product_countColKey;
            dst.primary_colorColKey = src.primary_colorColKey;
            dst.parentColKey = src.parentColKey;
            dst.category_childrenColKey = src.category_childrenColKey;
            dst.weightColKey = src.weightColKey;
            dst.administrativeColKey = src.administrativeColKey;
        }
    }

    /**
     * Passed as the alias argument to the schema builder and to every property added in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Column keys for this proxy's schema. They are set from the object context in
     * realm$injectObjectContext and read by every accessor.
     */
    private CategoryColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and every accessor dereferences it.
     */
    private ProxyState<Category> proxyState;
    /**
     * Wrapper around the native parent list, created on the first realmGet$parent call and kept so
     * that later calls return the same RealmList.
     */
    private RealmList<TaxonomyTerm> parentRealmList;
    /**
     * The same lazy cache as parentRealmList, for the category_children list.
     */
    private RealmList<Category> category_childrenRealmList;
    /**
     * Built once during class initialisation by createExpectedObjectSchemaInfo, and returned
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be non-null here, filled by realm$injectObjectContext from the
     * object context; otherwise this line throws NullPointerException. Marking construction as
     * finished moves every setter out of its under-construction branch, which honours
     * acceptDefaultValue and the excluded fields. From then on each setter takes its normal
     * branch, which checks the realm and writes straight to the row.
     */
    is_renbevex_pos_CategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value policy and excluded field names out of
     * BaseRealm.objectContext into a new ProxyState. Because of the early return, a second call
     * does nothing, so a proxy keeps the row it was first bound to.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Every construction in this class fills the context with objectContext.set just before
        // calling new and clears it afterwards. That way a later construction cannot pick up a
        // stale row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Category>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string from the row. checkIfValid runs first, so an unusable realm
     * fails before the native read. The result can be null, because the schema does not mark _id
     * as required.
     */
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * A primary key can only be given when the row is created. During construction the call is
     * ignored, because the row already holds its key. After construction it checks the realm and
     * then always throws RealmException.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
        }
    }

    /**
     * A null link gives null. Otherwise the linked object key is turned into a Vocabulary through
     * realm.get, with an empty list of excluded fields.
     */
    @SuppressWarnings("cast")
    public Vocabulary realmGet$vocabulary() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vocabularyColKey)) {
            return null;
        }
        return (Vocabulary) proxyState.getRealm$realm().get(Vocabulary.class, proxyState.getRow$realm().getLink(columnInfo.vocabularyColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction the value is dropped when default values are refused or when vocabulary
     * is among the excluded fields. createOrUpdateUsingJsonObject excludes it whenever the JSON
     * carries that key, so the link is written from the JSON afterwards instead. After
     * construction the value is written straight to the row, and null clears the link.
     */
    public void realmSet$vocabulary(Vocabulary value) {
        Realm realm1 = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            if (proxyState.getExcludeFields$realm().contains("vocabulary")) { return; }
            // Only unmanaged values are copied in with copyToRealmOrUpdate, so that a row key
            // exists to link to. A managed value is linked directly.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm1.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.vocabularyColKey);
            } else {
                // checkValidObject examines the linked object before its proxy state is read for
                // the object key. The same check comes before every link and list-element write
                // made through these setters.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.vocabularyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.vocabularyColKey);
            } else {
                proxyState.checkValidObject(value);
                // Outside construction, unmanaged values are not copied in. The value goes
                // straight to checkValidObject, and the cast to RealmObjectProxy requires a
                // managed proxy.
                proxyState.getRow$realm().setLink(columnInfo.vocabularyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$tid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tidColKey);
    }

    /**
     * Unlike the link setters, this integer setter has no excluded-field check. During
     * construction it writes through the table only when default values are accepted.
     */
    public void realmSet$tid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tidColKey, value);
    }

    /**
     * Returns the stored string, or null, since name is optional in the schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Null is stored as a real null through setNull, in both the construction branch and the
     * normal branch. product_count, primary_color and weight repeat this two-branch pattern.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    /**
     * product_count is a string column, so any numeric meaning is up to the callers; the value can
     * be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$product_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.product_countColKey);
    }

    public void realmSet$product_count(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.product_countColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.product_countColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.product_countColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.product_countColKey, value);
        }
    }

    /**
     * Reads primary_color as an optional string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$primary_color() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primary_colorColKey);
    }

    public void realmSet$primary_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.primary_colorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.primary_colorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primary_colorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.primary_colorColKey, value);
        }
    }

    /**
     * The first call wraps the native list of the parent column in a RealmList bound to this realm
     * and keeps it. Later calls return that cached wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<TaxonomyTerm> realmGet$parent() {
        proxyState.getRealm$realm().checkIfValid();
        // Validity is checked even when the wrapper is cached, so the cached list is never handed
        // out from an unusable realm.
        if (parentRealmList != null) {
            return parentRealmList;
        }

        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.parentColKey);
        parentRealmList = new RealmList<TaxonomyTerm>(TaxonomyTerm.class, osList, proxyState.getRealm$realm());
        return parentRealmList;
    }

    /**
     * Replaces the stored parent list with the given elements. During construction, an unmanaged
     * list is rebuilt into a new RealmList: null items and managed items are kept, and each
     * unmanaged TaxonomyTerm is copied in, so that elements have row keys. The construction branch
     * does not return, so the write below runs in both cases.
     */
    public void realmSet$parent(RealmList<TaxonomyTerm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            if (proxyState.getExcludeFields$realm().contains("parent")) { return; }
            if (value == null || value.isManaged()) {
                // nothing to do
            } else {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<TaxonomyTerm> original = value;
                value = new RealmList<TaxonomyTerm>();
                for (TaxonomyTerm item : original) {
                    // Null items pass through unchanged, and managed items are kept without
                    // copying.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.parentColKey);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            // Update Existing List.
            int objects = value.size();
            // Sizes match here, so each slot is overwritten in place, following value index by
            // index. For example, three stored parents and three new ones give three setRow calls
            // and no removals.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Reached when the sizes differ or value is null. The stored list is emptied first: a
            // null value leaves it empty, and two new items after three stored ones give removeAll
            // and then two addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The same lazy wrapper as realmGet$parent, over the category_children column. Its elements
     * are rows of this same Category table.
     */
    @SuppressWarnings("cast")
    public RealmList<Category> realmGet$category_children() {
        proxyState.getRealm$realm().checkIfValid();
        if (category_childrenRealmList != null) {
            return category_childrenRealmList;
        }

        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.category_childrenColKey);
        category_childrenRealmList = new RealmList<Category>(Category.class, osList, proxyState.getRealm$realm());
        return category_childrenRealmList;
    }

    /**
     * Uses the same replacement logic as realmSet$parent. During construction, unmanaged children
     * are copied in with copyToRealmOrUpdate. The stored list is then overwritten in place when
     * the sizes match, and otherwise cleared and refilled.
     */
    public void realmSet$category_children(RealmList<Category> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            if (proxyState.getExcludeFields$realm().contains("category_children")) { return; }
            if (value == null || value.isManaged()) {
                // nothing to do
            } else {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<Category> original = value;
                value = new RealmList<Category>();
                for (Category item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.category_childrenColKey);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == osList.size()) {
            // Update Existing List.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value returns after removeAll, leaving the stored child list empty rather
            // than absent.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * weight is another optional string column, read as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$weight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weightColKey);
    }

    /**
     * The same null-aware string setter as the one for name, applied to weight.
     */
    public void realmSet$weight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weightColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.weightColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.weightColKey, value);
        }
    }

    /**
     * administrative is a required boolean column, so the read returns a plain boolean with no
     * null case.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$administrative() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.administrativeColKey);
    }

    /**
     * A boolean setter. During construction it writes only when default values are accepted, and
     * it has no excluded-field check.
     */
    public void realmSet$administrative(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.administrativeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.administrativeColKey, value);
    }

    /**
     * Describes the Category schema this proxy expects. It has ten persisted properties, matching
     * the capacity of 10 passed to the builder. Following the flag order in the comment below, _id
     * is the primary key and nullable, tid and administrative are required, and the other strings
     * are optional. The three link properties point at Vocabulary, TaxonomyTerm and Category. The
     * names and types here must agree with CategoryColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // property flags: primary key, indexed, required
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Category", false, 10, 0);
        builder.addPersistedProperty(NO_ALIAS, "_id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "vocabulary", RealmFieldType.OBJECT, "Vocabulary");
        builder.addPersistedProperty(NO_ALIAS, "tid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "product_count", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "primary_color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "parent", RealmFieldType.LIST, "TaxonomyTerm");
        builder.addPersistedLinkProperty(NO_ALIAS, "category_children", RealmFieldType.LIST, "Category");
        builder.addPersistedProperty(NO_ALIAS, "weight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "administrative", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built during class initialisation, as the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new CategoryColumnInfo, resolving every column key against the given
     * schema.
     */
    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name that is used in the schema builder and in
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "Category";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Category";
    }

    /**
     * Creates or updates a managed Category from a JSONObject. With update true, the row is looked
     * up by _id; on a match it is wrapped in a proxy, and only the keys present in the JSON are
     * written, so absent keys leave that row's fields untouched. Without a match, a new row is
     * created with the key from the JSON, which must be present. An explicit null for tid or
     * administrative throws. Nested vocabulary, parent and child objects are imported recursively
     * with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Category createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of three matches the three link fields that may be excluded below.
        final List<String> excludeFields = new ArrayList<String>(3);
        is_renbevex_pos_CategoryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Category.class);
            long pkColumnIndex = ((CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class))._idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when _id is missing. So with update true, a JSON
            // object without _id looks for the row whose key is null.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context carries the matched row with default values refused, so any
                    // setter reached during construction returns without writing. The finally
                    // block clears the context even if the constructor throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Category.class), false, Collections.<String> emptyList());
                    obj = new is_renbevex_pos_CategoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link fields present in the JSON are
        // excluded, so the setters skip them while the object is under construction, and they are
        // written from the JSON below instead.
        if (obj == null) {
            if (json.has("vocabulary")) {
                excludeFields.add("vocabulary");
            }
            if (json.has("parent")) {
                excludeFields.add("parent");
            }
            if (json.has("category_children")) {
                excludeFields.add("category_children");
            }
            // The key goes to createObjectInternal, so the row is created with its primary key
            // already set, and realmSet$_id is never needed afterwards.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (is_renbevex_pos_CategoryRealmProxy) realm.createObjectInternal(Category.class, null, true, excludeFields);
                } else {
                    obj = (is_renbevex_pos_CategoryRealmProxy) realm.createObjectInternal(Category.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // From here on the object is managed and fully constructed, so every setter below takes
        // its normal branch and writes straight to the row.
        final is_renbevex_pos_CategoryRealmProxyInterface objProxy = (is_renbevex_pos_CategoryRealmProxyInterface) obj;
        if (json.has("vocabulary")) {
            if (json.isNull("vocabulary")) {
                objProxy.realmSet$vocabulary(null);
            } else {
                // The nested JSON object is turned into a managed Vocabulary by that class's own
                // createOrUpdateUsingJsonObject, with the same update flag, and then linked.
                Vocabulary vocabularyObj = is_renbevex_pos_VocabularyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vocabulary"), update);
                objProxy.realmSet$vocabulary(vocabularyObj);
            }
        }
        // tid may be omitted, but an explicit null is rejected because the column is required.
        if (json.has("tid")) {
            if (json.isNull("tid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tid' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, and that
                // exception propagates to the caller.
                objProxy.realmSet$tid((int) json.getInt("tid"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("product_count")) {
            if (json.isNull("product_count")) {
                objProxy.realmSet$product_count(null);
            } else {
                objProxy.realmSet$product_count((String) json.getString("product_count"));
            }
        }
        if (json.has("primary_color")) {
            if (json.isNull("primary_color")) {
                objProxy.realmSet$primary_color(null);
            } else {
                objProxy.realmSet$primary_color((String) json.getString("primary_color"));
            }
        }
        if (json.has("parent")) {
            if (json.isNull("parent")) {
                objProxy.realmSet$parent(null);
            } else {
                // The stored list is cleared before the array is read, so the JSON array replaces
                // the stored parents rather than adding to them. Entries are added in array order,
                // each one imported through TaxonomyTerm's own JSON method.
                objProxy.realmGet$parent().clear();
                JSONArray array = json.getJSONArray("parent");
                for (int i = 0; i < array.length(); i++) {
                    TaxonomyTerm item = is_renbevex_pos_TaxonomyTermRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$parent().add(item);
                }
            }
        }
        // Child categories recurse into this same method, so the nesting depth follows the JSON.
        // With update true, a child whose _id matches an existing row updates that row.
        if (json.has("category_children")) {
            if (json.isNull("category_children")) {
                objProxy.realmSet$category_children(null);
            } else {
                objProxy.realmGet$category_children().clear();
                JSONArray array = json.getJSONArray("category_children");
                for (int i = 0; i < array.length(); i++) {
                    Category item = is_renbevex_pos_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$category_children().add(item);
                }
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                objProxy.realmSet$weight(null);
            } else {
                objProxy.realmSet$weight((String) json.getString("weight"));
            }
        }
        // administrative, like tid, may be absent but not null.
        if (json.has("administrative")) {
            if (json.isNull("administrative")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'administrative' to null.");
            } else {
                objProxy.realmSet$administrative((boolean) json.getBoolean("administrative"));
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain Category, accepting keys in any order and
     * skipping unknown names. The whole object is then handed to copyToRealmOrUpdate. Unlike the
     * JSONObject variant, the key check runs only after endObject. _id may be null, but it must
     * appear.
     */
    @SuppressWarnings("cast")
    public static Category createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the _id name is seen, even with a null value, because the check below only
        // requires the key to be present.
        boolean jsonHasPrimaryKey = false;
        // A plain Category, not a proxy, collects this object's own fields. They reach the realm
        // in one step at the end.
        final Category obj = new Category();
        final is_renbevex_pos_CategoryRealmProxyInterface objProxy = (is_renbevex_pos_CategoryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token, so the reader is positioned on the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("vocabulary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vocabulary(null);
                } else {
                    // The reader is handed over positioned at the object value. The nested call
                    // consumes the whole value before this loop reads the next name.
                    Vocabulary vocabularyObj = is_renbevex_pos_VocabularyRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$vocabulary(vocabularyObj);
                }
            } else if (name.equals("tid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing. The exception still aborts the
                    // read with the reader part way through the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tid' to null.");
                } else {
                    objProxy.realmSet$tid((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("product_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$product_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$product_count(null);
                }
            } else if (name.equals("primary_color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primary_color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primary_color(null);
                }
            } else if (name.equals("parent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent(null);
                } else {
                    // A fresh empty list is installed before reading, so that realmGet$parent
                    // returns a list to add to. Elements are appended in stream order.
                    objProxy.realmSet$parent(new RealmList<TaxonomyTerm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TaxonomyTerm item = is_renbevex_pos_TaxonomyTermRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$parent().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("category_children")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category_children(null);
                } else {
                    objProxy.realmSet$category_children(new RealmList<Category>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Children recurse into this same method, and each child returns the
                        // result of its own copyToRealmOrUpdate. So the list being filled holds
                        // managed children.
                        Category item = is_renbevex_pos_CategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$category_children().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("weight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weight(null);
                }
            } else if (name.equals("administrative")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'administrative' to null.");
                } else {
                    objProxy.realmSet$administrative((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown property names are skipped together with their whole value.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key check runs only after the whole object has been consumed, so errors
        // elsewhere in the input surface first.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealmOrUpdate means that an existing row with the same _id is overwritten rather
        // than rejected.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. Default values are refused in the context, so any
     * setter reached during construction returns early and the row keeps its stored values. The
     * context is cleared right after construction.
     */
    static is_renbevex_pos_CategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Category.class), false, Collections.<String>emptyList());
        is_renbevex_pos_CategoryRealmProxy obj = new is_renbevex_pos_CategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed Category for object. A managed, non-frozen object from another thread
     * throws IllegalArgumentException, and one already in a realm with the same path is returned
     * as is. Otherwise the cache is consulted. With update true the table is then searched by _id:
     * a match is wrapped and handed to update, while a miss, or update false, goes to copy, which
     * creates a new row. For example, update true with an _id not in the table sets canUpdate to
     * false and produces a new copy.
     */
    public static Category copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Category object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are then treated like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made in this operation. An object
        // reached twice, such as a child listed under two parents, is therefore copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        is_renbevex_pos_CategoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Category.class);
            long pkColumnIndex = columnInfo._idColKey;
            String value = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new is_renbevex_pos_CategoryRealmProxy();
                    // The match is cached before update runs. A reference back to this object, met
                    // while its links are updated, then resolves to this proxy instead of
                    // recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for newObject. Scalar fields are gathered in an OsObjectBuilder and
     * written in one createNewObject call, and the proxy is cached. Only then are the links and
     * lists filled, with each target taken from the cache or copied through its own copyOrUpdate
     * using the same update flag.
     */
    public static Category copy(Realm realm, CategoryColumnInfo columnInfo, Category newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        final is_renbevex_pos_CategoryRealmProxyInterface realmObjectSource = (is_renbevex_pos_CategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(Category.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        // The builder gets only values stored in this row's own columns. vocabulary and the two
        // lists need the object keys of other rows, which are resolved after this row exists.
        builder.addInteger(columnInfo.tidColKey, realmObjectSource.realmGet$tid());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.product_countColKey, realmObjectSource.realmGet$product_count());
        builder.addString(columnInfo.primary_colorColKey, realmObjectSource.realmGet$primary_color());
        builder.addString(columnInfo.weightColKey, realmObjectSource.realmGet$weight());
        builder.addBoolean(columnInfo.administrativeColKey, realmObjectSource.realmGet$administrative());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        is_renbevex_pos_CategoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // For example, a category listed in its own category_children finds itself in the cache in
        // the loop below, and is linked to realmObjectCopy without being copied again.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Vocabulary vocabularyObj = realmObjectSource.realmGet$vocabulary();
        // A null vocabulary explicitly clears the link on the new row.
        if (vocabularyObj == null) {
            realmObjectCopy.realmSet$vocabulary(null);
        } else {
            Vocabulary cachedvocabulary = (Vocabulary) cache.get(vocabularyObj);
            if (cachedvocabulary != null) {
                realmObjectCopy.realmSet$vocabulary(cachedvocabulary);
            } else {
                realmObjectCopy.realmSet$vocabulary(is_renbevex_pos_VocabularyRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VocabularyRealmProxy.VocabularyColumnInfo) realm.getSchema().getColumnInfo(Vocabulary.class), vocabularyObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as created. A non-null list is cleared and
        // refilled in source order, with each element looked up in the cache first.
        RealmList<TaxonomyTerm> parentList = realmObjectSource.realmGet$parent();
        if (parentList != null) {
            RealmList<TaxonomyTerm> parentRealmList = realmObjectCopy.realmGet$parent();
            parentRealmList.clear();
            for (int i = 0; i < parentList.size(); i++) {
                TaxonomyTerm _parent = parentList.get(i);
                TaxonomyTerm cacheparent = (TaxonomyTerm) cache.get(_parent);
                if (cacheparent != null) {
                    parentRealmList.add(cacheparent);
                } else {
                    parentRealmList.add(is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class), _parent, update, cache, flags));
                }
            }
        }

        RealmList<Category> category_childrenList = realmObjectSource.realmGet$category_children();
        if (category_childrenList != null) {
            RealmList<Category> category_childrenRealmList = realmObjectCopy.realmGet$category_children();
            category_childrenRealmList.clear();
            for (int i = 0; i < category_childrenList.size(); i++) {
                Category _category_children = category_childrenList.get(i);
                Category cacheCategory = (Category) cache.get(_category_children);
                if (cacheCategory != null) {
                    category_childrenRealmList.add(cacheCategory);
                } else {
                    category_childrenRealmList.add(is_renbevex_pos_CategoryRealmProxy.copyOrUpdate(realm, (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), _category_children, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one Category by writing native table values directly, without creating proxies. A
     * managed object in a realm with the same path just returns its object key. Otherwise the
     * table is searched by _id: a miss creates a row with that key, while a match is passed to
     * Table.throwDuplicatePrimaryKeyException instead of being reused. Links and list elements not
     * yet in the cache are inserted recursively. The returned value is the object key, despite the
     * rowIndex name.
     */
    public static long insert(Realm realm, Category object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnIndex = columnInfo._idColKey;
        String primaryKeyValue = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any link is written, so a cycle back to this object, for example itself
        // among its own children, finds this key instead of inserting again.
        cache.put(object, rowIndex);
        Vocabulary vocabularyObj = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$vocabulary();
        if (vocabularyObj != null) {
            Long cachevocabulary = cache.get(vocabularyObj);
            if (cachevocabulary == null) {
                cachevocabulary = is_renbevex_pos_VocabularyRealmProxy.insert(realm, vocabularyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vocabularyColKey, rowIndex, cachevocabulary, false);
        }
        // tid and administrative are required and always written. The string columns are written
        // only when non-null, so a null leaves the column as the row was created.
        Table.nativeSetLong(tableNativePtr, columnInfo.tidColKey, rowIndex, ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$tid(), false);
        String realmGet$name = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$product_count = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$product_count();
        if (realmGet$product_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.product_countColKey, rowIndex, realmGet$product_count, false);
        }
        String realmGet$primary_color = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$primary_color();
        if (realmGet$primary_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, realmGet$primary_color, false);
        }

        RealmList<TaxonomyTerm> parentList = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$parent();
        if (parentList != null) {
            // Elements are appended in source order. Each is resolved from the cache or inserted
            // first, so the list never refers to a row that does not exist yet.
            OsList parentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parentColKey);
            for (TaxonomyTerm parentItem : parentList) {
                Long cacheItemIndexparent = cache.get(parentItem);
                if (cacheItemIndexparent == null) {
                    cacheItemIndexparent = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, parentItem, cache);
                }
                parentOsList.addRow(cacheItemIndexparent);
            }
        }

        RealmList<Category> category_childrenList = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$category_children();
        if (category_childrenList != null) {
            OsList category_childrenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.category_childrenColKey);
            for (Category categoryChildrenItem : category_childrenList) {
                Long cacheItemIndexcategory_children = cache.get(categoryChildrenItem);
                if (cacheItemIndexcategory_children == null) {
                    cacheItemIndexcategory_children = is_renbevex_pos_CategoryRealmProxy.insert(realm, categoryChildrenItem, cache);
                }
                category_childrenOsList.addRow(cacheItemIndexcategory_children);
            }
        }
        String realmGet$weight = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightColKey, rowIndex, realmGet$weight, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.administrativeColKey, rowIndex, ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$administrative(), false);
        return rowIndex;
    }

    /**
     * The bulk form of insert. The table, column info and key column are fetched once, and each
     * object then goes through the same steps as in the single-object insert. A managed object in
     * a realm with the same path is recorded with its existing key instead of being inserted.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnIndex = columnInfo._idColKey;
        Category object = null;
        while (objects.hasNext()) {
            object = (Category) objects.next();
            // Skipping cached objects prevents a second insert of an object that appeared earlier
            // in the iterator or was reached through another object's links.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Vocabulary vocabularyObj = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$vocabulary();
                if (vocabularyObj != null) {
                    Long cachevocabulary = cache.get(vocabularyObj);
                    if (cachevocabulary == null) {
                        cachevocabulary = is_renbevex_pos_VocabularyRealmProxy.insert(realm, vocabularyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vocabularyColKey, rowIndex, cachevocabulary, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tidColKey, rowIndex, ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$tid(), false);
                String realmGet$name = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$product_count = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$product_count();
                if (realmGet$product_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.product_countColKey, rowIndex, realmGet$product_count, false);
                }
                String realmGet$primary_color = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$primary_color();
                if (realmGet$primary_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, realmGet$primary_color, false);
                }

                RealmList<TaxonomyTerm> parentList = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$parent();
                if (parentList != null) {
                    OsList parentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parentColKey);
                    for (TaxonomyTerm parentItem : parentList) {
                        Long cacheItemIndexparent = cache.get(parentItem);
                        if (cacheItemIndexparent == null) {
                            cacheItemIndexparent = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, parentItem, cache);
                        }
                        parentOsList.addRow(cacheItemIndexparent);
                    }
                }

                RealmList<Category> category_childrenList = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$category_children();
                if (category_childrenList != null) {
                    OsList category_childrenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.category_childrenColKey);
                    for (Category categoryChildrenItem : category_childrenList) {
                        Long cacheItemIndexcategory_children = cache.get(categoryChildrenItem);
                        if (cacheItemIndexcategory_children == null) {
                            cacheItemIndexcategory_children = is_renbevex_pos_CategoryRealmProxy.insert(realm, categoryChildrenItem, cache);
                        }
                        category_childrenOsList.addRow(cacheItemIndexcategory_children);
                    }
                }
                String realmGet$weight = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightColKey, rowIndex, realmGet$weight, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.administrativeColKey, rowIndex, ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$administrative(), false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same _id is reused and overwritten instead
     * of reported as a duplicate. Every column is written, with nulls written explicitly through
     * nativeSetNull and nativeNullifyLink, so values left over from the old row are cleared rather
     * than kept. Linked objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnIndex = columnInfo._idColKey;
        String primaryKeyValue = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Vocabulary vocabularyObj = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$vocabulary();
        if (vocabularyObj != null) {
            Long cachevocabulary = cache.get(vocabularyObj);
            if (cachevocabulary == null) {
                cachevocabulary = is_renbevex_pos_VocabularyRealmProxy.insertOrUpdate(realm, vocabularyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vocabularyColKey, rowIndex, cachevocabulary, false);
        } else {
            // A null vocabulary clears any link that the reused row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vocabularyColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tidColKey, rowIndex, ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$tid(), false);
        String realmGet$name = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$product_count = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$product_count();
        if (realmGet$product_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.product_countColKey, rowIndex, realmGet$product_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.product_countColKey, rowIndex, false);
        }
        String realmGet$primary_color = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$primary_color();
        if (realmGet$primary_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, realmGet$primary_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, false);
        }

        // The native list is opened before the sizes are compared, because the stored length
        // decides between in-place setRow and removeAll followed by addRow. For example, 2 stored
        // and 2 in the source give two setRow calls, while 2 stored and 3 in the source give
        // removeAll and then three addRow calls.
        OsList parentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parentColKey);
        RealmList<TaxonomyTerm> parentList = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$parent();
        if (parentList != null && parentList.size() == parentOsList.size()) {
            int objects = parentList.size();
            for (int i = 0; i < objects; i++) {
                TaxonomyTerm parentItem = parentList.get(i);
                Long cacheItemIndexparent = cache.get(parentItem);
                if (cacheItemIndexparent == null) {
                    cacheItemIndexparent = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, parentItem, cache);
                }
                parentOsList.setRow(i, cacheItemIndexparent);
            }
        } else {
            // Covers both a null source list and a length mismatch. After removeAll, a null list
            // leaves the stored list empty.
            parentOsList.removeAll();
            if (parentList != null) {
                for (TaxonomyTerm parentItem : parentList) {
                    Long cacheItemIndexparent = cache.get(parentItem);
                    if (cacheItemIndexparent == null) {
                        cacheItemIndexparent = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, parentItem, cache);
                    }
                    parentOsList.addRow(cacheItemIndexparent);
                }
            }
        }

        OsList category_childrenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.category_childrenColKey);
        RealmList<Category> category_childrenList = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$category_children();
        if (category_childrenList != null && category_childrenList.size() == category_childrenOsList.size()) {
            int objects = category_childrenList.size();
            for (int i = 0; i < objects; i++) {
                Category categoryChildrenItem = category_childrenList.get(i);
                Long cacheItemIndexcategory_children = cache.get(categoryChildrenItem);
                if (cacheItemIndexcategory_children == null) {
                    // Only children missing from the cache recurse into this method. Since this
                    // object was cached above, a child list that contains this object does not
                    // recurse without end.
                    cacheItemIndexcategory_children = is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, categoryChildrenItem, cache);
                }
                category_childrenOsList.setRow(i, cacheItemIndexcategory_children);
            }
        } else {
            category_childrenOsList.removeAll();
            if (category_childrenList != null) {
                for (Category categoryChildrenItem : category_childrenList) {
                    Long cacheItemIndexcategory_children = cache.get(categoryChildrenItem);
                    if (cacheItemIndexcategory_children == null) {
                        cacheItemIndexcategory_children = is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, categoryChildrenItem, cache);
                    }
                    category_childrenOsList.addRow(cacheItemIndexcategory_children);
                }
            }
        }
        String realmGet$weight = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightColKey, rowIndex, realmGet$weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.administrativeColKey, rowIndex, ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$administrative(), false);
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate, with the same per-object steps, and with the table and
     * column info fetched once. Objects already in the cache are skipped, and managed objects from
     * a realm with the same path are only recorded. The inner loop bound is named objects2 because
     * objects already names the iterator parameter.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnIndex = columnInfo._idColKey;
        Category object = null;
        while (objects.hasNext()) {
            object = (Category) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // As in the single-object form, the key is cached before any link is written, so
                // cycles stop at this row.
                cache.put(object, rowIndex);
                Vocabulary vocabularyObj = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$vocabulary();
                if (vocabularyObj != null) {
                    Long cachevocabulary = cache.get(vocabularyObj);
                    if (cachevocabulary == null) {
                        cachevocabulary = is_renbevex_pos_VocabularyRealmProxy.insertOrUpdate(realm, vocabularyObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vocabularyColKey, rowIndex, cachevocabulary, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.vocabularyColKey, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tidColKey, rowIndex, ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$tid(), false);
                String realmGet$name = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$product_count = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$product_count();
                if (realmGet$product_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.product_countColKey, rowIndex, realmGet$product_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.product_countColKey, rowIndex, false);
                }
                String realmGet$primary_color = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$primary_color();
                if (realmGet$primary_color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, realmGet$primary_color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, false);
                }

                OsList parentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parentColKey);
                RealmList<TaxonomyTerm> parentList = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$parent();
                if (parentList != null && parentList.size() == parentOsList.size()) {
                    int objects2 = parentList.size();
                    for (int i = 0; i < objects2; i++) {
                        TaxonomyTerm parentItem = parentList.get(i);
                        Long cacheItemIndexparent = cache.get(parentItem);
                        if (cacheItemIndexparent == null) {
                            cacheItemIndexparent = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, parentItem, cache);
                        }
                        parentOsList.setRow(i, cacheItemIndexparent);
                    }
                } else {
                    parentOsList.removeAll();
                    if (parentList != null) {
                        for (TaxonomyTerm parentItem : parentList) {
                            Long cacheItemIndexparent = cache.get(parentItem);
                            if (cacheItemIndexparent == null) {
                                cacheItemIndexparent = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, parentItem, cache);
                            }
                            parentOsList.addRow(cacheItemIndexparent);
                        }
                    }
                }

                OsList category_childrenOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.category_childrenColKey);
                RealmList<Category> category_childrenList = ((is_renbevex_pos_CategoryRealmProxyInterface) object).realmGet$category_children();
                if (category_childrenList != null && category_childrenList.size() == category_childrenOsList.size()) {
                    int objects2 = category_childrenList.size();
                    for (int i = 0; i < objects2; i++) {
                        Category categoryChildrenItem = category_childrenList.get(i);
                        Long cacheItemIndexcategory_children = cache.get(categoryChildrenItem);
                        if (cacheItemIndexcategory_children == null) {
                            cacheItemIndexcategory_children = is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, categoryChildrenItem, cache);
                        }
                        category_childrenOsList.setRow(i, cacheItemIndexcategory_children);
                    }
                } else {
                    category_childrenOsList.removeAll();
                    if (category_childrenList != null) {
                        for (Category categoryChildrenItem : category_childrenList) {
                            Long cacheItemIndexcategory_children = cache.get(categoryChildrenItem);
                            if (cacheItemIndexcategory_children == null) {
                                cacheItemIndexcategory_children = is_renbevex_pos_CategoryRealmProxy.insertOrUpdate(realm, categoryChildrenItem, cache);
                            }
                            category_childrenOsList.addRow(cacheItemIndexcategory_children);
                        }
                    }
                }
                String realmGet$weight = ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightColKey, rowIndex, realmGet$weight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.administrativeColKey, rowIndex, ((is_renbevex_pos_CategoryRealmProxyInterface)object).realmGet$administrative(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed Category, following links down to maxDepth. A depth
     * beyond maxDepth, or a null object, gives null. The cache records each copy with the
     * shallowest depth it was built at. A repeat visit at the same or a greater depth returns the
     * cached copy, while a shallower visit refills that same copy so that it reaches further. For
     * example, with maxDepth 1, an object first seen at depth 1 gets null lists; met again at
     * depth 0, its lists are filled.
     */
    public static Category createDetachedCopy(Category realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        // Grab the correct cached object
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Category unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Category) cachedObject.object;
            }
            unmanagedObject = (Category) cachedObject.object;
            // The cached copy is reused, so earlier references to it stay valid. Its recorded
            // depth is lowered before its fields are rewritten.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Category();
            // The copy is cached before its fields are filled, so a cycle back to this object
            // returns this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        is_renbevex_pos_CategoryRealmProxyInterface unmanagedCopy = (is_renbevex_pos_CategoryRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_CategoryRealmProxyInterface realmSource = (is_renbevex_pos_CategoryRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of vocabulary
        unmanagedCopy.realmSet$vocabulary(is_renbevex_pos_VocabularyRealmProxy.createDetachedCopy(realmSource.realmGet$vocabulary(), currentDepth + 1, maxDepth, cache));
        // The vocabulary copy above is requested at currentDepth + 1, so at maxDepth the first
        // check returns null for it. With maxDepth 0, only the scalar fields of the root survive.
        unmanagedCopy.realmSet$tid(realmSource.realmGet$tid());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$product_count(realmSource.realmGet$product_count());
        unmanagedCopy.realmSet$primary_color(realmSource.realmGet$primary_color());

        // Deep copy of parent
        if (currentDepth == maxDepth) {
            // At the depth limit, lists are set to null rather than to an empty list, so a list
            // cut off by depth reads as null.
            unmanagedCopy.realmSet$parent(null);
        } else {
            RealmList<TaxonomyTerm> managedparentList = realmSource.realmGet$parent();
            RealmList<TaxonomyTerm> unmanagedparentList = new RealmList<TaxonomyTerm>();
            unmanagedCopy.realmSet$parent(unmanagedparentList);
            int nextDepth = currentDepth + 1;
            int size = managedparentList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied at nextDepth. This branch runs only when currentDepth is
                // below maxDepth, so nextDepth never exceeds the limit.
                TaxonomyTerm item = is_renbevex_pos_TaxonomyTermRealmProxy.createDetachedCopy(managedparentList.get(i), nextDepth, maxDepth, cache);
                unmanagedparentList.add(item);
            }
        }

        // Deep copy of category_children
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$category_children(null);
        } else {
            RealmList<Category> managedcategory_childrenList = realmSource.realmGet$category_children();
            RealmList<Category> unmanagedcategory_childrenList = new RealmList<Category>();
            unmanagedCopy.realmSet$category_children(unmanagedcategory_childrenList);
            int nextDepth = currentDepth + 1;
            int size = managedcategory_childrenList.size();
            for (int i = 0; i < size; i++) {
                Category item = is_renbevex_pos_CategoryRealmProxy.createDetachedCopy(managedcategory_childrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategory_childrenList.add(item);
            }
        }

        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
        unmanagedCopy.realmSet$administrative(realmSource.realmGet$administrative());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, in one
     * updateExistingTopLevelObject call. Links are resolved through the cache or through
     * copyOrUpdate with update forced to true. A null vocabulary is written as null and a null
     * list as an empty list, so every column gets a new value. It returns the existing proxy, not
     * newObject.
     */
    static Category update(Realm realm, CategoryColumnInfo columnInfo, Category realmObject, Category newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_CategoryRealmProxyInterface realmObjectTarget = (is_renbevex_pos_CategoryRealmProxyInterface) realmObject;
        is_renbevex_pos_CategoryRealmProxyInterface realmObjectSource = (is_renbevex_pos_CategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(Category.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // This is the same _id value that located the row in copyOrUpdate.
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        Vocabulary vocabularyObj = realmObjectSource.realmGet$vocabulary();
        if (vocabularyObj == null) {
            builder.addNull(columnInfo.vocabularyColKey);
        } else {
            Vocabulary cachevocabulary = (Vocabulary) cache.get(vocabularyObj);
            if (cachevocabulary != null) {
                builder.addObject(columnInfo.vocabularyColKey, cachevocabulary);
            } else {
                builder.addObject(columnInfo.vocabularyColKey, is_renbevex_pos_VocabularyRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VocabularyRealmProxy.VocabularyColumnInfo) realm.getSchema().getColumnInfo(Vocabulary.class), vocabularyObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.tidColKey, realmObjectSource.realmGet$tid());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.product_countColKey, realmObjectSource.realmGet$product_count());
        builder.addString(columnInfo.primary_colorColKey, realmObjectSource.realmGet$primary_color());

        RealmList<TaxonomyTerm> parentList = realmObjectSource.realmGet$parent();
        if (parentList != null) {
            RealmList<TaxonomyTerm> parentManagedCopy = new RealmList<TaxonomyTerm>();
            for (int i = 0; i < parentList.size(); i++) {
                TaxonomyTerm _parent = parentList.get(i);
                TaxonomyTerm cacheparent = (TaxonomyTerm) cache.get(_parent);
                if (cacheparent != null) {
                    parentManagedCopy.add(cacheparent);
                } else {
                    parentManagedCopy.add(is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class), _parent, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.parentColKey, parentManagedCopy);
        } else {
            builder.addObjectList(columnInfo.parentColKey, new RealmList<TaxonomyTerm>());
        }
        RealmList<Category> category_childrenList = realmObjectSource.realmGet$category_children();
        if (category_childrenList != null) {
            RealmList<Category> category_childrenManagedCopy = new RealmList<Category>();
            for (int i = 0; i < category_childrenList.size(); i++) {
                Category _category_children = category_childrenList.get(i);
                Category cacheCategory = (Category) cache.get(_category_children);
                if (cacheCategory != null) {
                    category_childrenManagedCopy.add(cacheCategory);
                } else {
                    category_childrenManagedCopy.add(is_renbevex_pos_CategoryRealmProxy.copyOrUpdate(realm, (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), _category_children, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.category_childrenColKey, category_childrenManagedCopy);
        } else {
            builder.addObjectList(columnInfo.category_childrenColKey, new RealmList<Category>());
        }
        builder.addString(columnInfo.weightColKey, realmObjectSource.realmGet$weight());
        builder.addBoolean(columnInfo.administrativeColKey, realmObjectSource.realmGet$administrative());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the 17/31 scheme. The 64-bit key is
     * folded into an int by XORing its high and low halves. For example, key 5 contributes 5, and
     * key 4294967296 contributes 1.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        is_renbevex_pos_CategoryRealmProxy aCategory = (is_renbevex_pos_CategoryRealmProxy)o;

        BaseRealm otherRealm = aCategory.proxyState.getRealm$realm();

        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes proxies from different versions of the same realm unequal, even
        // when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aCategory.proxyState.getRow$realm().getObjectKey();
    }

}
