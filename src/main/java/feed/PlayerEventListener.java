package feed;

import app.feed.PlayerInfo;

import org.json.JSONObject;

/** Hears the feed player's events for one item; a holder overrides those it cares about. */
public interface PlayerEventListener {
    default void onPlayPrepared(String id, PlayerInfo info) {
    }

    default void onRenderReady(String id, PlayerInfo info) {
    }

    default void onRenderFirstFrame(String id, PlayerInfo info) {
    }

    default void onPlayStarted(String id) {
    }

    default void onPlayDelay(long delay) {
    }

    default void onPlayProgress(String id, long position, int percent) {
    }

    default void onPlayTime(String id, long current, long duration) {
    }

    default void onPlayStatus(String id, PlayerStatus status) {
    }

    default void onPlayInfo(String id, JSONObject json, PlayerInfo info) {
    }

    default void onBuffering(String id, boolean buffering) {
    }

    default void onBuffering(String id, boolean buffering, PlayerInfo info) {
    }

    default void onPlayPaused(String id, PlayerInfo info) {
    }

    default void onPlayStopped(String id) {
    }

    default void onPlayCompleted(String id, PlayerInfo info) {
    }

    default void onPlayFailed(String id, PlayerError error, PlayerInfo info) {
    }

    default void onPlayRetry(String id) {
    }

    default void onPlayReleased(String id) {
    }

    default void onPreRenderReady(String id) {
    }
}
