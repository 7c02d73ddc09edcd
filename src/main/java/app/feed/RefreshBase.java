package app.feed;

/** A part of a pull-to-refresh layout that hears the layout move from one state to the next. */
public interface RefreshBase {
    void onStateChange(RefreshState refreshState, RefreshEvent oldState, RefreshEvent newState);
}
