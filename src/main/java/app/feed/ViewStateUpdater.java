package app.feed;

/**
 * Puts a view into a state; a null view is left alone.
 */
public final class ViewStateUpdater {
    public static void update(StateTarget target, ViewStates state) {
        if (target != null) {
            target.setViewState(state);
        }
    }
}
