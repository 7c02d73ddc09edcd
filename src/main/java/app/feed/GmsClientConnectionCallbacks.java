package app.feed;

import android.os.Bundle;

/** Connection callbacks of a BaseGmsClient. */
public interface GmsClientConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    /** Connected with no hint. */
    default void onConnected() {
        onConnected(null);
    }

    void onConnectionSuspended(int cause);
}
