package app.feed;

import com.bytedance.keva.KevaImpl;

/**
 * The Gson optimisation value ExperimentValueUpdateTask stored at the last launch (repo
 * GSON_REFLECT_OPT, key GSON_OPT), read once; bit 0 turns on PreloadGsonTask.
 */
public final class GsonPreloadSetting {
    public static final LazyValue<Integer> value =
            LazyFactory.create(() -> KevaImpl.getRepo("GSON_REFLECT_OPT", 1).getInt("GSON_OPT", 0));

    private GsonPreloadSetting() {
    }
}
