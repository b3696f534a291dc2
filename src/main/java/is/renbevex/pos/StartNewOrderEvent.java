/*
 * Event that carries one order, set at construction and never changed.
 */
package is.renbevex.pos;

public class StartNewOrderEvent {

    private CommerceOrderResponse mOrder;

    public StartNewOrderEvent(CommerceOrderResponse order) {
        mOrder = order;
    }

    public CommerceOrderResponse getOrder() {
        return mOrder;
    }
}
