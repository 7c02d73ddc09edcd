/*
 * Stores data-saver popup state in the data_saver_keva Keva repo through static getters and
 * setters, so every instance sees the same values. The constructor writes each key back with the
 * value it holds or its default, and migrates the last-show-banner flag once: if the record flag
 * was unset, it is set, and the banner flag becomes true when a show time exists. reason is a
 * shared static string that the sheet task sets and click and show logs read.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.HashMap;

public final class DataSaverStore {
    public static final Keva repo = KevaImpl.getRepo("data_saver_keva", 0);
    /**
     * Filled by every constructor with keys 0 to 5 and increasing values starting at 0; it belongs
     * to the instance and is not stored in the repo.
     */
    public HashMap<Integer, Long> timestamps = new HashMap<>();
    public static String reason = "";

    public DataSaverStore() {
        // Each line reads a key and stores it back, so a key that was missing ends up holding its
        // default.
        setDataSaverUsed(repo.getBoolean("is_data_saver_used", false));
        setLastShowTime(repo.getLong("time_of_last_show", 0));
        setLastUseTime(repo.getLong("time_of_last_use", 0));
        setLastTimeOfBlock(repo.getLong("last_time_of_block", 0));
        setTwoBannerOneDay(repo.getInt("is_show_two_banner_one_day", 0));
        setLimitedTimePassed(repo.getBoolean("is_limited_time_passed", false));
        setShowCount(repo.getInt("data_saver_show_count", 0));
        setLastShowBanner(repo.getBoolean("is_last_show_banner", false));
        setRecordLastShowBanner(repo.getBoolean("record_is_last_show_banner", false));
        // Rereads the record flag written just above, so the migration below runs only when it was
        // false before.
        if (!repo.getBoolean("record_is_last_show_banner", false)) {
            setRecordLastShowBanner(true);
            // A last show time of 0 means none was stored, so the banner flag keeps its value.
            if (getLastShowTime() != 0) {
                setLastShowBanner(true);
            }
        }
        this.timestamps.put(0, 0L);
        this.timestamps.put(1, 172800000L);
        this.timestamps.put(2, 432000000L);
        this.timestamps.put(3, 604800000L);
        this.timestamps.put(4, 1209600000L);
        this.timestamps.put(5, 2419200000L);
    }

    public static final boolean isLastShowBanner() {
        return repo.getBoolean("is_last_show_banner", false);
    }

    public static final void setLastShowBanner(boolean z) {
        repo.storeBoolean("is_last_show_banner", z);
    }

    public static final void setLimitedTimePassed(boolean z) {
        repo.storeBoolean("is_limited_time_passed", z);
    }

    public static final void setRecordLastShowBanner(boolean z) {
        repo.storeBoolean("record_is_last_show_banner", z);
    }

    public static final int getTwoBannerOneDay() {
        return repo.getInt("is_show_two_banner_one_day", 0);
    }

    public static final void setTwoBannerOneDay(int i) {
        repo.storeInt("is_show_two_banner_one_day", i);
    }

    public static final long getLastUseTime() {
        return repo.getLong("time_of_last_use", 0);
    }

    public static final void setLastUseTime(long j) {
        repo.storeLong("time_of_last_use", j);
    }

    public static final long getLastShowTime() {
        return repo.getLong("time_of_last_show", 0);
    }

    public static final void setLastShowTime(long j) {
        repo.storeLong("time_of_last_show", j);
    }

    public static final void setLastTimeOfBlock(long j) {
        repo.storeLong("last_time_of_block", j);
    }

    public static final void setDataSaverUsed(boolean z) {
        repo.storeBoolean("is_data_saver_used", z);
    }

    public static final int getShowCount() {
        return repo.getInt("data_saver_show_count", 0);
    }

    public static final void setShowCount(int i) {
        repo.storeInt("data_saver_show_count", i);
    }
}
