package is.renbevex.pos;

/**
 * EventBus payload naming the line item to delete by UUID and list position.
 */
public class LineItemDeleteEvent {

    // Properties are sorted alphabetically, please keep it that way
    final int position;
    final String uuid;

    LineItemDeleteEvent(String uuid, int position) {
        this.uuid = uuid;
        this.position = position;
    }
}
