package app.feed;

/** A source the engine can be told to play from. */
public interface VideoSource {
}
