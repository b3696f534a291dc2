/*
 * Order option that prints a "kitchen" order document. It is offered only when MainActivity has
 * devices and Globals marks at least one of them as a kitchen receipt printer.
 */
package is.renbevex.pos;

import android.content.Context;

import java.util.List;
import java.util.Map;

class PrintOrderKitchenReceipt extends OrderOption {
    PrintOrderKitchenReceipt(Context c, CommerceOrderResponse o, List<PaymentTransaction> pt) {
        super(c, o, pt);
    }

    @Override
    String getName() {
        return mContext.getResources().getString(R.string.print_kitchen_receipt);
    }

    @Override
    String getDescription() {
        return mContext.getResources().getString(R.string.print_kitchen_receipt_description);
    }

    @Override
    boolean isAvailable() {
        boolean available = false;
        // A null or empty device map leaves this false. Devices with a null id are skipped, and
        // one flagged device is enough to make the option available.
        if(MainActivity.mDevices != null && MainActivity.mDevices.size() > 0) {
            final Globals globals = (Globals) mContext.getApplicationContext();
            for (Map.Entry<String, CommonDevice> d : MainActivity.mDevices.entrySet()) {
                if (d.getValue().getId() != null && globals.printerShouldPrintKitchenReceipt(d.getValue().getId())) {
                    available = true;
                }
            }
        }
        return available;
    }

    @Override
    void onTrigger() {
        // Printing goes to the full device map, not only to the devices that passed the kitchen
        // check in isAvailable.
        final OrderDocument orderDocument = new OrderDocument("kitchen", order, MainActivity.mStaff);
        orderDocument.print(MainActivity.mDevices);

    }
}
