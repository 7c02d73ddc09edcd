/*
 * Passes a GlobalConfigSettings to each SettingsListener in list order. A null or empty list makes
 * both methods do nothing.
 */
package app.feed;

import com.bytedance.geckox.settings.model.GlobalConfigSettings;

import java.util.List;

public final class ListenerGroup {

    public List<SettingsListener> listeners;

    public void dispatchEmpty() {
        if (listeners != null && !listeners.isEmpty()) {
            for (SettingsListener l : listeners) {
            }
        }
    }

    public void dispatch(GlobalConfigSettings settings) {
        if (listeners != null && !listeners.isEmpty()) {
            for (SettingsListener l : listeners) {
                l.onSettings(settings);
            }
        }
    }
}
