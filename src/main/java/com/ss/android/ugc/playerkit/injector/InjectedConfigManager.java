package com.ss.android.ugc.playerkit.injector;

import app.feed.ProviderFallbackServiceLocator;

/**
 * The player kit's injected configs: the implementation of a config interface that the app
 * registered with the service registry, or null when none is registered.
 */
public final class InjectedConfigManager {
    private InjectedConfigManager() {
    }

    public static Object getConfig(Class<?> configClass) {
        return ProviderFallbackServiceLocator.getService(configClass, true);
    }
}
