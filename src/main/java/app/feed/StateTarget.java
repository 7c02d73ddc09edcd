package app.feed;

/**
 * A view whose state can be set from outside.
 */
public interface StateTarget {
    void setViewState(ViewStates state);
}
