/*
 * Holds the arguments for one orders list and builds its OrdersFragment on demand; all fields are
 * fixed at construction.
 */
package is.renbevex.pos;

public class OrdersFragmentReference {
    private final String title;
    private final String namespace;
    private final int page;
    private final String tag;

    public OrdersFragmentReference(int page, String title, String namespace, String tag) {
        this.title = title;
        this.namespace = namespace;
        this.page = page;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getNamespace() {
        return namespace;
    }

    public int getPage() {
        return page;
    }

    public String getTag() {
        return tag;
    }

    public OrdersFragment getOrdersFragment() {
        // Each call creates a new fragment, with page passed as the someInt argument.
        return OrdersFragment.newInstance(getPage(), getTitle(), getNamespace(), getTag());
    }
}
