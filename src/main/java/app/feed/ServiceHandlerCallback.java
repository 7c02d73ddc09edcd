/*
 * Handles the two delayed messages posted by ConnectionManagerImpl and ServiceConnectionState,
 * each carrying a GmsServiceBindKey. Message 0 releases a key whose connection map is still empty:
 * it cancels the pending timeout, unbinds if bound, and removes the entry. Message 1 is the bind
 * timeout: if the key's state is still 3, it sends a disconnect to every registered connection.
 * Any other what value returns false, leaving the message to the Handler's own handleMessage.
 */
package app.feed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

public final class ServiceHandlerCallback implements Handler.Callback {

    public ConnectionManagerImpl manager;

    public ServiceHandlerCallback(ConnectionManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 0) {
            synchronized (manager.serviceConnections) {
                GmsServiceBindKey key = (GmsServiceBindKey) message.obj;
                ServiceConnectionState state = (ServiceConnectionState) manager.serviceConnections.get(key);
                // If a connection was added during the delay, the map is not empty and the binding
                // is left alone.
                if (state != null && state.connections.isEmpty()) {
                    if (state.bound) {
                        state.manager.handler.removeMessages(1, state.key);
                        ConnectionManagerImpl impl = state.manager;
                        impl.connector.unbindService(impl.context, state);
                        state.bound = false;
                        state.state = 2;
                    }
                    manager.serviceConnections.remove(key);
                }
            }
            return true;
        } else if (message.what != 1) {
            return false;
        } else {
            synchronized (manager.serviceConnections) {
                GmsServiceBindKey key = (GmsServiceBindKey) message.obj;
                ServiceConnectionState state = (ServiceConnectionState) manager.serviceConnections.get(key);
                if (state != null && state.state == 3) {
                    String.valueOf(key);
                    new Exception();
                    ComponentName name = state.componentName;
                    // Without a connect there is no component name, so one is made from the
                    // package with the class name "unknown" for the disconnect callbacks.
                    if (name == null) {
                        String packageName = key.packageName;
                        Preconditions.checkNotNull((Object) packageName);
                        name = new ComponentName(packageName, "unknown");
                    }
                    // This clears the binder and sets state 2, so a later bind of the same key
                    // starts a new bind.
                    state.onServiceDisconnected(name);
                }
            }
            return true;
        }
    }
}
