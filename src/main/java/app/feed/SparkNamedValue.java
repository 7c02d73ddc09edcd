/*
 * Declares a single getter for a value's name string.
 */
package app.feed;

public interface SparkNamedValue {
    String getName();
}
