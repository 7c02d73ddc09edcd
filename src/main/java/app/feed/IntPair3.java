package app.feed;

/**
 * Mutable pair; both fields can be reassigned after construction.
 */
public final class IntPair3 {
    public int first;
    public int second;

    public IntPair3(int a, int b) {
        first = a;
        second = b;
    }
}
