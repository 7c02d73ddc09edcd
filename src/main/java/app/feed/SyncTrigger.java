/*
 * An action callback that makes the settings manager fetch settings again, passing 2 to
 * fetchSettings.
 */
package app.feed;

public final class SyncTrigger implements ActionCallback {

    public SyncTrigger(GeckoSettingsManager s) {
        target = s;
    }

    public GeckoSettingsManager target;

    @Override
    public void onAction() {
        onTrigger();
    }

    public void onTrigger() {
        GeckoSettingsManager s = target;
        s.fetchSettings(2);
    }
}
