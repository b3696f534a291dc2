/*
 * Order option, always available, that prints a full "order" receipt for the whole order on
 * MainActivity's devices.
 */
package is.renbevex.pos;

import android.content.Context;

import java.util.List;

class PrintOrderReceipt extends OrderOption {
    PrintOrderReceipt(Context c, CommerceOrderResponse o, List<PaymentTransaction> pt) {
        super(c, o, pt);
    }

    @Override
    String getName() {
        return mContext.getResources().getString(R.string.print_receipt);
    }

    @Override
    String getDescription() {
        return mContext.getResources().getString(R.string.print_receipt_description);
    }

    @Override
    void onTrigger() {
        // No single payment transaction is attached here, unlike PrintPaymentReceipt.
        final OrderDocument orderDocument = new OrderDocument("order", order, MainActivity.mStaff);
        orderDocument.print(MainActivity.mDevices);
    }

    @Override
    boolean isAvailable() {
        return true;
    }

}
