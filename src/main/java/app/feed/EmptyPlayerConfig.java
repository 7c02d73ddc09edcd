/*
 * A PlayerKitConfig that turns every feature off. Each boolean method returns false, and each map
 * lookup returns null whatever its arguments are. The two enum getters return the fixed values
 * VIDEO and DEFAULT.
 */
package app.feed;

import java.util.HashMap;

import org.json.JSONObject;

public final class EmptyPlayerConfig implements PlayerKitConfig {
    @Override
    public HashMap getBackupMap(String str) {
        return null;
    }

    @Override
    public HashMap getBackupMapWithFlag(String str, boolean z) {
        return null;
    }

    @Override
    public boolean isBackupEnabled() {
        return false;
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public boolean isHardwareDecode() {
        return false;
    }

    @Override
    public boolean isSoftwareFallback() {
        return false;
    }

    @Override
    public boolean isLowEndDevice() {
        return false;
    }

    @Override
    public boolean isPrerenderEnabled() {
        return false;
    }

    @Override
    public boolean isNetworkAware() {
        return false;
    }

    @Override
    public boolean isAdaptiveBitrate() {
        return false;
    }

    /**
     * The two enum getters are the only methods that return a non-null object, so callers always
     * get a usable media type and feed type.
     */
    @Override
    public PlayerExperimentMediaType getPlayerExperiment() {
        return PlayerExperimentMediaType.VIDEO;
    }

    @Override
    public SimPlayerFeedType getSimPlayerConfig() {
        return SimPlayerFeedType.DEFAULT;
    }

    /**
     * This one is final, unlike the other flags. It still returns false, like every other boolean
     * here.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public HashMap getMap(String str) {
        return null;
    }

    @Override
    public HashMap getMapWithFlag(String str, boolean z) {
        return null;
    }

    @Override
    public HashMap getMapWithInt(String str, int i) {
        return null;
    }

    /**
     * The JSON argument is ignored, just as the flag and int arguments are in the other overloads.
     */
    @Override
    public HashMap getMapWithJson(String str, JSONObject jSONObject) {
        return null;
    }
}
