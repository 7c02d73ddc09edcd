package app.feed;

/**
 * Something whose elements can be read by position.
 */
public interface IndexedLookup {
    Object elementAt(int index);
}
