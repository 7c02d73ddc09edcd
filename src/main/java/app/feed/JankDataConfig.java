/*
 * Gson-mapped jank settings: enable is false by default, and delay defaults to 2000.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class JankDataConfig {
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("delay")
    public long delay = 2000;
}
