package X;

import app.feed.Transfer;
import app.feed.TransferCallback;
import app.feed.TransferListener;
import app.feed.Transmission;

/**
 * Passes the nearby SDK's transfer outcome to the callback attached to the transfer: the opened
 * transmission on success, the error code (through onProgress, as the callbacks read it) on failure.
 */
public final class ConnectionHandler implements TransferListener {
    @Override
    public void onComplete(Transfer transfer, Transmission transmission) {
        TransferCallback callback = transfer.callback;
        if (callback != null) {
            callback.onResult(transmission);
        }
    }

    @Override
    public void onError(Transfer transfer, int code) {
        TransferCallback callback = transfer.callback;
        if (callback != null) {
            callback.onProgress(code);
        }
    }
}
