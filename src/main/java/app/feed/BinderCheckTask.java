/*
 * Checks a binder handed back for a client connection and, if it matches, wraps it and moves the
 * client forward. attemptHandle reads the binder's interface descriptor, compares it with the
 * client's service descriptor, and builds the service interface through the client. It then tries
 * a state change from 2 or from 3 to 4. Only if that change succeeds does it clear the stored
 * connection result and notify the connection callbacks. onFailure sends a result to the optional
 * failure listener first, then to the client's own failure hook.
 */
package app.feed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

/**
 * Checks the binder returned from the client service
 */
public final class BinderCheckTask extends GmsClientConnectionTask {

    public BaseGmsClient client;

    public IBinder binder;

    public BinderCheckTask(BaseGmsClient client, int serviceId, IBinder binder, Bundle extras) {
        super(client, serviceId, extras);
        this.client = client;
        this.binder = binder;
    }

    @Override
    public final void onFailure(ConnectionResult result) {
        if (client.failureListener != null) {
            client.failureListener.onFailure(result);
        }
        client.onConnectionFailure(result);
    }

    @Override
    public final boolean attemptHandle() {
        String interfaceDescriptor;
        try {
            IBinder iBinder = this.binder;
            Preconditions.checkNotNull(iBinder);
            interfaceDescriptor = iBinder.getInterfaceDescriptor();
        } catch (RemoteException unused) {
            // A remote error while reading the descriptor is reported as an unhandled result, not
            // as an exception.
            return false;
        }

        if (!client.getServiceDescriptor().equals(interfaceDescriptor)) {
            return false;
        }
        IInterface createServiceInterface = client.createServiceInterface(this.binder);
        if (createServiceInterface != null) {
            // The second transition is tried only when the first fails, so a client in state 2 or
            // 3 ends in 4; from any other state the method returns false.
            if (BaseGmsClient.trySetState(client, 2, 4, createServiceInterface) || BaseGmsClient.trySetState(client, 3, 4, createServiceInterface)) {
                client.connectionResult = null;
                if (client.connectionCallbacks != null) {
                    client.connectionCallbacks.onConnected();
                }
                return true;
            }
        }
        return false;
    }
}
