package app.feed;

import android.app.Activity;

/** Registers the deep link handlers with DeepLinkSession, once, when the first link arrives. */
public final class DeepLinkInitializer {
    private DeepLinkInitializer() {
    }

    public static void init(Activity activity) {
        synchronized (DeepLinkSession.handlers) {
            if (!DeepLinkSession.handlers.isEmpty()) {
                return;
            }
            DeepLinkSession.handlers.add(new UserProfileHandler());
            DeepLinkSession.handlers.add(new ChallengeDeepLinkHandler());
            DeepLinkSession.handlers.add(new MusicDeepLinkHandler());
            DeepLinkSession.handlers.add(new StickerDeepLinkHandler());
            DeepLinkSession.handlers.add(new OpenRecordDeepLinkHandler());
            DeepLinkSession.handlers.add(new MarketplaceDeepLinkHandler());
            DeepLinkSession.handlers.add(new LiveWallpaperHandler());
            DeepLinkSession.handlers.add(new ZeroRatingHandler());
            DeepLinkSession.handlers.add(new WebViewHandler());
            DeepLinkSession.handlers.add(new DetailSchemeHandler());
            DeepLinkSession.handlers.add(new ItemSchemeHandler());
            DeepLinkSession.handlers.add(new LiveSchemeHandler());
            DeepLinkSession.handlers.add(new SearchSchemeHandler());
            // Before ProfileSchemeHandler, which takes every profile path, /viewer too.
            DeepLinkSession.handlers.add(new ProfileViewsSchemeHandler());
            DeepLinkSession.handlers.add(new ProfileSchemeHandler());
            DeepLinkSession.handlers.add(new PrivateSchemeHandler());
            DeepLinkSession.handlers.add(new ChatCenterSchemeHandler());
            DeepLinkSession.handlers.add(new LynxViewSchemeHandler());
            DeepLinkSession.handlers.add(new FeedbackSchemeHandler());
            DeepLinkSession.handlers.add(new HelperCenterSchemeHandler());
            DeepLinkSession.handlers.add(new MainSchemeHandler());
        }
    }
}
