/*
 * Request body for initiatePayment. Every field is final and set once in the constructor, so a
 * request cannot change after it is built.
 */
package is.renbevex.pos;

public class PaxWeblinkTransactionRequest {
    private final String transType;
    private final int amountTrans;
    private final int amountGratuity;
    private final int amountCashback;
    private final String reference;
    private final String language;
    private final String uti;

    public PaxWeblinkTransactionRequest(String transType, int amountTrans, int amountGratuity, int amountCashback, String reference, String language, String uti) {
        this.transType = transType;
        this.amountTrans = amountTrans;
        this.amountGratuity = amountGratuity;
        this.amountCashback = amountCashback;
        this.reference = reference;
        this.language = language;
        this.uti = uti;
    }

    public String getTransType() {
        return transType;
    }

    /**
     * These getters widen the stored int to float: 1250 comes back as 1250.0f. The value is exact
     * only up to 16,777,216 (2^24).
     */
    public float getAmountTrans() {
        return amountTrans;
    }

    public float getAmountGratuity() {
        return amountGratuity;
    }

    public float getAmountCashback() {
        return amountCashback;
    }

    public String getReference() {
        return reference;
    }

    public String getLanguage() {
        return language;
    }

    public String getUti() {
        return uti;
    }
}
