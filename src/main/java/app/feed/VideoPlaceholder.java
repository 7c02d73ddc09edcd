package app.feed;

/**
 * What a player view shows in place of the video before the first frame.
 */
public interface VideoPlaceholder {
}
