/*
 * Bridge method that cancels a pending request by its track id and replies with whether the
 * registry reported it cancelled, running on the IO thread.
 */
package app.feed;

import kotlin.Pair;

public final class CancelRequestMethod extends BaseBridgeMethod2 {
    public final String methodName = "x.cancelRequest";

    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        boolean cancelled = PendingRequestRegistry.cancelRequest(bridgeParams.getString("requestTrackId"));
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("result", Boolean.valueOf(cancelled));
        // The reply is always a single result boolean with an empty message.
        sendResult(sendResultCallback, MapUtils.mapOf(pairs), "");
    }

    @Override
    public final String getName() {
        return this.methodName;
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
