package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializers of settings holders, by number: each reads the key its holder names.
 * 211: RichAdTrackerSetting's "enable_rich_ad_tracker" (off by default).
 * 212: SecureSdkConfigHolder's "commerce_sercurity_center_config"; a missing or unreadable setting
 * gives the holder's default config.
 */
public final class SettingsInitializers<R> extends Lambda<R> implements Function0<R> {
    public final int index;

    public SettingsInitializers(int index) {
        super(0);
        this.index = index;
    }

    public static <R> SettingsInitializers<R> get(int index) {
        return new SettingsInitializers<R>(index);
    }

    @Override
    @SuppressWarnings("unchecked")
    public R invoke() {
        switch (index) {
            case 211:
                SettingsManager.getInstance();
                return (R) Boolean.valueOf(SettingsManager.getBoolean("enable_rich_ad_tracker", false));
            case 212: {
                SecureSdkConfig config;
                try {
                    SettingsManager.getInstance();
                    config = SettingsManager.getSetting("commerce_sercurity_center_config", SecureSdkConfig.class);
                } catch (Throwable th) {
                    config = null;
                }
                return (R) (config != null ? config : SecureSdkConfigHolder.defaultConfig);
            }
            default:
                throw new IllegalArgumentException("no initializer " + index);
        }
    }
}
