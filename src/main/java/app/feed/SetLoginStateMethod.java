package app.feed;

import java.util.LinkedHashMap;

/**
 * Bridge method x.setLoginState, which would let a page change the app's signed-in state: sign-in is answered only by the account service, so the page cannot change it and every call is answered with a failure (code 0).
 */
public final class SetLoginStateMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.setLoginState";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
