package app.feed;

/** A media player as the players' base class offers it. */
public interface PlayerApi {
}
