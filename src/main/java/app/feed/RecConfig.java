package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the local cache of recommended users: how many are kept and how long a stored
 * snapshot stays valid, in milliseconds. Without settings nothing is kept. The paging values
 * MafListRepository reads come from the same settings, so it is a ListConfig.
 */
public class RecConfig extends ListConfig {
    @SerializedName("limit")
    public int limit;
    @SerializedName("expire_millis")
    public long expireMillis;
}
