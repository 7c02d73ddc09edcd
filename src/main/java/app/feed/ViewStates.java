package app.feed;

/**
 * The states a stateful view can be put back into.
 */
public enum ViewStates {
    INITIAL
}
