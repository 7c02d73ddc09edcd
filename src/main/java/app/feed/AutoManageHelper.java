package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The lifecycle callback of a host that auto-manages API clients, one per client id: the clients
 * connect while the host is started (and no failure is being resolved) and disconnect when it
 * stops. A client's connection failure is resolved through the host (ErrorResolutionTask); one that
 * cannot be resolved stops managing that client and goes to the listener it was registered with.
 * There is one per host, registered under the tag "AutoManageHelper".
 */
public class AutoManageHelper extends LifecycleFragmentHelper {
    public final SparseArray<AutoManageListener> managedClients = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AutoManageHelper(LifecycleActivityHost host) {
        super(host, GoogleApiAvailability.zab);
        this.host.addCallback("AutoManageHelper", this);
    }

    /** The helper already registered with the host, or a new one registered now. */
    public static AutoManageHelper getInstance(LifecycleActivityHost host) {
        AutoManageHelper helper = host.findCallback("AutoManageHelper", AutoManageHelper.class);
        return helper != null ? helper : new AutoManageHelper(host);
    }

    /** Stops managing the client with this id: it is disconnected and its listener removed. */
    public final void stopAutoManage(int clientId) {
        AutoManageListener listener = managedClients.get(clientId);
        managedClients.remove(clientId);
        if (listener != null) {
            listener.client.unregisterConnectionFailedListener(listener);
            listener.client.disconnect();
        }
    }

    /**
     * A managed client failed to connect: the failure is kept and its resolution posted to the main
     * thread, unless another failure is already being resolved.
     */
    public final void onConnectionFailed(ConnectionResult result, int clientId) {
        ConnectionFailure connectionFailure = new ConnectionFailure(result, clientId);
        if (failure.compareAndSet(null, connectionFailure)) {
            mainHandler.post(new ErrorResolutionTask(this, connectionFailure));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (failure.get() == null) {
            for (int i = 0; i < managedClients.size(); i++) {
                managedClients.valueAt(i).client.connect();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (int i = 0; i < managedClients.size(); i++) {
            managedClients.valueAt(i).client.disconnect();
        }
    }

    @Override
    public void onError(ConnectionResult result, int clientIndex) {
        if (clientIndex < 0) {
            return;
        }
        AutoManageListener listener = managedClients.get(clientIndex);
        if (listener != null) {
            stopAutoManage(clientIndex);
            OnConnectionFailedListener failedListener = listener.connectionFailedListener;
            if (failedListener != null) {
                failedListener.onConnectionFailed(result);
            }
        }
    }

    @Override
    public void onErrorResolved() {
        for (int i = 0; i < managedClients.size(); i++) {
            managedClients.valueAt(i).client.connect();
        }
    }
}
