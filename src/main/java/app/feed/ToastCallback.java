package app.feed;

import java.util.LinkedHashMap;

/**
 * Answers the x.showToast caller: code 1 when shown, 0 with the reason otherwise.
 */
public final class ToastCallback implements ToastHandler {
    public final MapListener callback;

    public ToastCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String message) {
        BaseBridgeMethod2.sendResponse(callback, 1, message, new LinkedHashMap<>());
    }

    @Override
    public void onFailure(String message) {
        BaseBridgeMethod2.sendResponse(callback, 0, message, new LinkedHashMap<>());
    }
}
