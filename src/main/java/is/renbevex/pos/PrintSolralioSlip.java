/*
 * Payment option for the cardholder and merchant slip texts kept in a transaction's payload. It is
 * available when either text is present, and on trigger it wraps each present text in a
 * "solralioSlip" PrintDocument.
 */
package is.renbevex.pos;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment option for the Solralio card slips stored in the payment payload.
 */
class PrintSolralioSlip extends PaymentOption {

    PrintSolralioSlip(Context c, CommerceOrderResponse o, PaymentTransaction pt) {
        super(c, o, pt);
    }

    @Override
    String getName() {
        return context.getResources().getString(R.string.print_creditcard_slip);
    }

    @Override
    String getDescription() {
        return context.getResources().getString(R.string.print_creditcard_slip_description);
    }

    @Override
    boolean isAvailable() {
        // A null payload gives false; otherwise at least one of the two receipts must be non-null
        // and non-empty.
        PaymentPayload payload = paymentTransaction.getPayload();
        return (payload != null && payload.getSolralioCardholderReceipt() != null && !payload.getSolralioCardholderReceipt().isEmpty())
            || (payload != null && payload.getSolralioMerchantReceipt() != null && !payload.getSolralioMerchantReceipt().isEmpty());
    }

    @Override
    void onTrigger() {
        // The cardholder slip is added first, then the merchant slip, so the list holds zero to
        // two documents.
        final List<PrintDocument> printDocumentList = new ArrayList<>();
        // Unlike isAvailable, this does not check for a null payload; it relies on isAvailable
        // having returned true.
        PaymentPayload payload = paymentTransaction.getPayload();
        if(payload.getSolralioCardholderReceipt() != null && !payload.getSolralioCardholderReceipt().isEmpty()) {
            printDocumentList.add(new PrintDocument("solralioSlip", payload.getSolralioCardholderReceipt()));
        }
        if(payload.getSolralioMerchantReceipt() != null && !payload.getSolralioMerchantReceipt().isEmpty()) {
            printDocumentList.add(new PrintDocument("solralioSlip", payload.getSolralioMerchantReceipt()));
        }
    }
}
