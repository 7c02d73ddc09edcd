package app.feed;

import android.content.Context;

/** Registers the device with a push channel (source: why the registration runs). */
public interface PushRegistrar {
    void register(Context context, int i, int source);
}

