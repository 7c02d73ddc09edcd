/*
 * Preload settings mapped by Gson. Offset, trigger progress, count and size start at 0, 100, 5 and
 * 800 when the JSON leaves them out.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public class PlayerPreloadConfig {
    @SerializedName("player_preload_offset")
    public int offset;
    @SerializedName("player_preload_trigger_progress")
    public int triggerProgress = 100;
    @SerializedName("player_preload_count")
    public int count = 5;
    @SerializedName("player_preload_size")
    public int size = 800;
}
