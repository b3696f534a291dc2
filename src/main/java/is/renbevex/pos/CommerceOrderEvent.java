/*
 * Event whose final fields carry an order response and a status string, plus a constant TAG label.
 */
package is.renbevex.pos;

class CommerceOrderEvent {
    public final String status;
    public final CommerceOrderResponse order;
    public final String TAG = "CommerceOrderEvent";
    CommerceOrderEvent(String status, CommerceOrderResponse order) {
        this.status = status;
        this.order = order;
    }
}
