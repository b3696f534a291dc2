/*
 * Event whose final fields pair an order response with a type string.
 */
package is.renbevex.pos;

class CommerceOrderClickEvent {
    public final CommerceOrderResponse order;
    public final String type;

    CommerceOrderClickEvent(String type, CommerceOrderResponse order) {
        this.type = type;
        this.order = order;
    }
}
