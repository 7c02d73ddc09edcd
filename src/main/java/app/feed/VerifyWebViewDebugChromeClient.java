/*
 * Console-message hook that only defers to WebChromeClient's default; VerifyWebView attaches it
 * when DebugLog reports debug.
 */
package app.feed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class VerifyWebViewDebugChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }
}
