package X;

import android.content.Context;

import app.feed.AppRouter;

/** Opens a link the user tapped, from the given context, through the app's router. */
public final class LinkHandler {
    private LinkHandler() {
    }

    public static void openUrl(String url, Context context) {
        AppRouter.open(context, url, null, null);
    }

    /** The second tap target of the same link text; it opens the link the same way. */
    public static void openUrlAlt(String url, Context context) {
        openUrl(url, context);
    }
}
