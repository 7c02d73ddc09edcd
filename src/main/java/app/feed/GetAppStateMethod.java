/*
 * Bridge method that reports whether the app is in the background, read from the activity
 * tracker's shared flag, and replies with an empty message.
 */
package app.feed;

import java.util.Map;

import kotlin.Pair;

public final class GetAppStateMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.getAppState";
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {
        Map result = MapUtils.mapOf(
            new Pair<>("isAppBackground", ActivityTracker.background)
        );

        sendResult(callback, result, "");
    }
}
