/*
 * Maps the ConditionSettings model onto a Realm table. Each proxy instance is bound to one row,
 * and its realmGet$/realmSet$ accessors read and write that row through column keys cached in
 * ConditionSettingsColumnInfo. Data comes in by several routes: a JSON object or a JSON stream, an
 * unmanaged object passed to copyOrUpdate (which branches to copy or update by the _id primary
 * key), or the bulk insert and insertOrUpdate methods, which write straight to native columns.
 * createDetachedCopy goes the other way and builds plain objects. Linked CommercePrice,
 * DiscountDays and Sku values are handed to their own proxy classes together with a shared
 * identity cache, so an object reached twice maps to one row. A proxy can only be built while
 * BaseRealm.objectContext holds its realm, row and column info, so each factory here sets that
 * context right before construction and clears it afterwards.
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

import is.renbevex.pos.CommercePrice;
import is.renbevex.pos.ConditionSettings;
import is.renbevex.pos.DiscountDays;
import is.renbevex.pos.Sku;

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

public class is_renbevex_pos_ConditionSettingsRealmProxy extends ConditionSettings
    implements RealmObjectProxy, is_renbevex_pos_ConditionSettingsRealmProxyInterface {

  /**
   * Holds one table column key per persisted property, resolved by name against the live schema.
   * Accessors then address columns by key and never look up names on each read or write.
   */
  static final class ConditionSettingsColumnInfo extends ColumnInfo {
    /**
     * Key of the _id primary key column; the JSON, copyOrUpdate, insert and insertOrUpdate paths
     * search this column with findFirstString to locate an existing row.
     */
    long _idColKey;
    long operatorColKey;
    long totalColKey;
    long start_hourColKey;
    long end_hourColKey;
    long mailColKey;
    long codition_logic_operatorColKey;
    long typeColKey;
    long skuColKey;
    long categoryColKey;
    long attributeColKey;
    long attributesColKey;
    long quantityColKey;
    long tagColKey;
    long titleColKey;
    long daysColKey;

    /**
     * The 16 passed to super must equal the number of addColumnDetails calls below and the
     * property count declared in createExpectedObjectSchemaInfo. Adding a property means changing
     * all three places plus copy(ColumnInfo, ColumnInfo).
     */
    ConditionSettingsColumnInfo(OsSchemaInfo schemaInfo) {
      super(16);
      // Looks up the schema under "ConditionSettings", the same internal name that
      // getSimpleClassName and ClassNameHelper return, so a rename has to stay in step with those.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ConditionSettings");
      this._idColKey = addColumnDetails("_id", "_id", objectSchemaInfo);
      this.operatorColKey = addColumnDetails("operator", "operator", objectSchemaInfo);
      this.totalColKey = addColumnDetails("total", "total", objectSchemaInfo);
      this.start_hourColKey = addColumnDetails("start_hour", "start_hour", objectSchemaInfo);
      this.end_hourColKey = addColumnDetails("end_hour", "end_hour", objectSchemaInfo);
      this.mailColKey = addColumnDetails("mail", "mail", objectSchemaInfo);
      this.codition_logic_operatorColKey = addColumnDetails("codition_logic_operator", "codition_logic_operator", objectSchemaInfo);
      this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
      this.skuColKey = addColumnDetails("sku", "sku", objectSchemaInfo);
      this.categoryColKey = addColumnDetails("category", "category", objectSchemaInfo);
      this.attributeColKey = addColumnDetails("attribute", "attribute", objectSchemaInfo);
      this.attributesColKey = addColumnDetails("attributes", "attributes", objectSchemaInfo);
      this.quantityColKey = addColumnDetails("quantity", "quantity", objectSchemaInfo);
      this.tagColKey = addColumnDetails("tag", "tag", objectSchemaInfo);
      this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
      this.daysColKey = addColumnDetails("days", "days", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean). The base class copies its own state, then copy(src,
     * this) transfers the sixteen key fields, which would otherwise stay at the long default of
     * zero.
     */
    ConditionSettingsColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ConditionSettingsColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ConditionSettingsColumnInfo src = (ConditionSettingsColumnInfo) rawSrc;
      final ConditionSettingsColumnInfo dst = (ConditionSettingsColumnInfo) rawDst;
      dst._idColKey = src._idColKey;
      dst.operatorColKey = src.operatorColKey;
      dst.totalColKey = src.totalColKey;
      dst.start_hourColKey = src.start_hourColKey;
      dst.end_hourColKey = src.end_hourColKey;
      dst.mailColKey = src.mailColKey;
      dst.codition_logic_operatorColKey = src.codition_logic_operatorColKey;
      dst.typeColKey = src.typeColKey;
      dst.skuColKey = src.skuColKey;
      dst.categoryColKey = src.categoryColKey;
      dst.attributeColKey = src.attributeColKey;
      dst.attributesColKey = src.attributesColKey;
      dst.quantityColKey = src.quantityColKey;
      dst.tagColKey = src.tagColKey;
      dst.titleColKey = src.titleColKey;
      dst.daysColKey = src.daysColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and then handed out by getExpectedObjectSchemaInfo, so the
   * schema description is not rebuilt on each request.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both columnInfo and proxyState are assigned only in realm$injectObjectContext and stay null
   * until that method runs; every accessor dereferences them.
   */
  private ConditionSettingsColumnInfo columnInfo;
  private ProxyState<ConditionSettings> proxyState;
  /**
   * Lazily filled by realmGet$sku and reused afterwards, so repeated reads of sku return the same
   * live RealmList rather than a new wrapper each time.
   */
  private RealmList<Sku> skuRealmList;

  /**
   * proxyState is assigned only in realm$injectObjectContext, so that method must already have
   * run, with BaseRealm.objectContext filled, before this line. Marking construction finished
   * switches the setters from their under-construction branch to their normal branch.
   */
  is_renbevex_pos_ConditionSettingsRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returning early keeps the first binding, so a second call cannot rebind this proxy to
    // another row or realm.
    if (this.proxyState != null) {
      return;
    }

    // Reads the context that a factory such as newProxyInstance or copyOrUpdate filled with
    // objectContext.set just before calling the constructor. If the context is empty, the casts
    // and getters below have nothing valid to bind.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ConditionSettingsColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ConditionSettings>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The setters consult these two copied values while the object is still under construction:
    // acceptDefaultValue decides whether writes happen at all, and excludeFields lists link fields
    // to leave for later.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  /**
   * The primary key is written by whichever call creates the row (createObjectInternal,
   * OsObjectBuilder or createRowWithPrimaryKey), not by this setter. During construction the call
   * returns without writing; after construction any call throws.
   */
  public void realmSet$_id(String value) {
    // Primary Key
    if (!proxyState.isUnderConstruction()) {
      // The validity check runs before the throw, so an invalid realm reports that error ahead of
      // the primary-key message.
      proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$operator() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.operatorColKey);
  }

  /**
   * Like the other string setters, this one has two branches. Under construction it either drops
   * the value (when default values are not accepted, which is how existing rows are bound) or
   * writes through the Table with the trailing true flag. After construction it checks validity
   * and writes through the Row, using setNull for null and setString otherwise.
   */
  public void realmSet$operator(String value) {
    if (proxyState.isUnderConstruction()) {
      // Factories that bind to an existing row pass false here, so assignments made while the
      // proxy is being built cannot overwrite stored data.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.operatorColKey, row.getObjectKey(), true);
        return;
      }
      // Writes through row.getTable() with the object key and a trailing true, which is the form
      // used for values applied while the object is still being built.
      row.getTable().setString(columnInfo.operatorColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.operatorColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.operatorColKey, value);
  }

  @SuppressWarnings("cast")
  public CommercePrice realmGet$total() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.totalColKey)) {
      return null;
    }
    return (CommercePrice) proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.totalColKey), false, Collections.<String>emptyList());
  }

  /**
   * Under construction the value may be unmanaged and is copied into the realm first, because a
   * link needs the target's object key. After construction no copy step runs, and the value goes
   * straight to checkValidObject before the link is written.
   */
  public void realmSet$total(CommercePrice value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject lists "total" here whenever its JSON has that key, so
      // construction leaves the link alone and the JSON loop sets it afterwards.
      if (proxyState.getExcludeFields$realm().contains("total")) {
        return;
      }
      if (value != null) {
        final boolean isManaged = RealmObject.isManaged(value);
        if (!isManaged) {
          // Copies the unmanaged CommercePrice into this realm and uses the returned managed
          // object, whose row key the link below can reference.
          value = realm.copyToRealmOrUpdate(value);
        }
      }

      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.totalColKey);
        return;
      }
      // The target must belong to this proxy's realm, since only its object key is stored in the
      // link column.
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.totalColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.totalColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.totalColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @SuppressWarnings("cast")
  public String realmGet$start_hour() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.start_hourColKey);
  }

  /**
   * Same two-branch pattern as realmSet$operator, applied to the start_hour column. The string is
   * stored exactly as given.
   */
  public void realmSet$start_hour(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.start_hourColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.start_hourColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.start_hourColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.start_hourColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$end_hour() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.end_hourColKey);
  }

  /**
   * Same pattern as realmSet$operator, for end_hour. No ordering against start_hour is enforced.
   */
  public void realmSet$end_hour(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.end_hourColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.end_hourColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.end_hourColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.end_hourColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$mail() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mailColKey);
  }

  /**
   * Same pattern as realmSet$operator, for the mail column.
   */
  public void realmSet$mail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.mailColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.mailColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mailColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.mailColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$codition_logic_operator() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codition_logic_operatorColKey);
  }

  /**
   * Same pattern as realmSet$operator, for codition_logic_operator.
   */
  public void realmSet$codition_logic_operator(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.codition_logic_operatorColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.codition_logic_operatorColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.codition_logic_operatorColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.codition_logic_operatorColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
  }

  /**
   * Same pattern as realmSet$operator, for the type column.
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
   * Returns a RealmList backed by the row's OsList for the sku column. It is a live view, so adds
   * and clears on the returned list write links directly to this row.
   */
  public RealmList<Sku> realmGet$sku() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (skuRealmList != null) {
      return skuRealmList;
    } else {
      // Only reached on the first call after the proxy is bound; later calls take the cached
      // branch above.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skuColKey);
      skuRealmList = new RealmList<Sku>(Sku.class, osList, proxyState.getRealm$realm());
      return skuRealmList;
    }
  }

  /**
   * Replaces the row's sku links. Unlike the other setters, the under-construction branch does not
   * return after preparing the value, so both branches end in the same list-writing code below.
   */
  public void realmSet$sku(RealmList<Sku> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Skipped when the JSON import will fill sku itself after construction (see
      // createOrUpdateUsingJsonObject).
      if (proxyState.getExcludeFields$realm().contains("sku")) {
        return;
      }
      // An unmanaged list may hold unmanaged Sku objects that have no row keys yet. A new list is
      // built instead, and the caller's list is left unchanged.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Sku> original = value;
        value = new RealmList<Sku>();
        for (Sku item : original) {
          // Null entries and already managed entries are kept as they are; only unmanaged entries
          // are copied in with copyToRealmOrUpdate.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.skuColKey);
    // When sizes match, the links are overwritten slot by slot with setRow; otherwise the list is
    // emptied and refilled. For example, 3 stored links and a new list of 3 give three setRow
    // calls, while a new list of 2 gives removeAll followed by two addRow calls.
    if (value != null && value.size() == links.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        // Each element must be a valid managed object of this realm, because only its object key
        // is written into the link list.
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Runs before the null check, so passing null leaves the sku list empty rather than
      // unchanged.
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$category() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryColKey);
  }

  /**
   * Same pattern as realmSet$operator, for the category column.
   */
  public void realmSet$category(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.categoryColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.categoryColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.categoryColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.categoryColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$attribute() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attributeColKey);
  }

  /**
   * Same pattern as realmSet$operator, for attribute; it is independent of the attributes column.
   */
  public void realmSet$attribute(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.attributeColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.attributeColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.attributeColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.attributeColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$attributes() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attributesColKey);
  }

  /**
   * Same pattern as realmSet$operator, for attributes, stored as a single string.
   */
  public void realmSet$attributes(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.attributesColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.attributesColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.attributesColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.attributesColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$quantity() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quantityColKey);
  }

  /**
   * Same pattern as realmSet$operator. Any string is accepted for quantity, including ones that
   * are not numeric.
   */
  public void realmSet$quantity(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.quantityColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.quantityColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.quantityColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.quantityColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$tag() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagColKey);
  }

  /**
   * Same pattern as realmSet$operator, for the tag column.
   */
  public void realmSet$tag(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tagColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.tagColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tagColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.tagColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
  }

  /**
   * Same pattern as realmSet$operator, for the title column.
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

  @SuppressWarnings("cast")
  public DiscountDays realmGet$days() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.daysColKey)) {
      return null;
    }
    return (DiscountDays) proxyState.getRealm$realm().get(DiscountDays.class, proxyState.getRow$realm().getLink(columnInfo.daysColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same flow as realmSet$total. Under construction it honours acceptDefaultValue and the "days"
   * exclusion and copies an unmanaged value in first; after construction the value must already be
   * a managed object of this realm.
   */
  public void realmSet$days(DiscountDays value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("days")) {
        return;
      }
      if (value != null) {
        final boolean isManaged = RealmObject.isManaged(value);
        if (!isManaged) {
          // Gives the unmanaged DiscountDays a row in this realm so that its object key can be
          // stored in the link column.
          value = realm.copyToRealmOrUpdate(value);
        }
      }

      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.daysColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.daysColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.daysColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.daysColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Describes the table this class expects: 16 properties, matching the count passed to the
   * builder and to ConditionSettingsColumnInfo. _id is declared with the primary-key flag set,
   * total and days as single OBJECT links, sku as a LIST of Sku, and every other property as a
   * string with all flags false.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 16 is the number of properties added below; adding or removing one requires changing
    // this count.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ConditionSettings", false, 16, 0);
    builder.addPersistedProperty("", "_id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty("", "operator", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "total", RealmFieldType.OBJECT, "CommercePrice");
    builder.addPersistedProperty("", "start_hour", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "end_hour", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "mail", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "codition_logic_operator", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "sku", RealmFieldType.LIST, "Sku");
    builder.addPersistedProperty("", "category", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "attribute", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "attributes", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "quantity", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "tag", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "days", RealmFieldType.OBJECT, "DiscountDays");
    return builder.build();
  }

  /**
   * The ConditionSettings Realm Object Schema information.
   * @return Schema information about the ConditionSettings.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the single instance built at class load, not a fresh copy.
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the given live schema; the result is what the static methods
   * below receive or fetch through realm.getSchema().getColumnInfo.
   */
  public static ConditionSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ConditionSettingsColumnInfo(schemaInfo);
  }

  /**
   * Returns the simple (non qualified) class name of the model for this Realm proxy class.
   */
  public static String getSimpleClassName() {
    // Must match the name used for the schema lookup in ConditionSettingsColumnInfo and in
    // createExpectedObjectSchemaInfo.
    return "ConditionSettings";
  }

  public static final class ClassNameHelper {
    /**
     * Exposes the same table name as a compile-time constant, for use where a constant expression
     * is needed.
     */
    public static final String INTERNAL_CLASS_NAME = "ConditionSettings";
  }

  /**
   * Creates or updates a managed ConditionSettings from a JSONObject. With update true and a
   * matching _id, it binds a proxy to the existing row; otherwise it creates a new row under the
   * JSON _id. It then copies each key the JSON carries, so keys that are absent leave stored
   * values untouched. For example, {"_id":"a","title":null} with update true and row "a" present
   * sets only title to null.
   */
  @SuppressWarnings("cast")
  public static ConditionSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // The capacity of 3 matches the three link fields (total, sku, days) that can be added below.
    final List<String> excludeFields = new ArrayList<String>(3);
    ConditionSettings obj = null;
    if (update) {
      Table table = realm.getTable(ConditionSettings.class);
      ConditionSettingsColumnInfo columnInfo = (ConditionSettingsColumnInfo) realm.getSchema().getColumnInfo(ConditionSettings.class);
      long pkColumnKey = columnInfo._idColKey;
      long colIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when the key is missing, so a missing or null _id skips the
      // lookup and falls through to creating a new object.
      if (!json.isNull("_id")) {
        colIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
      }
      if (colIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Binds to the found row with default values refused, so nothing assigned during
          // construction overwrites stored columns. The finally block clears the context even if
          // construction throws.
          objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(ConditionSettings.class), false, Collections.<String> emptyList());
          obj = new io.realm.is_renbevex_pos_ConditionSettingsRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. The link fields present in the JSON are
    // excluded from construction, because the JSON loop below sets them itself.
    if (obj == null) {
      if (json.has("total")) {
        excludeFields.add("total");
      }
      if (json.has("sku")) {
        excludeFields.add("sku");
      }
      if (json.has("days")) {
        excludeFields.add("days");
      }
      if (json.has("_id")) {
        // An explicit null _id is accepted and creates an object whose primary key is null.
        if (json.isNull("_id")) {
          obj = (io.realm.is_renbevex_pos_ConditionSettingsRealmProxy) realm.createObjectInternal(ConditionSettings.class, null, true, excludeFields);
        } else {
          obj = (io.realm.is_renbevex_pos_ConditionSettingsRealmProxy) realm.createObjectInternal(ConditionSettings.class, json.getString("_id"), true, excludeFields);
        }
      } else {
        // Only a JSON object without any _id key is rejected; an explicit null was handled above.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
      }
    }
    // Each field is touched only when its key is present. JSON null becomes a null write; any
    // other value is read with getString.
    if (json.has("operator")) {
      if (json.isNull("operator")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$operator(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$operator((String) json.getString("operator"));
      }
    }
    if (json.has("total")) {
      if (json.isNull("total")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$total(null);
      } else {
        // The nested object is created or updated by the CommercePrice proxy using the same update
        // flag, and the managed result is then linked.
        CommercePrice totalObj = is_renbevex_pos_CommercePriceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("total"), update);
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$total(totalObj);
      }
    }
    if (json.has("start_hour")) {
      if (json.isNull("start_hour")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$start_hour(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$start_hour((String) json.getString("start_hour"));
      }
    }
    if (json.has("end_hour")) {
      if (json.isNull("end_hour")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$end_hour(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$end_hour((String) json.getString("end_hour"));
      }
    }
    if (json.has("mail")) {
      if (json.isNull("mail")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$mail(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$mail((String) json.getString("mail"));
      }
    }
    if (json.has("codition_logic_operator")) {
      if (json.isNull("codition_logic_operator")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$codition_logic_operator(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$codition_logic_operator((String) json.getString("codition_logic_operator"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$type(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
      }
    }
    // JSON null calls realmSet$sku(null), which empties the list. An array clears the list and
    // appends each element in array order, each one built or updated by the Sku proxy with the
    // same update flag.
    if (json.has("sku")) {
      if (json.isNull("sku")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$sku(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmGet$sku().clear();
        JSONArray array = json.getJSONArray("sku");
        for (int i = 0; i < array.length(); i++) {
          Sku item = is_renbevex_pos_SkuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmGet$sku().add(item);
        }
      }
    }
    if (json.has("category")) {
      if (json.isNull("category")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$category(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$category((String) json.getString("category"));
      }
    }
    if (json.has("attribute")) {
      if (json.isNull("attribute")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$attribute(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$attribute((String) json.getString("attribute"));
      }
    }
    if (json.has("attributes")) {
      if (json.isNull("attributes")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$attributes(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$attributes((String) json.getString("attributes"));
      }
    }
    if (json.has("quantity")) {
      if (json.isNull("quantity")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$quantity(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$quantity((String) json.getString("quantity"));
      }
    }
    if (json.has("tag")) {
      if (json.isNull("tag")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$tag(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$tag((String) json.getString("tag"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$title(null);
      } else {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("days")) {
      if (json.isNull("days")) {
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$days(null);
      } else {
        // Same handling as total, using the DiscountDays proxy for the nested object.
        DiscountDays daysObj = is_renbevex_pos_DiscountDaysRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("days"), update);
        ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj).realmSet$days(daysObj);
      }
    }
    // When update matched an existing row, this is a proxy bound to that row; otherwise it is the
    // newly created object.
    return obj;
  }

  /**
   * Streams one JSON object into an unmanaged ConditionSettings through the interface setters,
   * then copies the whole object into the realm in a single copyToRealmOrUpdate call. Unlike the
   * JSONObject path, keys missing from the stream end up as unset fields of the new object rather
   * than leaving stored values alone.
   */
  @SuppressWarnings("cast")
  public static ConditionSettings createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    ConditionSettings obj = new ConditionSettings();
    final is_renbevex_pos_ConditionSettingsRealmProxyInterface objProxy = (is_renbevex_pos_ConditionSettingsRealmProxyInterface) obj;
    reader.beginObject();
    boolean hasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("_id")) {
        // For a JSON null, skipValue consumes the null token before the field is set to null.
        // Without it the reader would still sit on the value when the next nextName is called.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$_id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$_id(null);
        }
        // Set for an explicit null too, so only an _id key missing from the stream triggers the
        // exception below.
        hasPrimaryKey = true;
      } else if (name.equals("operator")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$operator((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$operator(null);
        }
      } else if (name.equals("total")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$total(null);
        } else {
          // The nested reader position is handed to the CommercePrice proxy, which consumes the
          // whole nested object before this loop continues.
          CommercePrice totalObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$total(totalObj);
        }
      } else if (name.equals("start_hour")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$start_hour((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$start_hour(null);
        }
      } else if (name.equals("end_hour")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$end_hour((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$end_hour(null);
        }
      } else if (name.equals("mail")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$mail((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$mail(null);
        }
      } else if (name.equals("codition_logic_operator")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$codition_logic_operator((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$codition_logic_operator(null);
        }
      } else if (name.equals("type")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$type((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$type(null);
        }
      } else if (name.equals("sku")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$sku(null);
        } else {
          // Starts a fresh list and fills it through realmGet$sku, so a JSON array replaces any
          // earlier sku value. An empty array yields an empty list.
          objProxy.realmSet$sku(new RealmList<Sku>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Each array element is parsed by the Sku proxy from the current reader position; the
            // loop ends at the array's closing bracket.
            Sku item = is_renbevex_pos_SkuRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$sku().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("category")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$category((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$category(null);
        }
      } else if (name.equals("attribute")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$attribute((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$attribute(null);
        }
      } else if (name.equals("attributes")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$attributes((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$attributes(null);
        }
      } else if (name.equals("quantity")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$quantity((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$quantity(null);
        }
      } else if (name.equals("tag")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$tag((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$tag(null);
        }
      } else if (name.equals("title")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$title((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$title(null);
        }
      } else if (name.equals("days")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$days(null);
        } else {
          DiscountDays daysObj = is_renbevex_pos_DiscountDaysRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$days(daysObj);
        }
      } else {
        // Unknown names are skipped together with their values, so extra JSON keys are ignored
        // instead of failing the parse.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object has been read, so a missing _id fails after every other
    // field has been consumed.
    if (!hasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
    }
    // Inserts the unmanaged object, or updates the row whose _id matches, and returns the managed
    // result.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Brings an object into this realm. A live proxy already in this realm's file is returned
   * unchanged, and one from another thread is rejected. Otherwise, when update is true and a row
   * with the same _id exists, that row is updated; in every other case a new row is copied in. The
   * cache maps source objects to their managed results for the whole import.
   */
  public static ConditionSettings copyOrUpdate(Realm realm, ConditionSettingsColumnInfo columnInfo, ConditionSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are always copied, even when they come from the same
    // file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Comparing thread IDs catches a live proxy owned by another thread before any of its
        // fields are read.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A hit means this object was already handled earlier in the same import, for example as a
    // link of another object, so its managed result is reused.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ConditionSettings) cachedRealmObject;
    }

    ConditionSettings realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(ConditionSettings.class);
      long pkColumnKey = columnInfo._idColKey;
      // A null _id is passed straight to findFirstString here.
      String value = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$_id();
      long rowIndex = table.findFirstString(pkColumnKey, value);
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject = new io.realm.is_renbevex_pos_ConditionSettingsRealmProxy();
          // The proxy is cached before update runs, so a link cycle that leads back to this object
          // resolves to this row instead of recursing again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // With no matching row, copy runs and still receives the caller's update flag, which it passes
    // on to the linked objects.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from an unmanaged object. Plain string columns, including _id, go into one
   * OsObjectBuilder; after the row exists, the proxy is cached and the links are filled. Each
   * linked object is resolved through the cache first and otherwise through its own proxy's
   * copyOrUpdate.
   */
  public static ConditionSettings copy(Realm realm, ConditionSettingsColumnInfo columnInfo, ConditionSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ConditionSettings) cachedRealmObject;
    }

    is_renbevex_pos_ConditionSettingsRealmProxyInterface realmObjectSource = (is_renbevex_pos_ConditionSettingsRealmProxyInterface) newObject;

    Table table = realm.getTable(ConditionSettings.class);
    // The import flags go to the builder, which applies them when it writes the row.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.operatorColKey, realmObjectSource.realmGet$operator());
    builder.addString(columnInfo.start_hourColKey, realmObjectSource.realmGet$start_hour());
    builder.addString(columnInfo.end_hourColKey, realmObjectSource.realmGet$end_hour());
    builder.addString(columnInfo.mailColKey, realmObjectSource.realmGet$mail());
    builder.addString(columnInfo.codition_logic_operatorColKey, realmObjectSource.realmGet$codition_logic_operator());
    builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
    builder.addString(columnInfo.categoryColKey, realmObjectSource.realmGet$category());
    builder.addString(columnInfo.attributeColKey, realmObjectSource.realmGet$attribute());
    builder.addString(columnInfo.attributesColKey, realmObjectSource.realmGet$attributes());
    builder.addString(columnInfo.quantityColKey, realmObjectSource.realmGet$quantity());
    builder.addString(columnInfo.tagColKey, realmObjectSource.realmGet$tag());
    builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());

    // Create the underlying object and cache it before setting any object/objectlist references
    Row row = builder.createNewObject();
    is_renbevex_pos_ConditionSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    CommercePrice totalObj = realmObjectSource.realmGet$total();
    // A null source link writes an empty link on the new row.
    if (totalObj == null) {
      realmObjectCopy.realmSet$total(null);
    } else {
      // A cache hit reuses the managed CommercePrice produced earlier in this import, so two
      // references to one unmanaged object share one row.
      CommercePrice cachetotal = (CommercePrice) cache.get(totalObj);
      if (cachetotal != null) {
        realmObjectCopy.realmSet$total(cachetotal);
      } else {
        realmObjectCopy.realmSet$total(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), totalObj, update, cache, flags));
      }
    }

    RealmList<Sku> skuList = realmObjectSource.realmGet$sku();
    // realmObjectCopy.realmGet$sku is the live list of the new row, so each add below writes a
    // link immediately. A null source list leaves it empty.
    if (skuList != null) {
      RealmList<Sku> skuRealmList = realmObjectCopy.realmGet$sku();
      skuRealmList.clear();
      for (int i = 0; i < skuList.size(); i++) {
        Sku skuItem = skuList.get(i);
        Sku cachesku = (Sku) cache.get(skuItem);
        if (cachesku != null) {
          skuRealmList.add(cachesku);
        } else {
          skuRealmList.add(is_renbevex_pos_SkuRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SkuRealmProxy.SkuColumnInfo) realm.getSchema().getColumnInfo(Sku.class), skuItem, update, cache, flags));
        }
      }
    }

    DiscountDays daysObj = realmObjectSource.realmGet$days();
    if (daysObj == null) {
      realmObjectCopy.realmSet$days(null);
    } else {
      DiscountDays cachedays = (DiscountDays) cache.get(daysObj);
      if (cachedays != null) {
        realmObjectCopy.realmSet$days(cachedays);
      } else {
        realmObjectCopy.realmSet$days(is_renbevex_pos_DiscountDaysRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_DiscountDaysRealmProxy.DiscountDaysColumnInfo) realm.getSchema().getColumnInfo(DiscountDays.class), daysObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Inserts one object and returns its row's object key. A live proxy already in this realm is not
   * written again. A new row is created under the object's _id; if a row with that _id exists,
   * throwDuplicatePrimaryKeyException is called. Null field values are skipped, and links are
   * resolved from the key cache or by inserting the linked object recursively.
   */
  public static long insert(Realm realm, ConditionSettings object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(ConditionSettings.class);
    long tableNativePtr = table.getNativePtr();
    ConditionSettingsColumnInfo columnInfo = (ConditionSettingsColumnInfo) realm.getSchema().getColumnInfo(ConditionSettings.class);
    long pkColumnKey = columnInfo._idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$_id();
    // A null _id skips the lookup, so rowIndex stays NO_MATCH and a row with a null key is
    // created.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The object is recorded before its links are followed, so a cycle back to it resolves to this
    // row key instead of inserting it twice.
    cache.put(object, rowIndex);
    String realmGet$operator = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$operator();
    if (realmGet$operator != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.operatorColKey, rowIndex, realmGet$operator, false);
    }

    CommercePrice totalObj = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$total();
    if (totalObj != null) {
      // The cache maps objects to row keys. A miss inserts the CommercePrice through its own
      // proxy, which also records it in the cache.
      Long cachetotal = cache.get(totalObj);
      if (cachetotal == null) {
        cachetotal = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, totalObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.totalColKey, rowIndex, cachetotal, false);
    }
    String realmGet$start_hour = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$start_hour();
    if (realmGet$start_hour != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.start_hourColKey, rowIndex, realmGet$start_hour, false);
    }
    String realmGet$end_hour = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$end_hour();
    if (realmGet$end_hour != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.end_hourColKey, rowIndex, realmGet$end_hour, false);
    }
    String realmGet$mail = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$mail();
    if (realmGet$mail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mailColKey, rowIndex, realmGet$mail, false);
    }
    String realmGet$codition_logic_operator = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$codition_logic_operator();
    if (realmGet$codition_logic_operator != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codition_logic_operatorColKey, rowIndex, realmGet$codition_logic_operator, false);
    }
    String realmGet$type = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
    }

    RealmList<Sku> skuList = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$sku();
    if (skuList != null) {
      // Wraps the new row's sku column; each addRow appends one link, keeping the source order.
      OsList skuOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuColKey);
      for (Sku skuItem : skuList) {
        Long cacheItemIndexsku = cache.get(skuItem);
        if (cacheItemIndexsku == null) {
          cacheItemIndexsku = is_renbevex_pos_SkuRealmProxy.insert(realm, skuItem, cache);
        }
        skuOsList.addRow(cacheItemIndexsku);
      }
    }

    String realmGet$category = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$category();
    if (realmGet$category != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, rowIndex, realmGet$category, false);
    }
    String realmGet$attribute = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$attribute();
    if (realmGet$attribute != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attributeColKey, rowIndex, realmGet$attribute, false);
    }
    String realmGet$attributes = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$attributes();
    if (realmGet$attributes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attributesColKey, rowIndex, realmGet$attributes, false);
    }
    String realmGet$quantity = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$quantity();
    if (realmGet$quantity != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity, false);
    }
    String realmGet$tag = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$tag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, rowIndex, realmGet$tag, false);
    }
    String realmGet$title = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
    }

    DiscountDays daysObj = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$days();
    if (daysObj != null) {
      Long cachedays = cache.get(daysObj);
      if (cachedays == null) {
        cachedays = is_renbevex_pos_DiscountDaysRealmProxy.insert(realm, daysObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.daysColKey, rowIndex, cachedays, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert. The table, native pointer and column keys are fetched once for the whole
   * batch. Objects already in the cache (for example, inserted earlier as a link) are skipped, and
   * live proxies of this realm are recorded under their existing keys without being written again.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ConditionSettings.class);
    long tableNativePtr = table.getNativePtr();
    ConditionSettingsColumnInfo columnInfo = (ConditionSettingsColumnInfo) realm.getSchema().getColumnInfo(ConditionSettings.class);
    long pkColumnKey = columnInfo._idColKey;
    ConditionSettings object = null;
    while (objects.hasNext()) {
      object = (ConditionSettings) objects.next();
      // Skips objects handled earlier in this batch, including ones inserted as a link of an
      // earlier element.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$_id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        // As in the single insert, finding an existing row with the same _id leads to
        // throwDuplicatePrimaryKeyException.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$operator = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$operator();
      if (realmGet$operator != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.operatorColKey, rowIndex, realmGet$operator, false);
      }
      CommercePrice totalObj = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$total();
      if (totalObj != null) {
        Long cachetotal = cache.get(totalObj);
        if (cachetotal == null) {
          cachetotal = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, totalObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.totalColKey, rowIndex, cachetotal, false);
      }
      String realmGet$start_hour = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$start_hour();
      if (realmGet$start_hour != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.start_hourColKey, rowIndex, realmGet$start_hour, false);
      }
      String realmGet$end_hour = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$end_hour();
      if (realmGet$end_hour != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.end_hourColKey, rowIndex, realmGet$end_hour, false);
      }
      String realmGet$mail = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$mail();
      if (realmGet$mail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mailColKey, rowIndex, realmGet$mail, false);
      }
      String realmGet$codition_logic_operator = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$codition_logic_operator();
      if (realmGet$codition_logic_operator != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.codition_logic_operatorColKey, rowIndex, realmGet$codition_logic_operator, false);
      }
      String realmGet$type = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
      }

      RealmList<Sku> skuList = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$sku();
      if (skuList != null) {
        // Links are appended to the row just created, in the source list's order.
        OsList skuOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuColKey);
        for (Sku skuItem : skuList) {
          Long cacheItemIndexsku = cache.get(skuItem);
          if (cacheItemIndexsku == null) {
            cacheItemIndexsku = is_renbevex_pos_SkuRealmProxy.insert(realm, skuItem, cache);
          }
          skuOsList.addRow(cacheItemIndexsku);
        }
      }

      String realmGet$category = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$category();
      if (realmGet$category != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, rowIndex, realmGet$category, false);
      }
      String realmGet$attribute = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$attribute();
      if (realmGet$attribute != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attributeColKey, rowIndex, realmGet$attribute, false);
      }
      String realmGet$attributes = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$attributes();
      if (realmGet$attributes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attributesColKey, rowIndex, realmGet$attributes, false);
      }
      String realmGet$quantity = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$quantity();
      if (realmGet$quantity != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity, false);
      }
      String realmGet$tag = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$tag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, rowIndex, realmGet$tag, false);
      }
      String realmGet$title = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
      }

      DiscountDays daysObj = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$days();
      if (daysObj != null) {
        Long cachedays = cache.get(daysObj);
        if (cachedays == null) {
          cachedays = is_renbevex_pos_DiscountDaysRealmProxy.insert(realm, daysObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.daysColKey, rowIndex, cachedays, false);
      }
    }
  }

  /**
   * Like insert, but a row with a matching _id is reused instead of being treated as a duplicate.
   * Every column is written: null strings are set to null and null links are cleared, so stale
   * values in a reused row do not survive. Linked objects are written with insertOrUpdate too.
   */
  public static long insertOrUpdate(Realm realm, ConditionSettings object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(ConditionSettings.class);
    long tableNativePtr = table.getNativePtr();
    ConditionSettingsColumnInfo columnInfo = (ConditionSettingsColumnInfo) realm.getSchema().getColumnInfo(ConditionSettings.class);
    long pkColumnKey = columnInfo._idColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$_id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$operator = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$operator();
    if (realmGet$operator != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.operatorColKey, rowIndex, realmGet$operator, false);
    } else {
      // Explicitly clearing the cell matters here, because the row may already hold an older
      // operator value.
      Table.nativeSetNull(tableNativePtr, columnInfo.operatorColKey, rowIndex, false);
    }

    CommercePrice totalObj = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$total();
    if (totalObj != null) {
      Long cachetotal = cache.get(totalObj);
      if (cachetotal == null) {
        cachetotal = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, totalObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.totalColKey, rowIndex, cachetotal, false);
    } else {
      // Clears a link that an existing row may still hold when the new object has no total.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.totalColKey, rowIndex);
    }
    String realmGet$start_hour = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$start_hour();
    if (realmGet$start_hour != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.start_hourColKey, rowIndex, realmGet$start_hour, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.start_hourColKey, rowIndex, false);
    }
    String realmGet$end_hour = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$end_hour();
    if (realmGet$end_hour != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.end_hourColKey, rowIndex, realmGet$end_hour, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.end_hourColKey, rowIndex, false);
    }
    String realmGet$mail = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$mail();
    if (realmGet$mail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mailColKey, rowIndex, realmGet$mail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mailColKey, rowIndex, false);
    }
    String realmGet$codition_logic_operator = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$codition_logic_operator();
    if (realmGet$codition_logic_operator != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codition_logic_operatorColKey, rowIndex, realmGet$codition_logic_operator, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.codition_logic_operatorColKey, rowIndex, false);
    }
    String realmGet$type = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
    }

    // The OsList is built before the null check, because the stored list must still be emptied
    // when the incoming sku is null.
    OsList skuOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuColKey);
    RealmList<Sku> skuList = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$sku();
    // For example, stored [A,B,C] with incoming [D,E,F] gives three setRow calls, while incoming
    // [D,E] gives removeAll and then two addRow calls.
    if (skuList != null && skuList.size() == skuOsList.size()) {
      // Lists of equal length are overwritten element by element
      int objects = skuList.size();
      for (int i = 0; i < objects; i++) {
        Sku skuItem = skuList.get(i);
        Long cacheItemIndexsku = cache.get(skuItem);
        if (cacheItemIndexsku == null) {
          cacheItemIndexsku = is_renbevex_pos_SkuRealmProxy.insertOrUpdate(realm, skuItem, cache);
        }
        skuOsList.setRow(i, cacheItemIndexsku);
      }
    } else {
      // The stored links are removed first so that the result matches the incoming list exactly; a
      // null incoming list leaves the list empty.
      skuOsList.removeAll();
      if (skuList != null) {
        for (Sku skuItem : skuList) {
          Long cacheItemIndexsku = cache.get(skuItem);
          if (cacheItemIndexsku == null) {
            cacheItemIndexsku = is_renbevex_pos_SkuRealmProxy.insertOrUpdate(realm, skuItem, cache);
          }
          skuOsList.addRow(cacheItemIndexsku);
        }
      }
    }

    String realmGet$category = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$category();
    if (realmGet$category != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, rowIndex, realmGet$category, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, rowIndex, false);
    }
    String realmGet$attribute = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$attribute();
    if (realmGet$attribute != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attributeColKey, rowIndex, realmGet$attribute, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.attributeColKey, rowIndex, false);
    }
    String realmGet$attributes = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$attributes();
    if (realmGet$attributes != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.attributesColKey, rowIndex, realmGet$attributes, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.attributesColKey, rowIndex, false);
    }
    String realmGet$quantity = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$quantity();
    if (realmGet$quantity != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, rowIndex, false);
    }
    String realmGet$tag = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$tag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, rowIndex, realmGet$tag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tagColKey, rowIndex, false);
    }
    String realmGet$title = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
    }

    DiscountDays daysObj = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$days();
    if (daysObj != null) {
      Long cachedays = cache.get(daysObj);
      if (cachedays == null) {
        cachedays = is_renbevex_pos_DiscountDaysRealmProxy.insertOrUpdate(realm, daysObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.daysColKey, rowIndex, cachedays, false);
    } else {
      // A reused row keeps no old days link when the incoming object has none.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.daysColKey, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate, with table and column lookups done once. Cached objects and live
   * proxies of this realm are skipped as in bulk insert; every other object is created or reused
   * by _id and has all its columns overwritten.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ConditionSettings.class);
    long tableNativePtr = table.getNativePtr();
    ConditionSettingsColumnInfo columnInfo = (ConditionSettingsColumnInfo) realm.getSchema().getColumnInfo(ConditionSettings.class);
    long pkColumnKey = columnInfo._idColKey;
    ConditionSettings object = null;
    while (objects.hasNext()) {
      object = (ConditionSettings) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$_id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      // Recorded before links are followed, so links pointing back to this object within the batch
      // resolve to this row key.
      cache.put(object, rowIndex);
      String realmGet$operator = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$operator();
      if (realmGet$operator != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.operatorColKey, rowIndex, realmGet$operator, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.operatorColKey, rowIndex, false);
      }

      CommercePrice totalObj = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$total();
      if (totalObj != null) {
        Long cachetotal = cache.get(totalObj);
        if (cachetotal == null) {
          cachetotal = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, totalObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.totalColKey, rowIndex, cachetotal, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.totalColKey, rowIndex);
      }
      String realmGet$start_hour = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$start_hour();
      if (realmGet$start_hour != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.start_hourColKey, rowIndex, realmGet$start_hour, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.start_hourColKey, rowIndex, false);
      }
      String realmGet$end_hour = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$end_hour();
      if (realmGet$end_hour != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.end_hourColKey, rowIndex, realmGet$end_hour, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.end_hourColKey, rowIndex, false);
      }
      String realmGet$mail = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$mail();
      if (realmGet$mail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.mailColKey, rowIndex, realmGet$mail, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mailColKey, rowIndex, false);
      }
      String realmGet$codition_logic_operator = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$codition_logic_operator();
      if (realmGet$codition_logic_operator != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.codition_logic_operatorColKey, rowIndex, realmGet$codition_logic_operator, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.codition_logic_operatorColKey, rowIndex, false);
      }
      String realmGet$type = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
      }

      OsList skuOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skuColKey);
      RealmList<Sku> skuList = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$sku();
      // The same size rule as the single insertOrUpdate applies: equal sizes are overwritten in
      // place, any other size is rebuilt from an empty list.
      if (skuList != null && skuList.size() == skuOsList.size()) {
        // Lists of equal length are overwritten element by element
        int size = skuList.size();
        for (int i = 0; i < size; i++) {
          Sku skuItem = skuList.get(i);
          Long cacheItemIndexsku = cache.get(skuItem);
          if (cacheItemIndexsku == null) {
            cacheItemIndexsku = is_renbevex_pos_SkuRealmProxy.insertOrUpdate(realm, skuItem, cache);
          }
          skuOsList.setRow(i, cacheItemIndexsku);
        }
      } else {
        skuOsList.removeAll();
        if (skuList != null) {
          for (Sku skuItem : skuList) {
            Long cacheItemIndexsku = cache.get(skuItem);
            if (cacheItemIndexsku == null) {
              cacheItemIndexsku = is_renbevex_pos_SkuRealmProxy.insertOrUpdate(realm, skuItem, cache);
            }
            skuOsList.addRow(cacheItemIndexsku);
          }
        }
      }

      String realmGet$category = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$category();
      if (realmGet$category != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.categoryColKey, rowIndex, realmGet$category, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.categoryColKey, rowIndex, false);
      }
      String realmGet$attribute = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$attribute();
      if (realmGet$attribute != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attributeColKey, rowIndex, realmGet$attribute, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.attributeColKey, rowIndex, false);
      }
      String realmGet$attributes = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$attributes();
      if (realmGet$attributes != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.attributesColKey, rowIndex, realmGet$attributes, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.attributesColKey, rowIndex, false);
      }
      String realmGet$quantity = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$quantity();
      if (realmGet$quantity != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.quantityColKey, rowIndex, realmGet$quantity, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.quantityColKey, rowIndex, false);
      }
      String realmGet$tag = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$tag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tagColKey, rowIndex, realmGet$tag, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tagColKey, rowIndex, false);
      }
      String realmGet$title = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
      }

      DiscountDays daysObj = ((is_renbevex_pos_ConditionSettingsRealmProxyInterface) object).realmGet$days();
      if (daysObj != null) {
        Long cachedays = cache.get(daysObj);
        if (cachedays == null) {
          cachedays = is_renbevex_pos_DiscountDaysRealmProxy.insertOrUpdate(realm, daysObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.daysColKey, rowIndex, cachedays, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.daysColKey, rowIndex);
      }
    }
  }

  /**
   * Builds an unmanaged copy that follows links down to maxDepth; links deeper than that become
   * null. The cache stores, for each managed object, its copy and the lowest depth at which it was
   * reached. For example, with maxDepth 1, the root at depth 0 gets its strings and copies of
   * total and days at depth 1, and those copies lose their own links, which would sit at depth 2.
   */
  public static ConditionSettings createDetachedCopy(ConditionSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returning null beyond the depth limit is what cuts off links; a null source also yields
    // null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ConditionSettings unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ConditionSettings();
      // Caching the copy before fields are filled lets cyclic links return this same instance
      // instead of recursing forever.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached at the same or a deeper level than before, so the existing copy already holds at
        // least as many link levels and is returned as it is.
        return (ConditionSettings) cachedObject.object;
      }
      // Reached at a shallower level than before, so the same instance is refilled below, this
      // time with links one level deeper, and minDepth is lowered to match.
      unmanagedObject = (ConditionSettings) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    is_renbevex_pos_ConditionSettingsRealmProxyInterface unmanagedCopy = (is_renbevex_pos_ConditionSettingsRealmProxyInterface) unmanagedObject;
    is_renbevex_pos_ConditionSettingsRealmProxyInterface realmSource = (is_renbevex_pos_ConditionSettingsRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Deep copy of _id
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());

    // Deep copy of operator
    unmanagedCopy.realmSet$operator(realmSource.realmGet$operator());

    // Deep copy of total
    unmanagedCopy.realmSet$total(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$total(), currentDepth + 1, maxDepth, cache));

    // Deep copy of start_hour
    unmanagedCopy.realmSet$start_hour(realmSource.realmGet$start_hour());

    // Deep copy of end_hour
    unmanagedCopy.realmSet$end_hour(realmSource.realmGet$end_hour());

    // Deep copy of mail
    unmanagedCopy.realmSet$mail(realmSource.realmGet$mail());

    // Deep copy of codition_logic_operator
    unmanagedCopy.realmSet$codition_logic_operator(realmSource.realmGet$codition_logic_operator());

    // Deep copy of type
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());

    // Deep copy of sku
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null instead of holding empty entries. For example,
      // with maxDepth 0 the root copy gets a null sku.
      unmanagedCopy.realmSet$sku(null);
    } else {
      RealmList<Sku> managedskuList = realmSource.realmGet$sku();
      RealmList<Sku> unmanagedskuList = new RealmList<Sku>();
      unmanagedCopy.realmSet$sku(unmanagedskuList);
      int nextDepth = currentDepth + 1;
      // The size is taken once before the loop; each element is detached at nextDepth, and each
      // result, including null, is added in order.
      int size = managedskuList.size();
      for (int i = 0; i < size; i++) {
        Sku item = is_renbevex_pos_SkuRealmProxy.createDetachedCopy(managedskuList.get(i), nextDepth, maxDepth, cache);
        unmanagedskuList.add(item);
      }
    }

    // Deep copy of category
    unmanagedCopy.realmSet$category(realmSource.realmGet$category());

    // Deep copy of attribute
    unmanagedCopy.realmSet$attribute(realmSource.realmGet$attribute());

    // Deep copy of attributes
    unmanagedCopy.realmSet$attributes(realmSource.realmGet$attributes());

    // Deep copy of quantity
    unmanagedCopy.realmSet$quantity(realmSource.realmGet$quantity());

    // Deep copy of tag
    unmanagedCopy.realmSet$tag(realmSource.realmGet$tag());

    // Deep copy of title
    unmanagedCopy.realmSet$title(realmSource.realmGet$title());

    // Deep copy of days
    unmanagedCopy.realmSet$days(is_renbevex_pos_DiscountDaysRealmProxy.createDetachedCopy(realmSource.realmGet$days(), currentDepth + 1, maxDepth, cache));

    // Returns the cached instance, so callers that reach this object through other links share it.
    return unmanagedObject;
  }

  /**
   * Creates a proxy for a row that already exists. The context is filled with default values
   * refused and no excluded fields, the constructor reads it, and the context is cleared right
   * after construction.
   */
  static is_renbevex_pos_ConditionSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are not applied to the new proxy
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ConditionSettings.class), false, Collections.<String> emptyList());
    is_renbevex_pos_ConditionSettingsRealmProxy obj = new is_renbevex_pos_ConditionSettingsRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Overwrites the existing row bound to realmObject with every field of newObject in one
   * OsObjectBuilder pass. Strings, links and the sku list are all collected, and
   * updateExistingTopLevelObject writes them onto the row whose _id matches. Linked objects are
   * passed through copyOrUpdate with update true, whatever the caller's flag was.
   */
  static ConditionSettings update(Realm realm, ConditionSettingsColumnInfo columnInfo, ConditionSettings realmObject, ConditionSettings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    is_renbevex_pos_ConditionSettingsRealmProxyInterface realmObjectTarget = (is_renbevex_pos_ConditionSettingsRealmProxyInterface) realmObject;
    is_renbevex_pos_ConditionSettingsRealmProxyInterface realmObjectSource = (is_renbevex_pos_ConditionSettingsRealmProxyInterface) newObject;
    Table table = realm.getTable(ConditionSettings.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // _id is included so that the builder writes to the existing row that has the same primary
    // key.
    builder.addString(columnInfo._idColKey, realmObjectSource.realmGet$_id());
    builder.addString(columnInfo.operatorColKey, realmObjectSource.realmGet$operator());

    CommercePrice totalObj = realmObjectSource.realmGet$total();
    if (totalObj == null) {
      // A null total becomes an explicit null in the builder, clearing any link the row held.
      builder.addNull(columnInfo.totalColKey);
    } else {
      CommercePrice cachetotal = (CommercePrice) cache.get(totalObj);
      if (cachetotal != null) {
        builder.addObject(columnInfo.totalColKey, cachetotal);
      } else {
        builder.addObject(columnInfo.totalColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class), totalObj, true, cache, flags));
      }
    }
    builder.addString(columnInfo.start_hourColKey, realmObjectSource.realmGet$start_hour());
    builder.addString(columnInfo.end_hourColKey, realmObjectSource.realmGet$end_hour());
    builder.addString(columnInfo.mailColKey, realmObjectSource.realmGet$mail());
    builder.addString(columnInfo.codition_logic_operatorColKey, realmObjectSource.realmGet$codition_logic_operator());
    builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());

    RealmList<Sku> skuList = realmObjectSource.realmGet$sku();
    if (skuList != null) {
      // A fresh list of managed Sku objects is assembled first; addObjectList then replaces the
      // row's whole sku list with it.
      RealmList<Sku> skuRealmList = new RealmList<Sku>();
      for (int i = 0; i < skuList.size(); i++) {
        Sku skuItem = skuList.get(i);
        Sku cachesku = (Sku) cache.get(skuItem);
        if (cachesku != null) {
          skuRealmList.add(cachesku);
        } else {
          skuRealmList.add(is_renbevex_pos_SkuRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_SkuRealmProxy.SkuColumnInfo) realm.getSchema().getColumnInfo(Sku.class), skuItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.skuColKey, skuRealmList);
    } else {
      // A null source list is written as an empty list, so the stored links are removed rather
      // than kept.
      builder.addObjectList(columnInfo.skuColKey, new RealmList<Sku>());
    }
    builder.addString(columnInfo.categoryColKey, realmObjectSource.realmGet$category());
    builder.addString(columnInfo.attributeColKey, realmObjectSource.realmGet$attribute());
    builder.addString(columnInfo.attributesColKey, realmObjectSource.realmGet$attributes());
    builder.addString(columnInfo.quantityColKey, realmObjectSource.realmGet$quantity());
    builder.addString(columnInfo.tagColKey, realmObjectSource.realmGet$tag());
    builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());

    DiscountDays daysObj = realmObjectSource.realmGet$days();
    if (daysObj == null) {
      builder.addNull(columnInfo.daysColKey);
    } else {
      DiscountDays cachedays = (DiscountDays) cache.get(daysObj);
      if (cachedays != null) {
        builder.addObject(columnInfo.daysColKey, cachedays);
      } else {
        builder.addObject(columnInfo.daysColKey, is_renbevex_pos_DiscountDaysRealmProxy.copyOrUpdate(realm, (is_renbevex_pos_DiscountDaysRealmProxy.DiscountDaysColumnInfo) realm.getSchema().getColumnInfo(DiscountDays.class), daysObj, true, cache, flags));
      }
    }

    // Nothing is written to the row until this call; the add calls above only collect values in
    // the builder.
    builder.updateExistingTopLevelObject();
    // Returns the proxy that copyOrUpdate bound and cached for this row.
    return realmObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ConditionSettings = proxy[");
    stringBuilder.append("{_id:");
    // _id is appended directly without a null substitute; StringBuilder.append renders a null
    // String as "null".
    stringBuilder.append(realmGet$_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{operator:");
    stringBuilder.append(realmGet$operator() != null ? realmGet$operator() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{total:");
    stringBuilder.append(realmGet$total() != null ? "CommercePrice" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{start_hour:");
    stringBuilder.append(realmGet$start_hour() != null ? realmGet$start_hour() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{end_hour:");
    stringBuilder.append(realmGet$end_hour() != null ? realmGet$end_hour() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mail:");
    stringBuilder.append(realmGet$mail() != null ? realmGet$mail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{codition_logic_operator:");
    stringBuilder.append(realmGet$codition_logic_operator() != null ? realmGet$codition_logic_operator() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sku:");
    // Calls realmGet$sku, which may create and cache skuRealmList as a side effect.
    stringBuilder.append("RealmList<Sku>[").append(realmGet$sku().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{category:");
    stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{attribute:");
    stringBuilder.append(realmGet$attribute() != null ? realmGet$attribute() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{attributes:");
    stringBuilder.append(realmGet$attributes() != null ? realmGet$attributes() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quantity:");
    stringBuilder.append(realmGet$quantity() != null ? realmGet$quantity() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tag:");
    stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{days:");
    stringBuilder.append(realmGet$days() != null ? "DiscountDays" : "null");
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
    long objectKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is compared, so a proxy never equals an unmanaged ConditionSettings, even one
    // holding the same values.
    if (o == null || getClass() != o.getClass()) return false;
    is_renbevex_pos_ConditionSettingsRealmProxy aConditionSettings = (is_renbevex_pos_ConditionSettingsRealmProxy)o;

    final BaseRealm realm = proxyState.getRealm$realm();
    final BaseRealm otherRealm = aConditionSettings.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    // A frozen and a live proxy of the same row are unequal, even when all other criteria match.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // The version check makes objects from different snapshots of the same file unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aConditionSettings.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // The object key is the last test; the earlier checks ensure it is compared within the same
    // table and realm version.
    if (proxyState.getRow$realm().getObjectKey() != aConditionSettings.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
