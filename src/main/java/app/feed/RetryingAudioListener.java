package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

/**
 * Sits between a capture proxy and its listener. Event 1012 with a non-zero result posts the
 * pending init again after 30 ms and decrements the retry count, as long as retries remain. All
 * other events and all data go to the proxy's listener, and notifications are dropped.
 */
public final class RetryingAudioListener implements AudioCaptureListener {
    public AudioCaptureProxy recorder;

    public RetryingAudioListener(AudioCaptureProxy proxy) {
        this.recorder = proxy;
    }

    @Override
    public final void onNotify(int i, int i2, String s) {
    }

    @Override
    public final void onEvent(int i, int i2, double value, Object obj) {
        if (i == 1012 && i2 != 0 && recorder.initRetries > 0) {
            LELogcat.Log(4, "LEAudioCaptureProxy", "retry int mic times : " + recorder.initRetries + " ret: " + i2);
            recorder.initRetries--;
            AudioCaptureProxy proxy = recorder;
            proxy.postMessage(0, proxy.pendingParams, 30L);
        } else if (recorder.listener != null) {
            recorder.listener.onEvent(i, i2, value, obj);
        }
    }

    @Override
    public final void onData(AudioCaptureEvent frame) {
        if (recorder.listener != null) {
            recorder.listener.onData(frame);
        }
    }
}
