/*
 * Event whose final fields carry a line item response, its index in a list and a type string.
 */
package is.renbevex.pos;

class CommerceLineItemClickEvent {
    public final String type;
    public final CommerceLineItemResponse lineItem;
    public final int lineItemIndex;

    public CommerceLineItemClickEvent(String type, CommerceLineItemResponse lineItem, int lineItemIndex) {
        this.type = type;
        this.lineItem = lineItem;
        this.lineItemIndex = lineItemIndex;
    }
}
