package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Opens what an ad item links to, on a click on the item.
 */
public final class UrlLauncher {
    /** Opens the ad of aweme through the ad service; source tells where the click came from. */
    public static void launch(Context context, Aweme aweme, int source) {
        CommercializeAdServiceImpl.getService().openAd(context, aweme, source);
    }
}
