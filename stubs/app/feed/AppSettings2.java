package app.feed;

/**
 * Plain stand-in for the settings-server value ClearModePopupGate.isFeatureDisabled reads: its key
 * appears nowhere in the tree, so the state keeps its absent value (off, the feature disabled).
 */
public final class AppSettings2 {
    public static final State state = new State();

    private AppSettings2() {
    }

    public static final class State {
        public boolean enabled;
    }
}
