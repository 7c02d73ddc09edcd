package app.feed;

/**
 * One network image request whose result is a T (the encoded data for a fetch). A FetchContext is
 * made for one; RequestWithConfig adds the fetch config.
 */
public class ImageRequest<T> {
}
