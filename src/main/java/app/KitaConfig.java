package app;

import app.feed.LazyFactory;
import app.feed.LazyValue;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

/**
 * Settings of the click-hook kit, each read once: "kita_enable" (nonzero turns the kit on) and
 * "kita_threshold" (the percentage the kit's levels are worked out from, 50 when unset).
 */
@SettingsKey(L = "kita_enable")
public final class KitaConfig {
    public static final LazyValue<Integer> enabled =
            LazyFactory.lazy(() -> SettingsManager.getInt("kita_enable", 0));
    public static final LazyValue<Integer> threshold =
            LazyFactory.lazy(() -> SettingsManager.getInt("kita_threshold", 50));

    public static boolean isEnabled() {
        return enabled.getValue() != 0;
    }

    public static int getThreshold() {
        return threshold.getValue();
    }

    private KitaConfig() {
    }
}
