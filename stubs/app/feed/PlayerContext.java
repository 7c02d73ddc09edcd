package app.feed;

/**
 * Plain stand-in for the player kit's player context: the playback its stages work on (a
 * VideoContext), which also answers typed commands. TTVideoPlayer is one. The
 * kit's session side (session key, engine-side player) is not part of this build, so those answer
 * absent and the load control falls back to its plain buffer thresholds.
 */
public interface PlayerContext extends VideoContext {

    /** The engine-side player, as far as the load control reads it. */
    interface Player {
        long getBufferedDuration();
    }

    /** Runs the command on the player and returns its result; null when the player has none. */
    <T> T execute(PlayerInfoKey<T> command);

    default String getSessionKey() {
        return null;
    }

    default Player getPlayer() {
        return null;
    }

    /** A long value the player answers for the key (a typed command, such as a bitrate key). */
    default Long getLong(PlayerInfoKey<Long> key) {
        return execute(key);
    }

    /** The id of the video the player plays (its group id); null before one is prepared. */
    String getSourceId();

    /** The player's int options by option number, as the player was made with them. */
    android.util.SparseIntArray getIntConfig();

    /** The player's object options by option number, as the player was made with them. */
    android.util.SparseArray<Object> getObjectConfig();

    /** The options the player was made with. */
    PlayerOptions getPlayerOptions();

    /** The stages' play settings are the options the player was made with. */
    @Override
    default PlayConfig getConfig() {
        return getPlayerOptions();
    }

    /** The stages' feature values are the player's int options. */
    @Override
    default android.util.SparseIntArray getFeatureValues() {
        return getIntConfig();
    }
}
