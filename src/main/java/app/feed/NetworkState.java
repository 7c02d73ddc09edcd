package app.feed;

import android.content.Context;

/**
 * The device's connectivity as last read: refresh reads it again (from the app context unless one
 * is given), isConnected tells the last reading.
 */
public final class NetworkState {
    public static final NetworkState instance = new NetworkState();

    private volatile boolean connected;

    private NetworkState() {
    }

    public void refresh() {
        refresh(PlayerKitAppContext.context);
    }

    public void refresh(Context context) {
        connected = context != null && NetworkTypeResolver.isConnected(context);
    }

    public boolean isConnected() {
        return connected;
    }
}
