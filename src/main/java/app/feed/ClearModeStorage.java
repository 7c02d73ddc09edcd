/*
 * Persists clear-mode usage in a key-value repository. Each field mirrors a stored key, and each
 * setter updates its field and writes the key at once. The constructor loads the current values.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class ClearModeStorage {
    /**
     * One repository serves every instance, so two ClearModeStorage objects read and write the
     * same keys while their fields may still differ.
     */
    public static final Keva repo = KevaImpl.getRepo("clear_mode_keva", 0);
    public boolean hasUsedClearMode;
    public long lastToastTime;
    public int layerTimes;
    public int textTimes;

    /**
     * Loading goes through the setters, so each loaded value is written straight back. The
     * feed-exit and first-launch keys are read and stored again, which leaves them present with
     * false or 0 if they were absent.
     */
    public ClearModeStorage() {
        Keva keva = repo;
        setHasUsedClearMode(keva.getBoolean("has_used_clear_mode", false));
        keva.storeBoolean("has_clicked_feed_exit_button", keva.getBoolean("has_clicked_feed_exit_button", false));
        setLastToastTime(keva.getLong("last_show_toast_time", 0L));
        setLayerTimes(keva.getInt("times_of_layer", 0));
        setTextTimes(keva.getInt("times_of_text", 0));
        keva.storeLong("first_launch_time", keva.getLong("first_launch_time", 0L));
    }

    public final void setLayerTimes(int times) {
        this.layerTimes = times;
        repo.storeInt("times_of_layer", times);
    }

    public final void setLastToastTime(long time) {
        this.lastToastTime = time;
        repo.storeLong("last_show_toast_time", time);
    }

    public final void setHasUsedClearMode(boolean used) {
        this.hasUsedClearMode = used;
        repo.storeBoolean("has_used_clear_mode", used);
    }

    public final void setTextTimes(int times) {
        this.textTimes = times;
        repo.storeInt("times_of_text", times);
    }
}
