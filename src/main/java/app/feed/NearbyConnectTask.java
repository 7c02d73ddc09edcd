/*
 * Starts a Bluetooth connection for a transfer whose endpoint is a BwdlDeviceInfo. attach checks
 * support, permission, endpoint and engine in that order, and reports the first failure to
 * BwdlManager.connectionCallback. On success it registers the task under its id in BwdlManager's
 * request and activity maps.
 */
package app.feed;

import android.content.Context;

public final class NearbyConnectTask extends Transfer {

    public ControlLink controlLink;
    public final NearbyConnectTimeoutTimer dataLinkStarter = new NearbyConnectTimeoutTimer(this);

    public boolean connected;

    public NearbyConnectTask(TransferParams params, Endpoint device) {
        super(params, device);
    }

    @Override
    public void start() {
        BwdlManager.completeConnect(this, 7);
    }

    @Override
    public void attach(Context context, TransferCallback callback) {
        super.attach(context, callback);
        // The do/while(false) lets each failed check break out to the shared
        // dataLinkStarter.start() call. The error codes are -1 for unsupported, -2 for no
        // permission, 4 for a bad endpoint, and 2 for a missing engine or a refused connect. With
        // no connectionCallback the failure is silent.
        do {
            if (!NearbyPermissions.isBluetoothSupported()) {
                TransferListener l = BwdlManager.connectionCallback;
                if (l != null) l.onError(this, -1);
                break;
            }

            if (!NearbyPermissions.canConnect(context)) {
                TransferListener l = BwdlManager.connectionCallback;
                if (l != null) l.onError(this, -2);
                break;
            }

            BwdlDeviceInfo info = endpoint instanceof BwdlDeviceInfo ? (BwdlDeviceInfo) endpoint : null;
            if (info == null || info.device == null) {
                TransferListener l = BwdlManager.connectionCallback;
                if (l != null) l.onError(this, 4);
                break;
            }

            // Taken before connectDevice, so the recorded active time is when the attempt began.
            long probe = System.currentTimeMillis();
            BWDLManager eng = BwdlManager.engine;
            if (eng == null || !eng.connectDevice(info.device)) {
                TransferListener l = BwdlManager.connectionCallback;
                if (l != null) l.onError(this, 2);
                break;
            }

            BwdlManager.connectRequests.put(id, this);
            BwdlManager.lastActiveTimes.put(id, probe);
        } while (false);
        // Runs after success and after every failure path alike.
        dataLinkStarter.start();
    }
}
