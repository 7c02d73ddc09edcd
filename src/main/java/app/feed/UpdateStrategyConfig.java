/*
 * Reports whether the layered setting "enable_user_strategy_for_update" equals 1, initializing the
 * config first.
 */
package app.feed;

public final class UpdateStrategyConfig {
    public static final boolean isUserStrategyEnabled() {
        LayeredConfigManager.ensureInit();
        return LayeredConfigManager.getInt(true, "enable_user_strategy_for_update", 0) == 1;
    }
}
