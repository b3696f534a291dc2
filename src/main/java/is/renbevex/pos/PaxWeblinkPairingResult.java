/*
 * Pairing response body: the terminal serial number and auth token that the pairing dialog stores.
 */
package is.renbevex.pos;

public class PaxWeblinkPairingResult {
    public String serialNumber;
    public String authToken;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getAuthToken() {
        return authToken;
    }
}
