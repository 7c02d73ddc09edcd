package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Creates ad log events: tag (e.g. "draw_ad"), label (e.g. "show"), value (the creative id),
 * log extra and group id; from a raw ad these come from the ad itself.
 */
public final class AdLogEventFactory {
    private AdLogEventFactory() {
    }

    public static AdLogEvent createEvent(String tag, String label, String value, String logExtra, String groupId) {
        return new AdLogEvent(tag, label, value, groupId, logExtra);
    }

    public static AdLogEvent create(String tag, String label, String value, String logExtra, String groupId) {
        return createEvent(tag, label, value, logExtra, groupId);
    }

    public static AdLogEvent createAdEvent(String tag, String label, AwemeRawAd rawAd) {
        if (rawAd == null) {
            return createEvent(tag, label, null, null, null);
        }
        return createEvent(tag, label, rawAd.getCreativeIdString(), rawAd.logExtra,
                rawAd.groupId == null ? null : String.valueOf(rawAd.groupId));
    }

    public static AdLogEvent create(String tag, String label, AwemeRawAd rawAd) {
        return createAdEvent(tag, label, rawAd);
    }

    /** An event to which the caller adds parameters before sending it. */
    public static AdEventBuilder newEvent(String tag, String label, AwemeRawAd rawAd) {
        return AdEventBuilder.create(tag, label, rawAd);
    }
}
