package app.feed;

import com.google.android.gms.common.ConnectionResult;

/** Listener handed to a BaseGmsClient for failed connection attempts. */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);

    /** The same report, under the name the binder check gives it. */
    default void onFailure(ConnectionResult connectionResult) {
        onConnectionFailed(connectionResult);
    }
}
