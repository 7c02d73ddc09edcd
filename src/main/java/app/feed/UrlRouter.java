package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Builds a browser tab for a url, in the way of a custom tab: the view intent carries the
 * custom-tab session extra (null for no session), so a browser that supports custom tabs shows the
 * page over the app, and any other browser just opens it.
 */
public final class UrlRouter {
    public final IBinder session;

    public UrlRouter(IBinder session) {
        this.session = session;
    }

    public Tab get() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", session);
        intent.putExtras(extras);
        return new Tab(intent);
    }

    public static final class Tab {
        public final Intent intent;

        public Tab(Intent intent) {
            this.intent = intent;
        }

        /** Throws when no activity can show the url. */
        public void open(Context context, Uri uri) {
            intent.setData(uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
