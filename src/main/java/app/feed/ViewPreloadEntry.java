package app.feed;

/**
 * How a container view was preloaded for a url: its preload state (1 = loaded) and whether a
 * failed load is reported, in which case SparkFragment does not take a failed view.
 */
public class ViewPreloadEntry {
    public boolean reportEnabled;
    private int state;

    public int getState() {
        return state;
    }
}
