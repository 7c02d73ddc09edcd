/*
 * Implements the feed ad service by wrapping each given ViewStub in a new controller: one
 * controller type for the feed ad card and another for the button ad. getCardConfig returns the
 * shared ProviderRegistry.INSTANCE instead of creating an object. Callers get the service through
 * getInstance.
 */
package com.ss.android.ugc.aweme.ad;

import app.feed.AdFeedController;
import app.feed.AdFeedControllerImpl;
import app.feed.AdLynxPreloadStatusListener;
import app.feed.AdLynxStickerHolder;
import app.feed.AdPlayerControl;
import app.feed.ProviderRegistry;
import app.feed.ProviderFallbackServiceLocator;

import android.view.ViewStub;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;

public final class FeedAdServiceImpl
implements IFeedAdService {

    @Override
    public final AdFeedController createFeedAdCard(ViewStub feedAdCardStub) {
        return new AdFeedControllerImpl(feedAdCardStub);
    }

    @Override
    public final AdLynxPreloadStatusListener getCardConfig() {
        // The same registry instance is returned on every call, so any state it holds is shared by
        // all callers.
        return ProviderRegistry.INSTANCE;
    }

    @Override
    public final AdPlayerControl createButtonAdView(ViewStub feedButtonAdStub) {
        return new AdLynxStickerHolder(feedButtonAdStub);
    }

    /**
     * A service registered with ProviderFallbackServiceLocator takes precedence; otherwise one shared
     * FeedAdServiceImpl is created lazily, with double-checked locking on the interface class.
     */
    public static IFeedAdService getInstance() {
        Object object = ProviderFallbackServiceLocator.getService(IFeedAdService.class, false);
        if (object != null) {
            return (IFeedAdService)object;
        }
        if (ProviderFallbackServiceLocator.feedService == null) {
            Class<IFeedAdService> clazz = IFeedAdService.class;
            // The second null check inside the lock stops two threads that both saw null from each
            // creating and storing its own instance.
            synchronized (clazz) {
                if (ProviderFallbackServiceLocator.feedService == null) {
                    ProviderFallbackServiceLocator.feedService = new FeedAdServiceImpl();
                }
            }
        }
        // The cached field is stored through ProviderFallbackServiceLocator, so the cast assumes
        // that nothing else has put another IFeedAdService implementation there.
        return (FeedAdServiceImpl)ProviderFallbackServiceLocator.feedService;
    }
}
