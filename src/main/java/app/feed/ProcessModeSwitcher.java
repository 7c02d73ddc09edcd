/*
 * Refreshes the device id listeners first, then updates ModeHolder.modeSubject.
 */
package app.feed;

public final class ProcessModeSwitcher implements ProcessModeListener {

    @Override
    public final void switchToRemote() {
        AppLogState.notifyDeviceIdChanged();
        // Remote is set on the calling thread, while switchToLocal posts the Local update to the
        // main handler.
        ModeHolder.modeSubject.setValue(ProcessMode.Remote);
    }

    @Override
    public final void switchToLocal() {
        AppLogState.notifyDeviceIdChanged();
        ModeHolder.mainHandler.post(PostLocalRunnable.INSTANCE);
    }
}
