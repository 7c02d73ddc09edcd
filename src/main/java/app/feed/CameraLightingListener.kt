/*
 * Passes lighting-detector results to the camera manager's recordingLive as the dark-light flag,
 * posted on the main thread. A result is dropped when it reports backlight while the camera id
 * isn't FACING_FRONT_INDEX, or when the current camera id differs from lastFacing, so a reading
 * taken before a camera flip is not applied after it.
 */
package app.feed

import app.feed.CameraFacingUtil.FACING_FRONT_INDEX
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManagerImpl

internal class CameraLightingListener(
    private val cameraManager: CameraManagerImpl,
    private val enable: Boolean
) : LightingListener {
    override fun onLightingChanged(isDarkLight: Boolean, code: Int, isBackLight: Boolean?) {
        CreativeToolLog.info(
            "${cameraManager.tag}, onLightingChanged, enable: $enable, isDarkLight: $isDarkLight, source: $code, " +
                    "isFrontFacing: $isBackLight"
        )

        if (isBackLight == true && cameraManager.getCameraId() != FACING_FRONT_INDEX) {
            CreativeToolLog.warn("${cameraManager.tag}, ignore turn on dark mode by callback, camera flip is not same one")
            return
        }

        if (cameraManager.getCameraId() != cameraManager.lastFacing) {
            CreativeToolLog.warn("${cameraManager.tag}, ignore turn on dark mode, camera flip is not same one")
            return
        }

        // Published only when enable is true and getOrientation() equals
        // FlashModeUtil.FLASH_AUTO_INDEX.
        if (enable && cameraManager.getOrientation() == FlashModeUtil.FLASH_AUTO_INDEX) {
            LiveDataUtils.dispatchOnMainThread(cameraManager.recordingLive, isDarkLight)
        }
    }
}
