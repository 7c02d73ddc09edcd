/*
 * Answers digg questions for users who are not logged in, reading each answer from static mode,
 * settings and local-store helpers. getInstance prefers a service found in the registry and
 * otherwise lazily creates one shared instance.
 */
package com.ss.android.ugc.aweme.guide;

import app.feed.ServiceRegistry;
import app.feed.UnloginDiggLocalStore;
import app.feed.UnloginDiggMode;
import app.feed.UnloginDiggSettings;

import com.ss.android.ugc.aweme.IUnloginDiggService;

import java.util.List;

public final class UnloginDiggService implements IUnloginDiggService {

    /**
     * A registered implementation wins. The fallback is created under the interface's class lock,
     * and the second null check catches a thread that created it while this one waited.
     */
    public static IUnloginDiggService getInstance() {
        Object obj = ServiceRegistry.getService(IUnloginDiggService.class, false);
        if (obj != null) {
            return (IUnloginDiggService) obj;
        }
        if (ServiceRegistry.sInstance == null) {
            synchronized (IUnloginDiggService.class) {
                if (ServiceRegistry.sInstance == null) {
                    ServiceRegistry.sInstance = new UnloginDiggService();
                }
            }
        }
        return (UnloginDiggService) ServiceRegistry.sInstance;
    }

    @Override
    public final boolean isDiggAllowed() {
        // Reads the current mode on every call; nothing is cached here.
        return UnloginDiggMode.isEnabled();
    }

    @Override
    public final boolean isDiggBlocked() {
        return UnloginDiggSettings.enableDigg;
    }

    @Override
    public final boolean isDiggEnabled() {
        return UnloginDiggMode.isFullMode();
    }

    @Override
    public final List<String> getDiggList() {
        // Returns the aweme ids as the local store hands them over.
        return UnloginDiggLocalStore.getAwemeIds();
    }
}
