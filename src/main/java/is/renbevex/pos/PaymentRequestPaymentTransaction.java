/*
 * Holds a payment transaction as it appears in payment request responses, with snake_case names
 * for the currency code and entangle key. One constructor takes every value directly. The other
 * copies from a local PaymentTransaction: the payment method becomes the namespace, and changed
 * takes the created time. Neither constructor sets the payload.
 */
package is.renbevex.pos;

import com.google.gson.JsonObject;

public class PaymentRequestPaymentTransaction {
    final String namespace;
    final String amount;
    final String currency_code;
    final String uuid;
    final String entangle_key;
    final Long changed;
    final Long created;
    final String status;
    final String message;
    /**
     * Not final and not set by either constructor, so it is null unless filled elsewhere.
     */
    JsonObject payload;

    PaymentRequestPaymentTransaction(String uuid, String status, String entangleKey, String amount, String currencyCode, String namespace, long created, long changed, String message) {
        this.amount = amount;
        this.currency_code = currencyCode;
        this.namespace = namespace;
        this.uuid = uuid;
        this.entangle_key = entangleKey;
        this.created = created;
        this.changed = changed;
        this.status = status;
        this.message = message;
    }

    PaymentRequestPaymentTransaction(PaymentTransaction paymentTransaction) {
        this.amount = paymentTransaction.getAmount();
        this.currency_code = paymentTransaction.getCurrencyCode();
        this.namespace = paymentTransaction.getPaymentMethod();
        this.uuid = paymentTransaction.getUuid();
        this.entangle_key = paymentTransaction.getEntangleKey();
        this.created = paymentTransaction.getCreated().longValue();
        // Uses getCreated() again, so a converted transaction always has changed equal to created.
        this.changed = paymentTransaction.getCreated().longValue();
        this.status = paymentTransaction.getStatus();
        this.message = paymentTransaction.getFriendlyMessage();
    }

    public String getNamespace() {
        return namespace;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currency_code;
    }

    public String getUuid() {
        return uuid;
    }

    public String getEntangleKey() {
        return entangle_key;
    }

    public Long getChanged() {
        return changed;
    }

    public Long getCreated() {
        return created;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getPayload() {
        return payload;
    }
}
