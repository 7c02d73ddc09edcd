/*
 * Receives the transmission a transfer produced and its progress updates.
 */
package app.feed;

public interface TransferCallback {
    void onResult(Transmission transmission);
    void onProgress(int progress);
}
