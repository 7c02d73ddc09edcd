/*
 * Walks the keys of a bridge map: check hasNext before each nextKey.
 */
package app.feed;

public interface KeyIterator {
  boolean hasNext();

  String nextKey();
}
