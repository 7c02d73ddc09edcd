package app.feed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Show and close limits of the activity touch point (the pendant). The pendant's close limit is
 * pushed onto the shared instance (FrequencyConfigHolder.service); the stored values live in the repoKey
 * repo: limitKey holds the time in millis until which showing is blocked, and one count a day holds
 * how often the pendant has been shown that day.
 */
public final class FrequencyConfig {
    public static final String repoKey = "touch_point_frequency";
    public static final String limitKey = "close_block_until";

    static {
        KevaCacheManager.instance.openRepo(repoKey);
    }

    /** Days over which closes are counted. */
    public int daysWindow;
    /** Closes allowed within daysWindow before showing is blocked. */
    public int maxClose;
    /** Days the pendant stays hidden once the close limit is reached. */
    public int daysNoShow;

    public static long getNowMillis() {
        return System.currentTimeMillis();
    }

    /** How many times the pendant has been shown today; 0 when nothing is stored. */
    public static int getShownCount() {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(getNowMillis()));
        return KevaCacheManager.instance.getInt(repoKey, "shown_count_" + day);
    }
}
