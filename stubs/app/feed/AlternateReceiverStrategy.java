package app.feed;

import android.content.Context;

/**
 * Plain stand-in for the outside push-channel library's foreground/background receiver strategy:
 * no websocket runs in this build, so there is no connection to keep up or let go when the app
 * changes state.
 */
public final class AlternateReceiverStrategy implements ReceiverStrategy {
    @Override
    public void onForeground(Context context) {
    }

    @Override
    public void onBackground(Context context) {
    }
}
