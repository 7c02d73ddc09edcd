package app.feed;

/**
 * Flash pager listener of ShootWayFragment: items 0, 1 and 2 choose auto, torch and off, the
 * reverse of the mapping the fragment uses to show the current mode.
 */
public final class ShootWayFlashPagerListener implements OnItemChangeListener {
    public final ShootWayFragment fragment;

    public ShootWayFlashPagerListener(ShootWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChanged(int position) {
        int flashMode;
        if (position == 0) {
            flashMode = FlashModeUtil.FLASH_AUTO_INDEX;
        } else if (position == 1) {
            flashMode = FlashModeUtil.FLASH_TORCH_INDEX;
        } else if (position == 2) {
            flashMode = FlashModeUtil.CAMERA_FLASH_OFF_INDEX;
        } else {
            return;
        }
        // setZoomLevel is the camera manager's flash switch (see RecordCameraViewModel).
        this.fragment.getCameraManager().setZoomLevel(flashMode);
    }
}
