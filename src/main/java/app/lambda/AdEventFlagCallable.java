package app.lambda;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The fields an ad text-area event carries, shared by AdEventIntCallable and AdEventTextCallable.
 * (The hashtag-click and see-more-click events run as first-commit Y.MultiTaskCallable kinds 1
 * and 2.)
 */
public final class AdEventFlagCallable {
    private AdEventFlagCallable() {
    }

    /**
     * The fields every ad text-area event carries. ad_type and system_origin are left out when
     * the item has no raw ad.
     */
    static Bundle adParams(Aweme aweme) {
        Bundle bundle = new Bundle();
        bundle.putString("group_id", aweme.aid);
        bundle.putInt("aweme_type", aweme.awemeType);
        if (aweme.awemeRawAd != null) {
            if (aweme.awemeRawAd.type != null) {
                bundle.putString("ad_type", aweme.awemeRawAd.type);
            }
            bundle.putInt("system_origin", aweme.awemeRawAd.systemOrigin);
        }
        return bundle;
    }
}
