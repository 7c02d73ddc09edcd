package app.feed;

import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * A player of the play kit (SimKitPlayer, FallbackPlayer, CurvePlayerWrapper) as the feed's
 * PlayerEngine, the type SimKitService.createPlayer hands it out as: each engine call goes to the
 * player's own call of the same meaning (pause, resume, stop, release, setSpeed and setPlayList
 * are the same calls). The parts a kit player does not have (controller, lifecycle delegate,
 * media provider, volume controller, engine player, progress info, context, scene listener) are
 * null, as PlayerFlags gives them before it has a player.
 */
public interface PlayerKitEngine extends PlayerRequest, PlayerEngine {
    @Override
    default void play(PlayItem item) {
        play((PlayRequest) item);
    }

    @Override
    default void destroy() {
        release();
    }

    /** A kit player keeps one listener, a BannerHost; a BannerCallbacks is not kept. */
    @Override
    default void setListener(BannerCallbacks listener) {
    }

    @Override
    default void addPlayerListener(BannerHost listener) {
        setListener(listener);
    }

    @Override
    default void addListener(BannerHost listener) {
        setListener(listener);
    }

    @Override
    default void setPlayerListener(BannerHost listener) {
        setListener(listener);
    }

    @Override
    default void removePlayList(String pageKey) {
        clearPlayList(pageKey);
    }

    @Override
    default PlayerInfo getPlayerInfo() {
        return getPlayerProgress();
    }

    @Override
    default PlayerState getPlayState() {
        return getStateReader();
    }

    /** A kit player plays one item at a time, so stopping the item stops the player. */
    @Override
    default void stop(String aid) {
        stop();
    }

    @Override
    default void bindHolder(BannerCallbacks holder) {
        attach(asView(holder));
    }

    @Override
    default void prepareHolder(BannerCallbacks holder) {
        bindView(asView(holder));
    }

    @Override
    default void preRender(PreRenderRequest request) {
    }

    @Override
    default PlayerController getController() {
        return null;
    }

    @Override
    default LifecycleDelegate getLifecycleDelegate() {
        return null;
    }

    @Override
    default DualPlayerProvider getMediaProvider() {
        return null;
    }

    @Override
    default VolumeController getVolumeController() {
        return null;
    }

    @Override
    default Player getPlayer() {
        return null;
    }

    @Override
    default ProgressInfo getProgressInfo() {
        return null;
    }

    @Override
    default SimContext getSimContext() {
        return null;
    }

    @Override
    default SceneStateListener stateListener() {
        return null;
    }

    @Override
    default void notifyAdded(String key) {
    }

    @Override
    default void notifyRemoved(String key) {
    }

    /** The card as the view a kit player binds to: its player view and extras. */
    static ViewLifecycleListener asView(BannerCallbacks holder) {
        return new CardView(holder);
    }

    /**
     * Equal for the same card, so the per-view state FallbackPlayer keeps (host info, surface
     * listener, player view) is found again when bindHolder and prepareHolder pass the same card.
     */
    final class CardView implements ViewLifecycleListener {
        private final BannerCallbacks holder;

        CardView(BannerCallbacks holder) {
            this.holder = holder;
        }

        @Override
        public HashMap<String, Object> getExtras() {
            return holder.getExtras();
        }

        @Override
        public FrameLayout getView() {
            return holder.getPlayerView();
        }

        @Override
        public boolean canPlay() {
            return true;
        }

        @Override
        public VideoPlaceholder getPlaceholder() {
            return null;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CardView && ((CardView) other).holder == holder;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(holder);
        }
    }
}
