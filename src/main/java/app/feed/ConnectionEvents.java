package app.feed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/** Defines connection-time events of interest to clients */
public interface ConnectionEvents {
    /**
     * Receives both the status code and whether the change succeeded.
     */
    void onConnectionStatusChanged(int status, boolean succeeded);

    void onConnected(Bundle data);

    void onConnectionFailed(ConnectionResult result);
}
