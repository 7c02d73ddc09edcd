package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

public final class LooperLoggingFeatureGate {
    public static boolean enabled;
    public static final LazyFactoryValue flagValue = LazyFactory.create(StringTable.get(772));
    /** The use-auto-font-size setting as a switch (any value but 0 turns it on), read on first use. */
    public static final LazyValue<Boolean> useAutoFontSize = LazyFactory.create(() -> SettingsManager.getInt("use-auto-font-size", 0) != 0);

    public static boolean active() {
        // enabled is checked first, so the setting isn't read while it is false.
        return enabled && ((Number) flagValue.getValue()).intValue() != 0;
    }

    /**
     * Plain stand-in for the settings-server switch of the profile follow request carrying the
     * recommendation type ("rec_type"): its key appears nowhere in the tree, so it answers its
     * absent state (off). It is not the looper gate above.
     */
    public static boolean isRecTypeEnabled() {
        return false;
    }

    /** The same as active. */
    public static boolean isEnabled() {
        return active();
    }
}
