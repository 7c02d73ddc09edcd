package com.ss.android.ugc.aweme.spark;

import android.content.Context;
import android.os.Bundle;

/**
 * Builds the Spark contexts of ad pages and fills in what the ad page reads from them.
 */
public interface IAdSparkUtils {
    AdSparkContext createContext(String url, Bundle extras, boolean preload);

    AdSparkContext createContext(Context context, String url, boolean preload);

    void setPreloadPath(AdSparkContext context, String preloadPath);

    void bindChannel(AdSparkContext context, String channel);

    /** Opens url as an ad Spark page, with extras as its page params and channel bound when given. */
    default void open(Context context, String url, Bundle extras, String channel, boolean preload) {
        AdSparkContext sparkContext = createContext(url, extras, preload);
        bindChannel(sparkContext, channel);
        app.feed.SparkRouter.route(context, sparkContext).open();
    }
}
