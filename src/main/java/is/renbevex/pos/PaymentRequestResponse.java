/*
 * Holds the result of a charge: the success flag, timestamps, entangle key, message, transaction
 * and payment method instance. It is either parsed from the charge call or built field by field
 * through these setters by the deferred path.
 */
package is.renbevex.pos;

class PaymentRequestResponse {
    boolean success;
    long created;
    long changed;
    String entangleKey;
    String message;
    PaymentRequestPaymentTransaction paymentTransaction;
    String instance;

    public PaymentRequestResponse() {

    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setChanged(long changed) {
        this.changed = changed;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setEntangleKey(String entangleKey) {
        this.entangleKey = entangleKey;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public void setPaymentTransaction(PaymentRequestPaymentTransaction paymentTransaction) {
        this.paymentTransaction = paymentTransaction;
    }

    public String getMessage() {
        return message;
    }

    public long getChanged() {
        return changed;
    }

    public long getCreated() {
        return created;
    }

    public String getEntangleKey() {
        return entangleKey;
    }

    public String getInstance() {
        return instance;
    }

    public PaymentRequestPaymentTransaction getPaymentTransaction() {
        return this.paymentTransaction;
    }

    /**
     * Builds a new PaymentTransaction from the embedded transaction and the payment method
     * instance.
     */
    public PaymentTransaction getAsPaymentTransaction() {
        return new PaymentTransaction(this.paymentTransaction, this.getInstance());
    }
}
