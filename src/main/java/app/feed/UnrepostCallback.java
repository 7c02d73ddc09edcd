package app.feed;

import java.util.LinkedHashMap;

/**
 * Bridge side of "unrepost": the repost service shows the panel when it goes on to delete the
 * repost (success, code 1) and hides it when the user backs out of the confirmation (code 0).
 */
public final class UnrepostCallback implements RecCardPanelListener {
    public MapListener callback;

    public UnrepostCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onShowPanel() {
        BaseBridgeMethod2.sendResult(this.callback, new LinkedHashMap<>(), "");
    }

    @Override
    public final void onHidePanel() {
        BaseBridgeMethod2.sendResponse(this.callback, 0, "cancel", new LinkedHashMap<>());
    }
}
