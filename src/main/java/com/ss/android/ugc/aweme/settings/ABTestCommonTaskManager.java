/*
 * Manages experiment-setting tasks: startABTestTasks runs one fetch task against the stored
 * application, and runABTestTask only records a key in the static PendingEventQueue.events
 * collection. stopABTestTasks walks that collection and removes each recorded key from ABTestApi's
 * instance, the local store and the three typed key caches, so keys recorded through any instance
 * are cleared by every instance.
 */
package com.ss.android.ugc.aweme.settings;

import app.feed.ABTestApi;
import app.feed.ABTestLocalStore;
import app.feed.ABKeyCache;
import app.feed.AppEnvironmentHolder;
import app.feed.LegoTask;
import app.feed.PendingEventQueue;
import app.feed.ProviderFallbackServiceLocator;

import com.ss.android.ugc.aweme.legoImpl.task.ab.FetchABTestCommonRequest;
import com.ss.android.ugc.aweme.mini_settings.IABTestCommonTaskManager;

public final class ABTestCommonTaskManager implements IABTestCommonTaskManager {

    /**
     * One task object per manager, created with it and reused on every startABTestTasks call.
     */
    public final LegoTask fetchRequest = new FetchABTestCommonRequest();

    /**
     * Prefers an implementation registered with ProviderFallbackServiceLocator. Otherwise it builds one lazily,
     * using double-checked locking on the interface class.
     */
    public static IABTestCommonTaskManager getInstance() {
        Object service = ProviderFallbackServiceLocator.getService(IABTestCommonTaskManager.class, false);
        if (service != null) {
            return (IABTestCommonTaskManager) service;
        }
        if (ProviderFallbackServiceLocator.abTestCommonTaskManager == null) {
            synchronized (IABTestCommonTaskManager.class) {
                if (ProviderFallbackServiceLocator.abTestCommonTaskManager == null) {
                    ProviderFallbackServiceLocator.abTestCommonTaskManager = new ABTestCommonTaskManager();
                }
            }
        }
        return (ABTestCommonTaskManager) ProviderFallbackServiceLocator.abTestCommonTaskManager;
    }

    @Override
    public final void startABTestTasks() {
        fetchRequest.run(AppEnvironmentHolder.application);
    }

    @Override
    public final void runABTestTask(final String key) {
        // The contains check keeps each key in the collection once, so adding "feed_x" twice
        // leaves one entry and stopABTestTasks removes it once.
        if (!PendingEventQueue.events.contains(key)) {
            PendingEventQueue.events.add(key);
        }
    }

    @Override
    public final void stopABTestTasks() {
        // Keys stay in the collection after this loop, so a later call removes the same keys
        // again.
        for (String key : PendingEventQueue.events) {
            ABTestApi.getInstance().remove(key);
            ABTestLocalStore.store.remove(key);
            ABKeyCache.intCache.remove(key);
            ABKeyCache.longCache.remove(key);
            ABKeyCache.booleanCache.remove(key);
        }
    }
}
