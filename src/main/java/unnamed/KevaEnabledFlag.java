package unnamed;

import app.feed.LazyFactory;
import app.feed.LazyValue;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

/**
 * Whether the primary Keva repo pool is recorded and warmed at cold boot: the
 * "keva_repo_load_opt" setting, read once; nonzero means on, unset reads 0.
 */
@SettingsKey(L = "keva_repo_load_opt")
public final class KevaEnabledFlag {
    public static final LazyValue<Integer> INSTANCE =
            LazyFactory.lazy(() -> SettingsManager.getInt("keva_repo_load_opt", 0));

    private KevaEnabledFlag() {
    }
}
