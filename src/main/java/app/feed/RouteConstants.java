package app.feed;

/**
 * Names shared by the deep link router: the host of in-app web page links, and the intent extras
 * that carry the link and mark it as opened by the app itself.
 */
public final class RouteConstants {
    public static final String WEBVIEW_HOST = "webview";
    /** Read by the deep link activity as "is_from_self". */
    public static final String EXTRA_DEEP_LINK_FLAG = "is_from_self";
    public static final String EXTRA_OPEN_URL = "open_url";
    /** Prepended to an snssdk scheme to give the intent action of the app that owns it. */
    public static final String ACTION_PREFIX = "com.ss.android.sdk.";
}
