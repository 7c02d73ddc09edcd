package app.feed;

/**
 * The player a DecoderSelectorBase picks for a video (DecoderSelector returns a TTVideoPlayer).
 * Callers only name the type; nothing is called on it yet.
 */
public interface VideoPlayer {
}
