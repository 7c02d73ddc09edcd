package app.feed;

import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp;

public final class IsMarketplaceEnableMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.isMarketplaceEnable";
    }

    @Override
    public void handle(BridgeParams bridgeParams, ResultCallback resultCallback, BridgeScope bridgeScope) {
        IdentifyMarketplaceExp.INSTANCE.checkEnable(new CallbackAdapter(resultCallback, 4), null);
    }
}
