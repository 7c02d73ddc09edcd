package app.feed;

/** Where x.getAppInfo takes the app's info from; AppInfoMethod2 makes one for each call. */
public final class AppInfoSource {
}
