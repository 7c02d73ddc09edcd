/*
 * Immutable summary of a user's id, nickname, avatar URL, follow and follower status, and relation
 * type, as built by UserTransferInfoFactory.
 */
package app.feed;

public final class UserTransferInfo {
    public final String uid;

    public final String nickname;

    public final String avatarUrl;

    public final int followStatus;
    public final int followerStatus;

    public final String relationType;

    public UserTransferInfo(String uid, String nickname, String avatarUrl, int followStatus, int followerStatus, String relationType) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.followStatus = followStatus;
        this.followerStatus = followerStatus;
        this.relationType = relationType;
    }
}
