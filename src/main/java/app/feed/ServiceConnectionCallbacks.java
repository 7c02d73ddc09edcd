package app.feed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

/**
 * How the measurement service manager hears of its connection: as the ServiceConnection of the
 * app's local measurement service, and as the callbacks of the remote client. connecting is set
 * while an attempt is under way. Each outcome is handed to the manager on the measurement worker.
 */
public final class ServiceConnectionCallbacks implements ServiceConnection, GmsClientConnectionCallbacks, ConnectionFailedListener {
    private static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    public final MeasurementServiceManager manager;
    public volatile boolean connecting;
    public volatile MeasurementServiceClient client;

    public ServiceConnectionCallbacks(MeasurementServiceManager manager) {
        this.manager = manager;
    }

    /** Hands the connected service to the manager, unless it got one meanwhile. */
    private void deliver(MeasurementServiceInterface service) {
        manager.getTaskScheduler().execute(() -> {
            synchronized (this) {
                connecting = false;
                if (!manager.isConnected()) {
                    manager.getLogger().verboseLogger.log("Connected to service");
                    manager.setServiceInterface(service);
                }
            }
        });
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        MainThread.checkMainThread();
        synchronized (this) {
            if (binder == null) {
                connecting = false;
                manager.getLogger().errorLogger.log("Service connected with null binder");
                return;
            }
            MeasurementServiceInterface service = null;
            try {
                String descriptor = binder.getInterfaceDescriptor();
                if (DESCRIPTOR.equals(descriptor)) {
                    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
                    service = local instanceof MeasurementServiceInterface ? (MeasurementServiceInterface) local : new MeasurementServiceProxy(binder);
                    manager.getLogger().verboseLogger.log("Bound to IMeasurementService interface");
                } else {
                    manager.getLogger().errorLogger.log("Got binder with a wrong descriptor", descriptor);
                }
            } catch (RemoteException e) {
                manager.getLogger().errorLogger.log("Service connect failed to get IMeasurementService");
            }
            if (service == null) {
                connecting = false;
                try {
                    ConnectionTracker.getInstance().unbindService(manager.getContext(), manager.connection);
                } catch (IllegalArgumentException e) {
                    // Already unbound.
                }
                return;
            }
            deliver(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        MainThread.checkMainThread();
        manager.getLogger().infoLogger.log("Service disconnected");
        manager.getTaskScheduler().execute(() -> MeasurementServiceManager.onServiceDisconnected(manager, name));
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        MainThread.checkMainThread();
        synchronized (this) {
            try {
                MeasurementServiceInterface service = (MeasurementServiceInterface) Preconditions.checkNotNull(client).getService();
                deliver(service);
            } catch (DeadObjectException | IllegalStateException e) {
                client = null;
                connecting = false;
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        MainThread.checkMainThread();
        manager.getLogger().infoLogger.log("Service connection suspended");
        manager.getTaskScheduler().execute(() -> MeasurementServiceManager.onServiceDisconnected(manager, new ComponentName(manager.getContext(), "com.google.android.gms.measurement.AppMeasurementService")));
    }

    /** The remote service is out of reach: the manager falls back to the local service. */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        MainThread.checkMainThread();
        manager.getLogger().warnLogger.log("Service connection failed", result);
        synchronized (this) {
            connecting = false;
            client = null;
        }
        manager.getTaskScheduler().execute(() -> {
            manager.service = null;
            manager.serviceAvailable = false;
            manager.connectToService();
        });
    }
}
