package app.feed;

/**
 * Handler for launches from an open-platform embed (a link with refer=embed).
 */
public final class OpenPlatformSourceHandler extends LaunchSourceHandler {
}
