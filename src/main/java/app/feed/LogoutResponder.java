/*
 * Reports logout completion: onComplete takes no arguments and sends code -5 with an empty message
 * and empty data, so nothing from the logout is passed back.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;

/**
 * Logout 回调响应实现
 */
public final class LogoutResponder implements LogoutCallback {
    public MapListener callback;

    public LogoutResponder(@NotNull MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        BaseBridgeMethod2.sendResponse(this.callback, -5, "", new LinkedHashMap<String, Object>());
    }
}
