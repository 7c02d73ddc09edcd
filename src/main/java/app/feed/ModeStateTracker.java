package app.feed;

/**
 * The process mode (local or remote) as the startup code watches it: the value ModeHolder's
 * switcher sets.
 */
public final class ModeStateTracker {
    public static final AppLiveData<ProcessMode> localState = ModeHolder.modeSubject;

    private ModeStateTracker() {
    }
}
