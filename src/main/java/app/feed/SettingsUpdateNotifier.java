/*
 * Consent callback that posts a compliance_settings_update event with no payload.
 */
package app.feed;

public final class SettingsUpdateNotifier implements ConsentCallback {
    @Override
    public final void onAction() {
        EventBus.post(EventFactory.newEvent("compliance_settings_update", null));
    }
}
