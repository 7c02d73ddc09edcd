package app.feed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The key under which today's counts are stored: the local date as yyyyMMdd. */
public final class DayKeyUtil {
    private DayKeyUtil() {
    }

    public static String getTodayKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
