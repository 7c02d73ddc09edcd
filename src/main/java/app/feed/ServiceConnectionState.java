/*
 * Holds one shared binding for a GmsServiceBindKey and passes its callbacks on to every registered
 * ServiceConnection. bind resolves an intent and binds through the manager's ConnectionTracker. On
 * success it posts message 1 to run after five minutes as a timeout. onServiceConnected cancels
 * that message, records the binder and component, notifies each connection and sets state 1.
 * onServiceDisconnected clears the binder and sets state 2. The callbacks hold the manager's map,
 * and ConnectionManagerImpl holds it while calling bind, so state, binder and the connection map
 * change under one lock.
 */
package app.feed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ServiceConnectionState implements ServiceConnection, ServiceStateListener {

    public final ConnectionManagerImpl manager;

    /**
     * Keyed by the caller's ServiceConnection; in every call shown, the value is the same object
     * as the key.
     */
    public final Map connections;

    public final GmsServiceBindKey key;

    /**
     * Set to 3 while a bind is pending, 1 after a connect callback, and 2 when new, disconnected
     * or after a failed bind.
     */
    public int state;

    public IBinder binder;

    public ComponentName componentName;

    /**
     * Result of the last bindService call; ServiceHandlerCallback unbinds only when it is true.
     */
    public boolean bound;

    public ServiceConnectionState(ConnectionManagerImpl manager, GmsServiceBindKey key) {
        this.manager = manager;
        this.key = key;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final void putConnection(ServiceConnection serviceConnection, ServiceConnection serviceConnection2) {
        connections.put(serviceConnection, serviceConnection2);
    }

    public final void bind(String clientId) {
        state = 3;
        // The current VM policy is saved so the finally block restores it even if binding throws.
        StrictMode.VmPolicy outerPolicy = StrictMode.getVmPolicy();
        // On API level 31 and later the policy is relaxed to permit unsafe intent launches,
        // because the intent may come from a content provider's reply.
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(outerPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ConnectionManagerImpl managerImpl = manager;
            ConnectionTracker tracker = managerImpl.connector;
            Context appContext = managerImpl.context;
            Intent intent = null;
            GmsServiceBindKey serviceKey = this.key;
            Context context = manager.context;
            if (serviceKey.action != null) {
                if (serviceKey.useContentProvider) {
                    Bundle bundle = new Bundle();
                    bundle.putString("serviceActionBundleKey", this.key.action);
                    Bundle result = null;
                    try {
                        result = context.getContentResolver().call(GmsServiceBindKey.CONTENT_URI, "serviceIntentCall", null, bundle);
                    } catch (IllegalArgumentException e) {
                        // falls back to an explicit intent below
                    }
                    // A null reply, or a reply without the intent key, leaves intent null, so the
                    // action-and-package intent below is used.
                    if (result != null) {
                        intent = result.getParcelable("serviceResponseIntentKey");
                    }
                }
                if (intent == null) {
                    intent = new Intent(serviceKey.action).setPackage(this.key.packageName);
                }
            } else {
                intent = new Intent().setComponent(null);
            }
            this.bound = tracker.bindService(appContext, clientId, intent, (ServiceConnection) this, this.key.flags);
            if (this.bound) {
                Message obtainMessage = manager.handler.obtainMessage(1, this.key);
                Handler handler = this.manager.handler;
                // After 300000 ms (five minutes), ServiceHandlerCallback forces a disconnect if
                // the state is still 3. A connect or disconnect callback removes this message
                // first.
                handler.sendMessageDelayed(obtainMessage, 300000L);
                return;
            }
            // On failure the state goes back to 2, and the tracker is still asked to unbind; an
            // IllegalArgumentException from that call is ignored.
            this.state = 2;
            try {
                ConnectionManagerImpl currentManager = this.manager;
                currentManager.connector.unbindService(currentManager.context, this);
            } catch (IllegalArgumentException ignored) {
            }
        } finally {
            StrictMode.setVmPolicy(outerPolicy);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (manager.serviceConnections) {
            // Cancels the bind timeout before notifying, so a late connect is not followed by a
            // forced disconnect.
            manager.handler.removeMessages(1, key);
            binder = iBinder;
            this.componentName = componentName;
            Iterator it = connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceConnected(componentName, iBinder);
            }
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (manager.serviceConnections) {
            manager.handler.removeMessages(1, key);
            binder = null;
            // The component name is kept after a disconnect, so the timeout path can reuse it.
            this.componentName = componentName;
            Iterator it = connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceDisconnected(componentName);
            }
            state = 2;
        }
    }
}
