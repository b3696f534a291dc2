/*
 * EventBus message wrapping a single line item response, read through its getter.
 */
package is.renbevex.pos;

public class LineItemRemovedEvent {
    CommerceLineItemResponse mLineItem;

    public LineItemRemovedEvent(CommerceLineItemResponse lineItem) {
        mLineItem = lineItem;
    }

    public CommerceLineItemResponse getLineItem() {
        return mLineItem;
    }
}
