/*
 * Answers x.isDMRecommendEnabled on the IO thread with a single-entry map {value: flag}. The flag
 * is the enable_dmp_suggest AB boolean, which defaults to false.
 */
package app.feed;

import kotlin.Pair;

public final class IsDmRecommendEnabledMethod extends BaseBridgeMethod2 {
    public final String name = "x.isDMRecommendEnabled";

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        ABTestManager.getInstance();
        Boolean value = ABTestManager.getBoolean(true, "enable_dmp_suggest", false);
        sendResult(resultCallback, MapUtils.fromPairs(new Pair[]{new Pair<>("value", value)}), "");
    }
}
