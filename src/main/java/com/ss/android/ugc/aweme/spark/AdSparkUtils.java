package com.ss.android.ugc.aweme.spark;

import android.content.Context;
import android.os.Bundle;

import app.feed.ServiceManager;

/**
 * The ad Spark utilities registered for IAdSparkUtils: a new AdSparkContext per page, carrying the
 * page URL, the extras of its bundle, and the preload path and channel as page parameters.
 */
public class AdSparkUtils implements IAdSparkUtils {
    /** The registered implementation, through the app's service manager (its static registry holds this class). */
    public static IAdSparkUtils getInstance() {
        return ServiceManager.getInstance().getService(IAdSparkUtils.class);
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
