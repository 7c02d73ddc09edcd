/*
 * Listens for config changes and starts the in-app push service when push becomes enabled.
 */
package app.feed;

import com.ss.android.ugc.aweme.innerpush.service.InnerPushServiceImpl;

public final class InnerPushSettingsSync implements GeckoListener {

    public InnerPushServiceImpl service;

    public boolean enabled;

    public InnerPushSettingsSync(InnerPushServiceImpl innerPushService) {

        this.service = innerPushService;
        this.enabled = PushEnabledFlag.enabled;
    }

    @Override
    public final void onChanged() {

        LayeredConfigManager.getInstance();
        PushEnabledFlag.enabled = LayeredConfigManager.getInt(true, "social_interactive_in_app_push", 0) != PushEnabledFlag.enabledValue;

        // Only a change from disabled to enabled, on a service not yet started, calls
        // onForeground; the local flag then stays true, so this happens at most once per instance.
        if (!this.enabled && PushEnabledFlag.enabled && !this.service.isStarted) {
            this.enabled = true;
            this.service.onForeground();
        }
    }
}
