package app.feed;

/**
 * The invite part of the invite-friends list (InviteFriendsModel.inviteInfo). It is a row type of
 * its own: ContactViewHolderRegistry gives it its own holder factory.
 */
public final class InviteRequestInfo {
}
