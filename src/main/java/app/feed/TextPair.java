/*
 * Gives a primary and a secondary text string.
 */
package app.feed;

public interface TextPair {
    String getPrimaryText();

    String getSecondaryText();
}
