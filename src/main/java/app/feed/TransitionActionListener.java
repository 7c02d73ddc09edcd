/*
 * Callback receiving the kind of transition action being performed, as a TransitionActionType.
 */
package app.feed;

public interface TransitionActionListener {
    void onAction(TransitionActionType type);
}
