package app.feed;

import android.os.HandlerThread;
import android.view.Surface;

/**
 * Plain stand-in for the player kit's pre-render player core: the pre-render handler creates one,
 * starts it and loads one media source into it ahead of play. The engine core behind it is not part
 * of this build, so the core stays idle: it loads nothing, renders nothing and has no source key.
 * ready is the handler's own mark that a source was handed over.
 */
public final class PreRenderPlayerCore {
    public volatile boolean ready;
    public volatile boolean releasing;
    public volatile boolean released;
    public String sourceKey;

    public PreRenderPlayerCore(DecodeOptions options, HandlerThread thread, SafeThreadReleaser releaser, PlayerConfig callback) {
    }

    public void setRequest(PlayerRequest request) {
    }

    public void sendStart() {
    }

    public void startCodecWork() {
    }

    public void setSurface(Surface surface) {
    }

    public void setSource(PlaySource source) {
    }

    public void load(MediaSource media) {
    }

    public void stop() {
    }

    public void release() {
    }

    /** Whether frames are being rendered; never, as the core stays idle. */
    public boolean isRendering() {
        return false;
    }

    /** Turns super resolution off before the player is pooled; the idle core has none to turn off. */
    public void disableSuperResolution() {
    }
}
