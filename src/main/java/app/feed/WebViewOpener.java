package app.feed;

import android.content.Context;
import android.net.Uri;

public final class WebViewOpener implements UrlOpener {
    public Context context;

    public WebViewOpener(Context context) {
        this.context = context;
    }

    @Override
    public final void open(String url) {
        // URLs already under the webview route pass through unchanged. Anything else is wrapped as
        // the url query parameter, which Uri.Builder encodes. url must not be null.
        if (!url.startsWith("aweme://webview/")) {
            Uri.Builder builder = Uri.parse("aweme://webview").buildUpon();
            builder.appendQueryParameter("url", url);
            AppRouter.INSTANCE.open(this.context, builder.toString(), null, null);
            return;
        }
        AppRouter.INSTANCE.open(this.context, url, null, null);
    }
}
