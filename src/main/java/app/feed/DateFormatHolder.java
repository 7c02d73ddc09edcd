package app.feed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Date;

/** The date format of the activity monitor's log lines, made on first use. */
public final class DateFormatHolder {
    public static SimpleDateFormat dateFormat;

    private DateFormatHolder() {
    }

    /** The shared "yyyy-MM-dd HH:mm:ss" formatter, created on first use with the default locale. */
    public static SimpleDateFormat get() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return dateFormat;
    }

    public static String format(long time) {
        return get().format(new Date(time));
    }
}
