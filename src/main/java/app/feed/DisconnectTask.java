/*
 * A GmsClientConnectionTask with no extras whose outcomes all go to the client's failureCallbacks.
 * onFailure also runs the client's onConnectionFailure hook.
 */
package app.feed;

import com.google.android.gms.common.ConnectionResult;

public final class DisconnectTask extends GmsClientConnectionTask {

    public BaseGmsClient client;

    public DisconnectTask(BaseGmsClient client, int serviceId) {
        super(client, serviceId, null);
        this.client = client;
    }

    @Override
    public final void onFailure(ConnectionResult result) {
        client.failureCallbacks.onFailure(result);
        client.onConnectionFailure(result);
    }

    @Override
    public final boolean attemptHandle() {
        // Always reports ConnectionResult.RESULT_SUCCESS and returns true, without checking any service.
        client.failureCallbacks.onFailure(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
