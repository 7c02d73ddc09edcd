package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Handles the deep links of one host: matches() picks the links, open() starts the page, either
 * itself (the three-argument form) or by handing back the intent to start (the five-argument form).
 * As a DeepLinkHandler it is registered with DeepLinkSession and opens the session's link.
 */
public abstract class SchemeHandler extends DeepLinkHandler {
    public abstract boolean matches(String host, String path);

    /** The page name the link is reported under; the host unless a handler says otherwise. */
    public String getPageName(Uri uri) {
        return uri.getHost() != null ? uri.getHost() : "";
    }

    @Override
    public final boolean canHandle(String host, String path) {
        return matches(host, path);
    }

    @Override
    public final void handleUri(Activity activity, Uri uri, boolean fromExternal) {
        open(activity, uri, fromExternal);
    }

    @Override
    public String getRouteName(Uri uri) {
        return getPageName(uri);
    }

    /** Opens the session's link; fromNotification is the link's own is_from_notification. */
    @Override
    public void handle(DeepLinkParams params, DeepLinkHandler fallback) {
        Uri uri = params != null ? params.uri : null;
        if (uri == null || params.activity == null) {
            return;
        }
        String host = uri.getHost() != null ? uri.getHost() : "";
        String path = uri.getPath() != null ? uri.getPath() : "";
        if (matches(host, path)) {
            open(params.activity, uri, Boolean.TRUE.equals(params.params.get("is_from_notification")));
        } else if (fallback != null && fallback != this) {
            fallback.handle(params, null);
        }
    }

    /** Starts the page itself; handlers that return an intent instead leave this alone. */
    public void open(Activity activity, Uri uri, boolean fromNotification) {
        Intent intent = open(activity, uri, uri.getHost() != null ? uri.getHost() : "", fromNotification,
                DeepLinkSession.currentLink);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** The intent that opens the link, or null when the handler starts the page itself. */
    public Intent open(Activity activity, Uri uri, String host, boolean fromNotification, DeepLinkParams navParams) {
        return null;
    }
}
