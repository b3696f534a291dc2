/*
 * Callback told about each line item committed through the bridge's add methods.
 */
package is.renbevex.pos;

public interface RenbeVexAppPosListener {
    public void onItemAddedToCurrentOrder(CommerceLineItemResponse commerceLineItemResponse);
}
