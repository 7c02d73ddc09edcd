/*
 * Reads the FeedInitialControl stored under the ug_request_warmup_controller key and substitutes a
 * default-constructed control when none is stored, so callers never get null.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "ug_request_warmup_controller")
public final class RequestWarmupSettings {

    public static FeedInitialControl getControl() {
        SettingsManager instance = SettingsManager.getInstance();
        FeedInitialControl def = (FeedInitialControl) instance
                .getSettingOrDefault("ug_request_warmup_controller", FeedInitialControl.class, null);

        if (def == null) {
            return new FeedInitialControl();
        }

        return def;
    }
}
