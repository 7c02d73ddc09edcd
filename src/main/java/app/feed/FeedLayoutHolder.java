package app.feed;

/**
 * Shared mutable layout state. LayoutAdjustTask writes it and ScreenFitter reads it.
 */
public final class FeedLayoutHolder {
    public static ExperimentFlags3 state=new ExperimentFlags3((byte) 0);
}
