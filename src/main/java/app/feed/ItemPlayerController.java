package app.feed;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

import java.util.List;

/**
 * A player controller over PlayerItems and MediaSources (PooledPlayerItemController): it pre-renders, plays
 * and prepares sources on its items, pools them, and schedules the work of its items.
 */
public interface ItemPlayerController {

    PlayerItem getCurrentItem();

    void initConfig(PlayerConfig playListener);

    void preRender(MediaSource source, PlayEventListener listener);

    void play(MediaSource source, OnUIPlayListener listener, PlayEventListener eventListener);

    void setPaused(boolean paused);

    /** A new current item, with no source. */
    PlayerItem createCurrentItem();

    void prepare(MediaSource source, PlayEventListener listener);

    void schedule();

    void onDetached();

    void cancelPreload();

    /** Releases every item and the pre-render thread's work. */
    void release();

    List<PlayerItem> getItems();
}
