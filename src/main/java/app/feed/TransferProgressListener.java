/*
 * Callback that receives each batch progress report.
 */
package app.feed;

public interface TransferProgressListener {
    void onProgress(BatchProgressPayload payload);
}
