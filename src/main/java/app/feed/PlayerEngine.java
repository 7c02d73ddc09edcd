package app.feed;

import java.util.List;

/**
 * The feed's player: plays items, keeps the play lists of pages, and hands out the parts that
 * control it (page controller, volume, lifecycle, the players it drives).
 */
public interface PlayerEngine {
    void play(PlayItem item);

    default void playItem(PlayItem item) {
        play(item);
    }

    void pause();

    void resume();

    void stop();

    void release();

    /** Releases the engine for good. */
    void destroy();

    void setListener(BannerCallbacks listener);

    void addPlayerListener(BannerHost listener);

    void removePlayList(String pageKey);

    PlayerController getController();

    LifecycleDelegate getLifecycleDelegate();

    DualPlayerProvider getMediaProvider();

    VolumeController getVolumeController();

    PlayerInfo getPlayerInfo();

    /** The player now playing. */
    Player getPlayer();

    /** Stops the item with this id. */
    void stop(String aid);

    void setSpeed(float speed);

    /** Attaches the player to the card that shows the next play. */
    void bindHolder(BannerCallbacks holder);

    /** Prepares the card's surface ahead of its play. */
    void prepareHolder(BannerCallbacks holder);

    void setPlayList(String pageKey, List<? extends PlayRequest> items);

    /** Renders the request's item into its container ahead of its play. */
    void preRender(PreRenderRequest request);

    void addListener(BannerHost listener);

    /** Replaces the player's listener; null removes it. */
    void setPlayerListener(BannerHost listener);

    PlayerState getPlayState();

    ProgressInfo getProgressInfo();

    SimContext getSimContext();

    /** Told of the page's scene events (PageEventDispatcher); null when the engine takes none. */
    SceneStateListener stateListener();

    /** Tells the engine the item with this key was added. */
    void notifyAdded(String key);

    /** Tells the engine the item with this key was removed. */
    void notifyRemoved(String key);

    /** Whether the engine replays its item when it ends; engines without looping ignore it. */
    default void setLooping(boolean looping) {
    }

    /** Tells the engine these items were added. */
    default void addItems(List<? extends PlayRequest> items) {
        for (PlayRequest item : items) {
            notifyAdded(item.getId());
        }
    }

    /** Tells the engine these items were removed. */
    default void removeItems(List<? extends PlayRequest> items) {
        for (PlayRequest item : items) {
            notifyRemoved(item.getId());
        }
    }

    /** The view the engine renders into; engines that keep no view ignore it. */
    default void setView(android.view.View view) {
    }

    default void removeView(android.view.View view) {
    }

    /** Moves the current item to this point, in percent of its length (SeekBarListener's drop point); engines without seeking ignore it. */
    default void seekTo(float position) {
    }

    /** Whether the engine is moving to a new position; engines without seeking are never seeking. */
    default SeekState getProgressState() {
        return SeekState.NOT_SEEKING;
    }

    /** Replays a failed item with new player params; null when the engine does not retry. */
    default RetryHandler getRetryHandler() {
        return null;
    }

    interface RetryHandler {
        void retry(PlayerParams params);
    }

    interface SeekState {
        /** The state of an engine that does not seek. */
        SeekState NOT_SEEKING = () -> false;

        boolean isSeeking();
    }
}
