/*
 * Callback for a transmission connection's start, messages, cancel and close.
 */
package app.feed;

public interface TransmissionConnectionCallback {
    void onStart();
    void onMessage(String message);
    void onCancel();
    void onClose();
}
