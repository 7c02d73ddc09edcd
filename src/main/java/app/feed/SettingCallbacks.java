package app.feed;

/**
 * The shared callbacks SettingTask hands the settings response to. success takes the finished
 * request and gives the settings data it carries (null when the request failed or had none).
 */
public final class SettingCallbacks {
    public static final TaskContinuation<UnifiedSettingCombineModel, Object> success = task -> {
        if (task.isFaulted() || task.isCancelled()) {
            return null;
        }
        UnifiedSettingCombineModel model = task.getResult();
        return model != null ? model.settings : null;
    };
}
