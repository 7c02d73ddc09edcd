/*
 * Surface view use is on when the value equals 1. The value comes from a lazy value when the
 * experiment flag is set, otherwise from ultra_test_use_surface_view, read fresh with default 0.
 */
package app.feed;

public final class UltraSurfaceViewSwitch {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(IndexedLazyValueTable.get(179));

    public static final boolean isSurfaceViewEnabled() {
        if (ExperimentFlags.isEnabledFlag()) {
            return ((Number) lazyValue.getValue()).intValue() == 1;
        }

        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "ultra_test_use_surface_view", 0) == 1;
    }
}
