package app.feed;

/**
 * An account answer that also carries the user's profile basics: nickname and avatar.
 */
public class UserInfoState extends ItemInfo {
    public String nickname;
    public String avatarUrl;

    /** The account's numeric id, the same as uid. */
    public long getUserId() {
        return uid;
    }
}
