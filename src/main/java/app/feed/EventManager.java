package app.feed;

/**
 * Applies compliance settings once SettingsSyncCallback hears they were fetched (and saved by
 * KindSwitchTaskContinuation): CompliancePersonalization turns ad personalization off when the saved
 * settings follow the system config and the stored opt-out flag is set.
 */
public final class EventManager {
    private EventManager() {
    }

    public static void updateSettings() {
        CompliancePersonalization.INSTANCE.applyOptOutIfNeeded();
    }
}
