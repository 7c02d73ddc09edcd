package app.feed.host;

import app.feed.ActivityCallback;

/**
 * A page (activity) that keeps ActivityCallback listeners for its panels (AbstractActivityListener).
 * Not the app.feed.ActivityCallbackRegistry object, which keeps pending relation refreshes.
 */
public interface ActivityCallbackRegistry {
    void register(ActivityCallback callback);

    void unregister(ActivityCallback callback);
}
