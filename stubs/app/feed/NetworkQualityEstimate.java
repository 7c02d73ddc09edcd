package app.feed;

/**
 * Plain stand-in for the network SDK's network quality estimate: the SDK's estimator is not part
 * of this project, so no estimate is ever made. getInstance answers a reading with no level
 * (0, outside 1 to 4), which NetworkSampleTask reports as "unknown".
 */
public final class NetworkQualityEstimate {
    public int code;
    public int level;

    public static NetworkQualityEstimate getInstance() {
        return new NetworkQualityEstimate();
    }
}
