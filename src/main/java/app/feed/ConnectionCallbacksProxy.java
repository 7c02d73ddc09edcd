/*
 * Adapts one API's connection callbacks onto a ConnectionHelper attached later through the
 * callbacks field. Suspension and connect events are forwarded unchanged, while failures also
 * carry the API and its allowAutoSignIn flag.
 */
package app.feed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbacksProxy implements ConnectionCallbacks, OnConnectionFailedListener {
    public ConnectionHelper callbacks;
    public final Api<?> api;
    public final boolean allowAutoSignIn;

    public ConnectionCallbacksProxy(Api<?> api, boolean allowAutoSignIn) {
        this.api = api;
        this.allowAutoSignIn = allowAutoSignIn;
    }

    /**
     * A callback that arrives before callbacks is set fails this precondition instead of being
     * dropped.
     */
    private final ConnectionHelper getCallbacks() {
        Preconditions.checkNotNull(callbacks,
            "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return callbacks;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        getCallbacks().onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        getCallbacks().onConnected(connectionHint);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        getCallbacks().onConnectionFailed(result, api, allowAutoSignIn);
    }
}
