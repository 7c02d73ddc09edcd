package common;

/**
 * Plain stand-in for the settings-server value that picks the friends entry's suggestion layout:
 * its key appears nowhere in the tree, so the state keeps its absent value (mode 0, the default
 * layout).
 */
public final class AppSettings2 {
    public static final State state = new State();

    private AppSettings2() {
    }

    public static final class State {
        public final Suggestion suggestion = new Suggestion();
    }

    public static final class Suggestion {
        public int mode;
    }
}
