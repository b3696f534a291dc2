/*
 * Immutable event carrying a status string and the list of channels it refers to.
 */
package is.renbevex.pos;

import java.util.List;

public class ChannelEvent {

    public final String status;
    public final List<Channel> channels;


    public ChannelEvent (String status, List<Channel> channels) {
        this.status = status;
        this.channels = channels;
    }

}
