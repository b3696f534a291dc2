/*
 * One entry of the list that PaxWeblinkTransactionResult.getStatusesList parses from its Statuses
 * JSON string.
 */
package is.renbevex.pos;

public class PaxWeblinkTransactionStatus {
    public String statusDescription;
    public int statusValue;

    public String getStatusDescription() {
        return statusDescription;
    }

    public int getStatusValue() {
        return statusValue;
    }
}
