/*
 * Declares a selection-support check and the bitrate levels an implementation offers.
 */
package app.feed;

public interface ResolutionProvider {
    boolean supportsSelection();

    int[] getBitrateLevels();
}
