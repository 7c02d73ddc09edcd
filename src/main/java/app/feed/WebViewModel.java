package app.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/** The web view a sheet layout shows, created on first use and added to fill the layout. */
public final class WebViewModel {
    public final WebView webView;

    public WebViewModel(ViewGroup parent, Context context) {
        webView = new WebView(context);
        parent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
