/*
 * Carries out top bar actions on an AdWebPanelView, reading its web view, its tracker and the
 * panel's page callback. Close and report forward to pageCallback after their own work, so
 * whichever AdWebPageCallback the panel holds records the leave reason or the report log.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.bullet.business.ReportBusiness;
import com.zhiliaoapp.musically.tg.R;

/**
 * Handles user actions like close, back, report, and copy link in ad web pages.
 */
// 处理广告详情页用户的关闭、后退、举报、复制链接操作。
public final class AdWebActionCallback implements AdWebTopBarListener {
    public AdWebPanelView host;
    public Context context;

    public AdWebActionCallback(AdWebPanelView host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClose() {
        // close(false) runs first, and the click is then passed on as the button leave reason.
        host.close(false);
        AdWebPageCallback pageCallback = host.pageCallback;
        if (pageCallback != null) {
            pageCallback.onButtonClick();
        }
    }

    @Override
    public final void goBack() {
        WebView view = ((LynxSparkView) host.findView(R.id.ch5)).getWebView();
        if (view != null) {
            view.goBack();
        }
    }

    @Override
    public final void onReport() {
        Context context = this.context;
        boolean isActivity = context instanceof Activity;
        BaseModel model = null;
        // Reporting needs an Activity. Any other Context returns without doing anything.
        Activity activity = (Activity) (!isActivity ? null : context);
        if (activity == null) {
            return;
        }
        BulletContext bulletContext = ((LynxSparkView) host.findView(R.id.ch5)).getSparkTracker();
        BaseModel baseModel;
        if (bulletContext != null) {
            baseModel = bulletContext.getWebState();
        } else {
            baseModel = null;
        }
        // params is non-null only when the web state is an AdBundleModel. That also means
        // bulletContext was non-null, so the getBusiness call below never sees null.
        OpenPageParams params = (OpenPageParams) (baseModel instanceof AdBundleModel ? baseModel : model);
        if (params != null) {
            String label = params.label;
            if (label == null) {
                // A missing label is sent as an empty string.
                label = "";
            }
            // The report opens only when a ReportBusiness is registered, but the page callback's
            // report runs either way.
            if (bulletContext.getBusiness(ReportBusiness.class) != null) {
                ReportBusiness.report(activity, label);
            }
            AdWebPageCallback pageCallback = host.pageCallback;
            if (pageCallback != null) {
                pageCallback.onReport();
            }
        }
    }

    @Override
    public final void onCopyLink() {
        if (host.isCopyLinkEnabled()) {
            AdWebBridge adWebBridge = AdServiceAccessor.getWebBridge();
            if (adWebBridge != null) {
                AdWebParams params = host.webParams;
                String title;
                // The title comes from webParams.source, then page.url, then an empty string. For
                // example, no params and a page whose url is null give "".
                if (params == null || (title = params.source) == null) {
                    AdWebPage page = host.page;
                    if (page != null) {
                        title = page.url;
                        if (title == null) {
                            title = "";
                        }
                    } else {
                        title = "";
                    }
                }
                adWebBridge.setTitle(title);
            }
        }
    }
}
