/*
 * Marker event with no data; its type alone triggers pay-button forwarding.
 */
package is.renbevex.pos;

public class RenbeVexAppPayButtonEvent {
    public RenbeVexAppPayButtonEvent() {

    }
}
