/*
 * Holds an interval and a period as strings, each read and written only through its getter and
 * setter.
 */
package is.renbevex.pos;

public class GenericPeriod {
    private String interval;
    private String period;

    public String getInterval() {
        return interval;
    }

    public String getPeriod() {
        return period;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setPeriod(String period) {
        this.period = period;
    }



}
