/*
 * Answers whether the permission page strategy is on by reading a boolean setting, and exposes one
 * shared instance through getInstance. A service the locator already holds takes precedence over
 * the instance created here.
 */
package com.ss.android.ugc.aweme;

import app.feed.ProviderFallbackServiceLocator;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.api.IPermissionConfig;

public final class PermissionConfigImpl implements IPermissionConfig {
    @Override
    public final boolean isPermissionGranted() {
        // getInstance is called only for its side effect; its result is discarded and the boolean
        // is read through the static getter.
        SettingsManager.getInstance();
        // The key is used as spelled; false is returned when the setting is absent.
        return SettingsManager.getBoolean("open_perimission_page_strategy", false);
    }

    public static IPermissionConfig getInstance() {
        // A located service wins; otherwise one PermissionConfigImpl is created under
        // double-checked locking on the interface class.
        Object service = ProviderFallbackServiceLocator.getService(IPermissionConfig.class, false);
        if (service != null) {
            return (IPermissionConfig) service;
        }
        if (ProviderFallbackServiceLocator.permissionInstance == null) {
            synchronized (IPermissionConfig.class) {
                if (ProviderFallbackServiceLocator.permissionInstance == null) {
                    ProviderFallbackServiceLocator.permissionInstance = new PermissionConfigImpl();
                }
            }
        }
        return (PermissionConfigImpl) ProviderFallbackServiceLocator.permissionInstance;
    }
}
