/*
 * Builds and loads the ad Lynx page context for a view. createSparkContext makes an AdSparkContext
 * from the stored url and bundle, hands it the view, and gives it the preload path found under the
 * key "lynx_feed". When the view is a LynxSparkContainer, load passes an EmptySparkLifecycle and a
 * WebViewBridgeHook for that container to the existing context before the base load runs.
 */
package app.feed;

import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.spark.AdSparkContext;
import com.ss.android.ugc.aweme.spark.AdSparkUtils;
import com.ss.android.ugc.aweme.spark.IAdSparkUtils;

public final class AdLynxSparkContext extends SearchBarController {

    public AdLynxSparkContext(BridgeContext lynxView, String url, Bundle sparkBundle) {
        super(lynxView, url, null, sparkBundle, 4);
    }

    @Override
    public final void load(String url, Bundle sparkBundle, LynxCallback callback, UriOpenListener interceptor, boolean z) {
        // Both objects go to the context only when the view is a LynxSparkContainer and a context
        // already exists; in every other case only the base load runs.
        if (this.sparkView instanceof LynxSparkContainer) {
            LynxSparkContainer lynxSparkContainer = (LynxSparkContainer) this.sparkView;
            SparkContext sparkContext = this.sparkContext;
            if (sparkContext != null) {
                sparkContext.L(new EmptySparkLifecycle());
                sparkContext.L(new WebViewBridgeHook(lynxSparkContainer));
            }
        }
        super.load(url, sparkBundle, callback, interceptor, z);
    }

    @Override
    public final SparkContext createSparkContext() {
        // A null context from the factory makes this method return null, and no preload path is
        // set.
        AdSparkContext sparkContext = AdSparkUtils.getInstance().createContext(this.url, this.bundle, false);
        if (sparkContext != null) {
            sparkContext.L(BridgeContext.class, this.sparkView);
            IAdSparkUtils sparkUtils = AdSparkUtils.getInstance();
            if (sparkUtils != null) {
                IAdLandPagePreloadService preloadService = AdLandPagePreloadServiceImpl.getInstance();
                // setPreloadPath still runs when the preload service is unavailable, with a null
                // path.
                sparkUtils.setPreloadPath(sparkContext,
                        preloadService != null ? preloadService.getPreloadPathByUrl("lynx_feed") : null);
            }
            return sparkContext;
        }
        return null;
    }

}
