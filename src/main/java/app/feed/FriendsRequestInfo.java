package app.feed;

/**
 * The friend-requests part of the invite-friends list (InviteFriendsModel.friendsInfo). It is a
 * row type of its own: ContactViewHolderRegistry gives it its own holder factory.
 */
public final class FriendsRequestInfo {
}
