package app.feed;

/**
 * Adds no members. The statics inherited through UrlListUtils are reachable under this name.
 */
public final class StringFacade extends UrlListUtils {
}
