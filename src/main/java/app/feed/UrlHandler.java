package app.feed;

import android.app.Activity;

/** Hands a url to the page of this app that takes it. */
public final class UrlHandler {
    private UrlHandler() {
    }

    /** Whether a page of this app took the url. */
    public static boolean handleUrl(Activity activity, String url) {
        return UrlLauncher.tryOpenInApp(activity, url);
    }
}
