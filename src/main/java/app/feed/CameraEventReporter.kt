/*
 * Sends camera and recording analytics events, mostly by wrapping the view models and camera
 * manager in a dedicated event object handed to AnalyticsEvents. reportCameraStatus instead writes
 * the current flash, light and camera-facing state straight into the EventParams the caller
 * supplies.
 */
package app.feed

import com.ss.android.ugc.aweme.creativetool.record.RecordContext
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager

object CameraEventReporter {
    @JvmStatic
    fun reportCameraStatus(params: EventParams, ctx: CreativeViewModel, cameraMgr: CameraManager, nnResultVM: AutoTipViewModel) {
        // Both flash fields come from this one orientation value: the auto index maps to "auto",
        // the torch index to "on", and any other value to "off".
        val orientation = cameraMgr.getOrientation()
        val fromStatus = when (orientation) {
            FlashModeUtil.FLASH_AUTO_INDEX -> "auto"
            FlashModeUtil.FLASH_TORCH_INDEX -> "on"
            else -> "off"
        }
        val toStatus = when (orientation) {
            FlashModeUtil.FLASH_AUTO_INDEX -> "auto"
            FlashModeUtil.FLASH_TORCH_INDEX -> "on"
            else -> "off"
        }
        // Reported as "on" when the auto tip is visible or the front camera is in use; a null tip
        // value counts as not visible.
        val isLightOn = nnResultVM.tipVisible.getValue() == true || cameraMgr.isFrontCamera()
        params.put("flash_status", fromStatus)
        params.put("to_status", toStatus)
        params.put("is_light_on", if (isLightOn) "on" else "off")
        // A null stop value falls through to "screen", the same as false.
        if (ctx.stop.getValue() == true) {
            params.put("flash_type", "light")
        } else {
            params.put("flash_type", "screen")
        }
        cameraMgr.getCameraId()
        // Any camera id other than the back-facing index is reported as "front", not only the
        // front-facing one.
        params.put("camera", if (cameraMgr.getCameraId() == CameraFacingUtil.FACING_BACK_INDEX) "back" else "front")
    }

    @JvmStatic
    fun reportRecordVideo(ctx: CreativeViewModel, userVM: TrimViewModel, cameraMgr: CameraManager, nnResultVM: AutoTipViewModel, pageId: String) {
        AnalyticsEvents.sendEvent("record_video", PropEventReporter(ctx, pageId, userVM, cameraMgr, nnResultVM))
    }

    fun reportLight(ctx: CreativeViewModel, cameraMgr: CameraManager, nnResultVM: AutoTipViewModel) {
        AnalyticsEvents.sendEvent("light", CreationCallback(ctx, cameraMgr, nnResultVM, 6))
    }

    fun reportPreviewPerformance(ctx: RecordContext, scope: MediaSession, pageId: String, filterType: String, isPoi: Boolean?, propId: String, propSource: String) {
        // Unlike the other reporters here, this one goes through sendEventAsync rather than
        // sendEvent.
        AnalyticsEvents.sendEventAsync("tool_performance_video_preview", RecordActionEventReporter(ctx, pageId, scope, filterType, isPoi, propId, propSource))
    }

    @JvmStatic
    fun reportDeviceConfiguration(ctx: RecordContext, isFlashSupported: Boolean, isFrontCamera: Boolean) {
        AnalyticsEvents.sendEvent("ve_device_configuration", CameraFlashSupportEvent(ctx, isFlashSupported, isFrontCamera))
    }
}
