/*
 * Abstract base requiring subclasses to supply a PDF text form and a clear operation.
 */
package is.renbevex.pos;

public abstract class Base {
    public abstract String toPDFString();
    public abstract void clear();
}
