package app.feed;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens the in-app links an ad carries (AwemeSchemeHandler): internal schemes (sslocal, localsdk)
 * and aweme:// links both go through AppRouter, which opens them inside the app's own package.
 */
public final class AdActionRouter {
    private AdActionRouter() {
    }

    /**
     * Called before an internal scheme is opened. AppRouter resolves a link when it opens it, so
     * there is nothing to set up ahead.
     */
    public static void prepareUrl(String url) {
    }

    /** Opens an internal-scheme link from context; false when nothing in the app handles it. */
    public static boolean openScheme(Context context, String url, Bundle extras) {
        return AppRouter.open(context, url, extras, null);
    }

    /** Opens an aweme:// link; false when nothing in the app handles it. */
    public static boolean openAweme(String url) {
        return AppRouter.open(url);
    }
}
