/*
 * Callback receiving the send and receive progress payloads together.
 */
package app.feed;

public interface TransferStatusListener {
    void onStatusChanged(
        BatchProgressPayload senderStatus,
        BatchProgressPayload receiverStatus
    );
}
