/*
 * Fetch callback that refreshes event settings and then notifies the optional consent listener on
 * success; on error it only notifies the listener, so the listener runs after either outcome.
 */
package app.feed;

public final class SettingsSyncCallback implements ComplianceSettingsFetchCallback {
    public ConsentCallback listener;

    public SettingsSyncCallback(ConsentCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        EventManager.updateSettings();
        ConsentCallback cb = this.listener;
        if (cb != null) {
            cb.onAction();
        }
    }

    @Override
    public final void onError() {
        ConsentCallback cb = this.listener;
        if (cb != null) {
            cb.onAction();
        }
    }
}
