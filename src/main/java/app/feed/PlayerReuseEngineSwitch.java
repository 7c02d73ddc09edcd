/*
 * Engine reuse is on when the value equals 1. The value comes from a lazy value when the
 * experiment flag is set, otherwise from player_reuse_engine, read fresh with default 0.
 */
package app.feed;

public final class PlayerReuseEngineSwitch {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(IndexedLazyValueTable.get(166));

    public static boolean isReuseEnabled() {
        if (ExperimentFlags.isEnabledFlag()) {
            return ((Number) lazyValue.getValue()).intValue() == 1;
        }

        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "player_reuse_engine", 0) == 1;
    }
}
