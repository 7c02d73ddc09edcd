/*
 * Shared continuation that applies a fetched settings response. On success it stores the settings
 * version, turns each of comment, duet and stitch into a flag, and returns the three flags as
 * PrivacySettingsData.
 */
package app.feed;

public final class SettingsVersionContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final SettingsVersionContinuation instance = new SettingsVersionContinuation<>();

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isSuccessful() && task.getResult() != null) {
            InteractionSettingsResponse settingsLevel = (InteractionSettingsResponse) task.getResult();
            String settingsVersion = settingsLevel.settingsVersion;
            AppSettings.repo.storeString("key_last_settings_version", settingsVersion);

            int commentSetting = settingsLevel.commentSetting;
            // A setting of 3 yields false and switches the matching AppSettings flag off; any
            // other value yields true and leaves the stored flag unchanged. For example, comment
            // 3, duet 0 and stitch 1 give (false, true, true).
            boolean newComment = commentSetting != 3;
            if (!newComment) {
                AppSettings.setAllowComment(false);
            }

            int duetSetting = settingsLevel.duetSetting;
            boolean newDuet = duetSetting != 3;
            if (!newDuet) {
                AppSettings.setAllowDuet(false);
            }

            int stitchSetting = settingsLevel.stitchSetting;
            boolean newStitch = stitchSetting != 3;
            if (!newStitch) {
                AppSettings.setAllowStitch(false);
            }

            return new PrivacySettingsData(newComment, newDuet, newStitch);
        }
        // A failed task or a null result returns null and writes nothing.
        return null;
    }
}
