/*
 * PaymentMethod subclass whose dialog view inflates the fop payment form layout, whose dialog
 * fragment is a new PayPeiDialogFragment whatever showResult says, and whose availability never
 * varies.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class PeiPaymentMethod extends PaymentMethod {

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fop_payment_form, container, false);
    }

    @Override
    public PayPeiDialogFragment getDialogFragment(boolean showResult) {
        return new PayPeiDialogFragment();
    }

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        // Returns an equal reason on every call: the "unavailable" string with true as its second
        // argument.
        return new PaymentMethodAvailableReason("unavailable", true);
    }
}
