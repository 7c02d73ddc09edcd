package app.feed;

/**
 * The outcome of loading a page of comments or replies: a ListResult with the page, or an
 * CommentLoadErrorResult when the load failed.
 */
public interface CommentResult<T> {
}
