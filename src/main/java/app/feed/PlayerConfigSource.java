/*
 * Reads player settings. It offers map lookups by key with int, JSON or boolean defaults, similar
 * lookups on a backup source, feature flags, and typed experiment and sim player accessors.
 */
package app.feed;

import java.util.HashMap;

import org.json.JSONObject;

public interface PlayerConfigSource {
    HashMap<String, Object> getMap(String key);
    HashMap<String, Object> getMapWithInt(String key, int defaultValue);
    HashMap<String, Object> getMapWithJson(String key, JSONObject defaultJson);
    HashMap<String, Object> getMapWithFlag(String key, boolean defaultFlag);
    boolean isEnabled();
    /**
     * Backup lookups come only in the plain form and the boolean-default form.
     */
    HashMap<String, Object> getBackupMap(String key);
    HashMap<String, Object> getBackupMapWithFlag(String key, boolean defaultFlag);
    boolean isBackupEnabled();
    boolean isPreloadEnabled();
    boolean isCacheEnabled();
    boolean isHardwareDecode();
    boolean isSoftwareFallback();
    boolean isLowEndDevice();
    boolean isPrerenderEnabled();
    boolean isNetworkAware();
    boolean isAdaptiveBitrate();
    PlayerExperimentMediaType getPlayerExperiment();
    SimPlayerFeedType getSimPlayerConfig();
}
