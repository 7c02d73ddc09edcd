package app.feed;

import android.content.Context;

/**
 * Plain stand-in for the outside push-channel library's default foreground/background receiver
 * strategy, the one AppStateHolder starts with: no push channel runs in this build, so there are no
 * receivers to register or release when the app changes state.
 */
public final class DefaultReceiverStrategy implements ReceiverStrategy {
    @Override
    public void onForeground(Context context) {
    }

    @Override
    public void onBackground(Context context) {
    }
}
