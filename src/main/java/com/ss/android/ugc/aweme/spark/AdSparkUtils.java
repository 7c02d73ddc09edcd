package com.ss.android.ugc.aweme.spark;

import android.content.Context;
import android.os.Bundle;

import app.feed.ServiceLocator5;

/**
 * The ad Spark utilities registered for IAdSparkUtils: a new AdSparkContext per page, carrying the
 * page URL, the extras of its bundle, and the preload path and channel as page parameters.
 */
public class AdSparkUtils implements IAdSparkUtils {
    /** The registered implementation; null when none is registered. */
    public static IAdSparkUtils getInstance() {
        return (IAdSparkUtils) ServiceLocator5.getService(IAdSparkUtils.class, false);
    }

    @Override
    public AdSparkContext createContext(String url, Bundle extras, boolean preload) {
        AdSparkContext context = new AdSparkContext();
        if (url != null) {
            context.L(url);
        }
        if (extras != null) {
            context.L(extras);
        }
        return context;
    }

    @Override
    public AdSparkContext createContext(Context context, String url, boolean preload) {
        return createContext(url, (Bundle) null, preload);
    }

    @Override
    public void setPreloadPath(AdSparkContext context, String preloadPath) {
        if (preloadPath != null) {
            context.L("preload_path", preloadPath);
        }
    }

    @Override
    public void bindChannel(AdSparkContext context, String channel) {
        if (channel != null) {
            context.L("channel", channel);
        }
    }
}
