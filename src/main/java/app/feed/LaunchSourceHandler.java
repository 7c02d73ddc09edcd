package app.feed;

/**
 * Handles a launch from one kind of source (share, paid, web, ...); holds the deep link of the
 * launch it was last chosen for.
 */
public abstract class LaunchSourceHandler {
    public DeepLinkParams deepLink;
}
