/*
 * Order option, always available, that prints an "orderWithPayLink" document for the order on
 * MainActivity's devices.
 */
package is.renbevex.pos;

import android.content.Context;

class PrintOrderPayLinkReceipt extends OrderOption {
    PrintOrderPayLinkReceipt(Context c, CommerceOrderResponse o) {
        // Passes null for the transaction list, because this receipt is built from the order
        // alone.
        super(c, o, null);
    }

    @Override
    String getName() {
        return getContext().getResources().getString(R.string.print_receipt_paylink);
    }

    @Override
    String getDescription() {
        return getContext().getResources().getString(R.string.print_paylink_receipt_description);
    }

    @Override
    void onTrigger() {
        // The document type string selects the pay-link layout; PrintPayLinkReceipt uses the same
        // type.
        final OrderDocument orderDocument = new OrderDocument("orderWithPayLink", order, MainActivity.mStaff);
        orderDocument.print(MainActivity.mDevices);
    }

    @Override
    boolean isAvailable() {
        return true;
    }
}
