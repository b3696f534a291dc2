/*
 * Order option that selects all selectable line items in the current order, then redraws the
 * screen.
 */
package is.renbevex.pos;

import android.content.Context;

class SelectAllLineItemsOption extends OrderOption {

  SelectAllLineItemsOption(Context context, CommerceOrderResponse order) {
    super(context, order, null);
  }

  @Override
  boolean isAvailable() {

    // Available with no order, or when the balance amount is not at least zero; for example, -5
    // gives true and 0 gives false.
    if(order == null || !(order.realmGet$balance().realmGet$amount() >= 0)) {
      return true;
    }

    return false;
  }

  @Override
  void onTrigger() {
    // Uses the static current order, not the order passed to the constructor.
    OrderFragment.mOrder.selectAllLineItems();
    OrderFragment.refreshUI();
  }

  @Override
  String getName() {
    return "Select All Line Items";
  }

  @Override
  String getDescription() {
    return "Selects all line items that can be selected";
  }

}
