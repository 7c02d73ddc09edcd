package app.feed;

import android.graphics.SurfaceTexture;

/** Tells the decoder a new frame reached its SurfaceTexture, waking the thread waiting for it. */
public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final VideoDecoder decoder;

    public FrameAvailableListener(VideoDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (decoder.frameLock) {
            decoder.frameReady = true;
            decoder.frameLock.notifyAll();
        }
    }
}
