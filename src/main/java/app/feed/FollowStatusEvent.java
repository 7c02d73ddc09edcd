package app.feed;

/**
 * Builds the item update that spreads a user's new follow status to every list showing that
 * user's items.
 */
public final class FollowStatusEvent {
    public final AwemeUpdate params = new AwemeUpdate();

    public AwemeUpdate build() {
        return params;
    }
}
