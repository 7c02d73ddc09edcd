package app.feed;

/** A count of requests still pending; ActionBindingHandler case 274 clears it. */
public final class PendingState {
    public int pendingCount;
}
