package app.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * The page that shows an ad's web page inside a feed page: its view is a WebView loading the ad's
 * web url. WebNavigationHandler drives it from the nav bar (back through the web history, or a
 * refresh of the page's feed list).
 */
public class AdWebFragment extends ParamsHolder {
    public WebView webView;
    public AwemeRawAd rawAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        String url = rawAd == null ? null : rawAd.webUrl;
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
