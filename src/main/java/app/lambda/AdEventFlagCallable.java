package app.lambda;

import android.os.Bundle;

import app.feed.EventTracker3;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Logs an ad text-area event that carries whether the description was expanded. Indexes 1
 * (ad_hashtag_click) and 2 (ad_see_more_click) log alike, under the event name given.
 */
public final class AdEventFlagCallable implements Callable<Object> {
    public final Aweme aweme;
    public final boolean expanded;
    public final String eventName;
    public final int index;

    public AdEventFlagCallable(Aweme aweme, boolean expanded, String eventName, int index) {
        this.aweme = aweme;
        this.expanded = expanded;
        this.eventName = eventName;
        this.index = index;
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

    @Override
    public Object call() {
        switch (index) {
            case 1:
            case 2: {
                Bundle bundle = adParams(aweme);
                bundle.putString("is_expand", expanded ? "1" : "0");
                EventTracker3.logBundle(eventName, bundle);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
