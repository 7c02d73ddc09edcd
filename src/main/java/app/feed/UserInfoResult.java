package app.feed;

/** The answer of x.getUserInfo: whether someone is logged in (null when unknown) and who. */
public class UserInfoResult {
    public Boolean loggedIn;
    /** The current user, null when there is none. */
    public UserInfoModel userInfo;
}
