package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Plain stand-in for the ad SDK's landing-type check of an ad web panel: no ad SDK is part of this
 * build, so no ad is recognised as a landing or homepage-landing ad and no landing events are sent.
 */
public final class AdTypeChecker {
    public static final AdTypeChecker INSTANCE = new AdTypeChecker();

    public boolean isLandingAd(AwemeRawAd ad) {
        return false;
    }

    public boolean isHomepageLandingAd(AwemeRawAd ad) {
        return false;
    }

    private AdTypeChecker() {
    }
}
