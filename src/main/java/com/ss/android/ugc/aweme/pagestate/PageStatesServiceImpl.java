/*
 * Fans page-state events out to registered callbacks and records the current page name. A
 * suspended flag stops dispatch without dropping the listeners. getInstance prefers a service
 * registered with ProviderFallbackServiceLocator. Otherwise it lazily creates one shared instance
 * in the locator's static slot, using double-checked locking on the interface class.
 */
package com.ss.android.ugc.aweme.pagestate;

import app.feed.PageStateWrapper;
import app.feed.ProviderFallbackServiceLocator;

import com.ss.android.ugc.aweme.business.pagestate.IPageStatesService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageStatesServiceImpl implements IPageStatesService {

    public List<Function1<? super PageStateWrapper, Unit>> listeners = new ArrayList<>();
    /**
     * Starts as empty text, so isHomepageHot returns false until setCurrentPage is called with
     * "homepage_hot".
     */
    public String currentPage = "";
    public boolean suspended;

    public static IPageStatesService getInstance() {
        Object service = ProviderFallbackServiceLocator.getService(IPageStatesService.class, false);
        if (service != null) {
            return (IPageStatesService) service;
        } else {
            if (ProviderFallbackServiceLocator.pageStatesService == null) {
                synchronized (IPageStatesService.class) {
                    if (ProviderFallbackServiceLocator.pageStatesService == null) {
                        ProviderFallbackServiceLocator.pageStatesService = new PageStatesServiceImpl();
                    }
                }
            }
            // The cast requires ProviderFallbackServiceLocator.pageStatesService to hold this class. Any other object
            // stored there throws ClassCastException.
            return (PageStatesServiceImpl) ProviderFallbackServiceLocator.pageStatesService;
        }
    }

    @Override
    public final void dispatchState(PageStateWrapper pageStateWrapper) {
        // While suspended, events are dropped rather than queued, so resuming does not replay
        // them.
        if (suspended) {
            return;
        }
        // Listeners run in registration order on the calling thread; null entries, which
        // addListener accepts, are skipped.
        for (Function1<? super PageStateWrapper, Unit> function1 : listeners) {
            if (function1 != null) {
                function1.invoke(pageStateWrapper);
            }
        }
    }

    @Override
    public final void setCurrentPage(String str) {
        currentPage = str;
    }

    @Override
    public final void addListener(Function1<? super PageStateWrapper, Unit> function1) {
        listeners.add(function1);
    }

    @Override
    public final void setSuspended(boolean z) {
        suspended = z;
    }

    @Override
    public final boolean isHomepageHot() {
        return "homepage_hot".equals(currentPage);
    }

    @Override
    public final void removeListener(Function1<? super PageStateWrapper, Unit> function1) {
        // List.remove drops only the first matching entry, so a callback added twice must be
        // removed twice.
        listeners.remove(function1);
    }
}
