package app.feed;

import android.os.Bundle;

/** Hands a BaseGmsClient's connection callbacks on to an ApiClient callback. */
public final class ConnectionCallbacksForwarder implements GmsClientConnectionCallbacks {
    public final ConnectionCallbacksBase callbacks;

    public ConnectionCallbacksForwarder(ConnectionCallbacksBase callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        this.callbacks.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.callbacks.onConnectionSuspended(cause);
    }
}
