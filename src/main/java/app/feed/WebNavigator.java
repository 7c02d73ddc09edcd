/*
 * Moves the ad panel's WebView back or forward. Both calls look up the view each time and do
 * nothing when the LynxSparkView has none.
 */
package app.feed;

import android.webkit.WebView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Handles navigation in a WebView
 */
// 提供广告详情页 WebView 的后退/前进导航功能。
public final class WebNavigator implements NaviBarListener {
    public AdWebPanelView host;

    public WebNavigator(AdWebPanelView host) {
        this.host = host;
    }

    @Override
    public final void goBack() {
        WebView view = ((LynxSparkView) host.findView(R.id.ch5)).getWebView();
        if (view != null) {
            view.goBack();
        }
    }

    @Override
    public final void goForward() {
        WebView view = ((LynxSparkView) host.findView(R.id.ch5)).getWebView();
        if (view != null) {
            view.goForward();
        }
    }
}
