package app.feed;

import java.util.LinkedHashMap;

/**
 * Bridge method x.halfPanelAnimator, which would animate the half panel a page sits in: the panels in this build have no animator a page can drive, so every call is answered with a failure (code 0) and the panel stays as it is.
 */
public final class HalfPanelAnimatorMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "x.halfPanelAnimator";
    }

    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
        BaseBridgeMethod2.sendResponse(callback, 0, "not supported", new LinkedHashMap<>());
    }
}
