package app.feed;

/**
 * Tells the kind of media a url points to as a number.
 */
public interface UrlTypeResolver {
    int resolveType(String url);
}
