/*
 * Decides whether a video qualifies for fast import from its level and frame rate. The outer flag
 * is the level check, and the inner pair holds a code of 0, -5 or -7 with a constant false.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Pair;

public final class FastImportStrategy implements SelectionResolver {
    public int maxLevel = 720;
    public int minLevel = 1;

    @Override
    public final Pair<Boolean, Pair<Integer, Boolean>> resolve(int videoLevel, int videoFps) {

        int fastImportFpsLimit = FastImportConfig.getFastImportFpsLimit();
        int liteFpsLimit = LiteUploadFpsLimitConfig.getLiteUploadFpsLimit();
        // The fast import limit is raised to at least the lite upload limit; for example, 30 and
        // 25 give 30.
        if (fastImportFpsLimit < liteFpsLimit) {
            fastImportFpsLimit = liteFpsLimit;
        }


        SettingsManager.getInstance();
        int maxFpsLimit = SettingsManager.getInt("fast_import_720p_higher_fps_limited", 60);

        // val is the top of the higher frame rate band. With a limit of 30 and the setting at 60,
        // 31 to 60 fps can get 0, and 61 fps gets -7.
        int val = Math.max(maxFpsLimit, fastImportFpsLimit);

        if (videoLevel < minLevel || videoLevel > maxLevel) {
            return new Pair<>(false, new Pair<>(Integer.valueOf(-5), false));
        }
        if (videoFps > fastImportFpsLimit) {
            // A higher frame rate passes only up to the 720p limit and with the benchmark switch on
            if (fastImportFpsLimit + 1 <= videoFps && videoFps <= val) {
                SettingsManager.getInstance();
                if (SettingsManager.getBoolean("fast_import_720p_higher_benchmark_enable", false)) {
                    return new Pair<>(true, new Pair<>(Integer.valueOf(0), false));
                }
            }
            return new Pair<>(true, new Pair<>(Integer.valueOf(-7), false));
        }
        return new Pair<>(true, new Pair<>(Integer.valueOf(0), false));
    }
}
