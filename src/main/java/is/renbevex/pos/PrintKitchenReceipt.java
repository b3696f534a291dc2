/*
 * Payment option that prints a "kitchen" order document for the order on the devices held in
 * MainActivity; it is always available.
 */
package is.renbevex.pos;

import android.content.Context;

class PrintKitchenReceipt extends PaymentOption {

    PrintKitchenReceipt(Context c, CommerceOrderResponse o, PaymentTransaction pt) {
        super(c, o, pt);
    }

    @Override
    String getName() {
        return context.getResources().getString(R.string.print_kitchen_receipt);
    }

    @Override
    String getDescription() {
        return context.getResources().getString(R.string.print_kitchen_receipt_description);
    }

    @Override
    void onTrigger() {
        // The payment transaction passed to the constructor is not attached to this document,
        // unlike in PrintReceipt.
        final OrderDocument orderDocument = new OrderDocument("kitchen", order, MainActivity.mStaff);
        orderDocument.print(MainActivity.mDevices);
    }

    @Override
    boolean isAvailable() {
        return true;
    }
}
