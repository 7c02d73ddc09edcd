/*
 * Supplies the gecko update client, access key and root directory path by delegating to
 * GeckoManager's static getters, behind a shared instance obtained through getInstance.
 */
package com.ss.android.ugc.aweme.mini_gecko;

import app.feed.GeckoManager;
import app.feed.ServiceRegistry;
import app.feed.UpdateClient;

import com.ss.android.ugc.aweme.mini_gecko_api.IGeckoManagerService;

public final class GeckoManagerService implements IGeckoManagerService {
    public static IGeckoManagerService getInstance() {
        // A service registered in ServiceRegistry takes precedence; otherwise one fallback
        // instance is created lazily under double-checked locking on the interface's class object
        // and kept in a static registry field.
        Object service = ServiceRegistry.getService(IGeckoManagerService.class, false);
        if (service != null) {
            return (IGeckoManagerService) service;
        }
        if (ServiceRegistry.geckoManagerService == null) {
            synchronized (IGeckoManagerService.class) {
                if (ServiceRegistry.geckoManagerService == null) {
                    ServiceRegistry.geckoManagerService = new GeckoManagerService();
                }
            }
        }
        return (GeckoManagerService) ServiceRegistry.geckoManagerService;
    }

    @Override
    public final UpdateClient getGeckoConfig() {
        GeckoManager.getGeckoService();
        return GeckoManager.getGeckoService();
    }

    @Override
    public final String getAccessKey() {
        return GeckoManager.getGeckoAccessKey();
    }

    @Override
    public final String getRootDir() {
        return GeckoManager.getGeckoDirPath();
    }
}
