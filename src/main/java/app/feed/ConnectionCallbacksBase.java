package app.feed;

import android.os.Bundle;

/** A base callback interface for ApiClient events */
public interface ConnectionCallbacksBase {
    /**
     * ConnectionHelper implements this interface but ignores the suspension event.
     */
    void onConnected(Bundle connectionHint);
    void onConnectionSuspended(int cause);
}
