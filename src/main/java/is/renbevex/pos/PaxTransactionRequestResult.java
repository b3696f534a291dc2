/*
 * Data holder whose public fields are also read through matching getters: transType, uti, and int
 * amounts for the transaction, cashback and gratuity; with no setters, the fields are assigned
 * directly.
 */
package is.renbevex.pos;

public class PaxTransactionRequestResult {

    public String transType;
    public int amountTrans;
    public int amountCashback;
    public int amountGratuity;
    public String uti;

    public String getTransType() {
        return transType;
    }

    public int getAmountTrans() {
        return amountTrans;
    }

    public int getAmountCashback() {
        return amountCashback;
    }

    public int getAmountGratuity() {
        return amountGratuity;
    }

    public String getUti() {
        return uti;
    }
}
