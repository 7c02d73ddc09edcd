/*
 * Pairs a ConnectionResult, rejected if null, with the index of the client it belongs to, which
 * the resolution steps pass on.
 */
package app.feed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailure {
    public final ConnectionResult result;
    public final int clientIndex;

    public ConnectionFailure(ConnectionResult result, int clientIndex) {
        Preconditions.checkNotNull(result);
        this.result = result;
        this.clientIndex = clientIndex;
    }
}
