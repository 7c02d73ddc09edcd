/*
 * Declares a single accessor that returns a string value.
 */
package app.feed;

public interface Named {
    String getValue();
}
