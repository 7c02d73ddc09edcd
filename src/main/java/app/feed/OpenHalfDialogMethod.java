package app.feed;

import java.util.LinkedHashMap;

/**
 * Bridge method x.openHalfDialog: opens the native half panel the parameters describe, as the
 * "openHalfDialog" action of x.openLynxAsync does, and answers once the panel is ready.
 */
public final class OpenHalfDialogMethod extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, final MapListener callback, BridgeRuntime runtime) {
        PanelOpenHandler.openPanel(params, new PanelLifecycleCallback() {
            @Override
            public void onReady(MediaPlayerHandle panel) {
                BaseBridgeMethod2.sendResult(callback, new LinkedHashMap<>(), "");
            }
        });
    }

    @Override
    public String getName() {
        return "x.openHalfDialog";
    }
}
