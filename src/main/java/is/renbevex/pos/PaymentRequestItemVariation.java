/*
 * Carries one variation's id, as a string, inside a payment request item.
 */
package is.renbevex.pos;

public class PaymentRequestItemVariation {
    final String uuid;

    public PaymentRequestItemVariation(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
