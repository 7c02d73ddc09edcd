package app.feed;

/** Flash modes of the camera; FlashModeUtil passes them around by ordinal. */
public enum CameraFlashMode {
    CAMERA_FLASH_OFF,
    FLASH_AUTO,
    FLASH_TORCH
}
