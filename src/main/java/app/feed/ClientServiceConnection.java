/*
 * Receives the platform's bind results for one BaseGmsClient and hands the broker binder to it. On
 * connect it stores a service broker under the client's connectionLock. It uses the local object
 * when the binder lives in this process and a ServiceBrokerProxy otherwise, then tells the client
 * which serviceId connected. A null binder goes to handleNullBinding. On disconnect it clears the
 * broker and posts message 6, which ClientHandler treats as a suspension.
 */
package app.feed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

/**
 * ServiceConnection to the client service
 */
public final class ClientServiceConnection implements ServiceConnection {

    public BaseGmsClient client;

    /**
     * Sent as arg1 of posted messages, so ClientHandler can compare it with the client's current
     * connection id.
     */
    public final int serviceId;

    public ClientServiceConnection(BaseGmsClient client, int serviceId) {
        this.client = client;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        BaseGmsClient client = this.client;
        if (service != null) {
            // Written under connectionLock, the same lock onServiceDisconnected holds while
            // clearing this field.
            synchronized (client.connectionLock) {
                IInterface serviceBroker;
                BaseGmsClient baseGmsClient = this.client;
                IInterface queryLocalInterface =
                        service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                if (queryLocalInterface instanceof ServiceBroker) {
                    serviceBroker = queryLocalInterface;
                } else {
                    serviceBroker = new ServiceBrokerProxy(service);
                }
                baseGmsClient.serviceBroker = (ServiceBroker) serviceBroker;
            }
            this.client.notifyServiceConnected(0, this.serviceId);
            return;
        }
        BaseGmsClient.handleNullBinding(client);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.connectionLock) {
            this.client.serviceBroker = null;
        }
        Handler handler = this.client.handler;
        // arg2 of 1 becomes the cause passed to onConnectionSuspended.
        handler.sendMessage(handler.obtainMessage(6, this.serviceId, 1));
    }
}
