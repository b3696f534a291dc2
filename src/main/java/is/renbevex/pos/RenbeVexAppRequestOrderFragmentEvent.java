/*
 * Field-less EventBus event, posted by requestOrderFragment; its type is the whole message.
 */
package is.renbevex.pos;

public class RenbeVexAppRequestOrderFragmentEvent {

    public RenbeVexAppRequestOrderFragmentEvent() {
    }

}
