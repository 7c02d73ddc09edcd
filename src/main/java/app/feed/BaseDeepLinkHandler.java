package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * A deep-link handler that decides on the whole link (matches) and opens it itself (handle).
 * Handlers override the form of matches they need; getPageType names the route when it is not
 * the host.
 */
public abstract class BaseDeepLinkHandler extends DeepLinkHandler {
    public boolean matches(String host, String path) {
        return false;
    }

    public boolean matches(Uri uri, String host, String path) {
        return matches(host, path);
    }

    public abstract void handle(Activity activity, Uri uri, boolean isFromSDK);

    /** The intent opening the link, when the handler builds one; none by default. */
    public Intent createIntent(Activity activity, Uri uri, String host, boolean isFromSDK, DeepLinkParams params) {
        return null;
    }

    public String getPageType(Uri uri) {
        return null;
    }

    @Override
    public final boolean canHandle(String host, String path) {
        return matches(host, path);
    }

    @Override
    public final void handleUri(Activity activity, Uri uri, boolean fromExternal) {
        handle(activity, uri, fromExternal);
    }

    @Override
    public String getRouteName(Uri uri) {
        String pageType = getPageType(uri);
        return pageType != null ? pageType : super.getRouteName(uri);
    }

    /** Like DeepLinkHandler.handle, but matching on the whole link. */
    @Override
    public void handle(DeepLinkParams params, DeepLinkHandler fallback) {
        Uri uri = params != null ? params.uri : null;
        if (uri == null || params.activity == null) {
            return;
        }
        String host = uri.getHost() != null ? uri.getHost() : "";
        String path = uri.getPath() != null ? uri.getPath() : "";
        if (matches(uri, host, path)) {
            handle(params.activity, uri, params.intent != null);
        } else if (fallback != null && fallback != this) {
            fallback.handle(params, null);
        }
    }
}
