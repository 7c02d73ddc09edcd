package app.feed;

/**
 * Adds no members. The statics inherited through ListUtils2 are reachable under this name.
 */
public final class StringFacade extends ListUtils2 {
}
