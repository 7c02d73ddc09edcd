package app.feed;

import android.app.Activity;
import android.net.Uri;

/** Opens the page of the deep links whose host and path it can handle. */
public abstract class DeepLinkHandler {
    public abstract boolean canHandle(String host, String path);

    public abstract void handleUri(Activity activity, Uri uri, boolean fromExternal);

    /** The name of the route the link opens; the host unless a handler names it. */
    public String getRouteName(Uri uri) {
        return uri.getHost();
    }

    /**
     * Handles the link when this handler can, otherwise hands it to the given handler (when that is
     * another one). Links from an intent come from outside the app.
     */
    public void handle(DeepLinkParams params, DeepLinkHandler fallback) {
        Uri uri = params != null ? params.uri : null;
        if (uri == null || params.activity == null) {
            return;
        }
        String host = uri.getHost() != null ? uri.getHost() : "";
        String path = uri.getPath() != null ? uri.getPath() : "";
        if (canHandle(host, path)) {
            handleUri(params.activity, uri, params.intent != null);
        } else if (fallback != null && fallback != this) {
            fallback.handle(params, null);
        }
    }
}
