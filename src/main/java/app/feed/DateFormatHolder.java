package app.feed;

import java.text.SimpleDateFormat;

/** The date format of the activity monitor's log lines, made on first use. */
public final class DateFormatHolder {
    public static SimpleDateFormat dateFormat;

    private DateFormatHolder() {
    }
}
