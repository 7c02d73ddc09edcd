package app.feed;

/**
 * A comment or reply list load that failed; message is the server's error message when the
 * server refused the request, null otherwise.
 */
public final class ErrorResult2<T> implements CommentResult<T> {
    public final String message;

    public ErrorResult2() {
        this(null);
    }

    public ErrorResult2(String message) {
        this.message = message;
    }
}
