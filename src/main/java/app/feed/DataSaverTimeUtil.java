/*
 * Keeps a start time and converts DataSaverTimeUnit codes to milliseconds; loading the class
 * constructs a DataSaverStore, which runs its migration.
 */
package app.feed;

import java.util.HashMap;

public final class DataSaverTimeUtil {
    public static long startTime = System.currentTimeMillis() + StartTime.timestamp;
    public static HashMap<Integer, Long> timeCache;

    static {
        new DataSaverStore();
        timeCache = new HashMap<>();
    }

    /**
     * True when the stored data-saver mode equals the argument.
     */
    public static final boolean matchesDataSaverMode(boolean z) {
        return DataSaverManager.isDataSaverMode() == z;
    }

    /**
     * MONTH counts as 30 days; any other code, e.g. 6, gives 0.
     */
    public static final long unitToMillis(int i) {
        if (i == DataSaverTimeUnit.SECOND.code) {
            return 1000L;
        }
        if (i == DataSaverTimeUnit.MINUTE.code) {
            return 60000L;
        }
        if (i == DataSaverTimeUnit.HOUR.code) {
            return 3600000L;
        }
        if (i == DataSaverTimeUnit.DAY.code) {
            return 86400000L;
        }
        if (i == DataSaverTimeUnit.MONTH.code) {
            return 2592000000L;
        }
        return 0L;
    }
}
