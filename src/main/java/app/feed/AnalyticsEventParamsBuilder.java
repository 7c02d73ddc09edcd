/*
 * Collects event values in public fields and turns them into an AnalyticsEventParams through
 * toParams. The numbers and most strings are copied as they are, and only three strings get a null
 * check.
 */
package app.feed;

/**
 * Mutable builder. toParams copies every field into a new AnalyticsEventParams, so later changes to the
 * builder don't reach params already built.
 */
public final class AnalyticsEventParamsBuilder {
    /**
     * The -1 and "" defaults match AnalyticsEventParams, so a field never set reads the same in both.
     */
    public String eventName = "";
    public int status = -1;
    public int level = -1;
    public int extra = -1;
    public String deviceModel = "";
    public String payload = "";
    public int priority = -1;
    public int bitrate = -1;
    public int frameCount = -1;
    public String packageName = "";
    public String appVersion = "";
    public long elapsedTime = -1;
    public int sampleRate = -1;
    public String sessionId = "";
    public String userId = "";
    public String networkType = "";
    public String requestId = "";
    public String source = "";
    public String referrer = "";
    public String channel = "";
    public String category = "";
    public String label = "";
    public String tag = "";
    public String message = "";
    public String detail = "";
    public String note = "";
    /**
     * These four start at 0, not -1, and toParams copies them as they are.
     */
    public int pageType;
    public int sceneType;
    public int duration;
    public int count;
    /**
     * Has no default and stays null until set; toParams copies it as it is, null included.
     */
    public String url;
    public int rank = -1;
    public boolean foreground;

    /**
     * Builds a fresh params object on each call. Calling it twice gives two separate objects with
     * equal values.
     */
    public final AnalyticsEventParams toParams() {
        // The byte value is ignored by the constructor.
        AnalyticsEventParams eventParams = new AnalyticsEventParams((byte) 0);
        String str = this.eventName;
        // Only eventName, deviceModel and payload fall back to "" when null. For example,
        // eventName = null produces eventName "" on the result.
        if (str == null) {
            str = "";
        }
        eventParams.eventName = str;
        eventParams.pageType = this.pageType;
        eventParams.sceneType = this.sceneType;
        eventParams.duration = this.duration;
        eventParams.count = this.count;
        eventParams.status = this.status;
        eventParams.url = this.url;
        eventParams.level = this.level;
        eventParams.extra = this.extra;
        String str2 = this.deviceModel;
        if (str2 == null) {
            str2 = "";
        }
        eventParams.deviceModel = str2;
        String str3 = this.payload;
        if (str3 == null) {
            str3 = "";
        }
        eventParams.payload = str3;
        eventParams.priority = this.priority;
        eventParams.bitrate = this.bitrate;
        eventParams.frameCount = this.frameCount;
        // From here on, strings are copied without a null check. Setting packageName to null on
        // the builder therefore gives null on the params, not "".
        eventParams.packageName = this.packageName;
        eventParams.appVersion = this.appVersion;
        eventParams.elapsedTime = this.elapsedTime;
        eventParams.sampleRate = this.sampleRate;
        eventParams.sessionId = this.sessionId;
        eventParams.userId = this.userId;
        eventParams.networkType = this.networkType;
        eventParams.requestId = this.requestId;
        eventParams.referrer = this.referrer;
        eventParams.source = this.source;
        eventParams.channel = this.channel;
        eventParams.tag = this.tag;
        eventParams.category = this.category;
        eventParams.label = this.label;
        eventParams.message = this.message;
        eventParams.detail = this.detail;
        eventParams.foreground = this.foreground;
        eventParams.note = this.note;
        eventParams.rank = this.rank;
        return eventParams;
    }
}
