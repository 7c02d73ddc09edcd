package app.feed;

/** A failed database operation: the error code sent back to the page and its message. */
public final class DbError implements DbActionResult {
    public final int code;
    public final String message;

    public DbError(int code, String message, byte unused) {
        this.code = code;
        this.message = message;
    }
}
