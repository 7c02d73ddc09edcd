package app.feed;

/**
 * Plain stand-in for the preload engine's data source type a play-time preloader hands out; the
 * engine that reads it is not part of this build, so no member of it is called here.
 */
public interface PlayDataSource {
}
