package app.feed;

import android.os.HandlerThread;

/**
 * A PlayerItem prepared ahead of play on the pre-render thread. prepareDone is set once its source
 * is prepared, renderDone once its first frame is rendered; play takes it over when it fits.
 */
public class PreRenderItem extends PlayerItem {
    public volatile boolean prepareDone;
    public volatile boolean renderDone;

    public PreRenderItem(DecodeOptions options, HandlerThread thread, MediaSource source, PooledPlayerItemController owner,
                         PlayerConfig callback) {
        super(options, thread, source, owner, callback);
    }
}
