/*
 * Wakes a thread waiting on the decoder's frameLock when a new frame arrives, setting frameReady
 * under the lock so the flag change and the notify happen together.
 */
package app.feed;

import android.graphics.SurfaceTexture;

public final class DecoderFrameListener implements SurfaceTexture.OnFrameAvailableListener {

    public VideoDecoder decoder;

    public DecoderFrameListener(VideoDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture unused) {
        synchronized (this.decoder.frameLock) {
            this.decoder.frameReady = true;
            this.decoder.frameLock.notify();
        }
    }
}
