package app.feed;

/**
 * A mutable int that a lambda or callback can change for its caller. IntRef2 and IntHolder are
 * the same thing under the names other callers use.
 */
public class IntRef {
    public int element;
}
