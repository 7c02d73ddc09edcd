package unnamed;

import app.feed.LazyFactory;
import app.feed.LazyValue;

/**
 * Plain stand-in for the settings-server switch that decides how the immersion bar's config
 * observers treat changes (ImmersionBarCallback reads it as a number, 0 or not): no setting is
 * served to this build and its key appears nowhere, so it answers the setting's absent state, 0.
 */
public final class ObserveModeSetting {
    public static final LazyValue<Integer> lazyValue = LazyFactory.lazy(() -> 0);

    private ObserveModeSetting() {
    }
}
