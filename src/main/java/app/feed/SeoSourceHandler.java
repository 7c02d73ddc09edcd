package app.feed;

/**
 * Handler for launches from search (a referrer that is not the app's own web host).
 */
public final class SeoSourceHandler extends LaunchSourceHandler {
}
