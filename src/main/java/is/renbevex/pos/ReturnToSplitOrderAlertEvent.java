/*
 * An immutable event carrying a title, a message and an order UUID. The constructor takes them as
 * title, message, UUID, unlike the field order, so callers must pass the UUID last.
 */
package is.renbevex.pos;

public class ReturnToSplitOrderAlertEvent {
    private final String orderUUID;
    private final String title;
    private final String message;

    public ReturnToSplitOrderAlertEvent(String title, String message, String orderUUID) {
        this.title = title;
        this.message = message;
        this.orderUUID = orderUUID;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderUUID() {
        return orderUUID;
    }
}
