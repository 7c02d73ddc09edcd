package app.feed;

/** Sent when an item finished playing; count is how many times it has played through. */
public class PlayCompleteEvent {
    public int count;
}
