/*
 * Maps the Variation model onto a Realm table through a proxy subclass whose accessors read and
 * write a bound table row instead of Java fields, plus static helpers that create, copy, insert,
 * update and detach Variation objects. VariationColumnInfo resolves each property name to a column
 * key once per schema, and every accessor and helper reaches the row through those keys. A proxy
 * receives its realm, row and column info from the thread-local BaseRealm.objectContext, so
 * callers set that context before constructing a proxy and clear it afterwards. Writes to the
 * three object links (price, attributes_category, zone) recurse into the CommercePrice and
 * TaxonomyTerm proxies, sharing one identity cache per operation so objects already handled are
 * reused rather than written twice.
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
import is.renbevex.pos.Variation;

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
 * A Variation subclass whose realmGet$/realmSet$ overrides send every property through
 * proxyState's row, so a value read from an instance is the current stored value and not a Java
 * field. Accessors are only usable after realm$injectObjectContext has filled columnInfo and
 * proxyState; the static methods below are the only places shown that construct instances, and
 * each sets the object context first.
 */
@SuppressWarnings("all")
public class is_renbevex_pos_VariationRealmProxy extends Variation
    implements RealmObjectProxy, is_renbevex_pos_VariationRealmProxyInterface {

  /**
   * Caches one column key per persisted property of the Variation table. The 19 key fields must
   * stay in step with the count passed to super, with the properties declared in
   * createExpectedObjectSchemaInfo, and with the copy method below; a property added in one place
   * but not the others leaves its key at the field's default value.
   */
  static final class VariationColumnInfo extends ColumnInfo {
    long _idColKey;
    long typeColKey;
    long entity_typeColKey;
    long entity_idColKey;
    long labelColKey;
    long descriptionColKey;
    long createdColKey;
    long changedColKey;
    long shapeColKey;
    long xColKey;
    long yColKey;
    long statusColKey;
    long priceColKey;
    long price_opColKey;
    long is_defaultColKey;
    long attributes_categoryColKey;
    long zoneColKey;
    long primary_colorColKey;
    long sorting_weightColKey;

    /**
     * Resolves every key by looking up the schema entry named "Variation" and registering each
     * property under the same name for both arguments of addColumnDetails, so the stored column
     * names equal the Java property names.
     */
    VariationColumnInfo(OsSchemaInfo schemaInfo) {
      super(19);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Variation");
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
     * Builds a copy of another column-info object; super records the mutability flag and copy then
     * transfers the 19 keys, so this constructor depends on the copy method listing every key.
     */
    VariationColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Supplies the copy hook the base class uses to make mutable or immutable snapshots; the
     * result has the same keys as this instance.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new VariationColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to VariationColumnInfo, so passing a column-info object for another
     * table throws ClassCastException instead of copying partial data.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final VariationColumnInfo src = (VariationColumnInfo) rawSrc;
      final VariationColumnInfo dst = (VariationColumnInfo) rawDst;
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
   * Passed as the alias argument to every schema builder call in createExpectedObjectSchemaInfo.
   */
  private static final String NO_ALIAS = "";

  /**
   * Built once when the class is initialised and shared by every caller of
   * getExpectedObjectSchemaInfo; NO_ALIAS is a compile-time constant, so it is already available
   * when this initializer runs.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Null until realm$injectObjectContext copies the column info out of the thread-local object
   * context; every accessor dereferences it without a check.
   */
  private VariationColumnInfo columnInfo;

  /**
   * Holds this proxy's realm, row, default-value policy and excluded fields; it is null until
   * realm$injectObjectContext runs, and the field has no initializer, so a value assigned during
   * superclass construction is not reset afterwards.
   */
  private ProxyState<Variation> proxyState;

  /**
   * Dereferences proxyState directly, so realm$injectObjectContext must already have run during
   * superclass construction or this line throws NullPointerException. After this call
   * isUnderConstruction turns false, which switches every setter from the construction branch to
   * the normal row-writing branch.
   */
  is_renbevex_pos_VariationRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Pulls the realm, row, column info and construction options from the thread-local object
   * context into this proxy; the caller must have set that context on the current thread
   * beforehand.
   */
  @Override
  public void realm$injectObjectContext() {
    // Makes injection happen at most once, so a later call cannot rebind an existing proxy to
    // whatever context happens to be set on the thread at that moment.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (VariationColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Variation>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The accept-default-value flag decides whether setters invoked while the object is still
    // under construction write to the row; each call site shown here passes false, which makes
    // those early setter calls no-ops.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // The excluded fields name links that construction must leave alone; realmSet$price,
    // realmSet$attributes_category and realmSet$zone check this list before writing.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key straight from the row; checkIfValid runs first so a realm that can no
   * longer be used fails with its own error before the row is touched.
   */
  @Override
  public String realmGet$_id() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo._idColKey);
  }

  /**
   * The primary key is fixed once the row exists: during construction the call is ignored, and
   * afterwards any call throws, even one that passes the value already stored.
   */
  @Override
  public void realmSet$_id(String value) {
    if (proxyState.isUnderConstruction()) {
      // the primary key is already set when the row is created
      return;
    }
    // Validity is checked before the exception so an unusable realm reports that problem instead
    // of the primary-key error.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
  }

  /**
   * Returns null when the nullable type column holds null; the same plain string read serves every
   * other string getter in this class.
   */
  @Override
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.typeColKey);
  }

  /**
   * Shows the pattern every string setter here follows: while under construction it writes only if
   * default values are accepted, and then through the table with the default flag set; once
   * constructed it writes through the row after checking the realm. A null value becomes an
   * explicit setNull instead of a string write.
   */
  @Override
  public void realmSet$type(String value) {
    if (proxyState.isUnderConstruction()) {
      // Skipping here keeps values assigned during superclass construction from overwriting the
      // row; for example, an existing row bound during an update keeps its stored type.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.typeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }
  }

  /**
   * Plain string read of the nullable entity_type column, using the same validity check as every
   * getter.
   */
  @Override
  public String realmGet$entity_type() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.entity_typeColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the entity_type column.
   */
  @Override
  public void realmSet$entity_type(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.entity_typeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.entity_typeColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.entity_typeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.entity_typeColKey, value);
    }
  }

  /**
   * Plain string read of the nullable entity_id column.
   */
  @Override
  public String realmGet$entity_id() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.entity_idColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the entity_id column.
   */
  @Override
  public void realmSet$entity_id(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.entity_idColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.entity_idColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.entity_idColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.entity_idColKey, value);
    }
  }

  /**
   * Plain string read of the nullable label column.
   */
  @Override
  public String realmGet$label() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.labelColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the label column.
   */
  @Override
  public void realmSet$label(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.labelColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.labelColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.labelColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.labelColKey, value);
    }
  }

  /**
   * Plain string read of the nullable description column.
   */
  @Override
  public String realmGet$description() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the description column.
   */
  @Override
  public void realmSet$description(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }
  }

  /**
   * The created column is a nullable string, so this returns whatever text was stored, without any
   * parsing.
   */
  @Override
  public String realmGet$created() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.createdColKey);
  }

  /**
   * Same construction and null handling as realmSet$type; the created value is stored as given,
   * with no format checks.
   */
  @Override
  public void realmSet$created(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.createdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.createdColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.createdColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.createdColKey, value);
    }
  }

  /**
   * The changed column is a nullable string and is returned as stored.
   */
  @Override
  public String realmGet$changed() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.changedColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the changed column.
   */
  @Override
  public void realmSet$changed(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.changedColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.changedColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.changedColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.changedColKey, value);
    }
  }

  /**
   * Plain string read of the nullable shape column.
   */
  @Override
  public String realmGet$shape() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.shapeColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the shape column.
   */
  @Override
  public void realmSet$shape(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.shapeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.shapeColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.shapeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.shapeColKey, value);
    }
  }

  /**
   * The column stores a long and the getter narrows it to int, so only the low 32 bits survive; a
   * stored 4294967301 (2^32 + 5) would read back as 5.
   */
  @Override
  public int realmGet$x() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.xColKey);
  }

  /**
   * An int is widened to long on write, so every value this setter stores reads back unchanged;
   * there is no null branch because x is a required integer.
   */
  @Override
  public void realmSet$x(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Writes with the default flag set, matching the other construction-time writes.
      row.getTable().setLong(columnInfo.xColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.xColKey, value);
  }

  /**
   * Same narrowing read as realmGet$x, applied to the y column.
   */
  @Override
  public int realmGet$y() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.yColKey);
  }

  /**
   * Same widening write as realmSet$x; y is also a required integer, so there is no null case.
   */
  @Override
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

  /**
   * Plain string read of the nullable status column.
   */
  @Override
  public String realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.statusColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the status column.
   */
  @Override
  public void realmSet$status(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.statusColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }
  }

  /**
   * A null link yields null; otherwise the realm resolves the stored object key to a managed
   * CommercePrice, so the result always reflects the linked row's current values.
   */
  @Override
  public CommercePrice realmGet$price() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.priceColKey)) {
      return null;
    }
    // The false and empty list mean the returned object is not under construction with defaults
    // and excludes no fields.
    return proxyState.getRealm$realm().get(CommercePrice.class, proxyState.getRow$realm().getLink(columnInfo.priceColKey), false, Collections.<String>emptyList());
  }

  /**
   * Links this row to a CommercePrice. During construction it skips when defaults are not accepted
   * or when "price" is excluded, copies an unmanaged value into the realm first, and writes the
   * link with the default flag. After construction no copy is made, so the value must already be a
   * managed object that checkValidObject accepts.
   */
  @Override
  public void realmSet$price(CommercePrice value) {
    // The cast to Realm is used only for copyToRealmOrUpdate on the construction path.
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // createOrUpdateUsingJsonObject puts "price" here when the JSON carries that key, so
      // construction does not create a link that the JSON value is about to replace.
      if (proxyState.getExcludeFields$realm().contains("price")) {
        return;
      }
      // Only unmanaged objects are copied; a managed value is linked by its object key directly.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.priceColKey);
        return;
      }
      // checkValidObject runs before the cast below, so an object it rejects never reaches the
      // RealmObjectProxy cast.
      proxyState.checkValidObject(value);
      // The link stores the target's object key, read from the target proxy's own row.
      row.getTable().setLink(columnInfo.priceColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Null clears the link; nothing is deleted on the CommercePrice side.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.priceColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.priceColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Plain string read of the nullable price_op column.
   */
  @Override
  public String realmGet$price_op() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.price_opColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the price_op column.
   */
  @Override
  public void realmSet$price_op(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.price_opColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.price_opColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.price_opColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.price_opColKey, value);
    }
  }

  /**
   * The is_default column is a nullable string, not a boolean, so callers receive the stored text
   * or null.
   */
  @Override
  public String realmGet$is_default() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.is_defaultColKey);
  }

  /**
   * Same construction and null handling as realmSet$type; any string is accepted for is_default.
   */
  @Override
  public void realmSet$is_default(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.is_defaultColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.is_defaultColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_defaultColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.is_defaultColKey, value);
    }
  }

  /**
   * Resolves the attributes_category link to a managed TaxonomyTerm, or null when the link is
   * empty.
   */
  @Override
  public TaxonomyTerm realmGet$attributes_category() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.attributes_categoryColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(TaxonomyTerm.class, proxyState.getRow$realm().getLink(columnInfo.attributes_categoryColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same construction, exclusion, copy and link rules as realmSet$price, keyed on
   * "attributes_category" and targeting TaxonomyTerm.
   */
  @Override
  public void realmSet$attributes_category(TaxonomyTerm value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The JSON import path adds "attributes_category" here when the key is present, so
      // construction leaves the link for the import to set.
      if (proxyState.getExcludeFields$realm().contains("attributes_category")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.attributes_categoryColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.attributes_categoryColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.attributes_categoryColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.attributes_categoryColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Resolves the zone link to a managed TaxonomyTerm, or null when the link is empty; zone and
   * attributes_category may point at the same TaxonomyTerm row.
   */
  @Override
  public TaxonomyTerm realmGet$zone() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.zoneColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(TaxonomyTerm.class, proxyState.getRow$realm().getLink(columnInfo.zoneColKey), false, Collections.<String>emptyList());
  }

  /**
   * Same construction, exclusion, copy and link rules as realmSet$price, keyed on "zone" and
   * targeting TaxonomyTerm.
   */
  @Override
  public void realmSet$zone(TaxonomyTerm value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Exclusion is checked by the property name "zone", which must match what
      // createOrUpdateUsingJsonObject adds.
      if (proxyState.getExcludeFields$realm().contains("zone")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.zoneColKey);
        return;
      }
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.zoneColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.zoneColKey);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.zoneColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  /**
   * Plain string read of the nullable primary_color column; the text is returned as stored.
   */
  @Override
  public String realmGet$primary_color() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.primary_colorColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the primary_color column.
   */
  @Override
  public void realmSet$primary_color(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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
   * The sorting_weight column is a string, so any ordering on it compares text; "10" sorts before
   * "9".
   */
  @Override
  public String realmGet$sorting_weight() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.sorting_weightColKey);
  }

  /**
   * Same construction and null handling as realmSet$type, applied to the sorting_weight column.
   */
  @Override
  public void realmSet$sorting_weight(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sorting_weightColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.sorting_weightColKey, row.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.sorting_weightColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.sorting_weightColKey, value);
    }
  }

  /**
   * Describes the expected schema: _id is a required, unindexed string primary key, x and y are
   * required integers, every other string is nullable, and the three links are nullable object
   * references. The count 19 must match the properties added.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS,  "Variation", false, 19, 0);
    builder.addPersistedProperty(NO_ALIAS,  "_id", RealmFieldType.STRING, true, false, true);
    builder.addPersistedProperty(NO_ALIAS,  "type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "entity_type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "entity_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "label", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "description", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "created", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "changed", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "shape", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "x", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(NO_ALIAS,  "y", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(NO_ALIAS,  "status", RealmFieldType.STRING, false, false, false);
    // Link properties name their target class by its internal name; "CommercePrice" and
    // "TaxonomyTerm" must match the names those models register.
    builder.addPersistedLinkProperty(NO_ALIAS,  "price", RealmFieldType.OBJECT, "CommercePrice");
    builder.addPersistedProperty(NO_ALIAS,  "price_op", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "is_default", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty(NO_ALIAS,  "attributes_category", RealmFieldType.OBJECT, "TaxonomyTerm");
    builder.addPersistedLinkProperty(NO_ALIAS,  "zone", RealmFieldType.OBJECT, "TaxonomyTerm");
    builder.addPersistedProperty(NO_ALIAS,  "primary_color", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS,  "sorting_weight", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the single shared instance built at class initialisation rather than a fresh one.
   */
  @SuppressWarnings("unused")
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a new column-key map for the given schema each call, so keys always come from that
   * schema and not from an earlier one.
   */
  @SuppressWarnings("unused")
  public static VariationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new VariationColumnInfo(schemaInfo);
  }

  /**
   * Creates or updates a managed Variation from a JSONObject. With update set, an existing row
   * whose _id matches is bound to a proxy; otherwise a new row is created, and a missing "_id" key
   * throws. Every property present in the JSON is then applied: JSON null becomes null, except for
   * x and y which throw. Keys absent from the JSON leave the row's current values untouched.
   */
  @SuppressWarnings("cast")
  public static Variation createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 3 covers the three link properties, the only names ever added to this list.
    final List<String> excludeFields = new ArrayList<String>(3);
    Variation obj = null;
    if (update) {
      Table table = realm.getTable(Variation.class);
      VariationColumnInfo columnInfo = (VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class);
      long pkColumnKey = columnInfo._idColKey;
      long rowIndex = Table.NO_MATCH;
      // isNull is true both for a JSON null and for a missing key, so in either case no lookup
      // happens and the method falls through to the creation path.
      if (!json.isNull("_id")) {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("_id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The thread-local context is set only around the proxy constructor and cleared in
        // finally, so a failed construction does not leave it pointing at this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Passing false for accept-default-value keeps construction from overwriting the
          // existing row's values.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Variation.class), false, Collections.<String> emptyList());
          obj = new is_renbevex_pos_VariationRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Excluding link names present in the JSON keeps construction from writing links that the
    // nested JSON objects are about to set.
    if (obj == null) {
      if (json.has("price")) {
        excludeFields.add("price");
      }
      if (json.has("attributes_category")) {
        excludeFields.add("attributes_category");
      }
      if (json.has("zone")) {
        excludeFields.add("zone");
      }
      // "_id": null is accepted and creates a row with a null primary key, while an absent "_id"
      // key is an error.
      if (json.has("_id")) {
        if (json.isNull("_id")) {
          // The true argument lets construction write defaults, except for the excluded links.
          obj = (is_renbevex_pos_VariationRealmProxy) realm.createObjectInternal(Variation.class, null, true, excludeFields);
        } else {
          obj = (is_renbevex_pos_VariationRealmProxy) realm.createObjectInternal(Variation.class, json.getString("_id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
      }
    }
    // All writes below go through the proxy interface, so they land in the row and not in Java
    // fields.
    final is_renbevex_pos_VariationRealmProxyInterface objProxy = (is_renbevex_pos_VariationRealmProxyInterface) obj;
    if (json.has("type")) {
      if (json.isNull("type")) {
        objProxy.realmSet$type(null);
      } else {
        // getString coerces non-string JSON values to text, so {"type": 5} stores "5"; the cast is
        // a no-op.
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
    // x is non-nullable, so an explicit JSON null is rejected here, after the row has already been
    // created or bound above.
    if (json.has("x")) {
      if (json.isNull("x")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'x' to null.");
      } else {
        // getInt converts the JSON value to an int before the setter widens it to long.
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
    // A nested price object is created or updated through the CommercePrice proxy with the same
    // update flag, then linked; JSON null clears the link.
    if (json.has("price")) {
      if (json.isNull("price")) {
        objProxy.realmSet$price(null);
      } else {
        // getJSONObject throws JSONException if "price" holds anything other than an object, such
        // as a string.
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
    if (json.has("attributes_category")) {
      if (json.isNull("attributes_category")) {
        objProxy.realmSet$attributes_category(null);
      } else {
        // The nested term is created or updated through the TaxonomyTerm proxy before being
        // linked, so an existing term with the same key can be reused when update is set.
        TaxonomyTerm attributes_categoryObj = is_renbevex_pos_TaxonomyTermRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("attributes_category"), update);
        objProxy.realmSet$attributes_category(attributes_categoryObj);
      }
    }
    if (json.has("zone")) {
      if (json.isNull("zone")) {
        objProxy.realmSet$zone(null);
      } else {
        // zone uses the same TaxonomyTerm path as attributes_category, so both JSON objects may
        // resolve to one stored term.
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
    // The returned object is the managed proxy, not a standalone copy.
    return obj;
  }

  /**
   * Streams one JSON object into an unmanaged Variation, then stores it with copyToRealmOrUpdate,
   * so a row with the same _id already in the realm is updated rather than duplicated. Unknown
   * names are skipped, a repeated name keeps its last value, and an absent "_id" throws only after
   * the whole object has been read.
   */
  @SuppressWarnings("cast")
  public static Variation createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    // Starts from a plain Variation, so the setters below fill its own state; nothing touches the
    // realm until the final copy.
    Variation obj = new Variation();
    final is_renbevex_pos_VariationRealmProxyInterface objProxy = (is_renbevex_pos_VariationRealmProxyInterface) obj;
    reader.beginObject();
    boolean hasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("_id")) {
        // Peeking first lets a JSON null be consumed with skipValue and mapped to null; nextString
        // would throw on a null token.
        if (reader.peek() != JsonToken.NULL) {
          // nextString also accepts a number token and returns its text, so "_id": 42 becomes
          // "42".
          objProxy.realmSet$_id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$_id(null);
        }
        // Set for both a string and a null value, so "_id": null passes the presence check below.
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
        // nextInt throws for values that do not fit an int or are not numeric, which ends the read
        // without storing anything.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$x((int) reader.nextInt());
        } else {
          // The null token is consumed before throwing, but the reader is left partway through the
          // object.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'x' to null.");
        }
      } else if (name.equals("y")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$y((int) reader.nextInt());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'y' to null.");
        }
      } else if (name.equals("status")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$status((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$status(null);
        }
      } else if (name.equals("price")) {
        if (reader.peek() != JsonToken.NULL) {
          // The nested price object is read from the same reader by the CommercePrice proxy, which
          // consumes its whole object before control returns here.
          CommercePrice priceObj = is_renbevex_pos_CommercePriceRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$price(priceObj);
        } else {
          reader.skipValue();
          objProxy.realmSet$price(null);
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
        if (reader.peek() != JsonToken.NULL) {
          // The TaxonomyTerm proxy consumes the nested object from the stream and returns the term
          // to link.
          TaxonomyTerm attributes_categoryObj = is_renbevex_pos_TaxonomyTermRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$attributes_category(attributes_categoryObj);
        } else {
          reader.skipValue();
          objProxy.realmSet$attributes_category(null);
        }
      } else if (name.equals("zone")) {
        if (reader.peek() != JsonToken.NULL) {
          TaxonomyTerm zoneObj = is_renbevex_pos_TaxonomyTermRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$zone(zoneObj);
        } else {
          reader.skipValue();
          objProxy.realmSet$zone(null);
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
        // Unrecognised names have their values, including nested objects and arrays, skipped whole
        // so the loop stays aligned on the next name.
        reader.skipValue();
      }
    }
    // endObject requires the reader to be at the closing brace, which holds once every name has
    // been consumed above.
    reader.endObject();
    if (!hasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
    }
    // Copying last means nested links set on the unmanaged object are resolved by the copy, using
    // the same primary-key update rules.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a proxy by setting the thread-local context just for the constructor
   * and clearing it right after; copy uses it to bind the row created by the builder.
   */
  static is_renbevex_pos_VariationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Variation.class), false, Collections.<String> emptyList());
    is_renbevex_pos_VariationRealmProxy obj = new is_renbevex_pos_VariationRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed Variation for the given object. A non-frozen managed object from this
   * realm's path is returned as it is, and one owned by a realm on another thread is rejected.
   * Otherwise the cache is consulted, and with update set a row with the same _id is updated in
   * place; without a matching row the object is copied into a new row.
   */
  public static Variation copyOrUpdate(Realm realm, VariationColumnInfo columnInfo, Variation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut, so a frozen object is always copied or used for an
    // update, even when it comes from the same file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
        if (realm$realm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        //noinspection ConstantConditions
        if (realm$realm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed counterparts for this whole operation, so an
    // object reached twice through links is written once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Variation) cachedRealmObject;
    }

    Variation realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Variation.class);
      // The lookup uses the source object's primary key; when no row has that value the method
      // falls back to copy, which still receives the update flag for nested links.
      long rowIndex = table.findFirstString(columnInfo._idColKey, ((is_renbevex_pos_VariationRealmProxyInterface) object).realmGet$_id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new is_renbevex_pos_VariationRealmProxy();
          // The proxy is cached before update runs, so a link that leads back to this object
          // resolves to the same proxy instead of recursing again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // update writes the source's values onto the existing row, while copy creates a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from the source object: plain fields go through an OsObjectBuilder, the row
   * is created and cached, and only then are the three links filled, each either from the cache or
   * by recursing into the target proxy's copyOrUpdate.
   */
  public static Variation copy(Realm realm, VariationColumnInfo columnInfo, Variation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Variation) cachedRealmObject;
    }

    is_renbevex_pos_VariationRealmProxyInterface realmObjectSource = (is_renbevex_pos_VariationRealmProxyInterface) newObject;

    Table table = realm.getTable(Variation.class);
    // The import flags are forwarded to the builder, which applies them while writing the
    // collected values.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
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
    builder.addString(columnInfo.price_opColKey, realmObjectSource.realmGet$price_op());
    builder.addString(columnInfo.is_defaultColKey, realmObjectSource.realmGet$is_default());
    builder.addString(columnInfo.primary_colorColKey, realmObjectSource.realmGet$primary_color());
    builder.addString(columnInfo.sorting_weightColKey, realmObjectSource.realmGet$sorting_weight());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    is_renbevex_pos_VariationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects
    CommercePrice priceObj = realmObjectSource.realmGet$price();
    if (priceObj == null) {
      // The new proxy has finished construction, so its setters take the normal row-writing
      // branch, and null simply clears the link.
      realmObjectCopy.realmSet$price(null);
    } else {
      CommercePrice cachepriceObj = (CommercePrice) cache.get(priceObj);
      if (cachepriceObj != null) {
        realmObjectCopy.realmSet$price(cachepriceObj);
      } else {
        is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo commercePriceColumnInfo = (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class);
        // copyOrUpdate returns a managed CommercePrice, which the setter needs because no copy
        // happens after construction.
        realmObjectCopy.realmSet$price(is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, commercePriceColumnInfo, priceObj, update, cache, flags));
      }
    }

    TaxonomyTerm attributes_categoryObj = realmObjectSource.realmGet$attributes_category();
    if (attributes_categoryObj == null) {
      realmObjectCopy.realmSet$attributes_category(null);
    } else {
      TaxonomyTerm cacheattributes_categoryObj = (TaxonomyTerm) cache.get(attributes_categoryObj);
      if (cacheattributes_categoryObj != null) {
        realmObjectCopy.realmSet$attributes_category(cacheattributes_categoryObj);
      } else {
        is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo taxonomyTermColumnInfo = (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class);
        // The update flag is passed through, so with update set an existing TaxonomyTerm whose key
        // matches is updated instead of duplicated.
        realmObjectCopy.realmSet$attributes_category(is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, taxonomyTermColumnInfo, attributes_categoryObj, update, cache, flags));
      }
    }

    TaxonomyTerm zoneObj = realmObjectSource.realmGet$zone();
    if (zoneObj == null) {
      realmObjectCopy.realmSet$zone(null);
    } else {
      TaxonomyTerm cachezoneObj = (TaxonomyTerm) cache.get(zoneObj);
      if (cachezoneObj != null) {
        realmObjectCopy.realmSet$zone(cachezoneObj);
      } else {
        is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo taxonomyTermColumnInfo = (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class);
        realmObjectCopy.realmSet$zone(is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, taxonomyTermColumnInfo, zoneObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Adds one object as a new row through the native table calls and returns its object key. A
   * managed object already in this realm's file is not rewritten and its key is returned. A
   * primary key that already exists throws, and null string fields are not written, so those
   * columns keep the new row's initial values.
   */
  public static long insert(Realm realm, Variation object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Unlike copyOrUpdate, no thread check is made here; matching the path alone is enough to
      // reuse the existing row.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Variation.class);
    long tableNativePtr = table.getNativePtr();
    VariationColumnInfo columnInfo = (VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = null;
    primaryKeyValue = ((is_renbevex_pos_VariationRealmProxyInterface) object).realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    // A null _id skips the lookup, so a row with a null primary key is created unless the creation
    // call itself refuses it.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // A duplicate key is an error here, which is what separates insert from insertOrUpdate.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Caching before the links lets a later object that links back to this one find its key
    // without inserting it again.
    cache.put(object, rowIndex);
    String realmGet$type = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
    }
    String realmGet$entity_type = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$entity_type();
    if (realmGet$entity_type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.entity_typeColKey, rowIndex, realmGet$entity_type, false);
    }
    String realmGet$entity_id = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$entity_id();
    if (realmGet$entity_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.entity_idColKey, rowIndex, realmGet$entity_id, false);
    }
    String realmGet$label = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
    }
    String realmGet$description = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
    }
    String realmGet$created = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$created();
    if (realmGet$created != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created, false);
    }
    String realmGet$changed = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$changed();
    if (realmGet$changed != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.changedColKey, rowIndex, realmGet$changed, false);
    }
    String realmGet$shape = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$shape();
    if (realmGet$shape != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.shapeColKey, rowIndex, realmGet$shape, false);
    }
    // x and y are written unconditionally because primitive ints cannot be null.
    Table.nativeSetLong(tableNativePtr, columnInfo.xColKey, rowIndex, ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$x(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.yColKey, rowIndex, ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$y(), false);
    String realmGet$status = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
    }

    CommercePrice priceObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$price();
    if (priceObj != null) {
      // A linked price already inserted during this operation reuses its key; otherwise the
      // CommercePrice proxy inserts it and records it in the same cache.
      Long cacheprice = cache.get(priceObj);
      if (cacheprice == null) {
        cacheprice = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, priceObj, cache);
      }
      // The last argument is the default flag, false for every write in these insert methods.
      Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, rowIndex, cacheprice, false);
    }
    String realmGet$price_op = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$price_op();
    if (realmGet$price_op != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.price_opColKey, rowIndex, realmGet$price_op, false);
    }
    String realmGet$is_default = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$is_default();
    if (realmGet$is_default != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_defaultColKey, rowIndex, realmGet$is_default, false);
    }

    TaxonomyTerm attributes_categoryObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$attributes_category();
    if (attributes_categoryObj != null) {
      Long cacheattributes_category = cache.get(attributes_categoryObj);
      if (cacheattributes_category == null) {
        // A TaxonomyTerm already in the cache, for example one also used as zone, is linked by its
        // stored key instead of being inserted a second time.
        cacheattributes_category = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, attributes_categoryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowIndex, cacheattributes_category, false);
    }

    TaxonomyTerm zoneObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$zone();
    if (zoneObj != null) {
      Long cachezone = cache.get(zoneObj);
      if (cachezone == null) {
        cachezone = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, zoneObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.zoneColKey, rowIndex, cachezone, false);
    }
    String realmGet$primary_color = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$primary_color();
    if (realmGet$primary_color != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, realmGet$primary_color, false);
    }
    String realmGet$sorting_weight = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$sorting_weight();
    if (realmGet$sorting_weight != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, realmGet$sorting_weight, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert: table, column info and primary-key column are resolved once, then each
   * object is inserted with the same rules. Objects already in the cache, such as repeats in the
   * iterator or ones reached earlier through links, are skipped; managed objects from this file
   * only get their key recorded.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Variation.class);
    long tableNativePtr = table.getNativePtr();
    VariationColumnInfo columnInfo = (VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class);
    long pkColumnKey = columnInfo._idColKey;
    Variation object = null;
    while (objects.hasNext()) {
      object = (Variation) objects.next();
      // A cached object is skipped whole, so an object listed twice in the iterator does not
      // trigger the duplicate-key error.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = null;
        primaryKeyValue = ((is_renbevex_pos_VariationRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
          // A key that matches a row already in the table, including one inserted earlier in this
          // batch by a different object with the same _id, throws.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$entity_type = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$entity_type();
        if (realmGet$entity_type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.entity_typeColKey, rowIndex, realmGet$entity_type, false);
        }
        String realmGet$entity_id = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$entity_id();
        if (realmGet$entity_id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.entity_idColKey, rowIndex, realmGet$entity_id, false);
        }
        String realmGet$label = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$label();
        if (realmGet$label != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
        }
        String realmGet$description = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$created = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$created();
        if (realmGet$created != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created, false);
        }
        String realmGet$changed = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$changed();
        if (realmGet$changed != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.changedColKey, rowIndex, realmGet$changed, false);
        }
        String realmGet$shape = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$shape();
        if (realmGet$shape != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.shapeColKey, rowIndex, realmGet$shape, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.xColKey, rowIndex, ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$x(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yColKey, rowIndex, ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$y(), false);
        String realmGet$status = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }

        CommercePrice priceObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$price();
        if (priceObj != null) {
          Long cacheprice = cache.get(priceObj);
          if (cacheprice == null) {
            cacheprice = is_renbevex_pos_CommercePriceRealmProxy.insert(realm, priceObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, rowIndex, cacheprice, false);
        }
        String realmGet$price_op = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$price_op();
        if (realmGet$price_op != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.price_opColKey, rowIndex, realmGet$price_op, false);
        }
        String realmGet$is_default = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$is_default();
        if (realmGet$is_default != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.is_defaultColKey, rowIndex, realmGet$is_default, false);
        }

        TaxonomyTerm attributes_categoryObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$attributes_category();
        if (attributes_categoryObj != null) {
          Long cacheattributes_category = cache.get(attributes_categoryObj);
          if (cacheattributes_category == null) {
            cacheattributes_category = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, attributes_categoryObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowIndex, cacheattributes_category, false);
        }

        TaxonomyTerm zoneObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$zone();
        if (zoneObj != null) {
          Long cachezone = cache.get(zoneObj);
          if (cachezone == null) {
            cachezone = is_renbevex_pos_TaxonomyTermRealmProxy.insert(realm, zoneObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.zoneColKey, rowIndex, cachezone, false);
        }
        String realmGet$primary_color = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$primary_color();
        if (realmGet$primary_color != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, realmGet$primary_color, false);
        }
        String realmGet$sorting_weight = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$sorting_weight();
        if (realmGet$sorting_weight != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, realmGet$sorting_weight, false);
        }
      }
    }
  }

  /**
   * Like insert, but a row with the same _id is reused instead of rejected, and every property is
   * written: null strings become explicit nulls and null links are cleared. For a stored label "A"
   * and an object whose label is null, the row ends with a null label, so it mirrors the object
   * completely.
   */
  public static long insertOrUpdate(Realm realm, Variation object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Variation.class);
    long tableNativePtr = table.getNativePtr();
    VariationColumnInfo columnInfo = (VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class);
    long pkColumnKey = columnInfo._idColKey;
    String primaryKeyValue = ((is_renbevex_pos_VariationRealmProxyInterface) object).realmGet$_id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // Only a missing key creates a row; an existing row is overwritten field by field below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Recorded before nested writes so links that cycle back here reuse this key.
    cache.put(object, rowIndex);
    String realmGet$type = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
    } else {
      // Explicit nulls are what make this an overwrite; without them stale values from the
      // existing row would remain.
      Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
    }
    String realmGet$entity_type = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$entity_type();
    if (realmGet$entity_type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.entity_typeColKey, rowIndex, realmGet$entity_type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.entity_typeColKey, rowIndex, false);
    }
    String realmGet$entity_id = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$entity_id();
    if (realmGet$entity_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.entity_idColKey, rowIndex, realmGet$entity_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.entity_idColKey, rowIndex, false);
    }
    String realmGet$label = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$label();
    if (realmGet$label != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, rowIndex, false);
    }
    String realmGet$description = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
    }
    String realmGet$created = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$created();
    if (realmGet$created != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
    }
    String realmGet$changed = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$changed();
    if (realmGet$changed != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.changedColKey, rowIndex, realmGet$changed, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.changedColKey, rowIndex, false);
    }
    String realmGet$shape = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$shape();
    if (realmGet$shape != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.shapeColKey, rowIndex, realmGet$shape, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.shapeColKey, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.xColKey, rowIndex, ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$x(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.yColKey, rowIndex, ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$y(), false);
    String realmGet$status = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$status();
    if (realmGet$status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
    }

    CommercePrice priceObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$price();
    if (priceObj != null) {
      Long cacheprice = cache.get(priceObj);
      if (cacheprice == null) {
        // Nested prices go through insertOrUpdate as well, so a linked price whose key matches an
        // existing row updates that row.
        cacheprice = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, priceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, rowIndex, cacheprice, false);
    } else {
      // Clearing the link only detaches the price; the previously linked CommercePrice row stays
      // in its table.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, rowIndex);
    }
    String realmGet$price_op = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$price_op();
    if (realmGet$price_op != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.price_opColKey, rowIndex, realmGet$price_op, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.price_opColKey, rowIndex, false);
    }
    String realmGet$is_default = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$is_default();
    if (realmGet$is_default != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_defaultColKey, rowIndex, realmGet$is_default, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_defaultColKey, rowIndex, false);
    }

    TaxonomyTerm attributes_categoryObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$attributes_category();
    if (attributes_categoryObj != null) {
      Long cacheattributes_category = cache.get(attributes_categoryObj);
      if (cacheattributes_category == null) {
        // Terms reached through attributes_category are upserted with the same overwrite rules.
        cacheattributes_category = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, attributes_categoryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowIndex, cacheattributes_category, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowIndex);
    }

    TaxonomyTerm zoneObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$zone();
    if (zoneObj != null) {
      Long cachezone = cache.get(zoneObj);
      if (cachezone == null) {
        cachezone = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, zoneObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.zoneColKey, rowIndex, cachezone, false);
    } else {
      // A null zone clears the link even if the existing row had one.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.zoneColKey, rowIndex);
    }
    String realmGet$primary_color = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$primary_color();
    if (realmGet$primary_color != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, realmGet$primary_color, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, false);
    }
    String realmGet$sorting_weight = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$sorting_weight();
    if (realmGet$sorting_weight != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, realmGet$sorting_weight, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: column info and the primary-key column are looked up once, and
   * objects already in the cache are skipped, so repeats are written only once. Two different
   * objects sharing one _id both write to the same row, and the later one's values win.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(Variation.class);
    long tableNativePtr = table.getNativePtr();
    VariationColumnInfo columnInfo = (VariationColumnInfo) realm.getSchema().getColumnInfo(Variation.class);
    long pkColumnKey = columnInfo._idColKey;
    Variation object = null;
    while (objects.hasNext()) {
      object = (Variation) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          // Managed objects from this file are only recorded with their own key; their stored
          // values are not rewritten.
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        String primaryKeyValue = ((is_renbevex_pos_VariationRealmProxyInterface) object).realmGet$_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // With no matching row one is created; otherwise the found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$entity_type = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$entity_type();
        if (realmGet$entity_type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.entity_typeColKey, rowIndex, realmGet$entity_type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.entity_typeColKey, rowIndex, false);
        }
        String realmGet$entity_id = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$entity_id();
        if (realmGet$entity_id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.entity_idColKey, rowIndex, realmGet$entity_id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.entity_idColKey, rowIndex, false);
        }
        String realmGet$label = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$label();
        if (realmGet$label != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.labelColKey, rowIndex, realmGet$label, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.labelColKey, rowIndex, false);
        }
        String realmGet$description = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$created = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$created();
        if (realmGet$created != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.createdColKey, rowIndex, realmGet$created, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, rowIndex, false);
        }
        String realmGet$changed = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$changed();
        if (realmGet$changed != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.changedColKey, rowIndex, realmGet$changed, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.changedColKey, rowIndex, false);
        }
        String realmGet$shape = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$shape();
        if (realmGet$shape != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.shapeColKey, rowIndex, realmGet$shape, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.shapeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.xColKey, rowIndex, ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$x(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yColKey, rowIndex, ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$y(), false);
        String realmGet$status = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }

        CommercePrice priceObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$price();
        if (priceObj != null) {
          Long cacheprice = cache.get(priceObj);
          if (cacheprice == null) {
            cacheprice = is_renbevex_pos_CommercePriceRealmProxy.insertOrUpdate(realm, priceObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.priceColKey, rowIndex, cacheprice, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.priceColKey, rowIndex);
        }
        String realmGet$price_op = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$price_op();
        if (realmGet$price_op != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.price_opColKey, rowIndex, realmGet$price_op, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.price_opColKey, rowIndex, false);
        }
        String realmGet$is_default = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$is_default();
        if (realmGet$is_default != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.is_defaultColKey, rowIndex, realmGet$is_default, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.is_defaultColKey, rowIndex, false);
        }

        TaxonomyTerm attributes_categoryObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$attributes_category();
        if (attributes_categoryObj != null) {
          Long cacheattributes_category = cache.get(attributes_categoryObj);
          if (cacheattributes_category == null) {
            cacheattributes_category = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, attributes_categoryObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowIndex, cacheattributes_category, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.attributes_categoryColKey, rowIndex);
        }

        TaxonomyTerm zoneObj = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$zone();
        if (zoneObj != null) {
          Long cachezone = cache.get(zoneObj);
          if (cachezone == null) {
            cachezone = is_renbevex_pos_TaxonomyTermRealmProxy.insertOrUpdate(realm, zoneObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.zoneColKey, rowIndex, cachezone, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.zoneColKey, rowIndex);
        }
        String realmGet$primary_color = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$primary_color();
        if (realmGet$primary_color != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, realmGet$primary_color, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.primary_colorColKey, rowIndex, false);
        }
        String realmGet$sorting_weight = ((is_renbevex_pos_VariationRealmProxyInterface)object).realmGet$sorting_weight();
        if (realmGet$sorting_weight != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, realmGet$sorting_weight, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sorting_weightColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed Variation, following links to at most maxDepth; links
   * beyond that limit become null. The cache records each copy with the shallowest depth it was
   * reached at, so shared or cyclic references map to one unmanaged object. With maxDepth 1, the
   * Variation at depth 0 gets copied links at depth 1, and their own links at depth 2 come back
   * null.
   */
  public static Variation createDetachedCopy(Variation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Also ends recursion for an empty link, since the link getters pass null straight in.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Variation unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Variation();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        //noinspection unchecked
        return (Variation) cachedObject.object;
      }
      unmanagedObject = (Variation) cachedObject.object;
      // Lowering minDepth keeps a later, deeper visit from triggering another refill.
      cachedObject.minDepth = currentDepth;
    }
    is_renbevex_pos_VariationRealmProxyInterface unmanagedCopy = (is_renbevex_pos_VariationRealmProxyInterface) unmanagedObject;
    is_renbevex_pos_VariationRealmProxyInterface realmSource = (is_renbevex_pos_VariationRealmProxyInterface) realmObject;
    final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Every value is read through the managed source's getters, so the copy holds the stored
    // values as of this call.
    unmanagedCopy.realmSet$_id(realmSource.realmGet$_id());
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());
    unmanagedCopy.realmSet$entity_type(realmSource.realmGet$entity_type());
    unmanagedCopy.realmSet$entity_id(realmSource.realmGet$entity_id());
    unmanagedCopy.realmSet$label(realmSource.realmGet$label());
    unmanagedCopy.realmSet$description(realmSource.realmGet$description());
    unmanagedCopy.realmSet$created(realmSource.realmGet$created());
    unmanagedCopy.realmSet$changed(realmSource.realmGet$changed());
    unmanagedCopy.realmSet$shape(realmSource.realmGet$shape());
    unmanagedCopy.realmSet$x(realmSource.realmGet$x());
    unmanagedCopy.realmSet$y(realmSource.realmGet$y());
    unmanagedCopy.realmSet$status(realmSource.realmGet$status());

    // Deep copy of price
    unmanagedCopy.realmSet$price(is_renbevex_pos_CommercePriceRealmProxy.createDetachedCopy(realmSource.realmGet$price(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$price_op(realmSource.realmGet$price_op());
    unmanagedCopy.realmSet$is_default(realmSource.realmGet$is_default());

    // Deep copy of attributes_category
    unmanagedCopy.realmSet$attributes_category(is_renbevex_pos_TaxonomyTermRealmProxy.createDetachedCopy(realmSource.realmGet$attributes_category(), currentDepth + 1, maxDepth, cache));

    // Deep copy of zone
    unmanagedCopy.realmSet$zone(is_renbevex_pos_TaxonomyTermRealmProxy.createDetachedCopy(realmSource.realmGet$zone(), currentDepth + 1, maxDepth, cache));
    unmanagedCopy.realmSet$primary_color(realmSource.realmGet$primary_color());
    unmanagedCopy.realmSet$sorting_weight(realmSource.realmGet$sorting_weight());
    return unmanagedObject;
  }

  /**
   * Overwrites an existing row with every value of newObject: all plain fields and links go into
   * an OsObjectBuilder, links are resolved from the cache or by copyOrUpdate with update forced
   * on, and the builder then applies them to the existing object. The bound proxy passed in is
   * returned.
   */
  static Variation update(Realm realm, VariationColumnInfo columnInfo, Variation realmObject, Variation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    is_renbevex_pos_VariationRealmProxyInterface realmObjectTarget = (is_renbevex_pos_VariationRealmProxyInterface) realmObject;
    is_renbevex_pos_VariationRealmProxyInterface realmObjectSource = (is_renbevex_pos_VariationRealmProxyInterface) newObject;
    Table table = realm.getTable(Variation.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The primary key is included so the builder can target the existing object that carries it.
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
    CommercePrice priceObj = realmObjectSource.realmGet$price();
    if (priceObj == null) {
      // A null source link is written as null, clearing any link the row held before.
      builder.addNull(columnInfo.priceColKey);
    } else {
      CommercePrice cachepriceObj = (CommercePrice) cache.get(priceObj);
      if (cachepriceObj != null) {
        builder.addObject(columnInfo.priceColKey, cachepriceObj);
      } else {
        is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo commercePriceColumnInfo = (is_renbevex_pos_CommercePriceRealmProxy.CommercePriceColumnInfo) realm.getSchema().getColumnInfo(CommercePrice.class);
        // Nested objects are always upserted here, since this method only runs on the update path.
        builder.addObject(columnInfo.priceColKey, is_renbevex_pos_CommercePriceRealmProxy.copyOrUpdate(realm, commercePriceColumnInfo, priceObj, true, cache, flags));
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
        is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo taxonomyTermColumnInfo = (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class);
        builder.addObject(columnInfo.attributes_categoryColKey, is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, taxonomyTermColumnInfo, attributes_categoryObj, true, cache, flags));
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
        is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo taxonomyTermColumnInfo = (is_renbevex_pos_TaxonomyTermRealmProxy.TaxonomyTermColumnInfo) realm.getSchema().getColumnInfo(TaxonomyTerm.class);
        builder.addObject(columnInfo.zoneColKey, is_renbevex_pos_TaxonomyTermRealmProxy.copyOrUpdate(realm, taxonomyTermColumnInfo, zoneObj, true, cache, flags));
      }
    }
    builder.addString(columnInfo.primary_colorColKey, realmObjectSource.realmGet$primary_color());
    builder.addString(columnInfo.sorting_weightColKey, realmObjectSource.realmGet$sorting_weight());
    // Nothing is written until this call, so an exception while resolving links leaves the row
    // unchanged.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Returns null if realm$injectObjectContext has not run yet.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the realm path, table name and object key with the usual 17/31 scheme, so two proxies
   * for the same row in the same file hash alike. The key's two halves are XOR-folded: key
   * 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which narrows to 3.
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
   * Returns the internal class name, the same name used for the schema lookup and the expected
   * schema.
   */
  public static String getSimpleClassName() {
    return "Variation";
  }

  /**
   * Exposes the internal class name as a compile-time constant, matching getSimpleClassName.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Variation";
  }
}
