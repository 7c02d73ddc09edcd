package app.feed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.IBinder;

/**
 * Stand-in for the browser tab (a custom tab) in which the web sign-in of a third-party platform
 * runs (TokenFilterInvisibleActivity's VK page): sign-in is not available in this build, so no
 * tab opens and open throws as when no browser can show the url; the caller reports the failure.
 */
public final class UrlRouter {
    public final IBinder session;

    public UrlRouter(IBinder session) {
        this.session = session;
    }

    public Tab get() {
        return new Tab();
    }

    public static final class Tab {
        public void open(Context context, Uri uri) {
            throw new ActivityNotFoundException("sign-in is not available");
        }
    }
}
