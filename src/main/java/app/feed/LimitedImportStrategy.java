package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Pair;

/**
 * Decides fast import for videos above 720p, up to maxLevel, by the 1080p settings: the whole
 * path is off unless enable_1080p_fast_import is set, and a frame rate above the fast-import limit
 * passes only up to the 1080p limit with the 1080p benchmark switch on. The inner Boolean is
 * always false.
 */
public final class LimitedImportStrategy implements SelectionResolver {
    public final int maxLevel;
    public final int minLevel = 721;

    public LimitedImportStrategy(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    @Override
    public final Pair<Boolean, Pair<Integer, Boolean>> resolve(int videoLevel, int videoFps) {
        if (videoLevel < minLevel || videoLevel > maxLevel) {
            return new Pair<>(false, new Pair<>(-5, false));
        }
        if (SettingsManager.getInt("enable_1080p_fast_import", 0) == 0) {
            return new Pair<>(true, new Pair<>(-5, false));
        }
        int fpsLimit = Math.max(FastImportConfig.getFastImportFpsLimit(), LiteUploadFpsLimitConfig.getLiteUploadFpsLimit());
        if (videoFps > fpsLimit) {
            int higherLimit = Math.max(SettingsManager.getInt("fast_import_1080p_higher_fps_limited", 60), fpsLimit);
            if (videoFps <= higherLimit && SettingsManager.getBoolean("fast_import_1080p_higher_benchmark_enable", false)) {
                return new Pair<>(true, new Pair<>(0, false));
            }
            return new Pair<>(true, new Pair<>(-7, false));
        }
        return new Pair<>(true, new Pair<>(0, false));
    }
}
