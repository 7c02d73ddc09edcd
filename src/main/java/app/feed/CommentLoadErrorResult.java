package app.feed;

/**
 * A comment or reply list load that failed; message is the server's error message when the
 * server refused the request, null otherwise.
 */
public final class CommentLoadErrorResult<T> implements CommentResult<T> {
    public final String message;

    public CommentLoadErrorResult() {
        this(null);
    }

    public CommentLoadErrorResult(String message) {
        this.message = message;
    }
}
