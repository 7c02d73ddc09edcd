package app.feed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** Binds and unbinds services for the client connection managers; one instance per process. */
public final class ConnectionTracker {
    private static final ConnectionTracker INSTANCE = new ConnectionTracker();

    public static ConnectionTracker getInstance() {
        return INSTANCE;
    }

    /** Whether the bind was started; false when the service cannot be found or bound. */
    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    /** The same bind, made on behalf of the named client. */
    public final boolean bindService(Context context, String clientName, Intent intent, ServiceConnection connection, int flags) {
        return bindService(context, intent, connection, flags);
    }

    /** Throws IllegalArgumentException when the connection is not bound. */
    public final void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
