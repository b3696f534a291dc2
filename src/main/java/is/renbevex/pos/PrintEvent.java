/*
 * Value holder posted on the event bus that asks the printer with the given device id to print a
 * list of markup strings, tagged with a status such as "onPrintDocument".
 */
package is.renbevex.pos;

import java.util.List;

public class PrintEvent {
    private final String status;
    private final String deviceId;
    private final List<String> markup;

    PrintEvent(String status, String deviceId, List<String> markup) {
        this.status = status;
        this.deviceId = deviceId;
        this.markup = markup;
    }

    public String getStatus() {
        return status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the list exactly as passed to the constructor; this class makes no copy.
     */
    public List<String> getMarkup() {
        return markup;
    }
}
