/*
 * Holds a discount amount paired with the category UUID it applies to.
 */
package is.renbevex.pos;

public class CategoryDiscount {

    public String category;
    public int discount;

    public String getCategoryUUID() {
        return category;
    }

    public int getDiscount() {
        return discount;
    }
}
