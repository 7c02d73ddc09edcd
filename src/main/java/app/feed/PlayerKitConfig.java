package app.feed;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The player kit's settings: which reports and features are on, and the setting maps it reads
 * by key (with a fallback value when the key is absent). The same settings as PlayerConfigSource,
 * which the play report callables take.
 */
public interface PlayerKitConfig extends PlayerConfigSource {
    boolean isEnabled();

    boolean isAdaptiveBitrate();

    boolean isBackupEnabled();

    boolean isCacheEnabled();

    boolean isHardwareDecode();

    boolean isLowEndDevice();

    boolean isNetworkAware();

    boolean isPreloadEnabled();

    boolean isPrerenderEnabled();

    boolean isSoftwareFallback();

    PlayerExperimentMediaType getPlayerExperiment();

    SimPlayerFeedType getSimPlayerConfig();

    HashMap getMap(String key);

    HashMap getMapWithFlag(String key, boolean defaultVal);

    HashMap getMapWithInt(String key, int fallback);

    HashMap getMapWithJson(String key, JSONObject defaultVal);

    HashMap getBackupMap(String key);

    HashMap getBackupMapWithFlag(String key, boolean defaultVal);

    /** The playing and resume reports follow the kit's switch. */
    default boolean isPlayingReportEnabled() {
        return isEnabled();
    }

    default boolean isResumeReportEnabled() {
        return isEnabled();
    }
}
