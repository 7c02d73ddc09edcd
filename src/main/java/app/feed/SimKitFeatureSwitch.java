package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * The simkit feature switch handed to the player through SimKitConfigImpl: the
 * "simkit_strategy_refactor_exp" setting, read on every call; off when unset.
 */
public final class SimKitFeatureSwitch {
    private SimKitFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return SettingsManager.getBoolean("simkit_strategy_refactor_exp", false);
    }
}
