package app.feed;

/**
 * Plain stand-in for the preload engine's preload source: the handle the engine's preload config
 * hands back for a session it preloads. The player task only keeps it and checks whether one was
 * made; the engine behind it is not part of this build.
 */
public interface PreloadSource {
}
