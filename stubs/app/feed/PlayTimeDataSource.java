package app.feed;

/**
 * Plain stand-in for the play-time preloader's data source: the preload engine that reads it is
 * not part of this build, so it offers nothing beyond its type.
 */
public final class PlayTimeDataSource implements PlayDataSource {
}
