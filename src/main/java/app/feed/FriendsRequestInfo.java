package app.feed;

/**
 * The friend-requests part of the invite-friends list (InviteFriendsModel.friendsInfo). It is a
 * row type of its own: ContactViewHolderRegistry gives it its own holder factory.
 * Defines no equals, so both checks reduce to identity.
 */
public final class FriendsRequestInfo implements ItemComparable {
    @Override
    public boolean isSameItem(ItemComparable other) {
        return this.equals(other);
    }

    @Override
    public boolean isContentSame(ItemComparable other) {
        return this == other;
    }
}
