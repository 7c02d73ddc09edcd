/*
 * Gson-mapped holder for three JSON keys; the field initializers supply the defaults false, 4 and
 * true that stay when a key is absent.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class CoverCacheConfig {

    @SerializedName("open_opt")
    public boolean openOpt = false;

    @SerializedName("max_cover_cache_num")
    public int maxCoverCacheNum = 4;

    @SerializedName("opt_on_main_thread")
    public boolean optOnMainThread = true;
}
