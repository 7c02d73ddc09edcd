/*
 * Builds an ad Spark page controller. The constructor looks up a preload path for "lynx_feed" and
 * a ViewHolderProvider service from the context the superclass set up. createSparkContext makes an
 * ad Spark context that carries the bridge context and is bound to that preload channel. loadPage
 * copies the launch bundle's entries into the context as parameters, then hands the load to the
 * superclass.
 */
package app.feed;

import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.spark.AdSparkContext;
import com.ss.android.ugc.aweme.spark.AdSparkUtils;
import com.ss.android.ugc.aweme.spark.IAdSparkUtils;

import java.util.List;

public final class AdLynxSparkFragment extends SearchBarController {
    /**
     * Preload path from the ad land-page preload service, or null when that service is absent;
     * createSparkContext binds it to each context it creates.
     */
    public String preloadChannel;
    public final ViewHolderProvider pageService;

    public AdLynxSparkFragment(BridgeContext bridgeContext, String url, Bundle configuration) {
        super(bridgeContext, url, null, configuration, 4);
        IAdLandPagePreloadService service = AdLandPagePreloadServiceImpl.getService();
        this.preloadChannel = service != null ? service.getPreloadPathByUrl("lynx_feed") : null;
        PageContext pageContext = this.sparkContext;
        // Stays null when the superclass left no spark context, so users of pageService must check
        // it.
        this.pageService = pageContext != null ? pageContext.getService(ViewHolderProvider.class) : null;
    }

    @Override
    public final SparkContext createSparkContext() {
        // Returns null when the ad Spark utilities or the created context are missing; only a
        // non-null context is returned.
        SparkContext sparkContext = null;
        IAdSparkUtils sparkUtils = AdSparkUtils.getInstance();
        if (sparkUtils != null) {
            AdSparkContext context = sparkUtils.createContext(null, this.url, false);
            if (context != null) {
                // The bridge context is stored keyed by its class.
                context.put(BridgeContext.class, this.bridgeContext);
                IAdSparkUtils sparkUtils1 = AdSparkUtils.getInstance();
                if (sparkUtils1 != null) {
                    sparkUtils1.bindChannel(context, this.preloadChannel);
                }
                sparkContext = context;
            }
        }
        return sparkContext;
    }

    @Override
    public final void loadPage(String str, Bundle bundle, LynxCallback lynxCallback, UriOpenListener uriOpenListener, boolean initiateLoad) {
        SparkContext context = this.sparkContext;
        // With no context or no bundle nothing is copied, but the superclass load below still
        // runs.
        if (!(context == null || bundle == null)) {
            for (String key : bundle.keySet()) {
                // The "url" entry is never copied as a parameter.
                if (!"url".equals(key)) {
                    Object obj = bundle.get(key);
                    // Longs are passed as decimal strings (42L becomes "42"), while Boolean,
                    // Double, Integer and String keep their types. Lists are joined into one
                    // string, and values of any other type, including null, are dropped.
                    if (obj instanceof Long) {
                        context.putParam(key, obj.toString());
                    } else if (obj instanceof Boolean) {
                        context.putParam(key, ((Boolean) obj).booleanValue());
                    } else if (obj instanceof Double) {
                        context.putParam(key, ((Double) obj).doubleValue());
                    } else if (obj instanceof Integer) {
                        context.putParam(key, ((Number) obj).intValue());
                    } else if (obj instanceof String) {
                        context.putParam(key, (String) obj);
                    } else if (obj instanceof List) {
                        context.putParam(key, CollectionReadUtils.joinToString((List) obj, null, null, null, 0, null, null, 63));
                    }
                }
            }
        }
        // Runs after the copy, so the parameters are already in the context when the page loads.
        super.loadPage(str, bundle, lynxCallback, uriOpenListener, initiateLoad);
    }
}
