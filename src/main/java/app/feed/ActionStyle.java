/*
 * Lists the two action styles, NORMAL and DESTRUCTIVE.
 */
package app.feed;

public
        enum ActionStyle {
    NORMAL,
    DESTRUCTIVE;

    private ActionStyle() {
    }
}
