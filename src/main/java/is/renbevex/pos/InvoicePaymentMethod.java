/*
 * Invoice payment option that inflates the invoice form and always hands out a new
 * PayInvoiceDialogFragment, whatever showResult is.
 */
package is.renbevex.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class InvoicePaymentMethod extends PaymentMethod {
    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_invoice_form, container, false);
    }

    @Override
    public PayInvoiceDialogFragment getDialogFragment(boolean showResult) {
        return new PayInvoiceDialogFragment();
    }
    @Override
    public PaymentMethodAvailableReason isAvailable() {
        // Available only when the static current order exists and
        // getHighlightedLineItemsOrAllIfAllowed returns a non-empty list. Otherwise the returned
        // reason carries the message shown below.
        if(OrderFragment.mOrder != null && OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed() != null && OrderFragment.mOrder.getHighlightedLineItemsOrAllIfAllowed().size() > 0){
            return new PaymentMethodAvailableReason("Available", true);
        }
        return new PaymentMethodAvailableReason("Invoicing is only allowed on highlighted items", false);
    }
}
