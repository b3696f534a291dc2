/*
 * Event pairing a status string with channels; it stores the caller's list reference, so later
 * changes to that list show through.
 */
package is.renbevex.pos;

import java.util.List;

public class InitEvent {
    public final String status;
    public final List<Channel> channels;

    public InitEvent(String status, List<Channel> channels) {
        this.status = status;
        this.channels = channels;
    }
}
