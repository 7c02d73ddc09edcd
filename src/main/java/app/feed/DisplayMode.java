/*
 * Two named modes, BITMAP and DISPLAY, carrying no data of their own.
 */
package app.feed;

public enum DisplayMode {
    BITMAP,
    DISPLAY;

    DisplayMode() {
    }
}
