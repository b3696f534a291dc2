package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike PaxPaymentMethod, this one is offered on any device.
 */
class PaxPositivePaymentMethod extends PaymentMethod {

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fop_payment_form, container, false);
    }

    @Override
    public PayPaxPositiveDialogFragment getDialogFragment(boolean showResult) {
        // The flag is not used here; OrderFragment passes it to the dialog in its arguments.
        return new PayPaxPositiveDialogFragment();
    }

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        return new PaymentMethodAvailableReason ("Pax is always available.", true);
    }
}
