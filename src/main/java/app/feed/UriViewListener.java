/*
 * Remembers the view attached for a URI and, when a URI loads, registers the host's page-update
 * callbacks with the Spark context of that view's BridgeContext parent; the view-ready, event and
 * error callbacks do nothing.
 */
package app.feed;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.Objects;

public final class UriViewListener extends UriCallbackAdapter {

    public View view;
    public final ContainerPageUpdateCallbacks hostRef;

    public UriViewListener(ContainerPageUpdateCallbacks host) {
        this.hostRef = host;
    }

    @Override
    public void onViewReady(Uri uri, View view2) {
    }

    @Override
    public void onEvent(PageContextResultHolder event) {
    }

    @Override
    public void onViewAttached(Uri uri, View view) {
        // onUriLoad depends on this having run first; before it, view is null and a load registers
        // nothing.
        this.view = view;
    }

    @Override
    public void onUriLoad(Uri uri) {
        View v = this.view;
        if (v != null) {
            ViewParent parent = v.getParent();
            if (parent != null && (parent instanceof BridgeContext)) {
                BridgeContext bridgeContext = (BridgeContext) Objects.requireNonNull(parent);
                if (bridgeContext != null) {
                    SparkContext spark = bridgeContext.sparkContext;
                    if (spark != null) {
                        // Each load registers again, so a page that loads twice calls
                        // registerCallbacks twice.
                        spark.registerCallbacks(hostRef);
                    }
                }
            }
        }
    }

    @Override
    public void onUriError(Uri uri, String errorMsg) {
    }
}
