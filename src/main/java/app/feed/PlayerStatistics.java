package app.feed;

/** The playback statistics the engine hands out. */
public class PlayerStatistics {
}
