/*
 * Event whose final fields pair a line item response with a status string.
 */
package is.renbevex.pos;

class CommerceLineItemSyncEvent {
    public final CommerceLineItemResponse lineItem;
    public final String status;

    public CommerceLineItemSyncEvent(String status, CommerceLineItemResponse commerceLineItemResponse) {
        this.status = status;
        this.lineItem = commerceLineItemResponse;
    }
}
