package app.feed;

import com.ss.ttvideoengine.TTVideoEngine;

/**
 * Listener set on a TTVideoEngine: engine lifecycle, play and loading state, buffering and errors.
 * The status and event callbacks the engine's dispatcher also forwards are optional.
 */
public interface EngineListener {
    void onEngineCreated(TTVideoEngine engine);

    void onMuteStateChanged(TTVideoEngine engine);

    void onEnded();

    void onPlayStateChanged(int state);

    void onLoadingChanged(int loading);

    void onBuffering(int bufferingRate);

    void onError(ErrorEvent event);

    default void onStatus(int status) {
    }

    default void onPlay() {
    }

    default void onPause(TTVideoEngine engine) {
    }

    default void onStop(TTVideoEngine engine) {
    }

    /** An engine error code. */
    default void onEvent(int error) {
    }

    default void onErrorEvent(ErrorEvent event) {
    }
}
