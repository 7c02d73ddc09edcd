package app.feed;

import android.os.HandlerThread;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

/**
 * One player session PooledPlayerItemController plays, pre-renders or pools: the player core it drives (on the
 * given thread, or none), the source it is bound to (sourceId and playerType are what the controller
 * matches sources and pool entries by) and its listeners. A released item is done for good and is
 * reported to its owner, which then ends the item's thread; a detached one has lost its view.
 * poolable says whether the item may go into the reuse pool at all.
 */
public class PlayerItem {
    public final HandlerThread thread;
    public final PooledPlayerItemController owner;
    public final PreRenderPlayerCore player;
    /** Tag of the shared thread the item was built on; null on a thread of its own or none. */
    public String threadTag;
    public boolean poolable = true;
    public MediaSource source;
    public String sourceId;
    public int playerType;
    public PlayOptions playOptions;
    public volatile boolean detached;
    public volatile boolean released;
    public volatile boolean paused;
    public volatile boolean prepared;
    public OnUIPlayListener uiPlayListener;
    public PlayEventListener playEventListener;

    public PlayerItem(DecodeOptions options, HandlerThread thread, MediaSource source, PooledPlayerItemController owner,
                      PlayerConfig callback) {
        this.thread = thread;
        this.owner = owner;
        this.player = new PreRenderPlayerCore(options, thread, new SafeThreadReleaser(), callback);
        if (source != null) {
            this.sourceId = source.sourceId;
            this.playerType = source.playerType;
        }
    }

    public void applyOptions(PlayOptions options) {
        this.playOptions = options;
    }

    public void setUIPlayListener(OnUIPlayListener listener) {
        this.uiPlayListener = listener;
    }

    public void setPlayEventListener(PlayEventListener listener) {
        this.playEventListener = listener;
    }

    /** Binds the item to source and loads it into the player; a null source is ignored. */
    public void setSource(MediaSource source) {
        if (source == null || released) {
            return;
        }
        this.source = source;
        this.sourceId = source.sourceId;
        this.playerType = source.playerType;
        player.setSurface(source.surface);
        player.setSource(source.source);
        player.load(source);
        player.sourceKey = source.key;
        paused = false;
        prepared = true;
    }

    public void pause() {
        paused = true;
    }

    public void stop() {
        if (released) {
            return;
        }
        player.stop();
        prepared = false;
    }

    /** Releases the player once; the owner drops the item and ends its thread. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        prepared = false;
        player.release();
        if (owner != null) {
            if (thread != null) {
                owner.onItemReleased(this, thread);
            } else {
                owner.sessions.remove(this);
            }
        }
    }

    /** A released or detached item can no longer be played. */
    public boolean isInvalid() {
        return released || detached;
    }

    /** Whether another source may be loaded into this item. */
    public boolean isReusable() {
        return !released && !detached && !player.releasing && !player.released;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** A pooled item that stays pooled gives up its listeners and surface. */
    public void recycleResources() {
        uiPlayListener = null;
        playEventListener = null;
        player.setSurface(null);
    }

    /** A pooled item taken back into play. */
    public void reactivate() {
        detached = false;
        paused = false;
    }
}
