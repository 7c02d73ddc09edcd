package com.ss.android.ugc.aweme.aab.modules;

import app.feed.LazyFactory;
import app.feed.LazyValue;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Where DFServiceInitTask ranks the takeover module among the boot providers: the
 * "takeover_df_priority_lite" setting, read once, names the slot (1 early, 2 middle, 3 late);
 * 0 (unset) leaves the module out of the ranking.
 */
public final class FeatureFlags {
    public static final LazyValue<Boolean> featureA = LazyFactory.lazy(() -> priority() == 1);
    public static final LazyValue<Boolean> featureB = LazyFactory.lazy(() -> priority() == 2);
    public static final LazyValue<Boolean> featureC = LazyFactory.lazy(() -> priority() == 3);

    private FeatureFlags() {
    }

    private static int priority() {
        return SettingsManager.getInt("takeover_df_priority_lite", 0);
    }
}
