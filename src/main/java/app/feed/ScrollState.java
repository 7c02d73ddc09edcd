package app.feed;

/**
 * Auto-load state of a cell list: the last attached position, where loading stands
 * (LoadStatePending, LoadStateLoading or LoadStateDone) and the config of the next load.
 */
public final class ScrollState {
    public int lastPosition = -1;
    public Object loadState = LoadStatePending.VALUE;
    public AutoLoadConfig autoLoadConfig;
}
