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

    /** The home activity is gone: onCreate is the call that releases the bound activity and its listener. */
    default void onMainDestroy() {
        onCreate();
    }
    void openUrl(String url);
    boolean isReady();
}
