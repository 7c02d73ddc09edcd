/*
 * Accumulates speed sums and sample counts in report.speed, and TrafficSpeedModel divides each sum
 * by its count to get an average. Any non-zero snapshot duration is summed as a download sample.
 * Feed API requests, picked out by URL substrings or the two URL helpers, add a
 * kilobytes-per-second sample.
 */
package app.feed;

/**
 * 速度收集器
 */
public final class SpeedCollector implements TrafficListener {

    @Override
    public final void onTrafficUpdate(TrafficSnapshot snapshot, TrafficReport report) {
        TrafficSpeedModel speed = report.speed;

        String mUrl = snapshot.url;
        float duration = snapshot.duration;
        long flowTraffic = snapshot.traffic;

        if (duration != 0.0f) {
            speed.downloadSpeed += duration;
            speed.downloadCount++;
        }

        // By precedence, flowTraffic != 0 guards only the parenthesised checks. isFypUrl alone
        // also enters the block even when flowTraffic is 0; there the inner zero test skips the
        // sample, but refresh still runs.
        if (flowTraffic != 0 && (TextSearch.contains((CharSequence) mUrl, (CharSequence) "/aweme/v1/feed/", false) || TextSearch.contains((CharSequence) mUrl, (CharSequence) "/lite/v2/feed/fyp/", false) || TextSearch.contains((CharSequence) mUrl, (CharSequence) "/lite/v2/following/feed/", false) || TextSearch.contains((CharSequence) mUrl, (CharSequence) "/aweme/v2/follow/feed/", false) || FeedNetworkChecks.isFeedInitialUrl(mUrl)) || FollowFeedUrlMatcher.isFypUrl(mUrl)) {
            float traffic = (((float) (snapshot.sendBytes + snapshot.receiveBytes)) / 1024.0f);
            // snapshot.traffic is divided as milliseconds into seconds. For example, 51200 bytes
            // over 2000 gives 50 KB / 2 s, so 25 is added to feedApiSpeed.
            float duration2 = ((float) flowTraffic) / 1000.0f;
            if (duration2 != 0.0f) {
                speed.feedApiSpeed += traffic / duration2;
                speed.feedApiCount++;
            }
            speed.refresh();
        }
    }
}
