/*
 * Keeps a default SecureSdkConfig and a lazily built configured one, which is read through
 * getConfig.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "commerce_sercurity_center_config")
public final class SecureSdkConfigHolder {
    public static final SecureSdkConfig defaultConfig = new SecureSdkConfig();
    public static final LazyValue configLazy = LazyFactory.create(SettingsInitializers.get(212));

    public static final SecureSdkConfig getConfig() {
        // The lazy value is cast to SecureSdkConfig, so an initializer producing another type
        // would throw ClassCastException here.
        return (SecureSdkConfig) configLazy.getValue();
    }
}
