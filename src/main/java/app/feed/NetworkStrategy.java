package app.feed;

/**
 * The runtime records of type "network" (the network state while recording), and the follow
 * requests' records (follow_user, unfollow_user) that FollowStateStore and FollowUserCallback make.
 */
public final class NetworkStrategy extends RecordListStrategy {
    public NetworkStrategy() {
        super("network");
    }

    @Override
    public boolean accepts(String type) {
        return super.accepts(type) || "follow_user".equals(type) || "unfollow_user".equals(type);
    }
}
