package X;

/**
 * The auth handler set on a WebView monitor config (WebViewMonitorHelper.Config.jsAuthHandler),
 * whose config also requires JS bridge auth. The monitor library that would consult it is only a
 * stand-in here (stubs/), so nothing calls into it.
 */
public final class MonitorJsAuthHandler {
}
