/*
 * Plain holder for one POS fragment's title, description and namespace; the getters return the
 * public fields unchanged.
 */
package is.renbevex.pos;

public class RenbeVexAppPosFragment {
    public String title;
    public String description;
    public String namespace;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getNamespace() {
        return namespace;
    }

}
