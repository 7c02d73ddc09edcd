/*
 * Instances hold no state of their own. Every method except isScrollEnabledFor forwards to static
 * AutoScrollManager calls, so the shared scroll state lives there.
 */
package com.ss.android.ugc.aweme.main.homepage.autoscroll;

import app.feed.PageStatus;
import app.feed.AutoScrollManager;
import app.feed.ServiceRegistry;

import com.ss.android.ugc.aweme.autoscroll.IAutoScrollService;

public final class AutoScrollServiceImpl implements IAutoScrollService {
    /**
     * Prefers a registered service, otherwise creates one lazily with double-checked locking. The
     * final cast requires ServiceRegistry.autoScrollService to hold an AutoScrollServiceImpl.
     */
    public static IAutoScrollService getInstance() {
        Object service = ServiceRegistry.getService(IAutoScrollService.class, false);
        if (service != null) {
            return (IAutoScrollService) service;
        }
        // The unlocked first check avoids taking the lock once the instance exists. The second
        // check inside the lock stops two threads from each creating one.
        if (ServiceRegistry.autoScrollService == null) {
            synchronized (IAutoScrollService.class) {
                if (ServiceRegistry.autoScrollService == null) {
                    ServiceRegistry.autoScrollService = new AutoScrollServiceImpl();
                }
            }
        }
        return (AutoScrollServiceImpl) ServiceRegistry.autoScrollService;
    }

    @Override
    public final String getScrollMode() {
        return AutoScrollManager.currentModeName();
    }

    @Override
    public final void setScrollListener(PageStatus iFullFeedScrollContract) {
        AutoScrollManager.dispatchPageState(iFullFeedScrollContract);
    }

    @Override
    public final boolean isScrollEnabledFor(String str) {
        // Only the exact string "homepage_hot" gives true. Because equals is called on the
        // literal, a null argument simply gives false.
        return "homepage_hot".equals(str);
    }

    @Override
    public final boolean isAutoScrolling() {
        return AutoScrollManager.isActive();
    }
}
