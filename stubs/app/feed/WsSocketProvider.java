package app.feed;

import android.content.Context;

/**
 * Plain stand-in for the outside push-channel library's socket provider: it hands out one shared
 * socket, which never connects.
 */
public final class WsSocketProvider {
    public static final WsSocket socket = new WsSocket();

    private WsSocketProvider() {
    }

    public static WsSocket get(Context context) {
        return socket;
    }
}
