/*
 * Shared runnable that sets DeviceResetAction on the main thread after AppLogInitCallback sees new
 * ids.
 */
package app.feed;

public final class NotifyStartRunnable implements Runnable {
    public static final NotifyStartRunnable INSTANCE = new NotifyStartRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        AppLogState.deviceStateSubject.setValue(DeviceResetAction.INSTANCE);
    }
}
