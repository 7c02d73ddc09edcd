package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the local cache of recommended users: how many are kept and how long a stored
 * snapshot stays valid, in milliseconds. Without settings nothing is kept.
 */
public class RecConfig {
    @SerializedName("limit")
    public int limit;
    @SerializedName("expire_millis")
    public long expireMillis;
}
