/*
 * Event object holding one order response in a final field, read back through `getOrder`.
 */
package is.renbevex.pos;

public class OrderPaidInFullEvent {
    private final CommerceOrderResponse order;

    public OrderPaidInFullEvent(CommerceOrderResponse order) {
        this.order = order;
    }

    public CommerceOrderResponse getOrder() {
        return order;
    }
}
