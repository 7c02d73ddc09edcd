package unnamed;

import app.feed.ABTestManager;
import app.feed.LazyFactory;
import app.feed.LazyValue;

/**
 * The immersion bar experiment ("immersion_bar_opt", an int key registered in the first commit's
 * settings, read once; 0 when unset), which decides how the immersion bar's config observers treat
 * changes (ImmersionBarCallback reads it as a number, 0 or not).
 */
public final class ObserveModeSetting {
    public static final LazyValue<Integer> lazyValue =
            LazyFactory.lazy(() -> ABTestManager.getInt(true, "immersion_bar_opt", 0));

    private ObserveModeSetting() {
    }
}
