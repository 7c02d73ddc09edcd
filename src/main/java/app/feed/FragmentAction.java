package app.feed;

/**
 * A step of a fragment transaction, told to the fragment it applies to.
 */
public enum FragmentAction {
    ACTION_ADD,
    ACTION_ATTACH,
    ACTION_SHOW,
    ACTION_HIDE,
    ACTION_DETACH,
    ACTION_PRE_REMOVE,
    ACTION_REMOVE
}
