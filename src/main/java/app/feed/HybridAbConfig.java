package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Whether experiments come through the revised hybrid AB API ("hybrid_ab_api_rev", read once;
 * 1 yes, 0 no), as startup events report it.
 */
public final class HybridAbConfig {
    private static final LazyValue<Integer> revision =
            LazyFactory.lazy(() -> SettingsManager.getInt("hybrid_ab_api_rev", 0));

    public static int getApiRevision() {
        return revision.getValue();
    }

    private HybridAbConfig() {
    }
}
