package app.feed;

import java.util.LinkedHashMap;

/**
 * Bridge side of "repost": the repost service calls onPrimary when it goes on to publish the
 * repost (success, code 1). onSecondary is the user's first repost, where the service only
 * clears its first-repost flag and publishes nothing (code 0).
 */
public final class RepostBridgeCallback implements RecCardActionCallback {
    public MapListener callback;

    public RepostBridgeCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrimary() {
        BaseBridgeMethod2.sendResult(this.callback, new LinkedHashMap<>(), "");
    }

    @Override
    public final void onSecondary() {
        BaseBridgeMethod2.sendResponse(this.callback, 0, "", new LinkedHashMap<>());
    }
}
