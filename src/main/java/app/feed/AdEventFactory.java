package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/** Creates ad events to be completed by the caller and sent. */
public final class AdEventFactory {
    private AdEventFactory() {
    }

    /** An event about the raw ad: its value, log extra and group id come from the ad. */
    public static AdEvent create(String tag, String label, AwemeRawAd rawAd) {
        AdEvent event = new AdEvent(label, System.currentTimeMillis(), null);
        event.adId = tag;
        event.eventType = label;
        event.putObject(rawAd);
        return event;
    }

    public static AdEvent create(String tag, String label, String value, String logExtra, String groupId) {
        AdEvent event = new AdEvent(label, System.currentTimeMillis(), null);
        event.adId = tag;
        event.eventType = label;
        event.value = value;
        event.logExtra = logExtra;
        event.groupId = groupId;
        return event;
    }
}
