/*
 * Immutable value carrying integer start and end dates; the getters box them as Integer, so they
 * never return null.
 */
package is.renbevex.pos;

public class EndOfDayReportEvent {

    private final int mStartDate;
    private final int mEndDate;

    public EndOfDayReportEvent(int startDate, int endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public Integer getStartDate() {
        return mStartDate;
    }

    public Integer getEndDate() {
        return mEndDate;
    }
}
