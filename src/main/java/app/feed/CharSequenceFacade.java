package app.feed;

/**
 * Adds no members. The statics inherited through CharSequenceSearchUtils are reachable under this name.
 */
public class CharSequenceFacade extends CharSequenceSearchUtils {
}
