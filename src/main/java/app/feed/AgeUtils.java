/*
 * Computes the whole years that have elapsed from a date to now.
 */
package app.feed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class AgeUtils {
    // Fields used: 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH
    public static int yearsSince(Date date) {
        int diff;
        Calendar now = Calendar.getInstance();
        Calendar then = new GregorianCalendar();
        // A null date gives -1.
        if (date == null) {
            return -1;
        }
        then.setTime(date);
        int years = now.get(1) - then.get(1);
        // In the same month the day decides; otherwise the month difference decides, e.g. a date
        // in month index 8 with now in index 3 gives -5 and one year less.
        if (now.get(2) == then.get(2)) {
            diff = now.get(5) - then.get(5);
        } else {
            diff = now.get(2) - then.get(2);
        }
        return diff < 0 ? years - 1 : years;
    }
}
