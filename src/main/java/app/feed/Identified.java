/*
 * Declares a single accessor that returns an identifier string.
 */
package app.feed;

public interface Identified {
    String getIdentifier();
}
