/*
 * Player configuration driven by two lazily built flags, playerEnabled and decoderEnabled.
 * isEnabled is true when either flag is true. Every other boolean query returns playerEnabled
 * alone. All six map getters return null whatever key or fallback they get, so callers must handle
 * null. The experiment and sim-player getters return fixed enum constants.
 */
package app.feed;

import java.util.HashMap;

import org.json.JSONObject;

public final class DefaultPlayerConfig implements PlayerKitConfig {

    /**
     * getValue is cast to boolean for both flags, so each initializer must produce a non-null
     * Boolean; otherwise the cast throws ClassCastException or NullPointerException.
     */
    public final LazyFactoryValue playerEnabled = LazyFactory.create(
            LazyMode.SYNCHRONIZED, LazyInitializers.getEntry(74));

    public final LazyFactoryValue decoderEnabled = LazyFactory.create(
            LazyMode.SYNCHRONIZED, LazyInitializers.getEntry(73));

    /**
     * All nine feature queries below route through here, so they all flip together when
     * playerEnabled changes.
     */
    private boolean isSyncFlagEnabled() {
        return (boolean) playerEnabled.getValue();
    }

    @Override
    public HashMap getMap(String key) {
        // Null for any key, as with the other map getters; there is no default map.
        return null;
    }

    @Override
    public HashMap getMapWithInt(String key, int fallback) {
        return null;
    }

    @Override
    public HashMap getMapWithJson(String key, JSONObject defaultVal) {
        return null;
    }

    @Override
    public HashMap getMapWithFlag(String key, boolean defaultVal) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        // Short-circuits: decoderEnabled is read only when playerEnabled is false.
        return isSyncFlagEnabled() || (boolean) decoderEnabled.getValue();
    }

    @Override
    public HashMap getBackupMap(String key) {
        return null;
    }

    @Override
    public HashMap getBackupMapWithFlag(String key, boolean defaultVal) {
        return null;
    }

    @Override
    public boolean isBackupEnabled() {
        return isSyncFlagEnabled();
    }

    @Override
    public boolean isPreloadEnabled() {
        return isSyncFlagEnabled();
    }

    @Override
    public boolean isCacheEnabled() {
        return isSyncFlagEnabled();
    }

    @Override
    public boolean isHardwareDecode() {
        return isSyncFlagEnabled();
    }

    @Override
    public boolean isSoftwareFallback() {
        return isSyncFlagEnabled();
    }

    @Override
    public boolean isLowEndDevice() {
        return isSyncFlagEnabled();
    }

    @Override
    public boolean isPrerenderEnabled() {
        return isSyncFlagEnabled();
    }

    @Override
    public boolean isNetworkAware() {
        return isSyncFlagEnabled();
    }

    @Override
    public boolean isAdaptiveBitrate() {
        return isSyncFlagEnabled();
    }

    @Override
    public PlayerExperimentMediaType getPlayerExperiment() {
        // Constant result, independent of either flag.
        return PlayerExperimentMediaType.VIDEO;
    }

    @Override
    public SimPlayerFeedType getSimPlayerConfig() {
        return SimPlayerFeedType.DEFAULT;
    }
}
