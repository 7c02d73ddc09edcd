/*
 * Holds friend-request info and invite-request info as a single value. equals, hashCode and
 * toString all derive from one two-element array of the two fields.
 */
package app.feed;

import java.util.Objects;

public final class InviteFriendsModel {

    public final FriendsRequestInfo friendsInfo;

    public final InviteRequestInfo inviteInfo;

    public InviteFriendsModel(FriendsRequestInfo friendsInfo, InviteRequestInfo inviteInfo) {

        this.friendsInfo = friendsInfo;
        this.inviteInfo = inviteInfo;
    }

    /**
     * friendsInfo comes first, so toString prints it before inviteInfo, and equals compares the
     * fields pairwise in this order.
     */
    private Object[] toValues() {
        return new Object[]{this.friendsInfo, this.inviteInfo};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof InviteFriendsModel) {

            return FormatUtils.arrayEquals(((InviteFriendsModel) other).toValues(), toValues());
        }

        return false;
    }

    @Override
    public final int hashCode() {

        return Objects.hash(toValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("InviteFriendsModel:%s,%s", toValues());
    }
}
