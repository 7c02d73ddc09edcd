package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Plain stand-in for the ad SDK's button label helper: without the SDK's own labels, the button
 * shows the text the ad itself carries (null when it carries none).
 */
public final class AdButtonTextHelper {
    private AdButtonTextHelper() {
    }

    public static String getButtonText(Context context, Aweme aweme, boolean flag) {
        AwemeRawAd ad = aweme != null ? aweme.awemeRawAd : null;
        return ad != null ? ad.buttonText : null;
    }
}
