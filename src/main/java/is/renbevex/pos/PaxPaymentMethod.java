/*
 * Payment method for PAX terminals: it shows the shared payment form layout, opens a
 * PayPaxDialogFragment, and is offered only on devices whose manufacturer is exactly "PAX".
 */
package is.renbevex.pos;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class PaxPaymentMethod extends PaymentMethod {

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fop_payment_form, container, false);
    }

    @Override
    public PayPaxDialogFragment getDialogFragment(boolean showResult) {
        return new PayPaxDialogFragment();
    }

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        // The comparison is case-sensitive, e.g. a manufacturer of "pax" makes the method
        // unavailable with the reason text.
        return new PaymentMethodAvailableReason ("Not supported by this device.", Build.MANUFACTURER.equals("PAX"));
    }
}
