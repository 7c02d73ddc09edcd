package app.feed;

import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.hybrid.ui.WebShareInfoBusiness;

/**
 * When attached, finds the cached container for the Spark context's session. If that container's
 * view is a JsCallView, the binder registers the holder's share bridge on it once. Afterwards it
 * marks the holder as registered.
 */
public final class ShareButtonBinder extends SelfTypedHolder {
    public ShareBarViewHolder holder;
    public SparkContext sparkContext;

    @Override
    public final void onAttach(HybridContainer response) {
        super.onAttach(response);
        HybridContainer container = HybridContainerCache.findCached(this.sparkContext.sessionKey);
        if (container != null) {
            View containerView = container.getContainerView();
            if (containerView != null && (containerView instanceof JsCallView)) {
                JsCallView webView = (JsCallView) containerView;
                // Register the share bridge only once per holder
                if (!(webView == null || this.holder.registered)) {
                    WebShareInfoBusiness shareBusiness = this.holder.shareBusiness;
                    if (shareBusiness != null) {
                        shareBusiness.registerJsCall(webView);
                    }
                    this.holder.registered = true;
                }
            }
        }
    }

    public ShareButtonBinder(ShareBarViewHolder holder, SparkContext sparkContext) {
        super();
        this.holder = holder;
        this.sparkContext = sparkContext;
    }
}
