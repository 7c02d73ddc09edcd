/*
 * Process-wide entry point for binding to services by action and package. getInstance creates a
 * single ConnectionManagerImpl on first use, under a static lock. It uses the application context
 * and the main looper, so the shared instance does not keep the caller's context.
 */
package app.feed;

import android.content.Context;
import android.content.ServiceConnection;

public abstract class ConnectionManager {

    public static final Object lock;

    public static ConnectionManagerImpl instance;

    public static int clientVersion;

    static {
        lock = new Object();
        clientVersion = 4225;
    }

    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ConnectionManagerImpl(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return instance;
    }

    public abstract void unbind(GmsServiceBindKey key, ServiceConnection serviceConnection);

    /**
     * Builds the key from the same four values used for binding. Unbinding finds the entry that
     * bind created only when all four match, because GmsServiceBindKey.equals compares each of
     * them.
     */
    public final void unbindService(String action, String packageName, int flags, ServiceConnection serviceConnection, boolean useContentProvider) {
        unbind(new GmsServiceBindKey(action, packageName, flags, useContentProvider), serviceConnection);
    }

    public abstract boolean bind(GmsServiceBindKey key, ServiceConnection serviceConnection, String clientId);
}
