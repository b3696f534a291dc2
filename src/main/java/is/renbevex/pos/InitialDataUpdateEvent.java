/*
 * Event with no payload, so its type alone carries the notification.
 */
package is.renbevex.pos;

public class InitialDataUpdateEvent {
    public InitialDataUpdateEvent() {

    }
}
