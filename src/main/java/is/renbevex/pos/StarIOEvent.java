/*
 * Immutable holder for one event string, set in the constructor and read through getStarIOEvent.
 */
package is.renbevex.pos;

public class StarIOEvent {

    private final String mStarIOEvent;

    public StarIOEvent(String StarIOEvent) {
        mStarIOEvent = StarIOEvent;
    }

    public String getStarIOEvent() {
        return mStarIOEvent;
    }

}
