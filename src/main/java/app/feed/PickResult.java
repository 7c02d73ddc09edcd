package app.feed;

/**
 * What a picker hands back (AnchorLoadCallback 17): the picked value, passed on to the caller's
 * callback, and the target it was picked for, which is reported.
 */
public final class PickResult {
    public final Object payload;
    public final String target;

    public PickResult(Object payload, String target) {
        this.payload = payload;
        this.target = target;
    }
}
