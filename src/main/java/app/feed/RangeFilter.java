/*
 * Declares a named yes-or-no check over two long values, with getName labelling each
 * implementation.
 */
package app.feed;

public interface RangeFilter {
    boolean isInRange(long value, long number);
    String getName();
}
