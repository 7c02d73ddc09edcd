package app.feed;

import com.google.android.gms.common.ConnectionResult;

/** A callback interface for failed {@link ApiClient} connection attempts. */
public interface ConnectionFailedCallback {
    /** Invoked when a {@link ApiClient} connection attempt fails. */
    void onConnectionFailed(ConnectionResult result);
}
