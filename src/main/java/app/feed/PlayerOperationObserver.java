package app.feed;

import android.view.Surface;

import java.util.Map;

/**
 * Player controls covering lifecycle, surface binding, options and cache, plus the StatsProvider
 * methods.
 */
public interface PlayerOperationObserver extends StatsProvider {
    void bindSurface(Surface surface);

    void cancelBuffering();

    void checkReady();

    void clearCache();

    void configure(Map<String, Object> map);

    int getBufferedPercent();

    void isMuted();

    void isPrepared();

    void isStalled();

    void pause();

    void play();

    void prepare();

    void release();

    void reset();

    void resume();

    void rewind();

    void setLooping(boolean z);

    void setMuted(boolean z);

    void setOptions(Map<String, Object> map);

    void setSurface(Surface surface);

    void stop();

    // The player's before/after and notify hooks (TTVideoPlayer calls them on its
    // CompositePlayerCallbacks): an observer takes no part in them unless it overrides them.

    /** Before the player makes its engine. */
    default void beforeCreate() {
    }

    /** After the player has stopped its engine. */
    default void afterStop() {
    }

    /** When the player's volume is set, before the engine is given it. */
    default void notifyRate() {
    }

    /** Before the player prepares a video. */
    default void beforePrepare() {
    }

    /** When the player resets; keepEngine tells whether the engine is kept for the next play. */
    default void notifyReset(boolean keepEngine) {
    }

    /** After the player has reset. */
    default void notifyResetDone(boolean keepEngine) {
    }

    default void beforeResume() {
    }

    default void afterResume() {
    }

    default void beforePause() {
    }

    default void afterPause() {
    }

    default void beforeStart() {
    }

    default void afterStart() {
    }

    default void beforePrepareAndPlay() {
    }

    default void afterPrepareAndPlay() {
    }

    // The observer's entries for the player's reports; null when it has none.

    default Map<String, String> getDebugInfoMap() {
        return null;
    }

    default Map<String, String> getPlayEndMap() {
        return null;
    }

    default Map<String, String> getBlockMap() {
        return null;
    }

    default Map<String, String> getPlayFailMap() {
        return null;
    }

    default Map<String, String> getPlayQualityMap() {
        return null;
    }
}
