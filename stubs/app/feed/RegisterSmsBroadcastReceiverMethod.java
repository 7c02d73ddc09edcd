package app.feed;

import java.util.LinkedHashMap;

/**
 * Plain stand-in for the bridge method x.registerSmsBroadcastReceiver, which listens for the verification code SMS through the Play services SMS retriever: that service is not in this build, so every call is answered with a failure (code 0) and the user types the code.
 */
public final class RegisterSmsBroadcastReceiverMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.registerSmsBroadcastReceiver";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
