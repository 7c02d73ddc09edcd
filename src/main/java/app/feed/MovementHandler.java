package app.feed;

/** A movement method handed to SafeTextView, which ignores it. */
public interface MovementHandler {
}
