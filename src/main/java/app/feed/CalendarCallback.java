/*
 * Single-method callback that hands over a Calendar once a date is selected.
 */
package app.feed;

import java.util.Calendar;

public interface CalendarCallback {
    void onDateSelected(Calendar calendar);
}
