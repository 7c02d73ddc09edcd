/*
 * Shares one binding per GmsServiceBindKey among many ServiceConnections. bind creates a
 * ServiceConnectionState for a new key and starts binding, or adds the caller to the existing
 * state and replays a ready connection at once. unbind removes the caller; once none remain, it
 * posts message 0 to run five seconds later so ServiceHandlerCallback can release the binding. A
 * bind for the same key within that delay cancels the pending release.
 */
package app.feed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

public final class ConnectionManagerImpl extends ConnectionManager {

    /**
     * Maps each GmsServiceBindKey to its ServiceConnectionState. It is also the lock for every state
     * change in this package's binding code.
     */
    public final HashMap serviceConnections;

    /**
     * Handles the delayed release and bind-timeout messages posted to handler.
     */
    public final ServiceHandlerCallback handlerCallback;

    public final Context context;

    public volatile Handler handler;

    /**
     * Connects to a remote service
     */
    public final ConnectionTracker connector;

    public ConnectionManagerImpl(Context context, Looper looper) {
        this.serviceConnections = new HashMap();
        this.handlerCallback = new ServiceHandlerCallback(this);
        this.context = context.getApplicationContext();
        this.handler = new HandlerBase(looper, this.handlerCallback);
        this.connector = ConnectionTracker.getInstance();
    }

    @Override
    public final void unbind(GmsServiceBindKey key, ServiceConnection serviceConnection) {
        Preconditions.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        synchronized (serviceConnections) {
            ServiceConnectionState connectionState = (ServiceConnectionState) serviceConnections.get(key);
            if (connectionState == null) {
                // Unbinding a key with no entry, or a connection never bound to it, throws
                // IllegalStateException.
                throw new IllegalStateException("");
            }
            if (!connectionState.connections.containsKey(serviceConnection)) {
                throw new IllegalStateException("");
            }
            connectionState.connections.remove(serviceConnection);
            // The release waits 5000 ms, so a quick rebind of the same key reuses the live binding
            // (see removeMessages in bind).
            if (connectionState.connections.isEmpty()) {
                Message obtainMessage = handler.obtainMessage(0, key);
                handler.sendMessageDelayed(obtainMessage, 5000L);
            }
        }
    }

    @Override
    public final boolean bind(GmsServiceBindKey key, ServiceConnection serviceConnection, String clientId) {
        Preconditions.checkNotNull(serviceConnection, "ServiceConnection must not be null");
        ServiceConnectionState connectionState;
        boolean bound;

        synchronized (serviceConnections) {
            connectionState = (ServiceConnectionState) serviceConnections.get(key);
            if (connectionState == null) {
                // A new state starts at 2. bind sets 3, and sets 2 again if binding fails. The
                // entry is put in the map either way.
                connectionState = new ServiceConnectionState(this, key);
                connectionState.putConnection(serviceConnection, serviceConnection);
                connectionState.bind(clientId);
                serviceConnections.put(key, connectionState);
            } else {
                // Cancels a release queued by unbind, so the existing binding stays.
                handler.removeMessages(0, key);
                if (connectionState.connections.containsKey(serviceConnection)) {
                    // The same ServiceConnection may not be registered twice for one key.
                    throw new IllegalStateException("");
                }
                connectionState.putConnection(serviceConnection, serviceConnection);
                int state = connectionState.state;
                // In state 1 a binder already exists, so the new caller gets onServiceConnected at
                // once, inside the lock. State 2 starts a new bind. In state 3 the caller waits,
                // because onServiceConnected will notify every registered connection, including
                // this one.
                if (state == 1) {
                    serviceConnection.onServiceConnected(connectionState.componentName, connectionState.binder);
                } else if (state == 2) {
                    connectionState.bind(clientId);
                }
            }
            // Reports whether the shared binding is bound, not whether this caller was newly
            // added.
            bound = connectionState.bound;
        }
        return bound;
    }
}
