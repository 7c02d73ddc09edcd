package app.feed;

/**
 * Handler for launches from a web page (an snssdk link with refer=web).
 */
public final class WebSourceHandler extends LaunchSourceHandler {
}
