/*
 * GoDo payment method with its own pay dialog and form layout. It is available only while the
 * current order has line items to pay.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GoDoPaymentMethod extends PaymentMethod {
    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_godo_payment_form, container, false);
    }

    @Override
    public PayGoDoDialogFragment getDialogFragment(boolean showResult) {
        return new PayGoDoDialogFragment();
    }

    @Override
    public PaymentMethodAvailableReason isAvailable() {

        // Requires OrderFragment's static order to exist and its highlighted-or-all line item list
        // to be non-null and non-empty. Otherwise the method is reported unavailable.
        if (null != OrderFragment.mOrder && null != OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed() && OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed().size() > 0){
            {
            return new PaymentMethodAvailableReason("Available",true);
            }
        }
        return new PaymentMethodAvailableReason("unavailable",false);
    }
}
