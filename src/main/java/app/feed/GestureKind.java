/*
 * Enumerates gesture kinds: UNKNOWN, tap, pan, rotate, scale and long press.
 */
package app.feed;

public enum GestureKind {
    UNKNOWN,
    TAP,
    PAN,
    ROTATE,
    SCALE,
    LONG_PRESS
}
