/*
 * Event carrying the online print job that was clicked, so a subscriber can act on it.
 */
package is.renbevex.pos;

public class PrintJobClickEvent {
    private final OnlinePrintJob mPrintJob;
    public PrintJobClickEvent(final OnlinePrintJob printJob) {
        mPrintJob = printJob;
    }

    public OnlinePrintJob getPrintJob() {
        return mPrintJob;
    }
}
