package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the outside push-channel library's connectivity receiver, which reconnects
 * the socket after a network change: the stand-in socket never connects, so there is nothing to
 * reconnect.
 */
public final class WsNetworkChangeReceiver extends BroadcastReceiver {
    public WsNetworkChangeReceiver(Context context, WsSocket socket) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
