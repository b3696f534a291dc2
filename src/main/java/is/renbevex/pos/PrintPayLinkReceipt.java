/*
 * Payment option, always available, that prints an "orderWithPayLink" document for the order on
 * MainActivity's devices, the same output as PrintOrderPayLinkReceipt.
 */
package is.renbevex.pos;

import android.content.Context;

class PrintPayLinkReceipt extends PaymentOption {

    PrintPayLinkReceipt(Context c, CommerceOrderResponse o, PaymentTransaction pt) {
        super(c, o, pt);
    }

    @Override
    String getName() {
        return context.getResources().getString(R.string.print_receipt_paylink);
    }

    @Override
    String getDescription() {
        return context.getResources().getString(R.string.print_paylink_receipt_description);
    }

    @Override
    void onTrigger() {
        // The payment transaction held by the base class is not attached to this document.
        final OrderDocument orderDocument = new OrderDocument("orderWithPayLink", order, MainActivity.mStaff);
        orderDocument.print(MainActivity.mDevices);
    }

    @Override
    boolean isAvailable() {
        return true;
    }
}
