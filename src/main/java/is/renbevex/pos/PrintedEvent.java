/*
 * Event reporting the outcome of printing one document on one device, with a status string and a
 * success flag.
 */
package is.renbevex.pos;

public class PrintedEvent {
    final String status;
    final PrintDocument document;
    final CommonDevice device;
    final boolean success;
    PrintedEvent(final String status, final PrintDocument document, final CommonDevice device, final boolean success) {
        this.status = status;
        this.document = document;
        this.device = device;
        this.success = success;
    }
}
