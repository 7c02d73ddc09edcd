/*
 * Receives either the completed transfer with its transmission or a failure code.
 */
package app.feed;

public interface TransferListener {
    void onComplete(Transfer transfer, Transmission transmission);
    void onError(Transfer transfer, int code);
}
