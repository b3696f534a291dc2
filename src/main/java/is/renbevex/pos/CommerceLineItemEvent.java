/*
 * Event whose final fields carry a line item response, a status string and an update flag; TAG is
 * a constant label.
 */
package is.renbevex.pos;

class CommerceLineItemEvent {
    public final CommerceLineItemResponse lineItem;
    public final String status;
    public final boolean update;
    public final String TAG = "CommerceLineItemEvent";
    public CommerceLineItemEvent(String status, CommerceLineItemResponse commerceLineItemResponse, boolean update) {
        this.status = status;
        this.lineItem = commerceLineItemResponse;
        this.update = update;
    }
}
