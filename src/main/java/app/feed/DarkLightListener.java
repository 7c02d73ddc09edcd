/*
 * Forwards dark-light detection to the view model's lightingState on the main thread, but only
 * when the callback matches the camera in use and the listener is enabled in auto mode.
 */
package app.feed;

public final class DarkLightListener implements LightingListener {
    public RecordCameraViewModel viewModel;
    public boolean enabled;

    public DarkLightListener(RecordCameraViewModel viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final void onLightingChanged(boolean isDark, int source, Boolean isFrontCamera) {
        CreativeToolLog.info("RecordCameraViewModel, onLightingChanged, enable: " + this.enabled + ", isDarkLight: " + isDark +
                ", source: " + source + ", isFrontFacing: " + isFrontCamera);
        // A callback that claims the front camera is dropped when the active camera is not the
        // front one; a null isFrontCamera skips this check.
        if (isFrontCamera != null && isFrontCamera.equals(true) && viewModel.getCameraId() != CameraFacingUtil.FACING_FRONT_INDEX) {
            CreativeToolLog.warn("RecordCameraViewModel, ignore turn on dark mode by callback, camera flip is not same one");
            return;
        }
        if (viewModel.getCameraId() != viewModel.lastCameraFacing) {
            CreativeToolLog.warn("RecordCameraViewModel, ignore turn on dark mode, camera flip is not same one");
            return;
        }
        // Both enabled and the auto index must hold; otherwise the detection is silently dropped.
        if (enabled && viewModel.getOrientation() == FlashModeUtil.FLASH_AUTO_INDEX) {
            MainThreadDispatcher.dispatchOnMainThread(viewModel.lightingState, isDark);
        }
    }
}
