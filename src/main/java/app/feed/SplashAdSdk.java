package app.feed;

import android.app.Activity;
import android.content.Context;

/**
 * The splash ad service as found in the service registry: set up once in the background, then
 * asked to show its splash over the home activity.
 */
public interface SplashAdSdk {
    void initSplashSDK(Context context);

    void showSplashAd(Activity activity, int scene);
}
