package is.renbevex.pos;

import java.text.SimpleDateFormat;
import java.util.Date;

// A date that shows a "select time" hint while unset (time 0).
public class ParkingDate extends Date {

    private SimpleDateFormat mDateFormat;

    public ParkingDate(String pattern, long date) {
        super(date);
        mDateFormat = new SimpleDateFormat(pattern);
    }

    @Override
    public String toString() {
        if(getTime() == 0) {
            return "Veldu tíma / Select time";
        }
        return mDateFormat.format(this);
    }
}
