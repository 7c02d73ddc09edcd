/*
 * Shared Runnable that enqueues a CompliancePersonalization task with no consent callback.
 */
package app.feed;

public final class SettingsRefreshRunnable implements Runnable {
    public static final SettingsRefreshRunnable INSTANCE = new SettingsRefreshRunnable();

    @Override
    public final void run() {
        CompliancePersonalization.enqueueTask((ConsentCallback) null);
    }
}
