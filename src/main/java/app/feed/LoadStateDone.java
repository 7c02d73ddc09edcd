package app.feed;

/** Auto-load state: the loader has been run for this turn; no further load is asked for. */
public final class LoadStateDone {
    public static final LoadStateDone VALUE = new LoadStateDone();

    private LoadStateDone() {
    }
}
