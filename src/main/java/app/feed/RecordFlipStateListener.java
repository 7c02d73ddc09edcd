/*
 * Sets the record context's stop flag from flash availability, then reports the device
 * configuration along with whether the active camera is the front one.
 */
package app.feed;

public final class RecordFlipStateListener extends FlashSupportCallback {
    public RecordFragment presenter;

    public RecordFlipStateListener(RecordFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFlashReady() {
        super.onFlashReady();
        // When flash is ready, the flag is true only for the front camera with front flash
        // enabled, and any other camera gets false; that report then passes false as flash
        // support.
        if (presenter.getCameraManager().getCameraId() == CameraFacingUtil.FACING_FRONT_INDEX) {
            if (FrontFlashConfig.isFrontFlashEnabled()) {
                presenter.getRecordContextVm().setStop(true);
            } else {
                presenter.getRecordContextVm().setStop(false);
            }
        } else {
            presenter.getRecordContextVm().setStop(false);
        }
        CameraEventReporter.reportDeviceConfiguration(
                presenter.getRecordContextVm().recordContext,
                presenter.getCameraManager().getCameraId() == CameraFacingUtil.FACING_FRONT_INDEX,
                false);
    }

    @Override
    public final void onFlashSupport(boolean isSupport) {
        super.onFlashSupport(isSupport);
        // When support is reported, the flag and the report both take the reported value, whatever
        // the camera.
        presenter.getRecordContextVm().setStop(isSupport);
        CameraEventReporter.reportDeviceConfiguration(
                presenter.getRecordContextVm().recordContext,
                presenter.getCameraManager().getCameraId() == CameraFacingUtil.FACING_FRONT_INDEX,
                isSupport);
    }
}
