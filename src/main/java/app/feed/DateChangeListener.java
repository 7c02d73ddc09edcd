/*
 * Callback that receives a Calendar and an integer date-type code.
 */
package app.feed;

import java.util.Calendar;

public interface DateChangeListener {
    void onDateChanged(Calendar calendar, int dateType);
}
