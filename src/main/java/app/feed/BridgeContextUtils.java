/*
 * Looks up the Android Context held by a service container, or returns null when no container is
 * given.
 */
package app.feed;

import android.content.Context;

public final class BridgeContextUtils {
    public static Context getContext(ServiceContainer serviceContainer) {
        return (Context) (serviceContainer != null ? serviceContainer.getValue(Context.class) : null);
    }
}
