/*
 * Holds a document type's namespace, title and description as public fields, each also read
 * through a getter.
 */
package is.renbevex.pos;

public class RenbeVexAppDocumentType {
    public String namespace;
    public String title;
    public String description;

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getNamespace() {
        return this.namespace;
    }
}
