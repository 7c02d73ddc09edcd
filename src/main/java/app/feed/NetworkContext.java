package app.feed;

import android.content.Context;

/**
 * What network helpers run against: the application context, once there is one.
 */
public final class NetworkContext {
    public Context context;

    public NetworkContext(Context context) {
        this.context = context;
    }
}
