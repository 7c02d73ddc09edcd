/*
 * Five moments an edit event can be bound to: none, resume, pause, first frame and destroy.
 */
package app.feed;

public enum EditEventTiming {
    EDIT_ON_NONE,
    EDIT_ON_RESUME,
    EDIT_ON_PAUSE,
    EDIT_ON_FIRST_FRAME,
    EDIT_ON_DESTROY
}
