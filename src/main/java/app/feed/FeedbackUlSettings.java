/*
 * Reads a boolean setting stored under the same key that the class annotation names.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "abclone2_feedback_ul")
public final class FeedbackUlSettings {
    public static final boolean isEnabled() {
        SettingsManager.L();
        // The key string must stay equal to the one in @SettingsKey above.
        return SettingsManager.L("abclone2_feedback_ul", true);
    }
}
