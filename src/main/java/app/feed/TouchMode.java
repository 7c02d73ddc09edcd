/*
 * States that ZoomLayout's setMode stores; ZOOM and NONE notify listeners.
 */
package app.feed;

public enum TouchMode {
    NONE,
    DRAG,
    ZOOM;

    TouchMode() {
    }
}
