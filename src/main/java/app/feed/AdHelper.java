package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import android.text.TextUtils;

/** Questions about ad items: the checks of AwemeAdChecker, and a few more. */
public final class AdHelper extends AwemeAdChecker {
    private AdHelper() {
    }

    /** Whether the ad has an open URL (deep link) that something on the device handles. */
    public static boolean canOpenAd(Aweme aweme) {
        return canHandleOpenUrl(aweme);
    }

    /** The background colour of the ad's comment card: its learn-more colour. */
    public static String getBackgroundColor(Aweme aweme) {
        return getLearnMoreBgColor(aweme);
    }

    public static boolean hasClickTrack(Aweme aweme) {
        return isAd(aweme) && aweme.awemeRawAd != null && aweme.awemeRawAd.clickTrackUrlList != null;
    }

    /** An ad that leads somewhere when clicked: a web page or an open URL. */
    public static boolean isClickableAd(Aweme aweme) {
        return isAd(aweme) && aweme.awemeRawAd != null
                && (!TextUtils.isEmpty(aweme.awemeRawAd.webUrl) || !TextUtils.isEmpty(aweme.awemeRawAd.openUrl));
    }

    /** An ad with an action card but no web page. */
    public static boolean isCardAdWithoutUrl(Aweme aweme) {
        return isAd(aweme) && getAdActionInfo(aweme) != null && TextUtils.isEmpty(aweme.awemeRawAd.webUrl);
    }
}
