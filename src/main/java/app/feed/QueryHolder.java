package app.feed;

/**
 * A player command that asks the engine for a value (TTVideoPlayer.execute): when the engine gives
 * none, or the query throws, the answer is the fallback.
 */
public interface QueryHolder {
    Object getFallback();
}
