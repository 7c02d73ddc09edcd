package app.feed;

import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    /** The views preloaded per bid, newest first; each held softly. */
    public final Map<String, LinkedList<SoftReference<ReusableView>>> bundles = new ConcurrentHashMap<>();
    /** How many views are kept per bid (type 0). */
    public int limit;
    /** A used view is kept alive, so a bid holds at most one preloaded view. */
    public boolean keepAliveWhenUsed;
    /** When set, preloaded views are not prepared. */
    public boolean flag;

    /** 0: views come from the session's factory; 1: a PreloadConfig's kitViewFactory. */
    public int type() {
        return 0;
    }
}
