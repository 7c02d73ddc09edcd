package app.feed;

/**
 * Plain stand-in for the play-time preloader's player-event listener: the preload engine behind it
 * is not part of this build, so it keeps every event's default (nothing is done).
 */
public final class PlayTimeSink implements BannerHost {
}
