package app.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.hybrid.spark.page.SparkActivity;

import java.util.LinkedHashMap;

/**
 * Bridge method x.showLoading: shows the loading view (the counterpart of x.hideLoading) on a Spark activity or on a
 * registered container's parent.
 */
public final class ShowLoadingMethod extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, final MapListener callback, BridgeRuntime bridgeScope) {
        Activity activity = ActivityResolver.getActivity(bridgeHost == null ? null : bridgeHost.getValue(Context.class));
        TokenProvider tokenProvider = bridgeHost == null ? null : bridgeHost.getValue(TokenProvider.class);
        String tmp;
        // The token is "" when the provider or its token is missing, so the registry lookup gets a
        // non-null key.
        String token = (tmp = tokenProvider == null ? null : tokenProvider.getToken()) == null ? "" : tmp;

        if (activity instanceof SparkActivity) {
            if (!activity.isFinishing()) {
                BridgeContext bridgeContext = ((SparkActivity) activity).LFI.L;
                if (bridgeContext != null) {
                    bridgeContext.setLoadingVisible(true);
                }
            }
            // Sent even when the activity is finishing and nothing was changed.
            BaseBridgeMethod2.sendResult(callback, new LinkedHashMap(), "");
        } else if (EntryRegistry.getEntry(token) != null) {
            // the loading view is the parent of the container view
            HybridContainer container = bridgeHost == null ? null : bridgeHost.getValue(HybridContainer.class);
            View containerView = container == null ? null : container.getContainerView();
            ViewParent parent = containerView == null ? null : containerView.getParent();

            BridgeContext b = (BridgeContext) (parent instanceof BridgeContext ? parent : null);
            if (b != null) {
                b.setLoadingVisible(true);
            }
            BaseBridgeMethod2.sendResult(callback, new LinkedHashMap(), "");
        }
    }

    @Override
    public String getName() {
        return "x.showLoading";
    }
}
