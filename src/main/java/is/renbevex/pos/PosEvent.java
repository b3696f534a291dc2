/*
 * Holds one event type string, set once by the package-private constructor.
 */
package is.renbevex.pos;

public class PosEvent {
    String type;

    PosEvent(String mType) {
        type = mType;
    }
}
