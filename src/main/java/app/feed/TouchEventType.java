/*
 * Lists touch event kinds, among them down, up, long press, pan, scale, rotate and DB_CLICK.
 */
package app.feed;

public enum TouchEventType {
    TOUCH,
    TOUCH_DOWN,
    TOUCH_UP,
    TOUCH_LONG,
    PAN,
    SCALE,
    ROTATE,
    DB_CLICK
}
