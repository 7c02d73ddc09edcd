package app.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The multi-dimensional bitrate config the portrait providers build once: the global, additional
 * and priority settings, the server's portrait of the device and user, and the portrait items
 * matched against it. The portrait map is refreshed on every read by the providers.
 */
public final class PlayerCore {
    public final JsonArray globalConfig;
    public final JsonArray additionalConfig;
    public JsonObject portraitMap;
    public final JsonArray priorityConfig;
    public final List<PortraitItem> portraits;

    /** The trailing byte only tells this constructor apart; it carries no value. */
    public PlayerCore(JsonArray globalConfig, JsonArray additionalConfig, JsonObject portraitMap,
            JsonArray priorityConfig, List<PortraitItem> portraits, byte marker) {
        this.globalConfig = globalConfig;
        this.additionalConfig = additionalConfig;
        this.portraitMap = portraitMap;
        this.priorityConfig = priorityConfig;
        this.portraits = portraits;
    }
}
