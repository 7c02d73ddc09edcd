package app.feed;

/**
 * Handler for launches from a post source (the post flag, or a utm_source starting with edm_ or
 * ending with _msg).
 */
public final class PostSourceHandler extends LaunchSourceHandler {
}
