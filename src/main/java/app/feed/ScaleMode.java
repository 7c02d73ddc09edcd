/*
 * Named scaling choices; the enum holds no fields or behaviour.
 */
package app.feed;

public enum ScaleMode {
    AUTO,
    RESIZE,
    SCALE,
    ZOOM;
}
