/*
 * Payment option, always available, that prints an "order" receipt with this option's payment
 * transaction attached.
 */
package is.renbevex.pos;

import android.content.Context;

class PrintReceipt extends PaymentOption {

    PrintReceipt(Context c, CommerceOrderResponse o, PaymentTransaction pt) {
        super(c, o, pt);
    }

    @Override
    String getName() {
        return context.getResources().getString(R.string.print_receipt);
    }

    @Override
    String getDescription() {
        return context.getResources().getString(R.string.print_receipt_description);
    }

    @Override
    void onTrigger() {
        final OrderDocument orderDocument = new OrderDocument("order", order, MainActivity.mStaff);
        // Attaching the transaction lets the document show this particular payment.
        orderDocument.setPaymentTransaction(paymentTransaction);
        orderDocument.print(MainActivity.mDevices);
    }

    @Override
    boolean isAvailable() {
        return true;
    }
}
