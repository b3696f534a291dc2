/*
 * Builds the list of actions offered after a payment, each built over the same context, order and
 * transaction. Customer assignment and email receipt depend on Globals settings. The two print
 * actions appear only if some device in MainActivity.mDevices is a printer with an id that Globals
 * says should print receipts, and then only if each action reports itself available.
 */
package is.renbevex.pos;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

class PaymentOption extends ContextOption {
    private static List<PaymentOption> paymentOptions;

    final Context context;
    final CommerceOrderResponse order;
    final PaymentTransaction paymentTransaction;

    PaymentOption(Context context, CommerceOrderResponse order, PaymentTransaction paymentTransaction) {
        this.context = context;
        this.order = order;
        this.paymentTransaction = paymentTransaction;
    }

    static List<PaymentOption> getPaymentOptions(Context context, CommerceOrderResponse order, PaymentTransaction paymentTransaction) {
        // The static field is replaced on every call, so a list returned earlier is not altered by
        // later calls.
        paymentOptions = new ArrayList<>();
        Globals globals = (Globals) context.getApplicationContext();

        boolean hasAtLeastOnePrinter = false;

        for (CommonDevice device : MainActivity.mDevices.values()){
            if(device.isPrinter() && device.getId() != null && globals.printerShouldPrintReceipt(device.getId())){
                hasAtLeastOnePrinter = true;
            }
        }

        // Options are added in display order: customer, receipt, kitchen receipt, email.
        if (globals.shouldAllowCustomerAssigningAfterPayement()) {
            paymentOptions.add(new CustomerPaymentOption(context, order, paymentTransaction));
        }

        if(hasAtLeastOnePrinter) {
            PrintReceipt printReceipt = new PrintReceipt(context, order, paymentTransaction);
            if (printReceipt.isAvailable()) {
                paymentOptions.add(printReceipt);
            }

            PrintKitchenReceipt printKitchenReceipt = new PrintKitchenReceipt(context, order, paymentTransaction);
            if (printKitchenReceipt.isAvailable()) {
                paymentOptions.add(printKitchenReceipt);
            }
        }

        if (globals.shouldAllowEmailReceipt()) {
            paymentOptions.add(new EmailReceipt(context, order, paymentTransaction));
        }
        return paymentOptions;
    }
}
