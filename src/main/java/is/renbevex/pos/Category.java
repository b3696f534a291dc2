/*
 * Category is a product category stored in Realm and filled from JSON by Gson. Each field's
 * serialized name matches its JSON key, and the realmGet$/realmSet$ methods read and write the
 * fields directly for the proxy interface. getWeight and getUuid normalize values on read, and
 * compareTo orders categories by integer weight. The static helpers search
 * InitActivity.mTaxonomyTerms and InitActivity.mProducts as they stand when called.
 * getCategoryChildren resolves each term's parent through getParentCategory and keeps only the
 * children for which areProductsInCategory finds a product.
 */
package is.renbevex.pos;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.is_renbevex_pos_CategoryRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

public class Category extends RealmObject implements Comparable<Category>,
        is_renbevex_pos_CategoryRealmProxyInterface {

    /**
     * Weight is stored as a string. getWeight turns null into "0", and compareTo parses the value
     * with Integer.parseInt, so a non-numeric weight throws NumberFormatException during sorting.
     */
    @SerializedName("weight")
    public String weight;
    @SerializedName("tid")
    public int tid;

    /**
     * This is the primary key. getUuid strips everything from the first colon onward, so a stored
     * "abc:2" reads back as "abc".
     */
    @PrimaryKey
    @SerializedName("uuid")
    public String _id; /* uuid field */

    public int getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String text){
        this.name = text;
    }

    public void setTid(int tid){
        this.tid = tid;
    }

    /* Number of products in this category */
    @SerializedName("product_count")
    public String product_count;

    public void setProductCount(String count){
        this.product_count = count;
    };

    public String getProductCount(){
        return this.product_count;
    };

    /* End product count */

    @SerializedName("vocabulary")
    public Vocabulary vocabulary;

    Vocabulary getVid() {
        return vocabulary;
    }

    void setVocabulary(Vocabulary vocabulary) {
        this.vocabulary = vocabulary;
    }

    @SerializedName("name")
    public String name;

    @SerializedName("primary_color")
    public String primary_color;

    public String getPrimaryColor(){
        return this.primary_color;
    }

    public void setPrimaryColor(String color) {
        this.primary_color = color;
    }

    /**
     * Returns the part of the key before the first colon, so "abc:2" gives "abc" and a key with no
     * colon comes back whole. A null key makes split throw, the catch ignores it, and the fallback
     * then returns null.
     */
    public String getUuid(){
        String uuid;
        try {
            uuid = realmGet$_id().split(":")[0];
            if (uuid != null) {
                return uuid;
            }
        }
        catch (Exception e) {

        }
        return realmGet$_id();
    }

    /**
     * Stores the value unchanged; only reads through getUuid strip the colon suffix.
     */
    public void setUuid(String uuid) {
        _id = uuid;
    }

    @SerializedName("parent")
    public RealmList<TaxonomyTerm> parent;

    public List<TaxonomyTerm> getParent() {
        return parent;
    }

    /**
     * The cast needs a RealmList, so passing an ArrayList or any other List throws
     * ClassCastException.
     */
    public void setParent(List<TaxonomyTerm> parent) {
        this.parent = (RealmList<TaxonomyTerm>) parent;
    }

    @SerializedName("category_children")
    public RealmList<Category> category_children;

    /**
     * Returns the category_children list.
     */
    public List<Category> getCategoryParent() {
        return category_children;
    }

    /**
     * The same cast rule applies: the argument must be a RealmList.
     */
    public void setCategory_children(List<Category> category_children) {
        this.category_children = (RealmList<Category>) category_children;
    }

    @SerializedName("administrative")
    public boolean administrative;

    public boolean isAdministrative() { return administrative; }

    public Category() {
    }

    public void setVid(Vocabulary vid) {
        this.vocabulary = vid;
    }

    public String toString() {
        return getName();
    }

    /**
     * A null weight reads as "0", so this getter never returns null.
     */
    public String getWeight() {
        String weight; if (this.weight == null) { weight = "0"; } else {  weight = this.weight;  }
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Sorts ascending by integer weight. For weights "5" and "10" this returns -1, for the reverse
     * 1, and for equal weights 0.
     */
    @Override
    public int compareTo(Category c) {
        int categoryWeight; if(this.getWeight() != null) {categoryWeight = Integer.parseInt(this.getWeight());} else {categoryWeight = 0;};
        int arg0weight; if(c.getWeight() != null) {arg0weight = Integer.parseInt(c.getWeight());} else {arg0weight = 0;};
        return categoryWeight > arg0weight? 1 : categoryWeight < arg0weight ? -1 : 0;
    }


    /**
     * Returns true at the first variation whose zone UUID equals this category's getUuid value.
     * Variations with no zone or no zone UUID are skipped, and an empty list gives false.
     */
    public boolean hasUnits(List<Variation> variations) {
        for(Variation variation : variations) {
            if(variation.getZone() != null && variation.getZone().getUuid() != null) {
                if(variation.getZone().getUuid().equals(this.getUuid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the tid of the last entry in the parent list as the direct parent and looks that tid
     * up among the loaded terms. With a null parent list, pid stays 0. With an empty list, get(-1)
     * throws, which is logged and returns null. When no term matches, the result is also null.
     */
    static Category getParentCategory(Category category) {
        int pid = 0;
        try {
            if(category.getParent() != null) {
                pid = category.getParent().get(category.getParent().size() -1).getTid();
            }
            for (Category term : InitActivity.mTaxonomyTerms) {
                if (term.getTid() == pid) {
                    // return the term for caller.
                    return term;
                }
            }
        } catch (Exception e) {
            Log.e(Category.class.getSimpleName(), String.valueOf(e));
            return null;
        }
        return null;
    }

    /**
     * When ammount is false, the loop stops at the first product that hasCategory accepts and
     * returns 1, or 0 if none match, without touching product_count. When it is true, every match
     * is counted (three matches give 3) and the count is stored as a string in product_count.
     */
    static int areProductsInCategory(Category parentCategory, Boolean ammount) {
        int amount_of_products_inside = 0;
        for (Product product : InitActivity.mProducts) {
            if(product.hasCategory(parentCategory)) {
                amount_of_products_inside++;
                if(ammount == false) {
                    return amount_of_products_inside;
                }
            }
        }
        parentCategory.setProductCount(Integer.toString(amount_of_products_inside));
        return amount_of_products_inside;
    }

    /**
     * Get all Categories under this category
     * @param globals the application globals
     * @param currentCategory the category whose children are listed
     * @return the related categories as once filtered
     */
    static List<Category> getCategoryChildren(Globals globals, Category currentCategory)
    {
        // The result holds, in order: the optional "All" entry, currentCategory itself, then its
        // direct children in InitActivity.mTaxonomyTerms order.
        List<Category> sortedCategories = new ArrayList<>();

        /* Optionally prepend an "All" entry. */
        if(globals.enableAllButtonProductCategories()) {
            // The placeholder has tid 0 and a vocabulary with vid "2". It is built here as an
            // unmanaged object and is not written to Realm by this method.
            Category allItem = new Category();
            allItem.setName("All");
            allItem.setTid(0);
            Vocabulary vocabulary = new Vocabulary();
            vocabulary.setVid("2");
            allItem.setVocabulary(vocabulary);
            sortedCategories.add(allItem);
        }

        sortedCategories.add(currentCategory);
        // A term is included when its last parent entry resolves to a term with currentCategory's
        // tid and at least one product is in it. Passing false makes the product check stop at the
        // first hit.
        for (Category term : InitActivity.mTaxonomyTerms) {
            if (term.getParent() != null) {
                Category parentCategory = Category.getParentCategory(term);
                // getParentCategory may return null; such terms are skipped.
                if (parentCategory != null && parentCategory.getTid() == currentCategory.getTid()){
                    if(areProductsInCategory(term, false) > 0) {
                        sortedCategories.add(term);
                    }
                }
            }
        }
        return sortedCategories;
    }

    /**
     * Linear search for the first non-null term with tid t, or null when none matches. No parent
     * list is consulted.
     */
    static Category getParentCategoryByTid(int t){
        for(Category c : InitActivity.mTaxonomyTerms){
            if (   c != null && c.realmGet$tid() == t ){
                return c;
            }
        }
        return null;
    }

    /**
     * Matches on getUuid, so a stored key "abc:2" matches the argument "abc". A null argument
     * never matches, so it returns null.
     */
    static public Category getByUUID(String uuid){
        for( Category c : InitActivity.mTaxonomyTerms){
            if (   c != null && c.getUuid() != null && c.getUuid().equals(uuid) ){
                return c;
            }
        }
        return null;
    }

    /**
     * The realmGet$/realmSet$ pairs below read and write the fields directly.
     */
    @Override
    public String realmGet$_id() {
        return this._id;
    }

    @Override
    public boolean realmGet$administrative() {
        return this.administrative;
    }

    @Override
    public RealmList<Category> realmGet$category_children() {
        return this.category_children;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public RealmList<TaxonomyTerm> realmGet$parent() {
        return this.parent;
    }

    @Override
    public String realmGet$primary_color() {
        return this.primary_color;
    }

    @Override
    public String realmGet$product_count() {
        return this.product_count;
    }

    @Override
    public int realmGet$tid() {
        return this.tid;
    }

    @Override
    public Vocabulary realmGet$vocabulary() {
        return this.vocabulary;
    }

    @Override
    public String realmGet$weight() {
        return this.weight;
    }

    @Override
    public void realmSet$_id(String id) {
        this._id = id;
    }

    @Override
    public void realmSet$administrative(boolean administrative) {
        this.administrative = administrative;
    }

    @Override
    public void realmSet$category_children(RealmList<Category> category_children) {
        this.category_children = category_children;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent(RealmList<TaxonomyTerm> parent) {
        this.parent = parent;
    }

    @Override
    public void realmSet$primary_color(String color) {
        this.primary_color = color;
    }

    @Override
    public void realmSet$product_count(String count) {
        this.product_count = count;
    }

    @Override
    public void realmSet$tid(int tid) {
        this.tid = tid;
    }

    @Override
    public void realmSet$vocabulary(Vocabulary vocabulary) {
        this.vocabulary = vocabulary;
    }

    @Override
    public void realmSet$weight(String weight) {
        this.weight = weight;
    }
}
