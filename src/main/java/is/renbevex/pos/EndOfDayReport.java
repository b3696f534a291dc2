/*
 * Holds the end-of-day report returned by the REST client: HTML text for display and a separate
 * text for the receipt printer.
 */
package is.renbevex.pos;

public class EndOfDayReport {

    private String report;
    private String report_pos;

    /**
     * The fallback for a failed fetch, leaving both fields null.
     */
    public EndOfDayReport() {

    }

    String getReport() {
        return report;
    }

    void setReport(String report) {
        this.report = report;
    }

    String getReportPos() {
        return report_pos;
    }
}
