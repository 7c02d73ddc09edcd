package app.feed;

/**
 * The play state one CodecFallbackHook retries against, laid out like RetryMonitorSession's: the
 * request last handed to the player (its source id is matched against a failure's key, and its
 * params are rebuilt without ByteVC1 for the retry) and the player that plays the rebuilt params.
 */
public final class CodecRetrySession {
    /** The player a failed request is replayed on. */
    public interface VideoPlayer {
        void play(PlayerParams params);
    }

    public PlayItem playRequest;
    public final VideoPlayer videoPlayer;

    public CodecRetrySession(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
