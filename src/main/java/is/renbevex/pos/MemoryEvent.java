/*
 * Wraps a single event type string, fixed when the object is built.
 */
package is.renbevex.pos;

public class MemoryEvent {

    private final String eventType;

    public MemoryEvent(String eventType) {
        this.eventType = eventType;
    }
}
