package app.feed;

/**
 * Information the video engine reports about itself during playback, passed on to player
 * listeners.
 */
public final class EngineInfo {
}
