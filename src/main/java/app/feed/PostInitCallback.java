/*
 * Receives the remote service's post-init reply for one getRemoteService request and passes it to
 * the client once. Both completion methods check that the client reference is still set.
 * onPostInitComplete clears it after forwarding, so a second reply finds it null. The
 * connection-info variant stores the info on the client, logs its root telemetry configuration
 * when telemetry is enabled, and then calls onPostInitComplete with the info's bundle.
 */
package app.feed;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

/**
 * Callback from the client service
 */
public final class PostInitCallback extends ServiceCallbacks {

    public BaseGmsClient client;

    /**
     * Passed unchanged to the client with each reply.
     */
    public final int clientId;

    public PostInitCallback(BaseGmsClient client, int clientId) {
        this.client = client;
        this.clientId = clientId;
    }

    @Override
    public final void onAbort() {
        new Exception();
    }

    @Override
    public final void onPostInitComplete(int statusCode, IBinder service, Bundle params) {
        Preconditions.checkNotNull(client, "onPostInitComplete can be called only once per call to getRemoteService");
        client.onPostInitComplete(statusCode, service, params, clientId);
        client = null;
    }

    @Override
    public final void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder service, zzj connectionInfo) {
        Preconditions.checkNotNull(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
        Preconditions.checkNotNull(connectionInfo);
        client.connectionInfo = connectionInfo;
        if (client.isTelemetryEnabled()) {
            ConnectionTelemetryConfiguration config = connectionInfo.LBL;
            RootTelemetryConfiguration rootConfig;
            // A missing connection telemetry configuration is logged as a null root configuration.
            if (config == null) {
                rootConfig = null;
            } else {
                rootConfig = config.L;
            }
            TelemetryLogger.getInstance().logConfiguration(rootConfig);
        }
        // Going through onPostInitComplete means the client is forwarded to and cleared in one
        // place for both entry points.
        onPostInitComplete(statusCode, service, connectionInfo.L);
    }
}
