/*
 * On foreground it enqueues the compliance settings task with the listener that posts an update
 * event. On background it first clears the saved encrypted setting and then enqueues the same
 * task.
 */
package app.feed;

public final class PrivacySettingsSyncListener implements ForegroundListener {
    @Override
    public final void onForeground() {
        CompliancePersonalization.INSTANCE.enqueueTask(CompliancePersonalization.INSTANCE.getComplianceListener());
    }

    @Override
    public final void onBackground() {
        SettingsUpdateNotifier listener = CompliancePersonalization.INSTANCE.getComplianceListener();
        // The stored value is the encrypted compliance header ("cmpl_enc").
        CompliancePersonalization.INSTANCE.saveEncryptedSetting(null);
        CompliancePersonalization.INSTANCE.enqueueTask(listener);
    }
}
