package app.feed;

/**
 * The empty result of a database operation that returns no rows.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
