package app.feed;

public final class SyncTrigger implements ActionCallback {

    public SyncTrigger(SettingsManager2 s) {
        target = s;
    }

    public SettingsManager2 target;

    @Override
    public void onAction() {
        onTrigger();
    }

    public void onTrigger() {
        // Each trigger calls fetchSettings on the target with the argument 2.
        SettingsManager2 s = target;
        s.fetchSettings(2);
    }
}
