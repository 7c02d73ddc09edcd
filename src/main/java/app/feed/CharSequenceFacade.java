package app.feed;

/**
 * Adds no members. The statics inherited through StringUtils2 are reachable under this name.
 */
public class CharSequenceFacade extends StringUtils2 {
}
