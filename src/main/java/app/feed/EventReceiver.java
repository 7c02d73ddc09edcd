package app.feed;

import android.content.Context;

/** Receives a push event of one app id. */
public interface EventReceiver {
    void dispatch(Context context, int appId, int eventType);
}
