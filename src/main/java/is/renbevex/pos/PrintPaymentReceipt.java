/*
 * Order option, always available, that prints an "order" receipt tied to one payment transaction.
 * It marks that transaction as selected on the order and on the document before printing.
 */
package is.renbevex.pos;

import android.content.Context;

class PrintPaymentReceipt extends OrderOption {
    final PaymentTransaction paymentTransaction;

    PrintPaymentReceipt(Context c, CommerceOrderResponse o, PaymentTransaction pt) {
        // The transaction list passed up is null; the single transaction is kept in this class's
        // own field instead.
        super(c, o, null);
        paymentTransaction = pt;
    }

    @Override
    String getName() {
        return mContext.getResources().getString(R.string.print_receipt);
    }

    @Override
    String getDescription() {
        // The description is the transaction's own label, so each payment's option can be told
        // apart.
        return paymentTransaction.getLabel();
    }

    @Override
    void onTrigger() {
        // The order's selected transaction is set before the document is built from the order, and
        // it is also attached to the document directly.
        order.setSelectedPaymentTransaction(paymentTransaction);
        final OrderDocument orderDocument = new OrderDocument("order", order, MainActivity.mStaff);
        orderDocument.setPaymentTransaction(paymentTransaction);
        orderDocument.print(MainActivity.mDevices);
    }

    @Override
    boolean isAvailable() {
        return true;
    }

}
