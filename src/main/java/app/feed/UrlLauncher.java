package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Opens what an ad item links to, on a click on the item.
 */
public final class UrlLauncher {
    /** Opens the ad of aweme through the ad service; source tells where the click came from. */
    public static void launch(Context context, Aweme aweme, int source) {
        CommercializeAdServiceImpl.getService().openAd(context, aweme, source);
    }

    /** Opens the url with an app that can view it; false when none can or the url is empty. */
    public static boolean tryOpen(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        return AppLinkResolver.tryOpen(context, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** Opens the url inside this app; false when no page of the app takes it. */
    public static boolean tryOpenInApp(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.setPackage(context.getPackageName());
        return AppLinkResolver.tryOpen(context, intent);
    }
}
