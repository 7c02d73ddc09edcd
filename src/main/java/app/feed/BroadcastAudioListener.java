/*
 * Fans out every audio capture callback to each listener registered on the wrapped capture, in the
 * order getListeners() iterates them.
 */
package app.feed;

import java.util.Iterator;

public final class BroadcastAudioListener implements AudioCaptureListener {
    public AudioCapture capture;

    public BroadcastAudioListener(AudioCapture capture) {
        this.capture = capture;
    }

    @Override
    public final void onEvent(int i, int i2, double value, Object obj) {
    	// The listener set is read from the capture on every call rather than cached, so listeners
    	// registered later still receive callbacks.
    	Iterator<AudioCaptureListener> it = capture.listeners.getListeners().iterator();
        while (it.hasNext()) {
            it.next().onEvent(i, i2, value, obj);
        }
    }

    @Override
    public final void onNotify(int i, int i2, String str) {
    	Iterator<AudioCaptureListener> it = capture.listeners.getListeners().iterator();
        while (it.hasNext()) {
            it.next().onNotify(i, i2, str);
        }
    }

    @Override
    public final void onData(AudioCaptureEvent frame) {
    	Iterator<AudioCaptureListener> it = capture.listeners.getListeners().iterator();
        while (it.hasNext()) {
            it.next().onData(frame);
        }
    }
}
