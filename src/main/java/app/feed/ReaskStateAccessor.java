package app.feed;

public final class ReaskStateAccessor {
    public static ReaskState getReaskState() {
        // The holder's session object must be a ReaskState, otherwise the cast throws.
        return (ReaskState) ReaskState.holder.session;
    }
}
