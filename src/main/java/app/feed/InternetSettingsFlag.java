package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/** Whether the network dialog may open the system Internet connectivity panel (API 29+). */
public final class InternetSettingsFlag {
    /** The jump_to_network_setting setting, read on first use; off when unset. */
    public static final LazyValue<Boolean> INSTANCE = LazyFactory.create(() -> SettingsManager.getBoolean("jump_to_network_setting", false));

    private InternetSettingsFlag() {
    }
}
