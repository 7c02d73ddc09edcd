package app.feed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/** A connection state drives the operations valid in an ApiClient. */
public interface ApiClientConnectionState {
    /**
     * The coordinator holds one current state; ConnectionTask work runs only while its captured
     * state is still current.
     */
    void connect();

    void onConnectionSuspended(int cause);

    void onConnected(Bundle connectionHint);

    /**
     * api names the API that failed.
     */
    void onConnectionFailed(ConnectionResult result, Api<?> api, boolean unknown);

    /** Called once this state has become the current one. */
    void begin();
    boolean isConnected();
    <A extends Client, T extends ApiCallResult<? extends HasStatus, A>> T enqueue(T task);
}
