package app.feed;

/** Auto-load state: a load is under way; the list may still ask for the next one. */
public final class LoadStateLoading {
    public static final LoadStateLoading VALUE = new LoadStateLoading();

    private LoadStateLoading() {
    }
}
