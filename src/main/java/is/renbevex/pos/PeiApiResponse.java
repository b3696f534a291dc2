/*
 * Holds a success flag, a message and a PeiApiResponseData payload, with accessors for the payload
 * only.
 */
package is.renbevex.pos;

public class PeiApiResponse {
    public boolean success;
    public String message;
    public PeiApiResponseData data;

    public void setData(PeiApiResponseData data) {
        this.data = data;
    }

    public PeiApiResponseData getData() {
        return this.data;
    }
}
