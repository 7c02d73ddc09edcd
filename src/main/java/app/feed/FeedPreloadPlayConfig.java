package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * How a feed item is played and preloaded. The shared instance holds the setting the server
 * sends (null until one arrives); an item may carry its own with a start callback.
 */
public class FeedPreloadPlayConfig {
    public static volatile FeedPreloadPlayConfig instance;

    /** The play mode: 1 preloads the item, 2 plays it at once, 0 neither. */
    @SerializedName("value")
    public int value;
    /** The preload size limit, in KB. */
    @SerializedName("limit")
    public int limit = 200;
    @SerializedName("release_before_preload")
    public boolean releaseBeforePreload;
    /** Load the item only when it is played. */
    public boolean loadOnPlay;
    /** Run once the item starts playing. */
    public Runnable onPlayStarted;
}
