/*
 * Gson-mapped display settings for a push: frequency strategy, priority, time to live, popup
 * duration and scenes to avoid.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PushConfig implements Serializable {

    @SerializedName("freq_control_strategy")
    public final FreqControlStrategy freqControlStrategy;

    @SerializedName("priority")
    public final int priority;

    @SerializedName("ttl_seconds")
    public final long ttlSeconds;

    @SerializedName("popup_duration_seconds")
    public final int popupDurationSeconds;

    @SerializedName("avoid_scenes")
    public final List<Integer> avoidScenes;

    public PushConfig() {
        // Mask 31 includes bits 8 and 16, so avoidScenes is null and popupDurationSeconds is 5.
        this(null, 0, 31);
    }

    /**
     * ttlSeconds, freqControlStrategy and priority are always 0 or null here and are left for Gson
     * to fill. For example, mask 16 with a duration of 10 still yields 5, while mask 0 keeps 10.
     */
    public PushConfig(List list, int popupDuration, int mask) {
        list = (mask & 8) != 0 ? null : list;
        int popupDurationSecondsValue = (mask & 16) != 0 ? 5 : popupDuration;
        this.ttlSeconds = 0L;
        this.freqControlStrategy = null;
        this.priority = 0;
        this.avoidScenes = list;
        this.popupDurationSeconds = popupDurationSecondsValue;
    }
}
