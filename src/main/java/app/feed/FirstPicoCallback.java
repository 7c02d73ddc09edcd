/*
 * Stores each progress payload as the shared NearbyTransferManager's receiveStatus, then refreshes
 * its transfer timestamps. PicoConnectListener hands it to the sender it creates.
 */
package app.feed;

public final class FirstPicoCallback implements TransferProgressListener {
    public PicoConnectListener session;

    public FirstPicoCallback(PicoConnectListener session) {
        super();
        this.session = session;
    }

    @Override
    public void onProgress(BatchProgressPayload status) {
        session.connection.receiveStatus = status;
        session.connection.updateTransferTimestamps();
    }
}
