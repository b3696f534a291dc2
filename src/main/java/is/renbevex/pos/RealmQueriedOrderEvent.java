/*
 * Wraps a single CommerceOrderResponse, fixed at construction and read back through
 * getmQueriedOrder.
 */
package is.renbevex.pos;

public class RealmQueriedOrderEvent {

    private final CommerceOrderResponse mQueriedOrder;

    public RealmQueriedOrderEvent(CommerceOrderResponse queriedOrder) {
        mQueriedOrder = queriedOrder;
    }

    public CommerceOrderResponse getmQueriedOrder() {
        return mQueriedOrder;
    }

}
