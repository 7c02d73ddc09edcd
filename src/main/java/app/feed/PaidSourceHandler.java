package app.feed;

/**
 * Handler for launches from a paid source (a onelink.me link or referrer, or the paid flag).
 */
public final class PaidSourceHandler extends LaunchSourceHandler {
}
