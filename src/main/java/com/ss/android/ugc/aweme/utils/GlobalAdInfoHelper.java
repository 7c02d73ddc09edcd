/*
 * Reports the feed's current Aweme. getInstance returns a service registered with the locator when
 * one exists. Otherwise it returns a GlobalAdInfoHelper created once and kept in a static field of
 * the locator.
 */
package com.ss.android.ugc.aweme.utils;

import app.feed.FeedItemInfo;
import app.feed.FeedItemManager;
import app.feed.ProviderFallbackServiceLocator;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class GlobalAdInfoHelper implements IGlobalAdInfoHelper {
    public static IGlobalAdInfoHelper getInstance() {
        // A service found in the locator wins over the local fallback.
        Object instance = ProviderFallbackServiceLocator.getService(IGlobalAdInfoHelper.class, false);

        if (instance != null) {
            return (IGlobalAdInfoHelper) instance;
        } else {
            // Double-checked creation under the interface's class lock, so concurrent first calls
            // create only one fallback instance.
            if (ProviderFallbackServiceLocator.globalAdInfoHelper == null) {
                synchronized (IGlobalAdInfoHelper.class) {
                    if (ProviderFallbackServiceLocator.globalAdInfoHelper == null) {
                        ProviderFallbackServiceLocator.globalAdInfoHelper = new GlobalAdInfoHelper();
                    }
                }
            }

            return (GlobalAdInfoHelper) ProviderFallbackServiceLocator.globalAdInfoHelper;
        }
    }

    @Override
    public final Aweme getCurrentAweme() {
        // With no current feed item, null is returned.
        FeedItemInfo current = FeedItemManager.instance.getCurrent();

        if (current != null) {
            return current.aweme;
        }

        return null;
    }
}
