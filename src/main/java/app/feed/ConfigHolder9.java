package app.feed;

public final class ConfigHolder9 {
    /**
     * Casts the shared holder instance and fails if it isn't a ReaskState.
     */
    public static ReaskState getReaskState() {
        // The holder makes the state for the current user on refresh, as FeatureProvider reads
        // its holder.
        SessionHolder holder = ReaskState.holder;
        holder.refresh();
        return (ReaskState) holder.session;
    }
}
