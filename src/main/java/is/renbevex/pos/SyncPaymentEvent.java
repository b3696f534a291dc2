/*
 * Immutable wrapper carrying a single payment transaction, set once at construction.
 */
package is.renbevex.pos;

public class SyncPaymentEvent {

    private final PaymentTransaction mPayment;

    SyncPaymentEvent(PaymentTransaction payment) {
        mPayment = payment;
    }

    public PaymentTransaction getPayment() {
        return mPayment;
    }
}
