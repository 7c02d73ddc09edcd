package app.lambda;

import android.os.Bundle;

import app.feed.AppLogEventTracker;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Logs an ad text-area event that comes with a count. Index 1 is ad_hashtag_show; the number of
 * hashtags shown is not sent: the name it would go under appears nowhere in the tree.
 */
public final class AdEventIntCallable implements Callable<Object> {
    public final String eventName;
    public final Aweme aweme;
    public final int index;

    public AdEventIntCallable(int count, String eventName, Aweme aweme, int index) {
        this.eventName = eventName;
        this.aweme = aweme;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 1: {
                Bundle bundle = adParams(aweme);
                AppLogEventTracker.logBundle(eventName, bundle);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }

    /**
     * The fields an ad text-area event carries (as the first-commit AdDescClickEvent sends them).
     * ad_type and system_origin are left out when the item has no raw ad.
     */
    private static Bundle adParams(Aweme aweme) {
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
