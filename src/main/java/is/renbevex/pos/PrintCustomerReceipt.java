/*
 * Payment option for printing a receipt with customer details. It is always offered.
 */
package is.renbevex.pos;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

class PrintCustomerReceipt extends PaymentOption {

    PrintCustomerReceipt(Context context, CommerceOrderResponse commerceOrderResponse, PaymentTransaction paymentTransaction) {
        super(context, commerceOrderResponse, paymentTransaction);
    }

    /**
     * Posts a showCustomerDialogAndPrint PosEvent on the default EventBus, so the subscriber that
     * handles it shows the customer dialog and prints.
     */
    @Override void onTrigger() {
        EventBus.getDefault().post(new PosEvent("showCustomerDialogAndPrint"));
    }

    @Override String getDescription() {
        return "Print a Receipt with Customer Information";
    }

    @Override String getName() {
        return "Print Customer Receipt";
    }

    @Override boolean isAvailable() {
        return true;
    }
}
