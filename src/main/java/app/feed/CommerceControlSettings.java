package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "ttnet_commerce_control")
public final class CommerceControlSettings {
    public static final TrackerConfig        defaultConfig  = null;
    public static final LazyValue commerceControl = LazyFactory.create(ConstantArrayLookup.get(213));

    /**
     * Get enable or not.
     *
     * @return if is enabled, return true else return false.
     */
    public static boolean isEnabled() {
        // The lazy value must hold a non-null Boolean, because unboxing null throws.
        return (Boolean) commerceControl.getValue();
    }
}
