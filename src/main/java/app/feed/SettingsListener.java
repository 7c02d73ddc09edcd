/*
 * Callback base for settings results: onSettings must be implemented, and onError does nothing
 * unless overridden.
 */
package app.feed;

import com.bytedance.geckox.settings.model.GlobalConfigSettings;

public abstract class SettingsListener {
    public void onError(int code, String msg) {
    }

    public abstract void onSettings(GlobalConfigSettings settings);
}
