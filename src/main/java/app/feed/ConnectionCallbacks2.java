package app.feed;

import android.os.Bundle;

/** Connection callbacks of a BaseGmsClient. */
public interface ConnectionCallbacks2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
