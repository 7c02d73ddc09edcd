/*
 * Three highlight levels; SharePlatformStatus starts every platform at HIGHTLIGHT.
 */
package app.feed;

public enum HighlightState {
    NONE,
    GRAY,
    HIGHTLIGHT;

    private HighlightState() {
    }

}
