/*
 * Immutable record of one print outcome: the document, the target device id, a status string, a
 * success flag and the job id, all set in the constructor.
 */
package is.renbevex.pos;

public class PrintDocumentEvent {
    final PrintDocument printDocument;
    final String deviceId;
    final String status;
    final boolean success;
    final int jobId;

    PrintDocumentEvent(PrintDocument printDocument, String deviceId, String status, boolean success, int jobId) {
        this.printDocument = printDocument;
        this.deviceId = deviceId;
        this.status = status;
        this.success = success;
        this.jobId = jobId;
    }

}
