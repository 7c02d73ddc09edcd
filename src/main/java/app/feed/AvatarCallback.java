package app.feed;

import java.util.LinkedHashMap;

/**
 * Answers an x.avatarAction bridge call once the avatar action is done: code 1 on success, 0 on
 * failure, with the action's message ("" when it has none).
 */
public final class AvatarCallback implements ValueResultCallback<AvatarActionResult> {
    public final MapListener callback;

    public AvatarCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(AvatarActionResult result) {
        String message = result.message != null ? result.message : "";
        BaseBridgeMethod2.sendResponse(callback, result.success ? 1 : 0, message, new LinkedHashMap<>());
    }
}
