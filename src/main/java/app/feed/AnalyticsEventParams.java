/*
 * Holds one analytics event's values as public fields, and AnalyticsEventParamsBuilder.toParams
 * creates and fills each instance. Most numbers start at -1 and most text starts at "". The
 * exceptions are pageType, sceneType, duration, count and the two booleans, which start at 0 or
 * false, and url, which starts null.
 */
package app.feed;

/**
 * Plain field holder filled by AnalyticsEventParamsBuilder.toParams, with defaults that mirror the
 * builder's.
 */
public final class AnalyticsEventParams {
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
    public String referrer = "";
    public String source = "";
    public String channel = "";
    public String tag = "";
    public String category = "";
    public String label = "";
    public String message = "";
    public String detail = "";
    public String note = "";
    public int pageType;
    public int sceneType;
    public int duration;
    public int count;
    public String url;
    public int rank = -1;
    public boolean foreground;
    /**
     * toParams sets neither loading nor errorMessage, so params built there keep false and "" for
     * these two.
     */
    public boolean loading;
    public String errorMessage = "";

    /**
     * The byte argument is ignored; toParams passes (byte) 0.
     */
    public AnalyticsEventParams(byte b) {
    }
}
