/*
 * A SurfaceHolder callback that binds the preview surface of the CameraPreviewFragment held in
 * owner.capturedTarget to the camera session in that fragment's view model. On the first creation
 * it sets up the camera and the recorder once, sized to the preview view. On every creation it
 * then hands the surface to the session and the recorder, and it opens the session if it is
 * closed. surfaceChanged rebinds only when the surface or the size differs from the fragment's
 * recorded surface, previewWidth and previewHeight, and surfaceDestroyed closes the session.
 */
package app.feed

import android.app.Application
import android.view.SurfaceHolder
import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl

class CameraPreviewSurfaceCallback(var owner: IndexedFunction<*>) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The stored size is read from surfaceView, not from the callback's width and height, and
        // a missing view stores 0.
        if (holder!!.surface != (owner.capturedTarget as CameraPreviewFragment).surface || 
                width != (owner.capturedTarget as CameraPreviewFragment).previewWidth || 
                height != (owner.capturedTarget as CameraPreviewFragment).previewHeight) {
            val vm = (owner.capturedTarget as CameraPreviewFragment).getCameraViewModel()
            // A null surface skips the rebind, but the fragment's fields are still updated.
            holder.surface?.let {
                val controller = vm.session
                controller.surface = it
                controller.scheduler?.setTarget(it)
            }
            (owner.capturedTarget as CameraPreviewFragment).surface = holder.surface
            (owner.capturedTarget as CameraPreviewFragment).previewWidth = (owner.capturedTarget as CameraPreviewFragment).surfaceView?.width ?: 0
            (owner.capturedTarget as CameraPreviewFragment).previewHeight = (owner.capturedTarget as CameraPreviewFragment).surfaceView?.height ?: 0
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        (owner.capturedTarget as CameraPreviewFragment).surface = holder!!.surface
        (owner.capturedTarget as CameraPreviewFragment).previewWidth = (owner.capturedTarget as CameraPreviewFragment).surfaceView?.width ?: 0
        (owner.capturedTarget as CameraPreviewFragment).previewHeight = (owner.capturedTarget as CameraPreviewFragment).surfaceView?.height ?: 0
        (owner.capturedTarget as CameraPreviewFragment).surfaceView?.let { view ->
            val vm = (owner.capturedTarget as CameraPreviewFragment).getCameraViewModel()
            val width = view.width
            val height = view.height
            val controller = vm.session
            val callback = vm.lazyHandler.value as CameraCallback
            // One-time setup of the camera and recorder, sized to the preview view
            if (!controller.initialized) {
                // The flag is set before any setup step, so later creations skip this block even
                // if a step below throws.
                controller.initialized = true
                controller.callback = callback
                // A zero size keeps whatever value previewSize already held.
                if (width > 0 && height > 0) {
                    controller.previewSize.set(width, height)
                }
                val application = AppContextHolder.application as Application
                CreativeToolImpl.getInstance().init(application)
                // The back camera, TYPE1 and 16:9 are set at the preview size before initCamera.
                val camera = FocusController()
                val cameraConfigBuilder = CameraConfig()
                cameraConfigBuilder.config.facing = RecordCameraFacing.FACING_BACK
                cameraConfigBuilder.config.cameraType = CameraType.TYPE1
                cameraConfigBuilder.setSize(controller.previewSize.x, controller.previewSize.y)
                cameraConfigBuilder.config.videoRatio = VideoRatio.VIDEO_RATIO_16_9
                camera.initCamera(application, cameraConfigBuilder.config)
                controller.camera = camera
                val recorder = CameraRecorder()
                // The recorder gets compile params built for COMPILE_TYPE_ONLY_UPLOAD and the same
                // preview size, and it is initialised with the app cache directory.
                val compileSettings = CompileParamBuilder(CompileType.COMPILE_TYPE_ONLY_UPLOAD).build()
                val recorderConfigBuilder = RecorderConfigBuilder()
                recorderConfigBuilder.config.compileParams = compileSettings
                recorderConfigBuilder.setSize(controller.previewSize.x, controller.previewSize.y)
                val recorderConfig = recorderConfigBuilder.config
                // The listener is the controller's lazyHandler value; if it is not a
                // NativeCallback, the cast throws.
                recorder.setListener(controller.lazyHandler.value as NativeCallback)
                recorder.init(recorderConfig, application.cacheDir.absolutePath)
                controller.scheduler = recorder
                // Runs only when DebugSettings is enabled and the "camera_feature" preference is
                // true, which defaults to false.
                if (DebugSettings.isEnabled() && CameraPreferences.get().getBoolean("camera_feature", false)) {
                    controller.callback?.enableFeature()
                }
            }
        }
        // Runs on every creation, including the first one right after setup, so the new surface
        // reaches both the session and the recorder; the session is opened only from CLOSED.
        val vm = (owner.capturedTarget as CameraPreviewFragment).getCameraViewModel()
        holder.surface?.let {
            val controller = vm.session
            controller.surface = it
            controller.scheduler?.setTarget(it)
            if (controller.state == CameraLifecycleState.CLOSED) {
                controller.open()
            }
        }
    }

    /**
     * A later surfaceCreated reopens the session when its state is CLOSED.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        (owner.capturedTarget as CameraPreviewFragment).getCameraViewModel().session.close()
    }
}
