/*
 * Exposes flash-mode ordinals as int constants and maps an index back to a flash mode.
 */
package app.feed;

public final class FlashModeUtil {
    public static final int CAMERA_FLASH_OFF_INDEX = CameraFlashMode.CAMERA_FLASH_OFF.ordinal();
    public static final int FLASH_AUTO_INDEX = CameraFlashMode.FLASH_AUTO.ordinal();
    public static final int FLASH_TORCH_INDEX = CameraFlashMode.FLASH_TORCH.ordinal();
    public static final int CAMERA_FLASH_OFF = CAMERA_FLASH_OFF_INDEX;
    public static final int FLASH_AUTO = FLASH_AUTO_INDEX;
    public static final int FLASH_TORCH = FLASH_TORCH_INDEX;

    /**
     * Only the torch ordinal gives FLASH_TORCH; FLASH_AUTO's index and every other value give
     * CAMERA_FLASH_OFF.
     */
    public static CameraFlashMode fromIndex(int i) {
        return i == FLASH_TORCH_INDEX ? CameraFlashMode.FLASH_TORCH : CameraFlashMode.CAMERA_FLASH_OFF;
    }
}
