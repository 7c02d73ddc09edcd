package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the follow retry queue: how many times and for how long a failed follow is
 * retried, and the wait between tries in milliseconds.
 */
public class FollowConfig {
    @SerializedName("max_times")
    public int maxTimes;
    @SerializedName("max_age_millis")
    public long maxAgeMillis;
    @SerializedName("retry_interval")
    public long retryDelayMillis;

    public long getRetryInterval() {
        return this.retryDelayMillis;
    }
}
