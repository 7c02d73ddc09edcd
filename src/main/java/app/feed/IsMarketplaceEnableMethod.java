/*
 * Answers x.isMarketplaceEnable by requesting the marketplace experiment status. The adapter
 * wrapped around resultCallback receives that status, and handle sends nothing itself.
 */
package app.feed;

import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp;

public final class IsMarketplaceEnableMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.isMarketplaceEnable";
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        IdentifyMarketplaceExp.INSTANCE.requestStatus(new CallbackAdapter(resultCallback, 4), null);
    }
}
