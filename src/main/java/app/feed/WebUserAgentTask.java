/*
 * Background task that reads the platform's default WebView user agent. When it is non-empty, the
 * task keeps it in UserAgentHolder and saves it in the SDK store under WEB_UA_KEY.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

public final class WebUserAgentTask extends BackgroundTask {
    public Context context;

    public WebUserAgentTask(Context ctx) {
        this.context = ctx;
    }

    @Override
    public final void initUserAgent() {
        String ua = WebSettings.getDefaultUserAgent(this.context);
        if (!TextUtils.isEmpty(ua)) {
            UserAgentHolder.userAgent = ua;
            SdkContext.getInstance().store.putString("WEB_UA_KEY", UserAgentHolder.userAgent);
        }
    }
}
