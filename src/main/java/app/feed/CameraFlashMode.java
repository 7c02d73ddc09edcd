package app.feed;

/** Flash modes of the camera; FlashModeUtil passes them around by ordinal. */
public enum CameraFlashMode {
    CAMERA_FLASH_OFF,
    FLASH_AUTO,
    FLASH_TORCH,
    /** Flash on; the camera2 backend keeps it lit like the torch. */
    CAMERA_FLASH_ON,
    /** Flash with red-eye reduction, where the legacy camera offers it. */
    FLASH_RED_EYE
}
