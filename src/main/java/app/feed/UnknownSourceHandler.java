package app.feed;

/**
 * Handler for launches that match no other source.
 */
public final class UnknownSourceHandler extends LaunchSourceHandler {
}
