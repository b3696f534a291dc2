/*
 * Immutable wrapper carrying a single line item, set once at construction.
 */
package is.renbevex.pos;

public class SyncLineItemEvent {

    private final CommerceLineItem mLineItem;

    SyncLineItemEvent(CommerceLineItem lineItem) {
        mLineItem = lineItem;
    }

    public CommerceLineItem getLineItem() {
        return mLineItem;
    }
}
