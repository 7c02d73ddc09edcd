package app.feed;

import android.content.Context;

/**
 * How the push channel's broadcast receivers follow the app between foreground and background.
 */
public interface ReceiverStrategy {
    void onForeground(Context context);

    void onBackground(Context context);
}
