package app.feed;

/**
 * Handler for launches from a shared link (utm_campaign=client_share).
 */
public final class ShareSourceHandler extends LaunchSourceHandler {
}
