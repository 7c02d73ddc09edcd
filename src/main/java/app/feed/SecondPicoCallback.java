/*
 * Stores each progress payload as the shared NearbyTransferManager's sendStatus, then refreshes
 * its transfer timestamps. PicoConnectListener gives it to the receiver it creates.
 */
package app.feed;

public final class SecondPicoCallback implements TransferProgressListener {
    public PicoConnectListener session;

    public SecondPicoCallback(PicoConnectListener session) {
        super();
        this.session = session;
    }

    @Override
    public void onProgress(BatchProgressPayload status) {
        session.connection.sendStatus = status;
        session.connection.updateTransferTimestamps();
    }
}
