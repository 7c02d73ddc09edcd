/*
 * A connection task that, when run while its state is still current, tells a failure callback that
 * the attempt was canceled.
 */
package app.feed;

import com.google.android.gms.common.ConnectionResult;

/** Reports a canceled connection attempt to the callback. */
public final class CanceledConnectionTask extends ConnectionTask {
    public final ConnectionFailedCallback callback;

    public CanceledConnectionTask(ApiClientConnectionState connection, ConnectionFailedCallback callback) {
        super(connection);
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Error code 16 with no resolution intent.
        this.callback.onConnectionFailed(new ConnectionResult(16, null));
    }
}
