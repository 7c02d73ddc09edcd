package app.feed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Registered on an auto-managed client by GoogleApiClientBuilder: hands the client's connection failures
 * to its AutoManageHelper under the client's id, and keeps the listener the builder was given for
 * failures that cannot be resolved.
 */
public final class AutoManageListener implements OnConnectionFailedListener {
    public final AutoManageHelper helper;
    public final int clientId;
    public final ApiClient client;
    public final OnConnectionFailedListener connectionFailedListener;

    public AutoManageListener(AutoManageHelper helper, int clientId, ApiClient client, OnConnectionFailedListener connectionFailedListener) {
        this.helper = helper;
        this.clientId = clientId;
        this.client = client;
        this.connectionFailedListener = connectionFailedListener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        helper.onConnectionFailed(result, clientId);
    }
}
