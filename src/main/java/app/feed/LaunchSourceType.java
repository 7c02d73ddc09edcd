package app.feed;

/**
 * Where a launch of the app came from, each with its own handler in LaunchSourceResolver.
 */
public enum LaunchSourceType {
    Share,
    Paid,
    OpenPlatform,
    Post,
    Seo,
    Web,
    Unknown
}
