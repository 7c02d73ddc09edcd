/*
 * Callback for keyboard shown, hidden and height-change events, each given a height difference.
 */
package app.feed;

public interface KeyboardHeightCallback {
    void onKeyboardHeightChanged(int i);

    void onKeyboardHidden(int i);

    void onKeyboardShown(int i);
}
