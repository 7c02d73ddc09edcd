package app.feed;

import android.webkit.WebView;

/**
 * Plain stand-in for the hybrid monitor SDK's web container reporter, which records a container's
 * load errors and timing points under its container id: that SDK is not in this build, so
 * nothing is recorded or sent.
 */
public final class WebContainerMonitorReporter {
    private WebContainerMonitorReporter() {
    }

    public static void reportError(WebView view, String containerId, ErrorPayload error) {
    }

    public static void recordTiming(String containerId, String key, long timestamp) {
    }
}
