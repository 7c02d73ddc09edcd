package app.feed;

import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Opens an ad's links in other apps. Whether an ad's own app can be opened is the ad SDK's
 * app-link check, which is not in this build (plain stand-in): no ad app counts as openable.
 */
public final class AppLinkResolver {

    private AppLinkResolver() {
    }

    public static boolean canOpenApp(Context context, Aweme aweme) {
        return false;
    }

    /** Whether the uri points at an app store page: a market: link or a Play store (or google.com) link. */
    public static boolean isAppStoreUri(android.net.Uri uri) {
        if (uri == null) {
            return false;
        }
        if ("market".equals(uri.getScheme())) {
            return true;
        }
        String host = uri.getHost();
        return "play.google.com".equals(host) || "play.app.goo.gl".equals(host) || "google.com".equals(host);
    }

    /** Starts the intent when an app can handle it; returns whether it was started. */
    public static boolean tryOpen(Context context, Intent intent) {
        if (!IntentUtils.canResolve(context, intent)) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
