package app.feed;

/** A play request the player kit refused before it reached the engine (no video info, bad request). */
public final class SimPlayError extends Exception {
}
