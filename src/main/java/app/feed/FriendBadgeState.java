package app.feed;

/** Whether the friends tab shows its badge. */
public final class FriendBadgeState {
    public final boolean shown;

    public FriendBadgeState(boolean shown) {
        this.shown = shown;
    }
}
