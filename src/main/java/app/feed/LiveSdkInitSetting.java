/*
 * Reads the use_opt_livesdk_init flag once, through a lazy value.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "use_opt_livesdk_init")
public final class LiveSdkInitSetting {
    public static final LazyFactoryValue enabledLazy;

    public LiveSdkInitSetting() {
        super();
    }

    public static boolean isEnabled() {
        // Unboxes the lazy result, so a null value throws NullPointerException.
        return (Boolean)LiveSdkInitSetting.enabledLazy.getValue();
    }

    static {
        enabledLazy = LazyFactory.lazy(IndexedLazyValueTable.getString(67));
    }

}
