/*
 * Adapts a ConnectionFailedCallback to the ConnectionFailedListener interface by handing each
 * failed ConnectionResult straight to the callback unchanged.
 */
package app.feed;

import com.google.android.gms.common.ConnectionResult;

public final class ResultForwarder implements ConnectionFailedListener {
    public final ConnectionFailedCallback callback;

    public ResultForwarder(ConnectionFailedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.callback.onConnectionFailed(connectionResult);
    }
}
