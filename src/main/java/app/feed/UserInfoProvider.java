package app.feed;

/** Where x.getUserInfo takes the user from; GetUserInfoMethodBase makes one for each call. */
public final class UserInfoProvider {
}
