/*
 * Immutable event pairing a status string with a payment transaction and a flag saying whether the
 * result should be shown, which shouldShowResult exposes.
 */
package is.renbevex.pos;

public class PaymentTransactionEvent {
    final String status;
    final PaymentTransaction paymentTransaction;
    final boolean showResult;

    PaymentTransactionEvent(String status, PaymentTransaction paymentTransaction, boolean showResult) {
        this.status = status;
        this.paymentTransaction = paymentTransaction;
        this.showResult = showResult;
    }

    public boolean shouldShowResult() {
        return this.showResult;
    }
}
