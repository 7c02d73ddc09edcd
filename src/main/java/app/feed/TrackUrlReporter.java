/*
 * Reports track-URL monitor results as track_ad events carrying the ad id, log extra and monitor
 * extra given at construction.
 */
package app.feed;

import kotlin.jvm.functions.Function2;

public final class TrackUrlReporter implements MusicEditEventTracker {
    public Long adId;
    public String logExtra;
    public String monitorExtra;
    public Function2 callback;

    public TrackUrlReporter(Long l, String str, String str2) {
        this.adId = l;
        this.logExtra = str;
        this.monitorExtra = str2;
        this.callback = null;
    }

    @Override
    public final void trackEvent(String str, String str2, long j) {
        Long l = this.adId;
        // Without an ad id, nothing is sent.
        if (l != null) {
            String ac = String.valueOf(l.longValue());
            if (ac != null) {
                String extra = this.logExtra;
                // The ad id becomes the value text, so 42 is sent as "42". A null log extra is
                // sent as an empty string, and no group id is given.
                AdLogEvent adLogEvent = AdLogEventFactory.create("track_ad", "track_url", ac, extra == null ? "" : extra, null);
                adLogEvent.setMonitorParams(str, str2, j, this.monitorExtra);
                adLogEvent.send();
            }
        }
    }
}
