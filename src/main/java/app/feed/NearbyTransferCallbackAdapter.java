/*
 * Forwards transfer callbacks to a NearbyPeerConnector's function fields. A result passes the
 * transmission's id to onPeerIdChanged, and a progress call invokes onError with an empty-message
 * Exception.
 */
package app.feed;

public final class NearbyTransferCallbackAdapter implements TransferCallback {
    public NearbyPeerConnector callback;

    public NearbyTransferCallbackAdapter(NearbyPeerConnector callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onProgress(int progress) {
        callback.onError.invoke(new Exception(""));
    }

    @Override
    public void onResult(Transmission result) {
        callback.onPeerIdChanged.invoke(result.id);
    }
}
