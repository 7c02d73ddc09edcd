package app.feed;

/** The current user as x.getUserInfo reports it. */
public class UserInfoModel {
    public String uid;
    public String secUid;
    public String uniqueId;
    public String nickname;
    /** The avatar thumb url, or the first large avatar url when there is no thumb. */
    public String avatar;
    public boolean verified;
}
