/*
 * Callback interface through which the capture code reports events, notifications and audio data.
 */
package app.feed;

public interface AudioCaptureListener {
    void onEvent(int type, int error, double value, Object object);
    void onNotify(int callbackType, int status, String msg);

    void onData(AudioCaptureEvent event);
}
