package app.feed;

/** Where x.getUserInfo takes the user from; UserInfoMethod2 makes one for each call. */
public final class UserInfoProvider {
}
