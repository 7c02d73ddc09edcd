/*
 * Controls a single recording camera device and publishes its state to observers. getCameraParams
 * builds and configures the FocusController on first use, and startPreview and closeCamera open
 * and tear it down. Each of these moves a CameraState through the transition table in
 * updateCameraState, which throws on an illegal step. Facing, flash mode, preview area, audio flag
 * and recording flag each live in a SettableLiveData. That field is both the store that getters
 * such as getCameraId and getOrientation read back and the stream handed to callers. Most flash,
 * zoom and facing calls check for an OPENED or RUNNING state before touching the device.
 */
package com.ss.android.ugc.aweme.creativetool.record.camera

import app.feed.AabCamChecker
import app.feed.PlayerKitAppContext
import app.feed.ArrayContains
import app.feed.CameraConfig
import app.feed.FocusController
import app.feed.CameraFacingUtil
import app.feed.CameraMessageHandler
import app.feed.CameraOpenCallback
import app.feed.CameraCallbackProxy
import app.feed.CameraLightingListener
import app.feed.CameraOpenResult
import app.feed.CameraReadiness
import app.feed.CameraRetryCountConfig
import app.feed.CameraSetting
import app.feed.CameraState
import app.feed.CameraZoomCallback
import app.feed.ConstantArrayLookup
import app.feed.RecordCameraFacing
import app.feed.CameraFlashMode
import app.feed.FlashModeUtil
import app.feed.FlashSupportCallback
import app.feed.FrontFlashAutoConfig
import app.feed.LazyFactory
import app.feed.LazyInitializer
import app.feed.LazyValue
import app.feed.LevelFilteredLogger
import app.feed.LiveDataUtils
import app.feed.RecordSettings
import app.feed.SettableLiveData
import app.feed.VideoRatio

import android.os.Looper

import androidx.lifecycle.LiveData

import com.ss.android.ugc.aweme.creativetool.sticker.PreviewShowAreaInfo

import java.util.Arrays
import java.util.UUID

import kotlin.Pair

class CameraManagerImpl : CameraManager {

    /**
     * Created lazily by getCameraParams and set back to null by closeCamera, so the next open
     * builds a new device with the current settings.
     */
    var cameraDevice: FocusController? = null

    /**
     * A new random id is drawn each time startPreview starts from IDLE or DESTROYED; prevCameraId
     * keeps the id it replaced.
     */
    var currentCameraId: UUID? = null

    var lastFacing: Int

    /**
     * Read through cameraSetting(); its size, focusMode and minExposure configure the device and
     * gate zoom.
     */
    val cameraSettingLazy: LazyValue<CameraSetting>

    /**
     * True only after a flash call actually requested the torch; isFrontCamera returns this flag.
     */
    var torchOn: Boolean = false

    /**
     * The same object as stateLive; currentState() reads it and treats a null value as IDLE.
     */
    var stateData: LiveData<CameraState>

    var reopenNeeded: Boolean = true
    /**
     * Bound to the main looper, so runnables posted by startZoom and messages sent by
     * scheduleMessage run on the main thread.
     */
    val messageHandlerLazy: LazyValue<CameraMessageHandler> = LazyFactory.create {
            CameraMessageHandler(LazyInitializer(this, -1), Looper.getMainLooper())
        }
    @JvmField
    val tag = "CameraManagerImpl"

    /**
     * Cleared by closeCamera, but the closeCamera call inside startPreview leaves it set, because
     * closeCamera ignores IDLE and DESTROYED.
     */
    var prevCameraId: UUID? = null


    /**
     * The first item is the flash mode index that getOrientation returns; setZoomLevel always
     * dispatches true as the second.
     */
    val flashData: LiveData<Pair<Int, Boolean>>

    val audioEnabledLive: SettableLiveData<Boolean>

    val recordingLive: SettableLiveData<Boolean>

    val stateLive: SettableLiveData<CameraState>

    val recordingData: LiveData<Boolean>

    val openResultData: LiveData<CameraOpenResult>

    val previewAreaData: LiveData<PreviewShowAreaInfo>

    @JvmField
    val openStateLive: SettableLiveData<CameraOpenResult>

    val previewAreaLive: SettableLiveData<PreviewShowAreaInfo>

    val audioEnabledData: LiveData<Boolean>

    /**
     * Holds the facing index published by switchCamera; getCameraId falls back to the persisted
     * flip position while it is empty.
     */
    val facingLive: SettableLiveData<Int>

    val facingData: LiveData<Int>

    val flashLive: SettableLiveData<Pair<Int, Boolean>>

    /**
     * Each read-only LiveData field is just a view of its settable twin, so writes must go to the
     * *Live field. The state starts at IDLE. lastFacing is read through getCameraId, which here
     * falls back to RecordSettings because facingLive is still empty.
     */
    init {
        stateLive = SettableLiveData()
        stateLive.value = CameraState.IDLE
        stateData = stateLive
        openStateLive = SettableLiveData()
        openResultData = openStateLive
        previewAreaLive = SettableLiveData()
        previewAreaData = previewAreaLive
        audioEnabledLive = SettableLiveData()
        audioEnabledData = audioEnabledLive
        facingLive = SettableLiveData()
        facingData = facingLive
        flashLive = SettableLiveData()
        flashData = flashLive
        recordingLive = SettableLiveData()
        recordingData = recordingLive

        cameraSettingLazy = LazyFactory.create(ConstantArrayLookup.getArray(335))
        lastFacing = cameraId
    }

    /**
     * On first call, builds the device with the persisted facing, the cached focus mode and size,
     * a 16:9 ratio and the configured retry count. The zoom callback is set through cameraParams,
     * which re-enters this getter; cameraDevice is already set by then, so the new device is
     * returned instead of another being built.
     */
    override fun getCameraParams(): FocusController {
            if (cameraDevice == null) {
                LevelFilteredLogger.info("$tag, request camera, camera is null, create veCamera")
                cameraDevice = FocusController()
                val config = CameraConfig()
                config.config.apply {
                    facing = CameraFacingUtil.fromIndex(RecordSettings.getFlipPosition())
                    cameraType = cameraSetting().focusMode
                    config.setSize(cameraSetting().width, cameraSetting().height)
                    videoRatio = VideoRatio.VIDEO_RATIO_16_9
                    retryCount = CameraRetryCountConfig.getCameraRetryCount()
                }
                cameraDevice!!.initCamera(PlayerKitAppContext.application, config.config)
                cameraParams.setZoomCallback(CameraZoomCallback(this))
            }
            return cameraDevice!!
        }

    override fun setCameraState(state: CameraState) = updateCameraState(state)

    /**
     * For the open callback, which passes the state as its 1-based place in CameraState: 3 is
     * OPENED, the only state an open in progress may move to.
     */
    fun updateState(position: Int) = updateCameraState(CameraState.values()[position - 1])

    /**
     * A same-state update returns before the table, so repeating a state never throws and never
     * re-dispatches. Allowed moves: OPENING from IDLE, CLOSED or DESTROYED; OPENED from OPENING;
     * RUNNING from OPENED; CLOSED from OPENING, OPENED or RUNNING; DESTROYED from CLOSED. A move
     * to IDLE matches no rule and is always accepted.
     */
    fun updateCameraState(state: CameraState) {
        LevelFilteredLogger.info("$tag, updateCameraState, ${currentState()} -> $state")
        if (state == currentState()) return
        checkTransition(
            state,
            CameraState.OPENING,
            CameraState.IDLE, CameraState.CLOSED, CameraState.DESTROYED
        )
        checkTransition(state, CameraState.OPENED, CameraState.OPENING)
        checkTransition(state, CameraState.RUNNING, CameraState.OPENED)
        checkTransition(
            state,
            CameraState.CLOSED,
            CameraState.OPENING, CameraState.OPENED, CameraState.RUNNING
        )
        checkTransition(state, CameraState.DESTROYED, CameraState.CLOSED)
        LiveDataUtils.dispatchOnMainThread(stateLive, state)
    }

    /**
     * Applies one rule of the table. It returns false without checking when newState is not the
     * rule's target, so only the matching rule can throw. Example: with current RUNNING and new
     * state OPENING, the OPENING rule fails, the error is logged and IllegalStateException is
     * thrown.
     */
    private fun checkTransition(
        newState: CameraState,
        expected: CameraState,
        vararg from: CameraState
    ): Boolean {
        if (newState != expected) {
            return false
        }

        val current = currentState()
        if (!ArrayContains.contains(from, current)) {
            LevelFilteredLogger.error("$tag, illegal camera state changed, $expected only allowed updated from ${Arrays.toString(from)}, but current is $current")
            throw IllegalStateException("")
        }
        return true
    }

    /**
     * From IDLE or DESTROYED it starts a new session: a fresh id, the reopen flag set, and every
     * queued handler message and runnable dropped before opening. From CLOSED, openCamera moves to
     * OPENING; from OPENING, OPENED or RUNNING the open is ignored.
     */
    override fun startPreview() {
        if (currentState() == CameraState.DESTROYED || currentState() == CameraState.IDLE) {
            prevCameraId = currentCameraId
            currentCameraId = UUID.randomUUID()
            reopenNeeded = true
            LevelFilteredLogger.info("$tag, openNewCamera, currentState: ${currentState()}, prevCameraId=$prevCameraId, currentCameraId=$currentCameraId")
            messageHandler().removeCallbacksAndMessages(null)
            closeCamera()
            openCamera()
        } else {
            openCamera()
        }
    }

    private fun messageHandler(): CameraMessageHandler {
        return messageHandlerLazy.value
    }

    /**
     * Unlike isCameraReady, this also requires the device object to exist.
     */
    private fun isCameraActive(): Boolean {
        return cameraDevice != null && (currentState() == CameraState.OPENED || currentState() == CameraState.RUNNING)
    }

    /**
     * Zoom needs RUNNING, not just OPENED, plus a ready host service and a minExposure other than
     * -1.
     */
    private fun canApplyZoom(): Boolean {
        if (currentState() != CameraState.RUNNING) {
            LevelFilteredLogger.warn("$tag, ignore zoom action, currentState: ${currentState()}")
            return false
        }
        if (!AabCamChecker.isHostServiceReady()) {
            return false
        }
        if (cameraSetting().minExposure == -1F) {
            return false
        }
        return true
    }

    /** Applies the zoom to the camera device: the step startZoom runs, or posts off the main thread. */
    fun setZoom(newZoom: Float) {
        cameraDevice?.setZoom(newZoom)
    }

    /**
     * Off the main thread, the zoom is posted to the main-looper handler. cameraDevice is read
     * when the runnable runs, so a camera closed in between turns it into a no-op.
     */
    fun startZoom(newZoom: Float) {
        LevelFilteredLogger.info("$tag, ZOOM startZoom newZoom = $newZoom")
        if (Looper.myLooper() != Looper.getMainLooper()) {
            messageHandler().post(Runnable {
                cameraDevice?.setZoom(newZoom)
            })
        } else {
            cameraDevice?.setZoom(newZoom)
        }
    }

    /**
     * Only OPENING, OPENED and RUNNING reach the release path. The state goes to CLOSED first,
     * then the flash is turned off and the device released and destroyed. Nulling the field makes
     * getCameraParams build a new device next time.
     */
    fun closeCamera() {
        LevelFilteredLogger.info("$tag, closeCamera, currentState: ${currentState()}")
        when (currentState()) {
            CameraState.IDLE, CameraState.CLOSED, CameraState.DESTROYED -> {
                LevelFilteredLogger.warn("$tag, ignore close action, currentState: ${currentState()}")
            }
            else -> {
                prevCameraId = null
                updateCameraState(CameraState.CLOSED)
                cameraDevice?.setFlashMode(CameraFlashMode.CAMERA_FLASH_OFF)
                cameraDevice?.release()
                cameraDevice?.destroy()
                cameraDevice = null
            }
        }
    }

    /**
     * OPENING must be set before open is called, because the callback's move to OPENED is legal
     * only from OPENING. cameraParams builds the device here if closeCamera had cleared it.
     */
    private fun openCamera() {
        LevelFilteredLogger.info("$tag, openCamera, currentState: ${currentState()}")
        when (currentState()) {
            CameraState.OPENING, CameraState.OPENED, CameraState.RUNNING -> {
                LevelFilteredLogger.warn("$tag, ignore open action, currentState: ${currentState()}")
            }
            else -> {
                updateCameraState(CameraState.OPENING)
                cameraParams.open(CameraOpenCallback(this))
            }
        }
    }

    /**
     * Handler message codes are one below msg, so scheduleMessage(1) sends code 0; a code that is
     * already queued is not sent again.
     */
    fun scheduleMessage(msg: Int) {
        val handler = messageHandler()
        if (!handler.hasMessages(msg - 1)) {
            messageHandler().sendEmptyMessage(msg - 1)
        }
    }

    fun currentState(): CameraState {
        return stateData.value ?: CameraState.IDLE
    }

    fun cameraSetting(): CameraSetting {
        return cameraSettingLazy.value
    }

    /**
     * Marks recording off, drops queued codes 2 and 3, and queues code 0 once.
     */
    override fun stopPreview() {
        recordingLive.value = false
        messageHandler().removeMessages(2)
        messageHandler().removeMessages(3)
        scheduleMessage(1)
    }

    /**
     * Toggles the stored facing: back becomes front, and any other value, front included, becomes
     * back. The choice is persisted and published, but no device call is made here. With flash
     * mode auto, the torch is turned off and the lighting listener started; otherwise the flash
     * mode is reset to off.
     */
    override fun switchCamera() {
        var currentFacing: Int = cameraId
        val targetFacing = if (currentFacing == CameraFacingUtil.FACING_BACK_INDEX) {
            CameraFacingUtil.FACING_FRONT_INDEX
        } else {
            CameraFacingUtil.FACING_BACK_INDEX
        }
        RecordSettings.setFlipPosition(targetFacing)
        LiveDataUtils.dispatchOnMainThread(facingLive, targetFacing)
        if (orientation == FlashModeUtil.FLASH_AUTO_INDEX) {
            setMirrorEnabled(false)
            setPreviewMirrored(true)
        } else {
            setZoomLevel(FlashModeUtil.CAMERA_FLASH_OFF_INDEX)
        }
    }

    /**
     * A cached true from RecordSettings answers at once. For a false or missing value, an inactive
     * camera reports onFlashUnsupported. An active camera is switched to the front facing and
     * reports through a CameraCallbackProxy wrapping the caller's callback.
     */
    override fun setCameraListener(callback: FlashSupportCallback) {
        val flashSupport = RecordSettings.isFlashSupport(cameraId)
        if (flashSupport != true) {
            if (!isCameraActive()) {
                LevelFilteredLogger.warn("$tag, judgeFlashSupport, camera is not on active state, current state: ${currentState()}")
                callback.onFlashUnsupported()
            } else {
                val cacheCallback = CameraCallbackProxy(callback)
                cameraParams.switchFacing(RecordCameraFacing.FACING_FRONT, cacheCallback)
            }
        } else {
            callback.onFlashSupported(flashSupport!!)
        }
    }

    /**
     * Always asks the live device, without the RecordSettings cache that setCameraListener uses.
     */
    override fun setRecordListener(callback: FlashSupportCallback) {
        if (!isCameraActive()) {
            LevelFilteredLogger.warn("$tag, judgeFlashSupport, camera is not on active state, current state: ${currentState()}")
            callback.onFlashUnsupported()
        } else {
            cameraParams.requestFlashSupport(callback)
        }
    }

    /**
     * The flag is read back through getRecordingState.
     */
    override fun setAudioEnabled(enable: Boolean) {
        LevelFilteredLogger.info("$tag, setRecorderRenderCreated, ${enable}")
        LiveDataUtils.dispatchOnMainThread(audioEnabledLive, enable)
    }

    /**
     * Runs only when the flash mode index is auto and the camera is active. Enabling records the
     * current facing in lastFacing. The listener is registered through FocusController's static
     * setter with the same flag.
     */
    override fun setPreviewMirrored(flipHorizontal: Boolean) {
        if (orientation != FlashModeUtil.FLASH_AUTO_INDEX) { // 非前置
            LevelFilteredLogger.warn("$tag, listenCameraLightingEvents, camera is not in front position")
            return
        }

        if (!isCameraActive()) {
            LevelFilteredLogger.warn("$tag, listenCameraLightingEvents, camera is not on active state, current state: ${currentState()}")
            return
        }

        if (flipHorizontal) {
            lastFacing = cameraId
        }

        LevelFilteredLogger.info("$tag, listenCameraLightingEvents, start listen camera lighting event, enable: $flipHorizontal")
        cameraDevice?.let {
            FocusController.setLightingListener(flipHorizontal, CameraLightingListener(this, flipHorizontal))
        }
    }

    /**
     * Copies the device's current config, changes only the facing and hands the copy to
     * switchConfig.
     */
    override fun setCameraConfig(facingMode: RecordCameraFacing) {
        if (!isCameraActive()) {
            LevelFilteredLogger.warn("$tag, switchCamera, camera is not on active state, current state: ${currentState()}")
            return
        }

        val config = CameraConfig(cameraParams.config)
        config.setFacing(facingMode)
        cameraParams.switchConfig(config.config)
    }

    override fun setPreviewShowArea(info: PreviewShowAreaInfo) {
        LiveDataUtils.dispatchOnMainThread(previewAreaLive, info)
    }

    /**
     * 闪光灯控制
     */
    override fun setZoomLevel(flashModeIndex: Int?) {
        // A null index cycles from the current mode. Without front auto flash, off goes to torch
        // and any other mode goes to off. With the three-state option, auto goes to off, off to
        // auto and torch to off. Otherwise the cycle is off, torch, auto, off. An unchanged mode
        // returns before anything is dispatched.
        val prevFlashMode = orientation
        val flashMode = flashModeIndex ?: run {
            if (!FrontFlashAutoConfig.isFrontFlashAutoEnabled()) {
                if (prevFlashMode == FlashModeUtil.CAMERA_FLASH_OFF_INDEX) FlashModeUtil.FLASH_TORCH_INDEX else FlashModeUtil.CAMERA_FLASH_OFF_INDEX
            } else if (FrontFlashAutoConfig.isFrontFlashAutoThree()) {
                when (prevFlashMode) {
                    FlashModeUtil.FLASH_AUTO_INDEX -> FlashModeUtil.CAMERA_FLASH_OFF_INDEX
                    FlashModeUtil.CAMERA_FLASH_OFF_INDEX -> FlashModeUtil.FLASH_AUTO_INDEX
                    else -> FlashModeUtil.CAMERA_FLASH_OFF_INDEX
                }
            } else {
                when (prevFlashMode) {
                    FlashModeUtil.CAMERA_FLASH_OFF_INDEX -> FlashModeUtil.FLASH_TORCH_INDEX
                    FlashModeUtil.FLASH_AUTO_INDEX -> FlashModeUtil.CAMERA_FLASH_OFF_INDEX
                    else -> FlashModeUtil.FLASH_AUTO_INDEX
                }
            }
        }
        if (flashMode == prevFlashMode) return

        // The new mode is published even when the camera is inactive, so getOrientation reports it
        // although the device was not changed.
        LiveDataUtils.dispatchOnMainThread(flashLive, Pair(flashMode, true))
        if (!isCameraActive()) {
            LevelFilteredLogger.warn("$tag, switchFlashMode failed, camera is not active")
        } else {
            torchOn = flashMode == FlashModeUtil.FLASH_TORCH_INDEX
            // On the front camera, a torch request without front flash support leaves the device
            // untouched and torchOn false.
            if (cameraId == CameraFacingUtil.FACING_FRONT_INDEX) {
                if (flashMode == FlashModeUtil.FLASH_TORCH_INDEX &&
                    !CameraReadiness.isFrontFlashSupported()
                ) {
                    torchOn = false
                } else {
                    cameraDevice?.setFlashMode(FlashModeUtil.fromIndex(flashMode))
                }
            } else {
                cameraDevice?.setFlashMode(FlashModeUtil.fromIndex(flashMode))
            }
        }
    }

    /**
     * Turning on requests the torch on the back camera, and on the front camera only where front
     * flash is supported, else flash off. torchOn records whether the torch was requested.
     */
    override fun setMirrorEnabled(open: Boolean) {
        if (!isCameraActive()) {
            LevelFilteredLogger.warn("$tag, switchFlashMode failed, camera is not active")
            return
        }
        var flashOn = false
        if (open) {
            if (cameraId != CameraFacingUtil.FACING_FRONT_INDEX) {
                cameraDevice?.setFlashMode(FlashModeUtil.fromIndex(FlashModeUtil.FLASH_TORCH_INDEX))
                flashOn = true
            } else {
                if (CameraReadiness.isFrontFlashSupported()) {
                    cameraDevice?.setFlashMode(
                        FlashModeUtil.fromIndex(FlashModeUtil.FLASH_TORCH_INDEX))
                    flashOn = true
                } else {
                    cameraDevice?.setFlashMode(
                        FlashModeUtil.fromIndex(FlashModeUtil.CAMERA_FLASH_OFF_INDEX))
                }
            }
        } else {
            cameraDevice?.setFlashMode(
                FlashModeUtil.fromIndex(FlashModeUtil.CAMERA_FLASH_OFF_INDEX))
        }
        torchOn = flashOn
    }

    /**
     * The published facing wins; before any switchCamera, the persisted flip position is used.
     */
    override fun getCameraId(): Int {
            val value = facingData.value
            if (value != null) {
                return value
            }
            var data = RecordSettings.getFlipPosition()
            return data
        }
    override fun isFrontCamera(): Boolean = torchOn
    /**
     * Returns the flash mode index: the last published mode, else auto when front auto flash is
     * enabled and off otherwise.
     */
    override fun getOrientation(): Int {
            val value = flashData.value
            if (value != null) {
                val s: Int? = value.first
                if (s != null) {
                    return s
                }
            }
            return if (FrontFlashAutoConfig.isFrontFlashAutoEnabled()) FlashModeUtil.FLASH_AUTO_INDEX else FlashModeUtil.CAMERA_FLASH_OFF_INDEX
        }

    /**
     * Returns a new CameraSetting built from the cached one's width, height, focusMode,
     * minExposure and maxExposure, in that order.
     */
    override fun getCameraInfo(): CameraSetting {
            val setting = cameraSetting()
            val width = setting.width
            val height = setting.height
            val cameraType = setting.focusMode
            val minExposure = setting.minExposure
            val zoomFactor = setting.maxExposure
            return CameraSetting(width, height, cameraType, minExposure, zoomFactor)
        }

    /**
     * Checks only the state, not whether the device exists.
     */
    override fun isCameraReady(): Boolean {
        return cameraState.value == CameraState.OPENED || cameraState.value == CameraState.RUNNING
    }

    /**
     * Stream mapping: getTorchState is the recording flag cleared by stopPreview, getZoomLiveData
     * the facing index, getFocusState the flash pair and getRecordingState the audio flag.
     */
    override fun getCameraState(): LiveData<CameraState> = stateData

    override fun getCaptureState(): LiveData<CameraOpenResult> = openResultData

    override fun getPreviewShowArea(): LiveData<PreviewShowAreaInfo> = previewAreaData

    override fun getTorchState(): LiveData<Boolean> = recordingData

    override fun getZoomLiveData(): LiveData<Int> = facingData

    override fun getFocusState(): LiveData<Pair<Int, Boolean>> = flashData

    override fun getRecordingState(): LiveData<Boolean> = audioEnabledData

    /**
     * minExposure caps the zoom: with minExposure 4, a scaleFactor of 6.5 becomes 4 and a
     * scaleFactor of 2 stays 2.
     */
    override fun applyZoom(scaleFactor: Float): Boolean {
        if (!canApplyZoom()) return false
        val newZoom =
            Math.min(cameraSetting().minExposure, scaleFactor)
        startZoom(newZoom)

        return true
    }

    /**
     * Only y is used as the zoom value; x is just logged.
     */
    override fun focusAt(x: Float, y: Float): Boolean {
        if (!canApplyZoom()) return false
        LevelFilteredLogger.info("$tag, ZOOM scaleCamera distanceDelta = $x")
        startZoom(y)
        return true
    }
}
