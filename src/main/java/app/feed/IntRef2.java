package app.feed;

/**
 * A mutable int that a lambda or callback can change for its caller.
 */
public class IntRef2 {
    public int element;
}
