/*
 * Exposes a boolean flag tied to a settings key by the annotation, with its value computed lazily
 * on first read.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "agegate_sdk_lite_flag")
public final class AgeGateFlag {

    public static final LazyFactoryValue lazyFlag = LazyFactory.create(StringTable.getEntry(87));

    public static final boolean isEnabled() {
        // Unboxing throws a NullPointerException if the lazy value yields null.
        return (Boolean) lazyFlag.getValue();
    }
}
