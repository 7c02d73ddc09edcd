/*
 * Uses the lazy experiment value when ExperimentFlags.isEnabledFlag is true; otherwise it reads
 * the player_singleton config key, defaulting to false, on every call.
 */
package app.feed;

import kotlin.Lazy;

public final class PlayerSingletonExp {
    public static final Lazy exp$delegate = LazyFactory.create(StringTable.getArray(698));

    public static final boolean isEnabled() {
        if (ExperimentFlags.isEnabledFlag()) {
            return ((Boolean) exp$delegate.getValue()).booleanValue();
        }

        // default key: player_singleton, default value false
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getBoolean(true, "player_singleton", false);
    }

}
