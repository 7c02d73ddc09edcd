package app.feed;

/** Where x.getAppInfo takes the app's info from; BaseAppInfoMethod makes one for each call. */
public final class AppInfoSource {
}
