/*
 * Applies a result map of level to LoopInterval through PolicyHolder.policy.updateIntervals. A
 * null result is ignored, and nothing is applied while the manager reports a non-null interval
 * override.
 */
package app.feed;

import com.bytedance.geckox.policy.loop.model.LoopInterval;

import java.util.Map;

public final class MapResultCallback implements ResultCallback {

    @Override
    public void onResult(Object o) {
        if (o == null) {
            return;
        }
        if (GeckoManagerHolder.manager.getIntervalOverride() != null) {
            return;
        }
        Map<String, LoopInterval> intervals = (Map) o;
        PolicyHolder.policy.updateIntervals(intervals);
    }
}
