/*
 * Answers x.openProperLoginPanel on the main thread by starting a login with enter_from and
 * enter_method from the params, each empty when absent. It replies success at once, without
 * waiting for the login.
 */
package app.feed;

import com.ss.android.ugc.aweme.account_api.ILoginPanelService;
import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class OpenProperLoginPanelMethod extends BaseBridgeMethod2 {
    public final String name = "x.openProperLoginPanel";

    @Override
    public ThreadType getThreadType() {
        return ThreadType.MAIN;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        // These two reads discard their results. The values actually used are read again in the
        // pairs below.
        ParamUtils.getString(bridgeParams, "enter_from", "");
        ParamUtils.getString(bridgeParams, "enter_method", "");
        ILoginPanelService loginPanelManager = LoginPanelManager.getInstance();
        loginPanelManager.loginWithParams(MapUtils.fromPairs(new Pair[]{
                new Pair<>("enter_from", ParamUtils.getString(bridgeParams, "enter_from", "")),
                new Pair<>("enter_method", ParamUtils.getString(bridgeParams, "enter_method", ""))}));
        sendResult(resultCallback, new LinkedHashMap(), "");
    }
}
