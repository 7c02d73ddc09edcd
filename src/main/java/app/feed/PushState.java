package app.feed;

/**
 * The state of the in-app push window, shared app-wide: state is "STATE_RUNNING" while a push is
 * on screen and "STATE_DISMISS" once it is dismissed; type says how the last one ended ("1" when
 * the user closed it) and goes with the dismissal report. Both are empty until a push shows.
 */
public final class PushState {
    public static String state = "";
    public static String type = "";

    private PushState() {
    }
}
