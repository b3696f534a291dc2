/*
 * Immutable event pairing a barcode with a status string, both set once in the constructor.
 */
package is.renbevex.pos;

public class BarcodeEvent {

    final String status;
    final String barcode;

    BarcodeEvent(String status, String barcode) {
        this.status = status;
        this.barcode = barcode;

    }

    public String getBarcode() {
        return barcode;
    }

    public String getStatus() {
        return status;
    }

}
