package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad SDK's app-link resolver: no ad app links are handled here, so an ad's
 * app is never opened, no intent is launched through it and no uri counts as an app-store link.
 */
public final class AppLinkResolver {

    private AppLinkResolver() {
    }

    public static boolean canOpenApp(Context context, Aweme aweme) {
        return false;
    }

    public static boolean tryOpen(Context context, Intent intent) {
        return false;
    }

    public static boolean isAppStoreUri(Uri uri) {
        return false;
    }
}
