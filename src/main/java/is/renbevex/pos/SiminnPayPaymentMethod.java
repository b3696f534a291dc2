/*
 * Payment method that shows the card-reader payment form layout and opens a
 * PaySiminnPayDialogFragment for payment.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class SiminnPayPaymentMethod extends PaymentMethod {

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_reader_payment_form, container, false);
    }

    @Override
    public PaySiminnPayDialogFragment getDialogFragment(boolean showResult) {
        // The showResult flag is ignored, and each call builds a new fragment.
        return new PaySiminnPayDialogFragment();
    }

    @Override
    public PaymentMethodAvailableReason isAvailable() {
        // The same fixed values come back on every call, without checking any device or account
        // state.
        return new PaymentMethodAvailableReason("unavailable", true);
    }

}
