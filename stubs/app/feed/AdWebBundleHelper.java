package app.feed;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad SDK's landing-page extras: the entries the SDK puts into an ad web
 * page's bundle are not known here, so the bundle is left as it is.
 */
public final class AdWebBundleHelper {

    private AdWebBundleHelper() {
    }

    public static void fillIntentBasic(Bundle bundle, Aweme aweme, Activity activity) {
    }

    public static void fillIntentCommercialized(Bundle bundle, Aweme aweme, Activity activity) {
    }

    public static void fillIntentTrack(Bundle bundle, Aweme aweme, Activity activity) {
    }

    public static void fillIntentExtra(Bundle bundle, Aweme aweme, Activity activity) {
    }
}
