package app.feed;

import android.content.Context;

/** Registers the device with a push channel (source: why the registration runs). */
public interface PushRegistrar extends EventReceiver {
    void register(Context context, int i, int source);

    /** A push event of the channel's app id registers the device with it. */
    @Override
    default void dispatch(Context context, int appId, int eventType) {
        register(context, appId, eventType);
    }
}

