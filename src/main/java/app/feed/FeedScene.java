package app.feed;

/**
 * The page of the home screen a feed belongs to.
 */
public enum FeedScene {
    FEED,
    FOLLOW,
    FRIENDS,
    DISCOVER,
    NOTICE,
    PROFILE
}
