/*
 * Enumerates four keyboard actions: show, hide, keep, and blur.
 */
package app.feed;

public enum KeyboardAction {
    SHOW,
    HIDE,
    KEEP,
    BLUR
}
