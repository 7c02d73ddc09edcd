package app.feed;

/**
 * The stream a player switched to when its bitrate changed, handed through the play listeners;
 * none of them reads into it yet.
 */
public final class BitrateInfo {
}
