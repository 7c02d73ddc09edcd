/*
 * Holds one follow retry: the target uid, creation time, request parameters, event label, attempt
 * count, local-origin flag and launch state. isDue decides whether FollowQueue may send it now.
 */
package app.feed;

import java.util.Map;

public final class FollowRecord {
    public final String eventLabel;
    public final boolean fromLocal;
    public int launchState;
    public final Map<String, String> params;
    public final long timestamp;
    public int times;
    public final String uid;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public FollowRecord(String uid, long timestamp, Map<String, String> params, String eventLabel, int times, boolean fromLocal, int launchState, int defaultsMask) {
        // Example: a mask of 24 (bits 8 and 16) takes the label from
        // EnterFromUtils.mapFromToName(params) and starts times at 0. uid, timestamp and params
        // are always used as given.
        String resolvedLabel = (defaultsMask & 8) != 0 ? EnterFromUtils.mapFromToName(params) : eventLabel;
        int resolvedTimes = (defaultsMask & 16) != 0 ? 0 : times;
        boolean resolvedFromLocal = (defaultsMask & 32) != 0 ? false : fromLocal;
        int resolvedLaunchState = (defaultsMask & 64) != 0 ? 0 : launchState;
        this.uid = uid;
        this.timestamp = timestamp;
        this.params = params;
        this.eventLabel = resolvedLabel;
        this.times = resolvedTimes;
        this.fromLocal = resolvedFromLocal;
        this.launchState = resolvedLaunchState;
    }

    public final boolean hasLaunched() {
        return this.launchState == 2;
    }

    public final boolean isDue(FollowConfig followConfig) {
        // Records older than maxAgeMillis are never due. Otherwise a launched record (launchState
        // 2) is due only while times is below maxTimes, and a record in any other launch state is
        // due whatever its times value.
        return (!hasLaunched() || this.times < followConfig.maxTimes) && System.currentTimeMillis() - this.timestamp <= followConfig.maxAgeMillis;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{uid=");
        sb.append(this.uid);
        sb.append(" times=");
        sb.append(this.times);
        sb.append(" hasLaunched=");
        sb.append(this.launchState);
        sb.append('}');
        return sb.toString();
    }
}
