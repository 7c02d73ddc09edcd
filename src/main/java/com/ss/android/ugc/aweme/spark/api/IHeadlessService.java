package com.ss.android.ugc.aweme.spark.api;

import android.app.Activity;

/**
 * Headless机制
 */
public interface IHeadlessService {
    /**
     * The lifecycle calls below take no Activity; this is the only method that supplies one.
     */
    void bindActivity(Activity activity);
    void onCreate();
    void onPause();
    void onDestroy();
    void openUrl(String url);
    boolean isReady();
}
