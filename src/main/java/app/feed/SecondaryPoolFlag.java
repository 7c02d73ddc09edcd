package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

/**
 * Whether the secondary Keva repo pool is recorded at cold boot: the second phase of the repo
 * load optimisation, the "keva_repo_load_opt_phrase_two" setting, read once; nonzero means on.
 */
@SettingsKey(L = "keva_repo_load_opt_phrase_two")
public final class SecondaryPoolFlag {
    public static final LazyValue<Integer> INSTANCE =
            LazyFactory.lazy(() -> SettingsManager.getInt("keva_repo_load_opt_phrase_two", 0));

    private SecondaryPoolFlag() {
    }
}
