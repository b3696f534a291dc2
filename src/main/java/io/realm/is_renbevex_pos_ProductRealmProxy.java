/*
 * Maps the Product model onto one row of a Realm table. Each realmGet$ and realmSet$ accessor
 * reads or writes a column through proxyState's Row, and the column keys come from
 * ProductColumnInfo. A proxy gets its realm, row, column info and construction settings from
 * BaseRealm.objectContext, which callers fill just before `new` and clear just after. The static
 * methods bring data in by several routes: a JSON object, a JSON stream, copy or copyOrUpdate from
 * an object graph, and insert or insertOrUpdate through native table calls; each route recurses
 * into the related classes' proxies for links and lists. createDetachedCopy goes the other way,
 * building unmanaged Product objects down to a depth limit, and the schema and the 24 column keys
 * must stay in step with every accessor.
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

import is.renbevex.pos.CommerceFile;
import is.renbevex.pos.CommercePrice;
import is.renbevex.pos.Description;
import is.renbevex.pos.Product;
import is.renbevex.pos.ProductCategory;
import is.renbevex.pos.Unit;
import is.renbevex.pos.Variation;
import is.renbevex.pos.VatDefinition;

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
 * Each instance views exactly one row of the Product table. The accessors below override the
 * model's realmGet$/realmSet$ pairs so that reads and writes go through proxyState's row rather
 * than through plain Java fields. The static members do the table-wide work (schema, JSON import,
 * copy, insert, detach) and need no instance of this class.
 */
public class is_renbevex_pos_ProductRealmProxy extends Product
        implements RealmObjectProxy, is_renbevex_pos_ProductRealmProxyInterface {

    /**
     * Takes proxyState out of its under-construction state, and that state decides which path
     * every setter takes. Before this line a setter writes an initial value or nothing; after it,
     * a setter writes straight to the row. proxyState must already be set when this line runs, or
     * it throws NullPointerException. realm$injectObjectContext is the method in this class that
     * assigns proxyState, and every `new` of this class in this file comes after an
     * objectContext.set call.
     */
    is_renbevex_pos_ProductRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the binding for a new proxy out of BaseRealm.objectContext: the realm, the row, the
     * column keys, whether initial values are accepted, and which fields to leave to the caller.
     * Callers must fill the context before construction and clear it afterwards, as
     * newProxyInstance does. The early return makes the method effective once per instance, so a
     * second call cannot rebind a proxy to another row.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds Product's column info. Every caller in this file
        // passes getColumnInfo(Product.class), and any other ColumnInfo subclass would fail here
        // with ClassCastException.
        this.columnInfo = (ProductColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Product>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings only matter while the object is under construction. The setters read
        // them to decide whether an initial value is written at all and whether a link or list
        // field is left for the caller to fill later.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm can still be used, then reads the _id string from the bound row. The
     * schema makes the column nullable, so null is a stored value here. copyOrUpdate and the
     * insert methods look up a null key with findFirstNull for that case.
     */
    @SuppressWarnings("cast")
    public String realmGet$_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
    }

    /**
     * The primary key is fixed once the row exists. It reaches the table through
     * createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey, never through this setter.
     * During construction the call is dropped so that initial-value code can run. After
     * construction every call throws RealmException, even one that passes the current value.
     * checkIfValid runs first, so an unusable realm reports that failure instead of the
     * primary-key one.
     */
    public void realmSet$_id(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    /**
     * product_id is a required INTEGER column, so the row always holds a number and this getter
     * has no null case, unlike the string getters.
     */
    @SuppressWarnings("cast")
    public long realmGet$product_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.product_idColKey);
    }

    /**
     * Setters follow one pattern. Under construction, a value is stored only if the context
     * accepted initial values, and it goes through the table with a trailing true flag marking it
     * as a default; otherwise the call does nothing. After construction the realm is checked and
     * the value is written to the row. Example: on a new proxy with acceptDefaultValue false,
     * realmSet$product_id(7) leaves the column untouched; after construction the same call stores
     * 7.
     */
    public void realmSet$product_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level form addresses the row by its object key so that the default flag
            // can be passed along with the value.
            row.getTable().setLong(columnInfo.product_idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The normal path: once construction has finished, every call checks the realm and then
        // overwrites the column.
        proxyState.getRow$realm().setLong(columnInfo.product_idColKey, value);
    }

    /**
     * Returns the title, or null when the column is null. The schema makes title nullable, so null
     * is a legal stored state and not an error.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Nullable string setter. null goes to setNull and any other value goes to setString, on both
     * the construction path and the normal path. Example: realmSet$title(null) on a managed
     * product clears the column, and realmGet$title() then returns null. During construction with
     * initial values rejected, the same call changes nothing.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Reads sku like title: a nullable string taken straight from the row, with no trimming or
     * conversion.
     */
    @SuppressWarnings("cast")
    public String realmGet$sku() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skuColKey);
    }

    /**
     * Same null handling as title. A JSON null reaches this setter unchanged from
     * createOrUpdateUsingJsonObject and clears the column.
     */
    public void realmSet$sku(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skuColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.skuColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skuColKey, value);
    }

    /**
     * type is a free-form nullable string. Nothing in this class checks its value against a fixed
     * set.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * During construction both branches pass the object key and the default flag to the table;
     * after construction the Row methods are used. Because both branches check for null, callers
     * can pass a null straight through without testing it first.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * To-one link getter. A null link yields null; otherwise realm.get builds a CommercePrice
     * object for the linked key. No field caches the result, unlike the list getters, so every
     * call goes through realm.get again.
     */
    public CommercePrice realmGet$commerce_price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.commerce_priceColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.commerce_priceColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction it honours acceptDefaultValue and the excluded fields, then
     * copies an unmanaged value into the realm so the link can point at a row. After construction
     * it clears the link for null, or links to the object key of a value that checkValidObject
     * accepts. Example: createOrUpdateUsingJsonObject excludes commerce_price when its JSON has
     * that key, so this construction path skips it and the JSON value is written afterwards.
     */
    public void realmSet$commerce_price(CommercePrice value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields is left for the caller. The JSON import excludes
            // every link or list key present in its input, so the value read from the JSON decides
            // the field.
            if (proxyState.getExcludeFields$realm().contains("commerce_price")) {
                return;
            }
            // An unmanaged CommercePrice has no row to link to. It is first copied into this
            // realm, and the managed result replaces value for the rest of the method.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            // A null value clears the link on the construction path as well, with no default flag.
            if (value == null) {
                row.nullifyLink(columnInfo.commerce_priceColKey);
                return;
            }
            // The value must pass checkValidObject before the cast below, because the link is
            // stored as the target's own object key, taken from its proxyState.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.commerce_priceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // On the normal path the value is not copied into the realm. It must already be managed in
        // a form that checkValidObject accepts.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.commerce_priceColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Stores the target's object key in this row's link column. Changing the linked object's
        // fields later is visible through this link, because only the key is held here.
        proxyState.getRow$realm().setLink(columnInfo.commerce_priceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * List getter. The RealmList that wraps the row's OsList is created on the first call and kept
     * in imagesRealmList, so later calls return the same live list and not a new wrapper. The
     * cache belongs to this proxy instance; another proxy for the same row builds its own wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<CommerceFile> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesColKey);
            imagesRealmList = new RealmList<CommerceFile>(CommerceFile.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * List setter. During construction it honours acceptDefaultValue and excludeFields, and it
     * turns an unmanaged list into a new list of managed items. Unlike the to-one setters it does
     * not return at that point but falls through to the normal write below. Afterwards the stored
     * list holds exactly the given items in order, or is empty if the value is null.
     */
    public void realmSet$images(RealmList<CommerceFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            // The caller's RealmList is not written to; a new list receives the items. Items that
            // are null or already managed are carried over unchanged. Every other item is copied
            // into the realm with copyToRealmOrUpdate and keeps its position.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CommerceFile> original = value;
                value = new RealmList<CommerceFile>();
                for (CommerceFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both construction calls and normal calls reach this point. getModelList fetches the
        // row's stored link list for this column, and the list is reconciled against value.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesColKey);
        // Same size: overwrite each slot in place; otherwise clear and re-add.
        if (value != null && value.size() == osList.size()) {
            // Example: stored [a, b, c] and value [x, y, z] give setRow at 0, 1 and 2, and the
            // list keeps its length and ends as [x, y, z]. The cast that follows requires each
            // item to be a RealmObjectProxy, and checkValidObject runs on each item before that.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommerceFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Example: stored [a, b, c] and value [x, y] remove all three entries, then add x and
            // y. A null value returns right after the removal, so setting null empties the stored
            // list instead of leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CommerceFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same caching as realmGet$images, kept in product_categoriesRealmList. Calls to add or clear
     * on the returned list write straight to the row's link list, which is how the JSON import
     * fills it.
     */
    @SuppressWarnings("cast")
    public RealmList<ProductCategory> realmGet$product_categories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_categoriesRealmList != null) {
            return product_categoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_categoriesColKey);
            product_categoriesRealmList = new RealmList<ProductCategory>(ProductCategory.class, osList, proxyState.getRealm$realm());
            return product_categoriesRealmList;
        }
    }

    /**
     * Works like realmSet$images, for ProductCategory items. Because construction falls through to
     * the write, an accepted initial list is written into the new row immediately, not saved for
     * later.
     */
    public void realmSet$product_categories(RealmList<ProductCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("product_categories")) {
                return;
            }
            // Example: the unmanaged list [managedCat, newCat, null] becomes [managedCat, copy of
            // newCat, null]; only newCat is copied into the realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductCategory> original = value;
                value = new RealmList<ProductCategory>();
                for (ProductCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_categoriesColKey);
        // Same size: overwrite each slot in place; otherwise clear and re-add.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths keep the slots and overwrite them by index, the same choice
            // insertOrUpdate makes for its lists.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProductCategory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The list is cleared before the null check, so realmSet$product_categories(null)
            // leaves an empty list behind.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProductCategory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Plain nullable string. Nothing here checks the barcode's format or length.
     */
    @SuppressWarnings("cast")
    public String realmGet$barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.barcodeColKey);
    }

    /**
     * With acceptDefaultValue true and a null value, construction stores a null through setNull
     * with the default flag. Otherwise it behaves like the other string setters.
     */
    public void realmSet$barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.barcodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.barcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.barcodeColKey, value);
    }

    /**
     * Kept as a nullable string and not parsed here; any meaning is up to the code that reads it.
     */
    @SuppressWarnings("cast")
    public String realmGet$pricing_by_timepicker() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pricing_by_timepickerColKey);
    }

    /**
     * Same two-path string setter. After construction, null clears the column and any other text
     * replaces it whole.
     */
    public void realmSet$pricing_by_timepicker(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pricing_by_timepickerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pricing_by_timepickerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pricing_by_timepickerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pricing_by_timepickerColKey, value);
    }

    /**
     * The value is kept as text. Ordering rows by this column would compare strings, so "10" would
     * come before "9".
     */
    @SuppressWarnings("cast")
    public String realmGet$sorting_weight() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sorting_weightColKey);
    }

    /**
     * String setter with the usual construction and null handling. No numeric check is made,
     * because the column type is STRING.
     */
    public void realmSet$sorting_weight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Same pattern as the commerce_price getter, but the target is Description.
     * terms_and_conditions also links to Description, in a separate column, so both can point at
     * one Description row or at two different ones.
     */
    public Description realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.descriptionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Description.class, proxyState.getRow$realm().getLink(columnInfo.descriptionColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for description, excluded during construction when the import names
     * "description". An unmanaged value is copied in before linking, exactly as for
     * commerce_price.
     */
    public void realmSet$description(Description value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("description")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.descriptionColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.descriptionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.descriptionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.descriptionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the linked VatDefinition, or null. Each call asks realm.get for a fresh object that
     * is bound to the linked key.
     */
    public VatDefinition realmGet$vatDefinition() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vatDefinitionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VatDefinition.class, proxyState.getRow$realm().getLink(columnInfo.vatDefinitionColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter with the usual construction rules; during construction the exclusion is checked
     * under the key "vatDefinition".
     */
    public void realmSet$vatDefinition(VatDefinition value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vatDefinition")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.vatDefinitionColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.vatDefinitionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vatDefinitionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.vatDefinitionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the second Description link. It is independent of description, so clearing one leaves
     * the other as it was.
     */
    public Description realmGet$terms_and_conditions() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.terms_and_conditionsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Description.class, proxyState.getRow$realm().getLink(columnInfo.terms_and_conditionsColKey), false, Collections.<String>emptyList());
    }

    /**
     * The exclusion key is "terms_and_conditions". The copy and checkValidObject steps match the
     * description setter, because the target class is the same.
     */
    public void realmSet$terms_and_conditions(Description value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("terms_and_conditions")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.terms_and_conditionsColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.terms_and_conditionsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.terms_and_conditionsColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.terms_and_conditionsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Required boolean column, so there is no null case to handle.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$exclude_discounts() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.exclude_discountsColKey);
    }

    /**
     * The parameter is a primitive boolean, so there is no null branch. Both JSON readers reject a
     * null for this field before they call here.
     */
    public void realmSet$exclude_discounts(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.exclude_discountsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.exclude_discountsColKey, value);
    }

    /**
     * Required boolean read straight from the row.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$popup() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.popupColKey);
    }

    /**
     * Same boolean setter pattern. Under construction, a false value is still written as an
     * initial value when the context accepts initial values.
     */
    public void realmSet$popup(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.popupColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.popupColKey, value);
    }

    /**
     * Required boolean column, read after the realm check.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$require_comment() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.require_commentColKey);
    }

    /**
     * Boolean setter. A value is dropped during construction only when acceptDefaultValue is
     * false.
     */
    public void realmSet$require_comment(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.require_commentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.require_commentColKey, value);
    }

    /**
     * Required boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$pay_ahead() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pay_aheadColKey);
    }

    /**
     * Boolean setter with the usual two paths.
     */
    public void realmSet$pay_ahead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pay_aheadColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pay_aheadColKey, value);
    }

    /**
     * Required boolean column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$pay_what_you_want() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.pay_what_you_wantColKey);
    }

    /**
     * Boolean setter with the usual two paths.
     */
    public void realmSet$pay_what_you_want(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.pay_what_you_wantColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.pay_what_you_wantColKey, value);
    }

    /**
     * Cached wrapper for the Unit list in variation_sets. It is separate from variationSets, which
     * is a different column that holds Variation rows.
     */
    @SuppressWarnings("cast")
    public RealmList<Unit> realmGet$variation_sets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (variation_setsRealmList != null) {
            return variation_setsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.variation_setsColKey);
            variation_setsRealmList = new RealmList<Unit>(Unit.class, osList, proxyState.getRealm$realm());
            return variation_setsRealmList;
        }
    }

    /**
     * List setter for Unit items. The exclusion key is "variation_sets", and the stored list is
     * then matched to the value by overwriting slots or by clearing and re-adding.
     */
    public void realmSet$variation_sets(RealmList<Unit> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("variation_sets")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Unit> original = value;
                value = new RealmList<Unit>();
                for (Unit item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.variation_setsColKey);
        // Same size: overwrite each slot in place; otherwise clear and re-add.
        if (value != null && value.size() == osList.size()) {
            // Same size: the Unit references are swapped in place at each index.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Unit linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different size or null: the stored list is emptied first, and a null value stops
            // here.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Unit linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Cached wrapper for default_variations. It is its own column of Unit links, separate from
     * variation_sets.
     */
    @SuppressWarnings("cast")
    public RealmList<Unit> realmGet$default_variations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (default_variationsRealmList != null) {
            return default_variationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.default_variationsColKey);
            default_variationsRealmList = new RealmList<Unit>(Unit.class, osList, proxyState.getRealm$realm());
            return default_variationsRealmList;
        }
    }

    /**
     * Same list-setter flow, keyed "default_variations" in excludeFields.
     */
    public void realmSet$default_variations(RealmList<Unit> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("default_variations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Unit> original = value;
                value = new RealmList<Unit>();
                for (Unit item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.default_variationsColKey);
        // Same size: overwrite each slot in place; otherwise clear and re-add.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Unit linkedObject = value.get(i);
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
                Unit linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Cached wrapper for the Variation list in variationSets.
     */
    @SuppressWarnings("cast")
    public RealmList<Variation> realmGet$variationSets() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (variationSetsRealmList != null) {
            return variationSetsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.variationSetsColKey);
            variationSetsRealmList = new RealmList<Variation>(Variation.class, osList, proxyState.getRealm$realm());
            return variationSetsRealmList;
        }
    }

    /**
     * List setter for Variation items, keyed "variationSets" for exclusion during construction.
     */
    public void realmSet$variationSets(RealmList<Variation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("variationSets")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Variation> original = value;
                value = new RealmList<Variation>();
                for (Variation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.variationSetsColKey);
        // Same size: overwrite each slot in place; otherwise clear and re-add.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Variation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A length change always rebuilds the list. Example: stored 4 items and a 5-item value
            // give 4 removals and 5 additions.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Variation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Cached wrapper for the Variation list in defaultVariations.
     */
    @SuppressWarnings("cast")
    public RealmList<Variation> realmGet$defaultVariations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (defaultVariationsRealmList != null) {
            return defaultVariationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.defaultVariationsColKey);
            defaultVariationsRealmList = new RealmList<Variation>(Variation.class, osList, proxyState.getRealm$realm());
            return defaultVariationsRealmList;
        }
    }

    /**
     * List setter for Variation items, keyed "defaultVariations" for exclusion.
     */
    public void realmSet$defaultVariations(RealmList<Variation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("defaultVariations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Variation> original = value;
                value = new RealmList<Variation>();
                for (Variation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.defaultVariationsColKey);
        // Same size: overwrite each slot in place; otherwise clear and re-add.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Variation linkedObject = value.get(i);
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
                Variation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The last of the 24 columns in schema order; the JSON readers, insert and toString also
     * handle it last.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$display_created_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.display_created_timeColKey);
    }

    /**
     * Boolean setter with the usual two paths.
     */
    public void realmSet$display_created_time(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.display_created_timeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.display_created_timeColKey, value);
    }

    /**
     * Declares the table layout: the name "Product", 24 persisted properties and no computed ones,
     * each given with type and with primary-key, indexed and required flags. ProductColumnInfo
     * looks up its keys by these names, so renaming a property means changing both places.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Product", false, 24, 0);
        // _id is the primary key: it is a string, it is not indexed, and it is nullable.
        builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, false);
        // product_id is required (last flag true), which is why both JSON readers reject a null
        // for it.
        builder.addPersistedProperty("", "product_id", RealmFieldType.INTEGER, false, false, true);
        // The other string properties are optional: not a key, not indexed, not required.
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sku", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        // An OBJECT link holds at most one row of the named class, and may be null.
        builder.addPersistedLinkProperty("", "commerce_price", RealmFieldType.OBJECT, "CommercePrice");
        // A LIST link holds an ordered list of rows of the named class.
        builder.addPersistedLinkProperty("", "images", RealmFieldType.LIST, "CommerceFile");
        builder.addPersistedLinkProperty("", "product_categories", RealmFieldType.LIST, "ProductCategory");
        builder.addPersistedProperty("", "barcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pricing_by_timepicker", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sorting_weight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "description", RealmFieldType.OBJECT, "Description");
        builder.addPersistedLinkProperty("", "vatDefinition", RealmFieldType.OBJECT, "VatDefinition");
        // terms_and_conditions reuses the Description class, in a column of its own.
        builder.addPersistedLinkProperty("", "terms_and_conditions", RealmFieldType.OBJECT, "Description");
        // All six boolean properties are marked required.
        builder.addPersistedProperty("", "exclude_discounts", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "popup", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "require_comment", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "pay_ahead", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "pay_what_you_want", RealmFieldType.BOOLEAN, false, false, true);
        // The two list pairs target different classes: variation_sets and default_variations hold
        // Unit rows, while variationSets and defaultVariations hold Variation rows.
        builder.addPersistedLinkProperty("", "variation_sets", RealmFieldType.LIST, "Unit");
        builder.addPersistedLinkProperty("", "default_variations", RealmFieldType.LIST, "Unit");
        builder.addPersistedLinkProperty("", "variationSets", RealmFieldType.LIST, "Variation");
        builder.addPersistedLinkProperty("", "defaultVariations", RealmFieldType.LIST, "Variation");
        builder.addPersistedProperty("", "display_created_time", RealmFieldType.BOOLEAN, false, false, true);
        // build() freezes the layout; the result is stored once in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the layout built when the class loaded; it lists the 24 properties that the table is
     * expected to have.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Keys are read from the schemaInfo passed in, so each schema gets its own ProductColumnInfo.
     */
    public static ProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductColumnInfo(schemaInfo);
    }

    /**
     * Must match the name given to the schema builder and to ProductColumnInfo, "Product".
     */
    public static String getSimpleClassName() {
        return "Product";
    }

    /**
     * The same table name, exposed as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Product";
    }

    /**
     * Writes one JSON object into the Product table and returns the managed object. With update
     * true, an existing row whose _id matches is reused. Otherwise, or when nothing matches, a new
     * row is created with that _id, and every link or list key present in the JSON is excluded
     * from initial values. Only keys present in the JSON are written afterwards, so on an update
     * the other columns keep their stored values. Nested objects and arrays go through the related
     * classes' createOrUpdateUsingJsonObject with the same update flag.
     */
    public static Product createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 10 matches the link and list fields that can be excluded below:
        // commerce_price, images, product_categories, description, vatDefinition,
        // terms_and_conditions and the four variation lists.
        final List<String> excludeFields = new ArrayList<String>(10);
        Product obj = null;
        if (update) {
            Table table = realm.getTable(Product.class);
            ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
            long pkColumnKey = columnInfo._idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null _id is matched with findFirstNull against a row whose key is null; any
            // other value is looked up as a string.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
            }
            // On a match, the proxy is bound to the found row through the object context with
            // acceptDefaultValue false and nothing excluded. The finally block clears the context
            // even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Product.class), false, Collections.<String> emptyList());
                    obj = new io.realm.is_renbevex_pos_ProductRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row had this _id.
        if (obj == null) {
            // Every link or list key present in the JSON is excluded, even one whose value is
            // null, so the JSON value and not an initial value decides the field.
            if (json.has("commerce_price")) {
                excludeFields.add("commerce_price");
            }
            if (json.has("images")) {
                excludeFields.add("images");
            }
            if (json.has("product_categories")) {
                excludeFields.add("product_categories");
            }
            if (json.has("description")) {
                excludeFields.add("description");
            }
            if (json.has("vatDefinition")) {
                excludeFields.add("vatDefinition");
            }
            if (json.has("terms_and_conditions")) {
                excludeFields.add("terms_and_conditions");
            }
            if (json.has("variation_sets")) {
                excludeFields.add("variation_sets");
            }
            if (json.has("default_variations")) {
                excludeFields.add("default_variations");
            }
            if (json.has("variationSets")) {
                excludeFields.add("variationSets");
            }
            if (json.has("defaultVariations")) {
                excludeFields.add("defaultVariations");
            }
            // _id must be present. A present null still creates a row, keyed by null. The third
            // argument is the flag that the setters read back as acceptDefaultValue during
            // construction.
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.is_renbevex_pos_ProductRealmProxy) realm.createObjectInternal(Product.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.is_renbevex_pos_ProductRealmProxy) realm.createObjectInternal(Product.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                // With no _id key at all, nothing is created and the call fails.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }

        // From here on obj is managed and construction has finished, so each setter writes to the
        // row directly. An absent key leaves its column alone: the stored value on an update, the
        // initial value on creation.
        final is_renbevex_pos_ProductRealmProxyInterface objProxy = (is_renbevex_pos_ProductRealmProxyInterface) obj;
        // A required field rejects a JSON null with IllegalArgumentException instead of writing
        // it. Fields set before it in this call are not undone here.
        if (json.has("product_id")) {
            if (json.isNull("product_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_id' to null.");
            } else {
                objProxy.realmSet$product_id((long) json.getLong("product_id"));
            }
        }
        // A nullable field maps a JSON null to a null column.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("sku")) {
            if (json.isNull("sku")) {
                objProxy.realmSet$sku(null);
            } else {
                objProxy.realmSet$sku((String) json.getString("sku"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // The nested object is imported first, with the same update flag, and the managed object
        // it returns is linked. A JSON null clears the link.
        if (json.has("commerce_price")) {
            if (json.isNull("commerce_price")) {
                objProxy.realmSet$commerce_price(null);
            } else {
                CommercePrice commerce_priceObj = is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("commerce_price"), update);
                objProxy.realmSet$commerce_price(commerce_priceObj);
            }
        }
        // An array replaces the whole list: the stored items are cleared, then each element is
        // imported through the CommerceFile proxy and appended in array order. Example: stored [a,
        // b] and JSON [{...}] leave a one-item list, and JSON [] leaves it empty. A JSON null also
        // empties it, through the setter.
        if (json.has("images")) {
            if (json.isNull("images")) {
                objProxy.realmSet$images(null);
            } else {
                // realmGet$images returns the cached wrapper, so the clear and each add inside the
                // loop act on the same live list.
                objProxy.realmGet$images().clear();
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    CommerceFile item = is_renbevex_pos_CommerceFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$images().add(item);
                }
            }
        }
        // Same replace-all handling, with elements built by the ProductCategory proxy.
        if (json.has("product_categories")) {
            if (json.isNull("product_categories")) {
                objProxy.realmSet$product_categories(null);
            } else {
                objProxy.realmGet$product_categories().clear();
                JSONArray array = json.getJSONArray("product_categories");
                for (int i = 0; i < array.length(); i++) {
                    ProductCategory item = is_renbevex_pos_ProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$product_categories().add(item);
                }
            }
        }
        if (json.has("barcode")) {
            if (json.isNull("barcode")) {
                objProxy.realmSet$barcode(null);
            } else {
                objProxy.realmSet$barcode((String) json.getString("barcode"));
            }
        }
        if (json.has("pricing_by_timepicker")) {
            if (json.isNull("pricing_by_timepicker")) {
                objProxy.realmSet$pricing_by_timepicker(null);
            } else {
                objProxy.realmSet$pricing_by_timepicker((String) json.getString("pricing_by_timepicker"));
            }
        }
        if (json.has("sorting_weight")) {
            if (json.isNull("sorting_weight")) {
                objProxy.realmSet$sorting_weight(null);
            } else {
                objProxy.realmSet$sorting_weight((String) json.getString("sorting_weight"));
            }
        }
        // The nested Description is imported with the same update flag and then linked.
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                Description descriptionObj = is_renbevex_pos_DescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("description"), update);
                objProxy.realmSet$description(descriptionObj);
            }
        }
        if (json.has("vatDefinition")) {
            if (json.isNull("vatDefinition")) {
                objProxy.realmSet$vatDefinition(null);
            } else {
                VatDefinition vatDefinitionObj = is_renbevex_pos_VatDefinitionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vatDefinition"), update);
                objProxy.realmSet$vatDefinition(vatDefinitionObj);
            }
        }
        // Uses the same Description importer as description but fills its own link.
        if (json.has("terms_and_conditions")) {
            if (json.isNull("terms_and_conditions")) {
                objProxy.realmSet$terms_and_conditions(null);
            } else {
                Description terms_and_conditionsObj = is_renbevex_pos_DescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("terms_and_conditions"), update);
                objProxy.realmSet$terms_and_conditions(terms_and_conditionsObj);
            }
        }
        // All six boolean keys follow one rule: present with a value sets it, present and null
        // throws, absent leaves the column alone.
        if (json.has("exclude_discounts")) {
            if (json.isNull("exclude_discounts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'exclude_discounts' to null.");
            } else {
                objProxy.realmSet$exclude_discounts((boolean) json.getBoolean("exclude_discounts"));
            }
        }
        if (json.has("popup")) {
            if (json.isNull("popup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'popup' to null.");
            } else {
                objProxy.realmSet$popup((boolean) json.getBoolean("popup"));
            }
        }
        if (json.has("require_comment")) {
            if (json.isNull("require_comment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'require_comment' to null.");
            } else {
                objProxy.realmSet$require_comment((boolean) json.getBoolean("require_comment"));
            }
        }
        if (json.has("pay_ahead")) {
            if (json.isNull("pay_ahead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pay_ahead' to null.");
            } else {
                objProxy.realmSet$pay_ahead((boolean) json.getBoolean("pay_ahead"));
            }
        }
        if (json.has("pay_what_you_want")) {
            if (json.isNull("pay_what_you_want")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pay_what_you_want' to null.");
            } else {
                objProxy.realmSet$pay_what_you_want((boolean) json.getBoolean("pay_what_you_want"));
            }
        }
        // Unit array: the list is cleared and then rebuilt from the JSON in order.
        if (json.has("variation_sets")) {
            if (json.isNull("variation_sets")) {
                objProxy.realmSet$variation_sets(null);
            } else {
                objProxy.realmGet$variation_sets().clear();
                JSONArray array = json.getJSONArray("variation_sets");
                for (int i = 0; i < array.length(); i++) {
                    Unit item = is_renbevex_pos_UnitRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$variation_sets().add(item);
                }
            }
        }
        if (json.has("default_variations")) {
            if (json.isNull("default_variations")) {
                objProxy.realmSet$default_variations(null);
            } else {
                objProxy.realmGet$default_variations().clear();
                JSONArray array = json.getJSONArray("default_variations");
                for (int i = 0; i < array.length(); i++) {
                    Unit item = is_renbevex_pos_UnitRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$default_variations().add(item);
                }
            }
        }
        // Variation array for variationSets, imported through the Variation proxy.
        if (json.has("variationSets")) {
            if (json.isNull("variationSets")) {
                objProxy.realmSet$variationSets(null);
            } else {
                objProxy.realmGet$variationSets().clear();
                JSONArray array = json.getJSONArray("variationSets");
                for (int i = 0; i < array.length(); i++) {
                    Variation item = is_renbevex_pos_VariationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$variationSets().add(item);
                }
            }
        }
        if (json.has("defaultVariations")) {
            if (json.isNull("defaultVariations")) {
                objProxy.realmSet$defaultVariations(null);
            } else {
                objProxy.realmGet$defaultVariations().clear();
                JSONArray array = json.getJSONArray("defaultVariations");
                for (int i = 0; i < array.length(); i++) {
                    Variation item = is_renbevex_pos_VariationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$defaultVariations().add(item);
                }
            }
        }
        if (json.has("display_created_time")) {
            if (json.isNull("display_created_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'display_created_time' to null.");
            } else {
                objProxy.realmSet$display_created_time((boolean) json.getBoolean("display_created_time"));
            }
        }
        // Returns the managed proxy, whichever branch produced it.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Product, then copies that object into the realm in
     * a single step. Keys may come in any order, and unknown keys are skipped. Nested objects and
     * arrays are read by the related classes' createUsingJsonStream. The _id key must appear, or
     * IllegalArgumentException is thrown once the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static Product createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged Product is filled here, so none of the setter calls below touch the
        // database.
        Product obj = new Product();
        final is_renbevex_pos_ProductRealmProxyInterface objProxy = (is_renbevex_pos_ProductRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks only whether the key appeared; its value may be null.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_id")) {
                // A JSON null has to be consumed with skipValue, because nextString does not
                // accept a null token; the field is then set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_id(null);
                } else {
                    objProxy.realmSet$_id((String) reader.nextString());
                }
                // A null _id still counts as present; only an absent key fails the check after the
                // loop.
                hasPrimaryKey = true;
            } else if (name.equals("product_id")) {
                // Required long: the null token is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_id' to null.");
                } else {
                    // nextLong reads the number for the required product_id column.
                    objProxy.realmSet$product_id((long) reader.nextLong());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("sku")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sku(null);
                } else {
                    objProxy.realmSet$sku((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("commerce_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$commerce_price(null);
                } else {
                    // The nested call consumes the whole nested object and leaves the reader at
                    // the next key of this object.
                    CommercePrice commerce_priceObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$commerce_price(commerce_priceObj);
                }
            } else if (name.equals("images")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$images(null);
                } else {
                    // An empty list is assigned first, and then the array's elements are appended
                    // through the getter in order.
                    objProxy.realmSet$images(new RealmList<CommerceFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CommerceFile item = is_renbevex_pos_CommerceFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$images().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_categories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$product_categories(null);
                } else {
                    objProxy.realmSet$product_categories(new RealmList<ProductCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductCategory item = is_renbevex_pos_ProductCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$product_categories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("barcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$barcode(null);
                } else {
                    objProxy.realmSet$barcode((String) reader.nextString());
                }
            } else if (name.equals("pricing_by_timepicker")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pricing_by_timepicker(null);
                } else {
                    objProxy.realmSet$pricing_by_timepicker((String) reader.nextString());
                }
            } else if (name.equals("sorting_weight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sorting_weight(null);
                } else {
                    objProxy.realmSet$sorting_weight((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    Description descriptionObj = is_renbevex_pos_DescriptionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$description(descriptionObj);
                }
            } else if (name.equals("vatDefinition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vatDefinition(null);
                } else {
                    VatDefinition vatDefinitionObj = is_renbevex_pos_VatDefinitionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$vatDefinition(vatDefinitionObj);
                }
            } else if (name.equals("terms_and_conditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$terms_and_conditions(null);
                } else {
                    Description terms_and_conditionsObj = is_renbevex_pos_DescriptionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$terms_and_conditions(terms_and_conditionsObj);
                }
            } else if (name.equals("exclude_discounts")) {
                // Required boolean: the null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'exclude_discounts' to null.");
                } else {
                    // nextBoolean reads a JSON true or false for the flag.
                    objProxy.realmSet$exclude_discounts((boolean) reader.nextBoolean());
                }
            } else if (name.equals("popup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'popup' to null.");
                } else {
                    objProxy.realmSet$popup((boolean) reader.nextBoolean());
                }
            } else if (name.equals("require_comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'require_comment' to null.");
                } else {
                    objProxy.realmSet$require_comment((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pay_ahead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pay_ahead' to null.");
                } else {
                    objProxy.realmSet$pay_ahead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pay_what_you_want")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pay_what_you_want' to null.");
                } else {
                    objProxy.realmSet$pay_what_you_want((boolean) reader.nextBoolean());
                }
            } else if (name.equals("variation_sets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$variation_sets(null);
                } else {
                    objProxy.realmSet$variation_sets(new RealmList<Unit>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Unit item = is_renbevex_pos_UnitRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$variation_sets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("default_variations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$default_variations(null);
                } else {
                    objProxy.realmSet$default_variations(new RealmList<Unit>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Unit item = is_renbevex_pos_UnitRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$default_variations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("variationSets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$variationSets(null);
                } else {
                    objProxy.realmSet$variationSets(new RealmList<Variation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Variation item = is_renbevex_pos_VariationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$variationSets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("defaultVariations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$defaultVariations(null);
                } else {
                    objProxy.realmSet$defaultVariations(new RealmList<Variation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Variation item = is_renbevex_pos_VariationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$defaultVariations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("display_created_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'display_created_time' to null.");
                } else {
                    objProxy.realmSet$display_created_time((boolean) reader.nextBoolean());
                }
            } else {
                // A key that matches no field is skipped together with its whole value, nested
                // objects included.
                reader.skipValue();
            }
        }
        // endObject runs before the primary-key check, so the reader has moved past this object
        // when the exception is thrown.
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
        }
        // copyToRealmOrUpdate writes the whole unmanaged graph, updating a row whose _id matches
        // instead of adding a second one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is set, the constructor reads it through
     * realm$injectObjectContext, and the context is cleared so that later constructions cannot
     * pick up this row.
     */
    static is_renbevex_pos_ProductRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Product.class), false, Collections.<String>emptyList());
        io.realm.is_renbevex_pos_ProductRealmProxy obj = new io.realm.is_renbevex_pos_ProductRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Product for the given object. An object already managed in this realm is
     * returned as is. With update true and a row matching its _id, that row is overwritten through
     * update; otherwise a new row is made through copy. The cache ties each source object to the
     * proxy made for it during this call.
     */
    @SuppressWarnings("cast")
    public static Product copyOrUpdate(Realm realm, ProductColumnInfo columnInfo, Product object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Live objects already managed by a realm at this path are returned unchanged. Frozen
        // objects skip this shortcut and are copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live object from a realm on another thread cannot be read here, so it is
                // rejected before any copying starts.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source reached a second time in the same call, for example through a cycle, resolves
        // to the proxy already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        } else {
            Product realmObject = null;
            boolean canUpdate = update;
            // With update requested, look for an existing row by _id; a null key is searched with
            // findFirstNull.
            if (canUpdate) {
                Table table = realm.getTable(Product.class);
                long pkColumnKey = columnInfo._idColKey;
                String value = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$_id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.is_renbevex_pos_ProductRealmProxy();
                        // The cache entry goes in before update runs, so nested references back to
                        // this object reuse this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so fall back to creating one. copy still receives the
                    // original update flag, so linked objects are copied or updated as well.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from a Product and returns the proxy bound to it. The scalar fields go
     * through OsObjectBuilder in a single createNewObject call, the proxy is cached, and then
     * links and lists are filled, each related object taken from the cache or passed to its own
     * proxy's copyOrUpdate.
     */
    public static Product copy(Realm realm, ProductColumnInfo columnInfo, Product newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        } else {
            is_renbevex_pos_ProductRealmProxyInterface realmObjectSource = (is_renbevex_pos_ProductRealmProxyInterface) newObject;
            Table table = realm.getTable(Product.class);
            // flags is the caller's ImportFlag set, handed to the builder, which applies it when
            // writing.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
            // _id is written with the other scalars so that the row is created with its primary
            // key in place; realmSet$_id could not set it later.
            builder.addInteger(columnInfo.product_idColKey, realmObjectSource.realmGet$product_id());
            builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
            builder.addString(columnInfo.skuColKey, realmObjectSource.realmGet$sku());
            builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
            builder.addString(columnInfo.barcodeColKey, realmObjectSource.realmGet$barcode());
            builder.addString(columnInfo.pricing_by_timepickerColKey, realmObjectSource.realmGet$pricing_by_timepicker());
            builder.addString(columnInfo.sorting_weightColKey, realmObjectSource.realmGet$sorting_weight());
            builder.addBoolean(columnInfo.exclude_discountsColKey, realmObjectSource.realmGet$exclude_discounts());
            builder.addBoolean(columnInfo.popupColKey, realmObjectSource.realmGet$popup());
            builder.addBoolean(columnInfo.require_commentColKey, realmObjectSource.realmGet$require_comment());
            builder.addBoolean(columnInfo.pay_aheadColKey, realmObjectSource.realmGet$pay_ahead());
            builder.addBoolean(columnInfo.pay_what_you_wantColKey, realmObjectSource.realmGet$pay_what_you_want());
            builder.addBoolean(columnInfo.display_created_timeColKey, realmObjectSource.realmGet$display_created_time());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // The proxy comes from newProxyInstance, so its constructor has finished, and the link
            // setters below take the normal path and write to the row at once.
            io.realm.is_renbevex_pos_ProductRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            CommercePrice commerce_priceObj = realmObjectSource.realmGet$commerce_price();
            // To-one links: null clears the link, a cached source reuses its proxy, and anything
            // else is copied or updated recursively with the same cache and flags.
            if (commerce_priceObj == null) {
                realmObjectCopy.realmSet$commerce_price(null);
            } else {
                CommercePrice cachecommerce_price = (CommercePrice) cache.get(commerce_priceObj);
                if (cachecommerce_price != null) {
                    realmObjectCopy.realmSet$commerce_price(cachecommerce_price);
                } else {
                    realmObjectCopy.realmSet$commerce_price(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), commerce_priceObj, update, cache, flags));
                }
            }

            RealmList<CommerceFile> imagesList = realmObjectSource.realmGet$images();
            // A null source list leaves the new row's list untouched. Otherwise the list is
            // cleared and rebuilt in source order, each item resolved through the cache first.
            if (imagesList != null) {
                RealmList<CommerceFile> imagesRealmList = realmObjectCopy.realmGet$images();
                imagesRealmList.clear();
                for (int i = 0; i < imagesList.size(); i++) {
                    CommerceFile imagesItem = imagesList.get(i);
                    CommerceFile cacheimages = (CommerceFile) cache.get(imagesItem);
                    if (cacheimages != null) {
                        imagesRealmList.add(cacheimages);
                    } else {
                        imagesRealmList.add(is_renbevex_pos_CommerceFileRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommerceFileRealmProxy.CommerceFileColumnInfo) realm.getSchema().getColumnInfo(CommerceFile.class), imagesItem, update, cache, flags));
                    }
                }
            }

            // Same rebuild for product categories; a category shared with another list in the same
            // graph resolves to one proxy through the cache.
            RealmList<ProductCategory> product_categoriesList = realmObjectSource.realmGet$product_categories();
            if (product_categoriesList != null) {
                RealmList<ProductCategory> product_categoriesRealmList = realmObjectCopy.realmGet$product_categories();
                product_categoriesRealmList.clear();
                for (int i = 0; i < product_categoriesList.size(); i++) {
                    ProductCategory product_categoriesItem = product_categoriesList.get(i);
                    ProductCategory cacheproduct_categories = (ProductCategory) cache.get(product_categoriesItem);
                    if (cacheproduct_categories != null) {
                        product_categoriesRealmList.add(cacheproduct_categories);
                    } else {
                        product_categoriesRealmList.add(is_renbevex_pos_ProductCategoryRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_ProductCategoryRealmProxy.ProductCategoryColumnInfo) realm.getSchema().getColumnInfo(ProductCategory.class), product_categoriesItem, update, cache, flags));
                    }
                }
            }

            // description and terms_and_conditions are resolved separately, but a Description
            // object used for both hits the cache the second time.
            Description descriptionObj = realmObjectSource.realmGet$description();
            if (descriptionObj == null) {
                realmObjectCopy.realmSet$description(null);
            } else {
                Description cachedescription = (Description) cache.get(descriptionObj);
                if (cachedescription != null) {
                    realmObjectCopy.realmSet$description(cachedescription);
                } else {
                    realmObjectCopy.realmSet$description(is_renbevex_pos_DescriptionRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_DescriptionRealmProxy.DescriptionColumnInfo) realm.getSchema().getColumnInfo(Description.class), descriptionObj, update, cache, flags));
                }
            }

            VatDefinition vatDefinitionObj = realmObjectSource.realmGet$vatDefinition();
            if (vatDefinitionObj == null) {
                realmObjectCopy.realmSet$vatDefinition(null);
            } else {
                VatDefinition cachevatDefinition = (VatDefinition) cache.get(vatDefinitionObj);
                if (cachevatDefinition != null) {
                    realmObjectCopy.realmSet$vatDefinition(cachevatDefinition);
                } else {
                    realmObjectCopy.realmSet$vatDefinition(is_renbevex_pos_VatDefinitionRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VatDefinitionRealmProxy.VatDefinitionColumnInfo) realm.getSchema().getColumnInfo(VatDefinition.class), vatDefinitionObj, update, cache, flags));
                }
            }

            Description terms_and_conditionsObj = realmObjectSource.realmGet$terms_and_conditions();
            if (terms_and_conditionsObj == null) {
                realmObjectCopy.realmSet$terms_and_conditions(null);
            } else {
                Description cacheterms_and_conditions = (Description) cache.get(terms_and_conditionsObj);
                if (cacheterms_and_conditions != null) {
                    realmObjectCopy.realmSet$terms_and_conditions(cacheterms_and_conditions);
                } else {
                    realmObjectCopy.realmSet$terms_and_conditions(is_renbevex_pos_DescriptionRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_DescriptionRealmProxy.DescriptionColumnInfo) realm.getSchema().getColumnInfo(Description.class), terms_and_conditionsObj, update, cache, flags));
                }
            }

            // The Unit lists and then the Variation lists are rebuilt the same way, each through
            // its own proxy's copyOrUpdate.
            RealmList<Unit> variation_setsList = realmObjectSource.realmGet$variation_sets();
            if (variation_setsList != null) {
                RealmList<Unit> variation_setsRealmList = realmObjectCopy.realmGet$variation_sets();
                variation_setsRealmList.clear();
                for (int i = 0; i < variation_setsList.size(); i++) {
                    Unit variation_setsItem = variation_setsList.get(i);
                    Unit cachevariation_sets = (Unit) cache.get(variation_setsItem);
                    if (cachevariation_sets != null) {
                        variation_setsRealmList.add(cachevariation_sets);
                    } else {
                        variation_setsRealmList.add(is_renbevex_pos_UnitRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_UnitRealmProxy.UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class), variation_setsItem, update, cache, flags));
                    }
                }
            }

            RealmList<Unit> default_variationsList = realmObjectSource.realmGet$default_variations();
            if (default_variationsList != null) {
                RealmList<Unit> default_variationsRealmList = realmObjectCopy.realmGet$default_variations();
                default_variationsRealmList.clear();
                for (int i = 0; i < default_variationsList.size(); i++) {
                    Unit default_variationsItem = default_variationsList.get(i);
                    Unit cachedefault_variations = (Unit) cache.get(default_variationsItem);
                    if (cachedefault_variations != null) {
                        default_variationsRealmList.add(cachedefault_variations);
                    } else {
                        default_variationsRealmList.add(is_renbevex_pos_UnitRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_UnitRealmProxy.UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class), default_variationsItem, update, cache, flags));
                    }
                }
            }

            RealmList<Variation> variationSetsList = realmObjectSource.realmGet$variationSets();
            if (variationSetsList != null) {
                RealmList<Variation> variationSetsRealmList = realmObjectCopy.realmGet$variationSets();
                variationSetsRealmList.clear();
                for (int i = 0; i < variationSetsList.size(); i++) {
                    Variation variationSetsItem = variationSetsList.get(i);
                    Variation cachevariationSets = (Variation) cache.get(variationSetsItem);
                    if (cachevariationSets != null) {
                        variationSetsRealmList.add(cachevariationSets);
                    } else {
                        variationSetsRealmList.add(is_renbevex_pos_VariationRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VariationRealmProxy.VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class), variationSetsItem, update, cache, flags));
                    }
                }
            }

            RealmList<Variation> defaultVariationsList = realmObjectSource.realmGet$defaultVariations();
            if (defaultVariationsList != null) {
                RealmList<Variation> defaultVariationsRealmList = realmObjectCopy.realmGet$defaultVariations();
                defaultVariationsRealmList.clear();
                for (int i = 0; i < defaultVariationsList.size(); i++) {
                    Variation defaultVariationsItem = defaultVariationsList.get(i);
                    Variation cachedefaultVariations = (Variation) cache.get(defaultVariationsItem);
                    if (cachedefaultVariations != null) {
                        defaultVariationsRealmList.add(cachedefaultVariations);
                    } else {
                        defaultVariationsRealmList.add(is_renbevex_pos_VariationRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VariationRealmProxy.VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class), defaultVariationsItem, update, cache, flags));
                    }
                }
            }

            // The returned proxy is the same object stored in the cache for newObject.
            return realmObjectCopy;
        }
    }

    /**
     * Writes one Product and everything it links to through native table calls, and returns the
     * row's object key without building proxies. Unlike copy, a clash on _id is not merged: an
     * existing row with the same key leads to throwDuplicatePrimaryKeyException. Null strings and
     * null links are skipped, which leaves the new row's columns as they were created.
     */
    public static long insert(Realm realm, Product object, Map<RealmModel,Long> cache) {
        // A live object already in this realm is not written again; its existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        // The key is read as an Object so that one lookup covers both the null case and the string
        // case.
        Object primaryKeyValue = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$_id();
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
        // Cached before the links are written, so a linked object that points back at this Product
        // finds its key in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        // product_id is always written, since a long cannot be null. The trailing false marks the
        // value as not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.product_idColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$product_id(), false);
        String realmGet$title = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$title();
        // A null string is skipped rather than written as null, so on this freshly created row the
        // column keeps its initial state.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        String realmGet$sku = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$sku();
        if (realmGet$sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuColKey, rowIndex, realmGet$sku, false);
        }
        String realmGet$type = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }

        // A linked CommercePrice is inserted first, unless the cache already holds its key, and
        // its key is then stored in the link column.
        CommercePrice commerce_priceObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$commerce_price();
        if (commerce_priceObj != null) {
            Long cachecommerce_price = cache.get(commerce_priceObj);
            if (cachecommerce_price == null) {
                cachecommerce_price = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, commerce_priceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commerce_priceColKey, rowIndex, cachecommerce_price, false);
        }

        RealmList<CommerceFile> imagesList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$images();
        if (imagesList != null) {
            // A fresh OsList is opened on the new row for each list column. Items are only
            // appended, because the row was just created.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
            for (CommerceFile imagesItem : imagesList) {
                Long cacheitem = cache.get(imagesItem);
                if (cacheitem == null) {
                    cacheitem = is_renbevex_pos_CommerceFileRealmProxy.insert(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheitem);
            }
        }

        RealmList<ProductCategory> product_categoriesList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$product_categories();
        if (product_categoriesList != null) {
            OsList product_categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_categoriesColKey);
            for (ProductCategory product_categoriesItem : product_categoriesList) {
                Long cacheitem = cache.get(product_categoriesItem);
                if (cacheitem == null) {
                    cacheitem = is_renbevex_pos_ProductCategoryRealmProxy.insert(realm, product_categoriesItem, cache);
                }
                product_categoriesOsList.addRow(cacheitem);
            }
        }

        String realmGet$barcode = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
        }
        String realmGet$pricing_by_timepicker = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pricing_by_timepicker();
        if (realmGet$pricing_by_timepicker != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pricing_by_timepickerColKey, rowIndex, realmGet$pricing_by_timepicker, false);
        }
        String realmGet$sorting_weight = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$sorting_weight();
        if (realmGet$sorting_weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, realmGet$sorting_weight, false);
        }

        Description descriptionObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$description();
        if (descriptionObj != null) {
            Long cachedescription = cache.get(descriptionObj);
            if (cachedescription == null) {
                cachedescription = is_renbevex_pos_DescriptionRealmProxy.insert(realm, descriptionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.descriptionColKey, rowIndex, cachedescription, false);
        }

        VatDefinition vatDefinitionObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$vatDefinition();
        if (vatDefinitionObj != null) {
            Long cachevatDefinition = cache.get(vatDefinitionObj);
            if (cachevatDefinition == null) {
                cachevatDefinition = is_renbevex_pos_VatDefinitionRealmProxy.insert(realm, vatDefinitionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vatDefinitionColKey, rowIndex, cachevatDefinition, false);
        }

        Description terms_and_conditionsObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$terms_and_conditions();
        if (terms_and_conditionsObj != null) {
            Long cacheterms_and_conditions = cache.get(terms_and_conditionsObj);
            if (cacheterms_and_conditions == null) {
                cacheterms_and_conditions = is_renbevex_pos_DescriptionRealmProxy.insert(realm, terms_and_conditionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.terms_and_conditionsColKey, rowIndex, cacheterms_and_conditions, false);
        }
        // The booleans are primitives, so all five here, and display_created_time later, are
        // written without a check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exclude_discountsColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$exclude_discounts(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.popupColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$popup(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.require_commentColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$require_comment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pay_aheadColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pay_ahead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pay_what_you_wantColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pay_what_you_want(), false);

        RealmList<Unit> variation_setsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$variation_sets();
        if (variation_setsList != null) {
            OsList variation_setsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.variation_setsColKey);
            for (Unit variation_setsItem : variation_setsList) {
                Long cacheitem = cache.get(variation_setsItem);
                if (cacheitem == null) {
                    cacheitem = is_renbevex_pos_UnitRealmProxy.insert(realm, variation_setsItem, cache);
                }
                variation_setsOsList.addRow(cacheitem);
            }
        }

        RealmList<Unit> default_variationsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$default_variations();
        if (default_variationsList != null) {
            OsList default_variationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.default_variationsColKey);
            for (Unit default_variationsItem : default_variationsList) {
                Long cacheitem = cache.get(default_variationsItem);
                if (cacheitem == null) {
                    cacheitem = is_renbevex_pos_UnitRealmProxy.insert(realm, default_variationsItem, cache);
                }
                default_variationsOsList.addRow(cacheitem);
            }
        }

        RealmList<Variation> variationSetsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$variationSets();
        if (variationSetsList != null) {
            OsList variationSetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.variationSetsColKey);
            for (Variation variationSetsItem : variationSetsList) {
                Long cacheitem = cache.get(variationSetsItem);
                if (cacheitem == null) {
                    cacheitem = is_renbevex_pos_VariationRealmProxy.insert(realm, variationSetsItem, cache);
                }
                variationSetsOsList.addRow(cacheitem);
            }
        }

        RealmList<Variation> defaultVariationsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$defaultVariations();
        if (defaultVariationsList != null) {
            OsList defaultVariationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultVariationsColKey);
            for (Variation defaultVariationsItem : defaultVariationsList) {
                Long cacheitem = cache.get(defaultVariationsItem);
                if (cacheitem == null) {
                    cacheitem = is_renbevex_pos_VariationRealmProxy.insert(realm, defaultVariationsItem, cache);
                }
                defaultVariationsOsList.addRow(cacheitem);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.display_created_timeColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$display_created_time(), false);
        // rowIndex holds the object key that createRowWithPrimaryKey returned, the same value kept
        // in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, the column info and the native pointer are fetched once, and
     * then each object goes through the same steps. Objects already in the cache are skipped,
     * including those inserted earlier through a link from another object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnKey = columnInfo._idColKey;
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            // The cache check comes before anything else, so the same object listed twice is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object in this realm only records its key, so that later links
                        // to it resolve, and the loop moves on.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single-object insert, a row that already has this _id is not
                    // overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.product_idColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$product_id(), false);
                String realmGet$title = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                String realmGet$sku = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$sku();
                if (realmGet$sku != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skuColKey, rowIndex, realmGet$sku, false);
                }
                String realmGet$type = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }

                CommercePrice commerce_priceObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$commerce_price();
                if (commerce_priceObj != null) {
                    Long cachecommerce_price = cache.get(commerce_priceObj);
                    if (cachecommerce_price == null) {
                        cachecommerce_price = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, commerce_priceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.commerce_priceColKey, rowIndex, cachecommerce_price, false);
                }

                RealmList<CommerceFile> imagesList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$images();
                if (imagesList != null) {
                    OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
                    for (CommerceFile imagesItem : imagesList) {
                        Long cacheitem = cache.get(imagesItem);
                        if (cacheitem == null) {
                            cacheitem = is_renbevex_pos_CommerceFileRealmProxy.insert(realm, imagesItem, cache);
                        }
                        imagesOsList.addRow(cacheitem);
                    }
                }

                RealmList<ProductCategory> product_categoriesList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$product_categories();
                if (product_categoriesList != null) {
                    OsList product_categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_categoriesColKey);
                    for (ProductCategory product_categoriesItem : product_categoriesList) {
                        Long cacheitem = cache.get(product_categoriesItem);
                        if (cacheitem == null) {
                            cacheitem = is_renbevex_pos_ProductCategoryRealmProxy.insert(realm, product_categoriesItem, cache);
                        }
                        product_categoriesOsList.addRow(cacheitem);
                    }
                }

                String realmGet$barcode = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$barcode();
                if (realmGet$barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
                }
                String realmGet$pricing_by_timepicker = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pricing_by_timepicker();
                if (realmGet$pricing_by_timepicker != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pricing_by_timepickerColKey, rowIndex, realmGet$pricing_by_timepicker, false);
                }
                String realmGet$sorting_weight = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$sorting_weight();
                if (realmGet$sorting_weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, realmGet$sorting_weight, false);
                }

                Description descriptionObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$description();
                if (descriptionObj != null) {
                    Long cachedescription = cache.get(descriptionObj);
                    if (cachedescription == null) {
                        cachedescription = is_renbevex_pos_DescriptionRealmProxy.insert(realm, descriptionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.descriptionColKey, rowIndex, cachedescription, false);
                }

                VatDefinition vatDefinitionObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$vatDefinition();
                if (vatDefinitionObj != null) {
                    Long cachevatDefinition = cache.get(vatDefinitionObj);
                    if (cachevatDefinition == null) {
                        cachevatDefinition = is_renbevex_pos_VatDefinitionRealmProxy.insert(realm, vatDefinitionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vatDefinitionColKey, rowIndex, cachevatDefinition, false);
                }

                Description terms_and_conditionsObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$terms_and_conditions();
                if (terms_and_conditionsObj != null) {
                    Long cacheterms_and_conditions = cache.get(terms_and_conditionsObj);
                    if (cacheterms_and_conditions == null) {
                        cacheterms_and_conditions = is_renbevex_pos_DescriptionRealmProxy.insert(realm, terms_and_conditionsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.terms_and_conditionsColKey, rowIndex, cacheterms_and_conditions, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.exclude_discountsColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$exclude_discounts(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.popupColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$popup(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.require_commentColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$require_comment(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pay_aheadColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pay_ahead(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pay_what_you_wantColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pay_what_you_want(), false);

                RealmList<Unit> variation_setsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$variation_sets();
                if (variation_setsList != null) {
                    OsList variation_setsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.variation_setsColKey);
                    for (Unit variation_setsItem : variation_setsList) {
                        Long cacheitem = cache.get(variation_setsItem);
                        if (cacheitem == null) {
                            cacheitem = is_renbevex_pos_UnitRealmProxy.insert(realm, variation_setsItem, cache);
                        }
                        variation_setsOsList.addRow(cacheitem);
                    }
                }

                RealmList<Unit> default_variationsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$default_variations();
                if (default_variationsList != null) {
                    OsList default_variationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.default_variationsColKey);
                    for (Unit default_variationsItem : default_variationsList) {
                        Long cacheitem = cache.get(default_variationsItem);
                        if (cacheitem == null) {
                            cacheitem = is_renbevex_pos_UnitRealmProxy.insert(realm, default_variationsItem, cache);
                        }
                        default_variationsOsList.addRow(cacheitem);
                    }
                }

                RealmList<Variation> variationSetsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$variationSets();
                if (variationSetsList != null) {
                    OsList variationSetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.variationSetsColKey);
                    for (Variation variationSetsItem : variationSetsList) {
                        Long cacheitem = cache.get(variationSetsItem);
                        if (cacheitem == null) {
                            cacheitem = is_renbevex_pos_VariationRealmProxy.insert(realm, variationSetsItem, cache);
                        }
                        variationSetsOsList.addRow(cacheitem);
                    }
                }

                RealmList<Variation> defaultVariationsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$defaultVariations();
                if (defaultVariationsList != null) {
                    OsList defaultVariationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultVariationsColKey);
                    for (Variation defaultVariationsItem : defaultVariationsList) {
                        Long cacheitem = cache.get(defaultVariationsItem);
                        if (cacheitem == null) {
                            cacheitem = is_renbevex_pos_VariationRealmProxy.insert(realm, defaultVariationsItem, cache);
                        }
                        defaultVariationsOsList.addRow(cacheitem);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.display_created_timeColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$display_created_time(), false);
            }
        }
    }

    /**
     * Like insert, but a matching _id updates that row instead of throwing, and every column is
     * rewritten: null strings become null, null links are cleared, and each list is made to match
     * the source. Related objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Product object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnKey = columnInfo._idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A match raises no exception; the found row is simply overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.product_idColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$product_id(), false);
        String realmGet$title = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // The null is written here, where insert skips it, so an existing row loses an old
            // title when the source has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        String realmGet$sku = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$sku();
        if (realmGet$sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuColKey, rowIndex, realmGet$sku, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.skuColKey, rowIndex, false);
        }
        String realmGet$type = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }

        CommercePrice commerce_priceObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$commerce_price();
        if (commerce_priceObj != null) {
            Long cachecommerce_price = cache.get(commerce_priceObj);
            if (cachecommerce_price == null) {
                cachecommerce_price = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, commerce_priceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commerce_priceColKey, rowIndex, cachecommerce_price, false);
        } else {
            // A null link in the source clears any link stored in the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.commerce_priceColKey, rowIndex);
        }

        // The stored list is opened before the source is read so that their sizes can be compared.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
        RealmList<CommerceFile> imagesList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$images();
        // Example: stored [a, b] and source [c, d] overwrite both slots. A source of [c], or null,
        // clears the list first and then appends what is left.
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            // Replace all items in the list
            for (int i = 0, objects = imagesList.size(); i < objects; i++) {
                CommerceFile imagesItem = imagesList.get(i);
                Long cacheItemIndeximages = cache.get(imagesItem);
                if (cacheItemIndeximages == null) {
                    cacheItemIndeximages = is_renbevex_pos_CommerceFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndeximages);
            }
        } else {
            // Delete all of the existing elements and replace them
            imagesOsList.removeAll();
            // A null source list therefore leaves the stored list empty.
            if (imagesList != null) {
                for (CommerceFile imagesItem : imagesList) {
                    Long cacheItemIndeximages = cache.get(imagesItem);
                    if (cacheItemIndeximages == null) {
                        cacheItemIndeximages = is_renbevex_pos_CommerceFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndeximages);
                }
            }
        }

        OsList product_categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_categoriesColKey);
        RealmList<ProductCategory> product_categoriesList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$product_categories();
        if (product_categoriesList != null && product_categoriesList.size() == product_categoriesOsList.size()) {
            // Replace all items in the list
            for (int i = 0, objects = product_categoriesList.size(); i < objects; i++) {
                ProductCategory product_categoriesItem = product_categoriesList.get(i);
                Long cacheItemIndexproduct_categories = cache.get(product_categoriesItem);
                if (cacheItemIndexproduct_categories == null) {
                    cacheItemIndexproduct_categories = is_renbevex_pos_ProductCategoryRealmProxy.insertOrUpdate(realm, product_categoriesItem, cache);
                }
                product_categoriesOsList.setRow(i, cacheItemIndexproduct_categories);
            }
        } else {
            // Delete all of the existing elements and replace them
            product_categoriesOsList.removeAll();
            if (product_categoriesList != null) {
                for (ProductCategory product_categoriesItem : product_categoriesList) {
                    Long cacheItemIndexproduct_categories = cache.get(product_categoriesItem);
                    if (cacheItemIndexproduct_categories == null) {
                        cacheItemIndexproduct_categories = is_renbevex_pos_ProductCategoryRealmProxy.insertOrUpdate(realm, product_categoriesItem, cache);
                    }
                    product_categoriesOsList.addRow(cacheItemIndexproduct_categories);
                }
            }
        }

        String realmGet$barcode = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
        } else {
            // Optional strings are always written, as a value or as null, on both new and existing
            // rows.
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeColKey, rowIndex, false);
        }
        String realmGet$pricing_by_timepicker = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pricing_by_timepicker();
        if (realmGet$pricing_by_timepicker != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pricing_by_timepickerColKey, rowIndex, realmGet$pricing_by_timepicker, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pricing_by_timepickerColKey, rowIndex, false);
        }
        String realmGet$sorting_weight = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$sorting_weight();
        if (realmGet$sorting_weight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, realmGet$sorting_weight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, false);
        }

        Description descriptionObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$description();
        if (descriptionObj != null) {
            Long cachedescription = cache.get(descriptionObj);
            if (cachedescription == null) {
                cachedescription = is_renbevex_pos_DescriptionRealmProxy.insertOrUpdate(realm, descriptionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.descriptionColKey, rowIndex, cachedescription, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.descriptionColKey, rowIndex);
        }

        VatDefinition vatDefinitionObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$vatDefinition();
        if (vatDefinitionObj != null) {
            Long cachevatDefinition = cache.get(vatDefinitionObj);
            if (cachevatDefinition == null) {
                cachevatDefinition = is_renbevex_pos_VatDefinitionRealmProxy.insertOrUpdate(realm, vatDefinitionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vatDefinitionColKey, rowIndex, cachevatDefinition, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vatDefinitionColKey, rowIndex);
        }

        Description terms_and_conditionsObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$terms_and_conditions();
        if (terms_and_conditionsObj != null) {
            Long cacheterms_and_conditions = cache.get(terms_and_conditionsObj);
            if (cacheterms_and_conditions == null) {
                cacheterms_and_conditions = is_renbevex_pos_DescriptionRealmProxy.insertOrUpdate(realm, terms_and_conditionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.terms_and_conditionsColKey, rowIndex, cacheterms_and_conditions, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.terms_and_conditionsColKey, rowIndex);
        }
        // Required booleans are written unconditionally, matching insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exclude_discountsColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$exclude_discounts(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.popupColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$popup(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.require_commentColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$require_comment(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pay_aheadColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pay_ahead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.pay_what_you_wantColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pay_what_you_want(), false);

        OsList variation_setsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.variation_setsColKey);
        RealmList<Unit> variation_setsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$variation_sets();
        // Same-size lists are updated slot by slot; each item resolves to a key through the cache
        // or through insertOrUpdate.
        if (variation_setsList != null && variation_setsList.size() == variation_setsOsList.size()) {
            // Replace all items in the list
            for (int i = 0, objects = variation_setsList.size(); i < objects; i++) {
                Unit variation_setsItem = variation_setsList.get(i);
                Long cacheItemIndexvariation_sets = cache.get(variation_setsItem);
                if (cacheItemIndexvariation_sets == null) {
                    cacheItemIndexvariation_sets = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, variation_setsItem, cache);
                }
                variation_setsOsList.setRow(i, cacheItemIndexvariation_sets);
            }
        } else {
            // Delete all of the existing elements and replace them
            variation_setsOsList.removeAll();
            if (variation_setsList != null) {
                for (Unit variation_setsItem : variation_setsList) {
                    Long cacheItemIndexvariation_sets = cache.get(variation_setsItem);
                    if (cacheItemIndexvariation_sets == null) {
                        cacheItemIndexvariation_sets = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, variation_setsItem, cache);
                    }
                    variation_setsOsList.addRow(cacheItemIndexvariation_sets);
                }
            }
        }

        OsList default_variationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.default_variationsColKey);
        RealmList<Unit> default_variationsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$default_variations();
        if (default_variationsList != null && default_variationsList.size() == default_variationsOsList.size()) {
            // Replace all items in the list
            for (int i = 0, objects = default_variationsList.size(); i < objects; i++) {
                Unit default_variationsItem = default_variationsList.get(i);
                Long cacheItemIndexdefault_variations = cache.get(default_variationsItem);
                if (cacheItemIndexdefault_variations == null) {
                    cacheItemIndexdefault_variations = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, default_variationsItem, cache);
                }
                default_variationsOsList.setRow(i, cacheItemIndexdefault_variations);
            }
        } else {
            // Delete all of the existing elements and replace them
            default_variationsOsList.removeAll();
            if (default_variationsList != null) {
                for (Unit default_variationsItem : default_variationsList) {
                    Long cacheItemIndexdefault_variations = cache.get(default_variationsItem);
                    if (cacheItemIndexdefault_variations == null) {
                        cacheItemIndexdefault_variations = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, default_variationsItem, cache);
                    }
                    default_variationsOsList.addRow(cacheItemIndexdefault_variations);
                }
            }
        }

        OsList variationSetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.variationSetsColKey);
        RealmList<Variation> variationSetsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$variationSets();
        if (variationSetsList != null && variationSetsList.size() == variationSetsOsList.size()) {
            // Replace all items in the list
            for (int i = 0, objects = variationSetsList.size(); i < objects; i++) {
                Variation variationSetsItem = variationSetsList.get(i);
                Long cacheItemIndexvariationSets = cache.get(variationSetsItem);
                if (cacheItemIndexvariationSets == null) {
                    cacheItemIndexvariationSets = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, variationSetsItem, cache);
                }
                variationSetsOsList.setRow(i, cacheItemIndexvariationSets);
            }
        } else {
            // Delete all of the existing elements and replace them
            variationSetsOsList.removeAll();
            if (variationSetsList != null) {
                for (Variation variationSetsItem : variationSetsList) {
                    Long cacheItemIndexvariationSets = cache.get(variationSetsItem);
                    if (cacheItemIndexvariationSets == null) {
                        cacheItemIndexvariationSets = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, variationSetsItem, cache);
                    }
                    variationSetsOsList.addRow(cacheItemIndexvariationSets);
                }
            }
        }

        OsList defaultVariationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultVariationsColKey);
        RealmList<Variation> defaultVariationsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$defaultVariations();
        if (defaultVariationsList != null && defaultVariationsList.size() == defaultVariationsOsList.size()) {
            // Replace all items in the list
            for (int i = 0, objects = defaultVariationsList.size(); i < objects; i++) {
                Variation defaultVariationsItem = defaultVariationsList.get(i);
                Long cacheItemIndexdefaultVariations = cache.get(defaultVariationsItem);
                if (cacheItemIndexdefaultVariations == null) {
                    cacheItemIndexdefaultVariations = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, defaultVariationsItem, cache);
                }
                defaultVariationsOsList.setRow(i, cacheItemIndexdefaultVariations);
            }
        } else {
            // Delete all of the existing elements and replace them
            defaultVariationsOsList.removeAll();
            if (defaultVariationsList != null) {
                for (Variation defaultVariationsItem : defaultVariationsList) {
                    Long cacheItemIndexdefaultVariations = cache.get(defaultVariationsItem);
                    if (cacheItemIndexdefaultVariations == null) {
                        cacheItemIndexdefaultVariations = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, defaultVariationsItem, cache);
                    }
                    defaultVariationsOsList.addRow(cacheItemIndexdefaultVariations);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.display_created_timeColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$display_created_time(), false);
        // Returns the object key of the row that was created or updated.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: the same per-object steps, with the cache checked first so that each
     * source object is written at most once per call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Product.class);
        long tableNativePtr = table.getNativePtr();
        ProductColumnInfo columnInfo = (ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class);
        long pkColumnKey = columnInfo._idColKey;
        Product object = null;
        while (objects.hasNext()) {
            object = (Product) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A live object in this realm only contributes its existing key.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing row is created; an existing one is reused and overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.product_idColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$product_id(), false);
                String realmGet$title = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                String realmGet$sku = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$sku();
                if (realmGet$sku != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skuColKey, rowIndex, realmGet$sku, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuColKey, rowIndex, false);
                }
                String realmGet$type = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }

                CommercePrice commerce_priceObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$commerce_price();
                if (commerce_priceObj != null) {
                    Long cachecommerce_price = cache.get(commerce_priceObj);
                    if (cachecommerce_price == null) {
                        cachecommerce_price = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, commerce_priceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.commerce_priceColKey, rowIndex, cachecommerce_price, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.commerce_priceColKey, rowIndex);
                }

                OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesColKey);
                RealmList<CommerceFile> imagesList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$images();
                // The loop bound is named objects1 because objects is already the iterator
                // parameter, and Java does not allow a local variable to reuse that name.
                if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                    // Replace all items in the list
                    for (int i = 0, objects1 = imagesList.size(); i < objects1; i++) {
                        CommerceFile imagesItem = imagesList.get(i);
                        Long cacheItemIndeximages = cache.get(imagesItem);
                        if (cacheItemIndeximages == null) {
                            cacheItemIndeximages = is_renbevex_pos_CommerceFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                        }
                        imagesOsList.setRow(i, cacheItemIndeximages);
                    }
                } else {
                    // Delete all of the existing elements and replace them
                    imagesOsList.removeAll();
                    if (imagesList != null) {
                        for (CommerceFile imagesItem : imagesList) {
                            Long cacheItemIndeximages = cache.get(imagesItem);
                            if (cacheItemIndeximages == null) {
                                cacheItemIndeximages = is_renbevex_pos_CommerceFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                            }
                            imagesOsList.addRow(cacheItemIndeximages);
                        }
                    }
                }

                OsList product_categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_categoriesColKey);
                RealmList<ProductCategory> product_categoriesList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$product_categories();
                // The same size comparison decides between overwriting slots and clearing and
                // appending.
                if (product_categoriesList != null && product_categoriesList.size() == product_categoriesOsList.size()) {
                    // Replace all items in the list
                    for (int i = 0, objects1 = product_categoriesList.size(); i < objects1; i++) {
                        ProductCategory product_categoriesItem = product_categoriesList.get(i);
                        Long cacheItemIndexproduct_categories = cache.get(product_categoriesItem);
                        if (cacheItemIndexproduct_categories == null) {
                            cacheItemIndexproduct_categories = is_renbevex_pos_ProductCategoryRealmProxy.insertOrUpdate(realm, product_categoriesItem, cache);
                        }
                        product_categoriesOsList.setRow(i, cacheItemIndexproduct_categories);
                    }
                } else {
                    // Delete all of the existing elements and replace them
                    product_categoriesOsList.removeAll();
                    if (product_categoriesList != null) {
                        for (ProductCategory product_categoriesItem : product_categoriesList) {
                            Long cacheItemIndexproduct_categories = cache.get(product_categoriesItem);
                            if (cacheItemIndexproduct_categories == null) {
                                cacheItemIndexproduct_categories = is_renbevex_pos_ProductCategoryRealmProxy.insertOrUpdate(realm, product_categoriesItem, cache);
                            }
                            product_categoriesOsList.addRow(cacheItemIndexproduct_categories);
                        }
                    }
                }

                String realmGet$barcode = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$barcode();
                if (realmGet$barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barcodeColKey, rowIndex, realmGet$barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.barcodeColKey, rowIndex, false);
                }
                String realmGet$pricing_by_timepicker = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pricing_by_timepicker();
                if (realmGet$pricing_by_timepicker != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pricing_by_timepickerColKey, rowIndex, realmGet$pricing_by_timepicker, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pricing_by_timepickerColKey, rowIndex, false);
                }
                String realmGet$sorting_weight = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$sorting_weight();
                if (realmGet$sorting_weight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, realmGet$sorting_weight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, false);
                }

                Description descriptionObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$description();
                if (descriptionObj != null) {
                    Long cachedescription = cache.get(descriptionObj);
                    if (cachedescription == null) {
                        cachedescription = is_renbevex_pos_DescriptionRealmProxy.insertOrUpdate(realm, descriptionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.descriptionColKey, rowIndex, cachedescription, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.descriptionColKey, rowIndex);
                }

                VatDefinition vatDefinitionObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$vatDefinition();
                if (vatDefinitionObj != null) {
                    Long cachevatDefinition = cache.get(vatDefinitionObj);
                    if (cachevatDefinition == null) {
                        cachevatDefinition = is_renbevex_pos_VatDefinitionRealmProxy.insertOrUpdate(realm, vatDefinitionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vatDefinitionColKey, rowIndex, cachevatDefinition, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.vatDefinitionColKey, rowIndex);
                }

                Description terms_and_conditionsObj = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$terms_and_conditions();
                if (terms_and_conditionsObj != null) {
                    Long cacheterms_and_conditions = cache.get(terms_and_conditionsObj);
                    if (cacheterms_and_conditions == null) {
                        cacheterms_and_conditions = is_renbevex_pos_DescriptionRealmProxy.insertOrUpdate(realm, terms_and_conditionsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.terms_and_conditionsColKey, rowIndex, cacheterms_and_conditions, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.terms_and_conditionsColKey, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.exclude_discountsColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$exclude_discounts(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.popupColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$popup(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.require_commentColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$require_comment(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pay_aheadColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pay_ahead(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.pay_what_you_wantColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$pay_what_you_want(), false);

                OsList variation_setsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.variation_setsColKey);
                RealmList<Unit> variation_setsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$variation_sets();
                if (variation_setsList != null && variation_setsList.size() == variation_setsOsList.size()) {
                    // Replace all items in the list
                    for (int i = 0, objects1 = variation_setsList.size(); i < objects1; i++) {
                        Unit variation_setsItem = variation_setsList.get(i);
                        Long cacheItemIndexvariation_sets = cache.get(variation_setsItem);
                        if (cacheItemIndexvariation_sets == null) {
                            cacheItemIndexvariation_sets = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, variation_setsItem, cache);
                        }
                        variation_setsOsList.setRow(i, cacheItemIndexvariation_sets);
                    }
                } else {
                    // Delete all of the existing elements and replace them
                    variation_setsOsList.removeAll();
                    if (variation_setsList != null) {
                        for (Unit variation_setsItem : variation_setsList) {
                            Long cacheItemIndexvariation_sets = cache.get(variation_setsItem);
                            if (cacheItemIndexvariation_sets == null) {
                                cacheItemIndexvariation_sets = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, variation_setsItem, cache);
                            }
                            variation_setsOsList.addRow(cacheItemIndexvariation_sets);
                        }
                    }
                }

                OsList default_variationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.default_variationsColKey);
                RealmList<Unit> default_variationsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$default_variations();
                if (default_variationsList != null && default_variationsList.size() == default_variationsOsList.size()) {
                    // Replace all items in the list
                    for (int i = 0, objects1 = default_variationsList.size(); i < objects1; i++) {
                        Unit default_variationsItem = default_variationsList.get(i);
                        Long cacheItemIndexdefault_variations = cache.get(default_variationsItem);
                        if (cacheItemIndexdefault_variations == null) {
                            cacheItemIndexdefault_variations = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, default_variationsItem, cache);
                        }
                        default_variationsOsList.setRow(i, cacheItemIndexdefault_variations);
                    }
                } else {
                    // Delete all of the existing elements and replace them
                    default_variationsOsList.removeAll();
                    if (default_variationsList != null) {
                        for (Unit default_variationsItem : default_variationsList) {
                            Long cacheItemIndexdefault_variations = cache.get(default_variationsItem);
                            if (cacheItemIndexdefault_variations == null) {
                                cacheItemIndexdefault_variations = is_renbevex_pos_UnitRealmProxy.insertOrUpdate(realm, default_variationsItem, cache);
                            }
                            default_variationsOsList.addRow(cacheItemIndexdefault_variations);
                        }
                    }
                }

                OsList variationSetsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.variationSetsColKey);
                RealmList<Variation> variationSetsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$variationSets();
                if (variationSetsList != null && variationSetsList.size() == variationSetsOsList.size()) {
                    // Replace all items in the list
                    for (int i = 0, objects1 = variationSetsList.size(); i < objects1; i++) {
                        Variation variationSetsItem = variationSetsList.get(i);
                        Long cacheItemIndexvariationSets = cache.get(variationSetsItem);
                        if (cacheItemIndexvariationSets == null) {
                            cacheItemIndexvariationSets = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, variationSetsItem, cache);
                        }
                        variationSetsOsList.setRow(i, cacheItemIndexvariationSets);
                    }
                } else {
                    // Delete all of the existing elements and replace them
                    variationSetsOsList.removeAll();
                    if (variationSetsList != null) {
                        for (Variation variationSetsItem : variationSetsList) {
                            Long cacheItemIndexvariationSets = cache.get(variationSetsItem);
                            if (cacheItemIndexvariationSets == null) {
                                cacheItemIndexvariationSets = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, variationSetsItem, cache);
                            }
                            variationSetsOsList.addRow(cacheItemIndexvariationSets);
                        }
                    }
                }

                OsList defaultVariationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.defaultVariationsColKey);
                RealmList<Variation> defaultVariationsList = ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$defaultVariations();
                if (defaultVariationsList != null && defaultVariationsList.size() == defaultVariationsOsList.size()) {
                    // Replace all items in the list
                    for (int i = 0, objects1 = defaultVariationsList.size(); i < objects1; i++) {
                        Variation defaultVariationsItem = defaultVariationsList.get(i);
                        Long cacheItemIndexdefaultVariations = cache.get(defaultVariationsItem);
                        if (cacheItemIndexdefaultVariations == null) {
                            cacheItemIndexdefaultVariations = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, defaultVariationsItem, cache);
                        }
                        defaultVariationsOsList.setRow(i, cacheItemIndexdefaultVariations);
                    }
                } else {
                    // Delete all of the existing elements and replace them
                    defaultVariationsOsList.removeAll();
                    if (defaultVariationsList != null) {
                        for (Variation defaultVariationsItem : defaultVariationsList) {
                            Long cacheItemIndexdefaultVariations = cache.get(defaultVariationsItem);
                            if (cacheItemIndexdefaultVariations == null) {
                                cacheItemIndexdefaultVariations = is_renbevex_pos_VariationRealmProxy.insertOrUpdate(realm, defaultVariationsItem, cache);
                            }
                            defaultVariationsOsList.addRow(cacheItemIndexdefaultVariations);
                        }
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.display_created_timeColKey, rowIndex, ((is_renbevex_pos_ProductRealmProxyInterface) object).realmGet$display_created_time(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Product, following links down to maxDepth. For each
     * source, the cache keeps the copy and the smallest depth at which it was reached. A source
     * reached again at the same or a greater depth returns the earlier copy; one reached at a
     * smaller depth is filled again into the same copy. Example with maxDepth 0: the scalars are
     * copied, every list is set to null, and every to-one link is null, because the nested call is
     * made at depth 1, which exceeds maxDepth.
     */
    public static Product createDetachedCopy(Product realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null, and the caller stores that
        // null in the link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Product unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Product)cachedObject.object;
            }
            // Reached at a smaller depth than before, so the same object is filled again below and
            // its recorded depth is lowered. Any link already pointing at it sees the fuller copy.
            unmanagedObject = (Product)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Product();
            // Cached before any field is copied, so a cycle back to this Product returns this copy
            // and does not recurse without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        is_renbevex_pos_ProductRealmProxyInterface unmanagedCopy = (is_renbevex_pos_ProductRealmProxyInterface) unmanagedObject;
        is_renbevex_pos_ProductRealmProxyInterface realmSource = (is_renbevex_pos_ProductRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every to-one link and every list item is copied one level deeper than this object.
        int nextDepth = currentDepth + 1;

        // Deep copy of realmGet$_id
        unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

        // Deep copy of realmGet$product_id
        unmanagedCopy.realmSet$product_id(realmSource.realmGet$product_id());

        // Deep copy of realmGet$title
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());

        // Deep copy of realmGet$sku
        unmanagedCopy.realmSet$sku(realmSource.realmGet$sku());

        // Deep copy of realmGet$type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of realmGet$commerce_price
        unmanagedCopy.realmSet$commerce_price(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$commerce_price(), nextDepth, maxDepth, cache));

        // Deep copy of realmGet$images
        if (currentDepth == maxDepth) {
            // At maxDepth the list becomes null rather than empty, so a null list means it was not
            // copied, while an empty list means the source had no items.
            unmanagedCopy.realmSet$images(null);
        } else {
            RealmList<CommerceFile> managedimagesList = realmSource.realmGet$images();
            RealmList<CommerceFile> unmanagedimagesList = new RealmList<CommerceFile>();
            unmanagedCopy.realmSet$images(unmanagedimagesList);
            int nextDepth3 = nextDepth;
            int size = managedimagesList.size();
            int i;
            for (i = 0 ; i < size ; i++) {
                // Each item goes through its own proxy's createDetachedCopy with the shared cache,
                // one level deeper.
                CommerceFile item = is_renbevex_pos_CommerceFileRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth3, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of realmGet$product_categories
        if (currentDepth == maxDepth) {
            // The same depth rule applies to product categories.
            unmanagedCopy.realmSet$product_categories(null);
        } else {
            RealmList<ProductCategory> managedproduct_categoriesList = realmSource.realmGet$product_categories();
            RealmList<ProductCategory> unmanagedproduct_categoriesList = new RealmList<ProductCategory>();
            unmanagedCopy.realmSet$product_categories(unmanagedproduct_categoriesList);
            int nextDepth4 = nextDepth;
            int size = managedproduct_categoriesList.size();
            int i;
            for (i = 0 ; i < size ; i++) {
                // Categories are copied in source order, so positions match the managed list.
                ProductCategory item = is_renbevex_pos_ProductCategoryRealmProxy.createDetachedCopy(managedproduct_categoriesList.get(i), nextDepth4, maxDepth, cache);
                unmanagedproduct_categoriesList.add(item);
            }
        }

        // Deep copy of realmGet$barcode
        unmanagedCopy.realmSet$barcode(realmSource.realmGet$barcode());

        // Deep copy of realmGet$pricing_by_timepicker
        unmanagedCopy.realmSet$pricing_by_timepicker(realmSource.realmGet$pricing_by_timepicker());

        // Deep copy of realmGet$sorting_weight
        unmanagedCopy.realmSet$sorting_weight(realmSource.realmGet$sorting_weight());

        // Deep copy of realmGet$description
        unmanagedCopy.realmSet$description(is_renbevex_pos_DescriptionRealmProxy.createDetachedCopy(realmSource.realmGet$description(), nextDepth, maxDepth, cache));

        // Deep copy of realmGet$vatDefinition
        unmanagedCopy.realmSet$vatDefinition(is_renbevex_pos_VatDefinitionRealmProxy.createDetachedCopy(realmSource.realmGet$vatDefinition(), nextDepth, maxDepth, cache));

        // Deep copy of realmGet$terms_and_conditions
        unmanagedCopy.realmSet$terms_and_conditions(is_renbevex_pos_DescriptionRealmProxy.createDetachedCopy(realmSource.realmGet$terms_and_conditions(), nextDepth, maxDepth, cache));

        // Deep copy of realmGet$exclude_discounts
        unmanagedCopy.realmSet$exclude_discounts(realmSource.realmGet$exclude_discounts());

        // Deep copy of realmGet$popup
        unmanagedCopy.realmSet$popup(realmSource.realmGet$popup());

        // Deep copy of realmGet$require_comment
        unmanagedCopy.realmSet$require_comment(realmSource.realmGet$require_comment());

        // Deep copy of realmGet$pay_ahead
        unmanagedCopy.realmSet$pay_ahead(realmSource.realmGet$pay_ahead());

        // Deep copy of realmGet$pay_what_you_want
        unmanagedCopy.realmSet$pay_what_you_want(realmSource.realmGet$pay_what_you_want());

        // Deep copy of realmGet$variation_sets
        if (currentDepth == maxDepth) {
            // The Unit and Variation lists follow the same rule: null at maxDepth, copied item by
            // item otherwise.
            unmanagedCopy.realmSet$variation_sets(null);
        } else {
            RealmList<Unit> managedvariation_setsList = realmSource.realmGet$variation_sets();
            RealmList<Unit> unmanagedvariation_setsList = new RealmList<Unit>();
            unmanagedCopy.realmSet$variation_sets(unmanagedvariation_setsList);
            int nextDepth15 = nextDepth;
            int size = managedvariation_setsList.size();
            int i;
            for (i = 0 ; i < size ; i++) {
                Unit item = is_renbevex_pos_UnitRealmProxy.createDetachedCopy(managedvariation_setsList.get(i), nextDepth15, maxDepth, cache);
                unmanagedvariation_setsList.add(item);
            }
        }

        // Deep copy of realmGet$default_variations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$default_variations(null);
        } else {
            RealmList<Unit> manageddefault_variationsList = realmSource.realmGet$default_variations();
            RealmList<Unit> unmanageddefault_variationsList = new RealmList<Unit>();
            unmanagedCopy.realmSet$default_variations(unmanageddefault_variationsList);
            int nextDepth16 = nextDepth;
            int size = manageddefault_variationsList.size();
            int i;
            for (i = 0 ; i < size ; i++) {
                Unit item = is_renbevex_pos_UnitRealmProxy.createDetachedCopy(manageddefault_variationsList.get(i), nextDepth16, maxDepth, cache);
                unmanageddefault_variationsList.add(item);
            }
        }

        // Deep copy of realmGet$variationSets
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$variationSets(null);
        } else {
            RealmList<Variation> managedvariationSetsList = realmSource.realmGet$variationSets();
            RealmList<Variation> unmanagedvariationSetsList = new RealmList<Variation>();
            unmanagedCopy.realmSet$variationSets(unmanagedvariationSetsList);
            int nextDepth17 = nextDepth;
            int size = managedvariationSetsList.size();
            int i;
            for (i = 0 ; i < size ; i++) {
                Variation item = is_renbevex_pos_VariationRealmProxy.createDetachedCopy(managedvariationSetsList.get(i), nextDepth17, maxDepth, cache);
                unmanagedvariationSetsList.add(item);
            }
        }

        // Deep copy of realmGet$defaultVariations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$defaultVariations(null);
        } else {
            RealmList<Variation> manageddefaultVariationsList = realmSource.realmGet$defaultVariations();
            RealmList<Variation> unmanageddefaultVariationsList = new RealmList<Variation>();
            unmanagedCopy.realmSet$defaultVariations(unmanageddefaultVariationsList);
            int nextDepth18 = nextDepth;
            int size = manageddefaultVariationsList.size();
            int i;
            for (i = 0 ; i < size ; i++) {
                Variation item = is_renbevex_pos_VariationRealmProxy.createDetachedCopy(manageddefaultVariationsList.get(i), nextDepth18, maxDepth, cache);
                unmanageddefaultVariationsList.add(item);
            }
        }

        // Deep copy of realmGet$display_created_time
        unmanagedCopy.realmSet$display_created_time(realmSource.realmGet$display_created_time());

        // Returns the unmanaged copy, which is also the object stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the values of newObject and returns the existing proxy. All
     * fields, _id included, are collected in an OsObjectBuilder and applied in one step by
     * updateExistingTopLevelObject, so unlike insertOrUpdate nothing is written until the end.
     * Related objects are resolved through the cache or through copyOrUpdate with update forced to
     * true.
     */
    static Product update(Realm realm, ProductColumnInfo columnInfo, Product realmObject, Product newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        is_renbevex_pos_ProductRealmProxyInterface realmObjectTarget = (is_renbevex_pos_ProductRealmProxyInterface) realmObject;
        is_renbevex_pos_ProductRealmProxyInterface realmObjectSource = (is_renbevex_pos_ProductRealmProxyInterface) newObject;
        Table table = realm.getTable(Product.class);
        // The builder is given the caller's flags, which control how the final write is applied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Update all non-"object references" fields
        builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
        builder.addInteger(columnInfo.product_idColKey, realmObjectSource.realmGet$product_id());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.skuColKey, realmObjectSource.realmGet$sku());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        CommercePrice commerce_priceObj = realmObjectSource.realmGet$commerce_price();
        if (commerce_priceObj == null) {
            // A null link in the source clears the stored link.
            builder.addNull(columnInfo.commerce_priceColKey);
        } else {
            CommercePrice cachecommerce_price = (CommercePrice) cache.get(commerce_priceObj);
            if (cachecommerce_price != null) {
                builder.addObject(columnInfo.commerce_priceColKey, cachecommerce_price);
            } else {
                // A linked object that is not cached is copied or updated now, so the builder
                // receives a managed object.
                builder.addObject(columnInfo.commerce_priceColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), commerce_priceObj, true, cache, flags));
            }
        }

        RealmList<CommerceFile> imagesList = realmObjectSource.realmGet$images();
        if (imagesList != null) {
            // List items are resolved into a new list of managed objects first, because the
            // builder takes the finished list.
            RealmList<CommerceFile> imagesManagedCopy = new RealmList<CommerceFile>();
            for (int i = 0; i < imagesList.size(); i++) {
                CommerceFile imagesItem = imagesList.get(i);
                CommerceFile cacheimages = (CommerceFile) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    imagesManagedCopy.add(is_renbevex_pos_CommerceFileRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommerceFileRealmProxy.CommerceFileColumnInfo) realm.getSchema().getColumnInfo(CommerceFile.class), imagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.imagesColKey, imagesManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the stored one.
            builder.addObjectList(columnInfo.imagesColKey, new RealmList<CommerceFile>());
        }

        RealmList<ProductCategory> product_categoriesList = realmObjectSource.realmGet$product_categories();
        if (product_categoriesList != null) {
            RealmList<ProductCategory> product_categoriesManagedCopy = new RealmList<ProductCategory>();
            for (int i = 0; i < product_categoriesList.size(); i++) {
                ProductCategory product_categoriesItem = product_categoriesList.get(i);
                ProductCategory cacheproduct_categories = (ProductCategory) cache.get(product_categoriesItem);
                if (cacheproduct_categories != null) {
                    product_categoriesManagedCopy.add(cacheproduct_categories);
                } else {
                    product_categoriesManagedCopy.add(is_renbevex_pos_ProductCategoryRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_ProductCategoryRealmProxy.ProductCategoryColumnInfo) realm.getSchema().getColumnInfo(ProductCategory.class), product_categoriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.product_categoriesColKey, product_categoriesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.product_categoriesColKey, new RealmList<ProductCategory>());
        }
        builder.addString(columnInfo.barcodeColKey, realmObjectSource.realmGet$barcode());
        builder.addString(columnInfo.pricing_by_timepickerColKey, realmObjectSource.realmGet$pricing_by_timepicker());
        builder.addString(columnInfo.sorting_weightColKey, realmObjectSource.realmGet$sorting_weight());
        Description descriptionObj = realmObjectSource.realmGet$description();
        if (descriptionObj == null) {
            builder.addNull(columnInfo.descriptionColKey);
        } else {
            Description cachedescription = (Description) cache.get(descriptionObj);
            if (cachedescription != null) {
                builder.addObject(columnInfo.descriptionColKey, cachedescription);
            } else {
                builder.addObject(columnInfo.descriptionColKey, is_renbevex_pos_DescriptionRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_DescriptionRealmProxy.DescriptionColumnInfo) realm.getSchema().getColumnInfo(Description.class), descriptionObj, true, cache, flags));
            }
        }

        VatDefinition vatDefinitionObj = realmObjectSource.realmGet$vatDefinition();
        if (vatDefinitionObj == null) {
            builder.addNull(columnInfo.vatDefinitionColKey);
        } else {
            VatDefinition cachevatDefinition = (VatDefinition) cache.get(vatDefinitionObj);
            if (cachevatDefinition != null) {
                builder.addObject(columnInfo.vatDefinitionColKey, cachevatDefinition);
            } else {
                builder.addObject(columnInfo.vatDefinitionColKey, is_renbevex_pos_VatDefinitionRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VatDefinitionRealmProxy.VatDefinitionColumnInfo) realm.getSchema().getColumnInfo(VatDefinition.class), vatDefinitionObj, true, cache, flags));
            }
        }

        Description terms_and_conditionsObj = realmObjectSource.realmGet$terms_and_conditions();
        if (terms_and_conditionsObj == null) {
            builder.addNull(columnInfo.terms_and_conditionsColKey);
        } else {
            Description cacheterms_and_conditions = (Description) cache.get(terms_and_conditionsObj);
            if (cacheterms_and_conditions != null) {
                builder.addObject(columnInfo.terms_and_conditionsColKey, cacheterms_and_conditions);
            } else {
                builder.addObject(columnInfo.terms_and_conditionsColKey, is_renbevex_pos_DescriptionRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_DescriptionRealmProxy.DescriptionColumnInfo) realm.getSchema().getColumnInfo(Description.class), terms_and_conditionsObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.exclude_discountsColKey, realmObjectSource.realmGet$exclude_discounts());
        builder.addBoolean(columnInfo.popupColKey, realmObjectSource.realmGet$popup());
        builder.addBoolean(columnInfo.require_commentColKey, realmObjectSource.realmGet$require_comment());
        builder.addBoolean(columnInfo.pay_aheadColKey, realmObjectSource.realmGet$pay_ahead());
        builder.addBoolean(columnInfo.pay_what_you_wantColKey, realmObjectSource.realmGet$pay_what_you_want());

        RealmList<Unit> variation_setsList = realmObjectSource.realmGet$variation_sets();
        if (variation_setsList != null) {
            RealmList<Unit> variation_setsManagedCopy = new RealmList<Unit>();
            for (int i = 0; i < variation_setsList.size(); i++) {
                Unit variation_setsItem = variation_setsList.get(i);
                Unit cachevariation_sets = (Unit) cache.get(variation_setsItem);
                if (cachevariation_sets != null) {
                    variation_setsManagedCopy.add(cachevariation_sets);
                } else {
                    variation_setsManagedCopy.add(is_renbevex_pos_UnitRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_UnitRealmProxy.UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class), variation_setsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.variation_setsColKey, variation_setsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.variation_setsColKey, new RealmList<Unit>());
        }

        RealmList<Unit> default_variationsList = realmObjectSource.realmGet$default_variations();
        if (default_variationsList != null) {
            RealmList<Unit> default_variationsManagedCopy = new RealmList<Unit>();
            for (int i = 0; i < default_variationsList.size(); i++) {
                Unit default_variationsItem = default_variationsList.get(i);
                Unit cachedefault_variations = (Unit) cache.get(default_variationsItem);
                if (cachedefault_variations != null) {
                    default_variationsManagedCopy.add(cachedefault_variations);
                } else {
                    default_variationsManagedCopy.add(is_renbevex_pos_UnitRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_UnitRealmProxy.UnitColumnInfo) realm.getSchema().getColumnInfo(Unit.class), default_variationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.default_variationsColKey, default_variationsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.default_variationsColKey, new RealmList<Unit>());
        }

        RealmList<Variation> variationSetsList = realmObjectSource.realmGet$variationSets();
        if (variationSetsList != null) {
            RealmList<Variation> variationSetsManagedCopy = new RealmList<Variation>();
            for (int i = 0; i < variationSetsList.size(); i++) {
                Variation variationSetsItem = variationSetsList.get(i);
                Variation cachevariationSets = (Variation) cache.get(variationSetsItem);
                if (cachevariationSets != null) {
                    variationSetsManagedCopy.add(cachevariationSets);
                } else {
                    variationSetsManagedCopy.add(is_renbevex_pos_VariationRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VariationRealmProxy.VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class), variationSetsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.variationSetsColKey, variationSetsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.variationSetsColKey, new RealmList<Variation>());
        }

        RealmList<Variation> defaultVariationsList = realmObjectSource.realmGet$defaultVariations();
        if (defaultVariationsList != null) {
            RealmList<Variation> defaultVariationsManagedCopy = new RealmList<Variation>();
            for (int i = 0; i < defaultVariationsList.size(); i++) {
                Variation defaultVariationsItem = defaultVariationsList.get(i);
                Variation cachedefaultVariations = (Variation) cache.get(defaultVariationsItem);
                if (cachedefaultVariations != null) {
                    defaultVariationsManagedCopy.add(cachedefaultVariations);
                } else {
                    defaultVariationsManagedCopy.add(is_renbevex_pos_VariationRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_VariationRealmProxy.VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class), defaultVariationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.defaultVariationsColKey, defaultVariationsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.defaultVariationsColKey, new RealmList<Variation>());
        }
        builder.addBoolean(columnInfo.display_created_timeColKey, realmObjectSource.realmGet$display_created_time());

        // Applies every collected value to the row whose _id matches. realmObject already points
        // at that row, so it is returned unchanged.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Formats the row as Product = proxy[{field:value},...] for logs. Links print only their class
     * name or null, and lists only their size, so the output never walks the object graph.
     * Example: {images:RealmList<CommerceFile>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported without reading any column, because the getters check
        // validity and would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_id:");
        stringBuilder.append(realmGet$product_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku:");
        stringBuilder.append(realmGet$sku() != null ? realmGet$sku() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commerce_price:");
        // Only the class name is printed for a link, not the linked object's fields.
        stringBuilder.append(realmGet$commerce_price() != null ? "CommercePrice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // A list prints its current size, read through the cached list wrapper.
        stringBuilder.append("RealmList<CommerceFile>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_categories:");
        stringBuilder.append("RealmList<ProductCategory>[").append(realmGet$product_categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode:");
        stringBuilder.append(realmGet$barcode() != null ? realmGet$barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pricing_by_timepicker:");
        stringBuilder.append(realmGet$pricing_by_timepicker() != null ? realmGet$pricing_by_timepicker() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sorting_weight:");
        stringBuilder.append(realmGet$sorting_weight() != null ? realmGet$sorting_weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? "Description" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vatDefinition:");
        stringBuilder.append(realmGet$vatDefinition() != null ? "VatDefinition" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terms_and_conditions:");
        stringBuilder.append(realmGet$terms_and_conditions() != null ? "Description" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exclude_discounts:");
        stringBuilder.append(realmGet$exclude_discounts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{popup:");
        stringBuilder.append(realmGet$popup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{require_comment:");
        stringBuilder.append(realmGet$require_comment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_ahead:");
        stringBuilder.append(realmGet$pay_ahead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_what_you_want:");
        stringBuilder.append(realmGet$pay_what_you_want());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{variation_sets:");
        stringBuilder.append("RealmList<Unit>[").append(realmGet$variation_sets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{default_variations:");
        stringBuilder.append("RealmList<Unit>[").append(realmGet$default_variations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{variationSets:");
        stringBuilder.append("RealmList<Variation>[").append(realmGet$variationSets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultVariations:");
        stringBuilder.append("RealmList<Variation>[").append(realmGet$defaultVariations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{display_created_time:");
        stringBuilder.append(realmGet$display_created_time());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so that other code can reach this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: the realm path, the table name and the object
     * key, combined with the usual factors 17 and 31. Changing a field keeps the hash, and two
     * proxies for the same row hash alike, which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR of its two halves; for example, key 5 gives
        // 5, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are of this class and hold the same object key in the same
     * table, in realms with the same path, the same frozen state and the same version. Two proxies
     * for one row therefore differ if one sits in a frozen realm or at another version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so only proxies of exactly this class can
        // match, and a plain Product never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        is_renbevex_pos_ProductRealmProxy aProduct = (is_renbevex_pos_ProductRealmProxy)o;

        final BaseRealm otherRealm = proxyState.getRealm$realm();
        final BaseRealm thisRealm = aProduct.proxyState.getRealm$realm();
        String path1 = otherRealm.getPath();
        String path2 = thisRealm.getPath();
        // The path comparison is null-safe on both sides.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Versions must match too, so live and snapshot views of one row stay apart.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProduct.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key decides last; everything before it only rules matches out.
        if (proxyState.getRow$realm().getObjectKey() != aProduct.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the bound realm, set by realm$injectObjectContext and used by every
     * accessor.
     */
    private ProductColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction settings; null until realm$injectObjectContext
     * runs.
     */
    private ProxyState<Product> proxyState;
    /**
     * Wrappers created on first use, one per list column; each stays null until its getter first
     * runs.
     */
    private RealmList<CommerceFile> imagesRealmList;
    private RealmList<ProductCategory> product_categoriesRealmList;
    private RealmList<Unit> variation_setsRealmList;
    private RealmList<Unit> default_variationsRealmList;
    private RealmList<Variation> variationSetsRealmList;
    private RealmList<Variation> defaultVariationsRealmList;

    /**
     * Holds the column key for each of the 24 Product properties, looked up by name in the schema.
     * A new property needs a field here, a line in the schema constructor and in copy(ColumnInfo,
     * ColumnInfo), an entry in createExpectedObjectSchemaInfo, and the count 24 raised in both
     * places where it appears.
     */
    static final class ProductColumnInfo extends ColumnInfo {
        long _idColKey;
        long product_idColKey;
        long titleColKey;
        long skuColKey;
        long typeColKey;
        long commerce_priceColKey;
        long imagesColKey;
        long product_categoriesColKey;
        long barcodeColKey;
        long pricing_by_timepickerColKey;
        long sorting_weightColKey;
        long descriptionColKey;
        long vatDefinitionColKey;
        long terms_and_conditionsColKey;
        long exclude_discountsColKey;
        long popupColKey;
        long require_commentColKey;
        long pay_aheadColKey;
        long pay_what_you_wantColKey;
        long variation_setsColKey;
        long default_variationsColKey;
        long variationSetsColKey;
        long defaultVariationsColKey;
        long display_created_timeColKey;

        /**
         * Resolves each key from the "Product" object schema; the same name is passed both as the
         * Java field name and as the column name.
         */
        ProductColumnInfo(OsSchemaInfo schemaInfo) {
            // 24 is the number of keys registered below.
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Product");
            this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.product_idColKey = addColumnDetails("product_id", "product_id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.skuColKey = addColumnDetails("sku", "sku", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.commerce_priceColKey = addColumnDetails("commerce_price", "commerce_price", objectSchemaInfo);
            this.imagesColKey = addColumnDetails("images", "images", objectSchemaInfo);
            this.product_categoriesColKey = addColumnDetails("product_categories", "product_categories", objectSchemaInfo);
            this.barcodeColKey = addColumnDetails("barcode", "barcode", objectSchemaInfo);
            this.pricing_by_timepickerColKey = addColumnDetails("pricing_by_timepicker", "pricing_by_timepicker", objectSchemaInfo);
            this.sorting_weightColKey = addColumnDetails("sorting_weight", "sorting_weight", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.vatDefinitionColKey = addColumnDetails("vatDefinition", "vatDefinition", objectSchemaInfo);
            this.terms_and_conditionsColKey = addColumnDetails("terms_and_conditions", "terms_and_conditions", objectSchemaInfo);
            this.exclude_discountsColKey = addColumnDetails("exclude_discounts", "exclude_discounts", objectSchemaInfo);
            this.popupColKey = addColumnDetails("popup", "popup", objectSchemaInfo);
            this.require_commentColKey = addColumnDetails("require_comment", "require_comment", objectSchemaInfo);
            this.pay_aheadColKey = addColumnDetails("pay_ahead", "pay_ahead", objectSchemaInfo);
            this.pay_what_you_wantColKey = addColumnDetails("pay_what_you_want", "pay_what_you_want", objectSchemaInfo);
            this.variation_setsColKey = addColumnDetails("variation_sets", "variation_sets", objectSchemaInfo);
            this.default_variationsColKey = addColumnDetails("default_variations", "default_variations", objectSchemaInfo);
            this.variationSetsColKey = addColumnDetails("variationSets", "variationSets", objectSchemaInfo);
            this.defaultVariationsColKey = addColumnDetails("defaultVariations", "defaultVariations", objectSchemaInfo);
            this.display_created_timeColKey = addColumnDetails("display_created_time", "display_created_time", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base data, and copy(src, this) then fills in every
         * key.
         */
        ProductColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a copy with the requested mutability through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductColumnInfo(this, mutable);
        }

        /**
         * Copies every key from src to dst. A key left out here would keep its old value in the
         * copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductColumnInfo src = (ProductColumnInfo) rawSrc;
            final ProductColumnInfo dst = (ProductColumnInfo) rawDst;
            dst._idColKey = src._idColKey;
            dst.product_idColKey = src.product_idColKey;
            dst.titleColKey = src.titleColKey;
            dst.skuColKey = src.skuColKey;
            dst.typeColKey = src.typeColKey;
            dst.commerce_priceColKey = src.commerce_priceColKey;
            dst.imagesColKey = src.imagesColKey;
            dst.product_categoriesColKey = src.product_categoriesColKey;
            dst.barcodeColKey = src.barcodeColKey;
            dst.pricing_by_timepickerColKey = src.pricing_by_timepickerColKey;
            dst.sorting_weightColKey = src.sorting_weightColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.vatDefinitionColKey = src.vatDefinitionColKey;
            dst.terms_and_conditionsColKey = src.terms_and_conditionsColKey;
            dst.exclude_discountsColKey = src.exclude_discountsColKey;
            dst.popupColKey = src.popupColKey;
            dst.require_commentColKey = src.require_commentColKey;
            dst.pay_aheadColKey = src.pay_aheadColKey;
            dst.pay_what_you_wantColKey = src.pay_what_you_wantColKey;
            dst.variation_setsColKey = src.variation_setsColKey;
            dst.default_variationsColKey = src.default_variationsColKey;
            dst.variationSetsColKey = src.variationSetsColKey;
            dst.defaultVariationsColKey = src.defaultVariationsColKey;
            dst.display_created_timeColKey = src.display_created_timeColKey;
        }
    }
}
