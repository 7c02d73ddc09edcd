/*
 * Kinds of fragment transition actions, with separate pre-removal and removal stages for both
 * remove variants.
 */
package app.feed;

public enum TransitionActionType {
    ACTION_ADD,
    ACTION_SHOW,
    ACTION_HIDE,
    ACTION_PRE_REMOVE,
    ACTION_REMOVE,
    ACTION_PRE_REMOVE_AFTER_ANIM,
    ACTION_REMOVE_AFTER_ANIM,
    ACTION_ATTACH,
    ACTION_DETACH
}
