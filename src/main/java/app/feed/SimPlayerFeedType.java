package app.feed;

/**
 * The kind of feed a video plays in, for the player's settings: the default feed, or the T and D
 * feeds that get their own player configuration.
 */
public enum SimPlayerFeedType {
    DEFAULT,
    T_FEED,
    D_FEED
}
