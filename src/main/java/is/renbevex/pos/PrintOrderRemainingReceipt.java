/*
 * Order option that prints an "order_remaining" receipt. It is offered only after a successful
 * payment while at least one line item is still on the order.
 */
package is.renbevex.pos;

import android.content.Context;

import java.util.List;

class PrintOrderRemainingReceipt extends OrderOption {
    PrintOrderRemainingReceipt(Context c, CommerceOrderResponse o, List<PaymentTransaction> pt) {
        super(c, o, pt);
    }

    @Override
    String getName() {
        return mContext.getResources().getString(R.string.print_receipt_remaining);
    }

    @Override
    String getDescription() {
        // Reuses the general receipt description, while the name says it covers only what remains.
        return mContext.getResources().getString(R.string.print_receipt_description);
    }

    @Override
    boolean isAvailable() {
        // can only print remaining if there's at least one successful payment
        // and at least one line item remains
        return order.hasSuccessfulPayment() && order.realmGet$commerce_line_items().size() > 0;
    }

    @Override
    void onTrigger() {
        final OrderDocument orderDocument = new OrderDocument("order_remaining", order, MainActivity.mStaff);
        orderDocument.print(MainActivity.mDevices);
    }

}
