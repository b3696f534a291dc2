/*
 * Immutable event holding one order UUID string given at construction.
 */
package is.renbevex.pos;

public class OpenOrderEvent {


    private final String mUUID;

    public OpenOrderEvent(String UUID) {
        this.mUUID = UUID;
    }

    public String getUUID () {
        return mUUID;
    }

}
