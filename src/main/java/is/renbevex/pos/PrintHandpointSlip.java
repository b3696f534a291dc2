/*
 * Payment option that offers a credit card slip print by name and description, but its isAvailable
 * always returns false and its onTrigger body is empty.
 */
package is.renbevex.pos;

import android.content.Context;

class PrintHandpointSlip extends PaymentOption {

    PrintHandpointSlip(Context c, CommerceOrderResponse o, PaymentTransaction pt) {
        super(c, o, pt);
    }

    @Override
    String getName() {
        return context.getResources().getString(R.string.print_creditcard_slip);
    }

    @Override
    String getDescription() {
        return context.getResources().getString(R.string.print_creditcard_slip_description);
    }

    @Override
    boolean isAvailable() {
        return false;
    }

    @Override
    void onTrigger() {
    }
}
