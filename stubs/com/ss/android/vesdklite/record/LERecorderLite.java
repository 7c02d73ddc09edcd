// Stand-in for the lite video editor's camera recorder engine: its native part (libvelite) is not in
// this build, so nativeCreate hands out no recorder (handle 0) and the other native calls do nothing.
package com.ss.android.vesdklite.record;

import app.feed.AudioCapture;
import app.feed.AudioCaptureListener;
import app.feed.AudioDecodeWorker;
import app.feed.AudioParamsHolder;
import app.feed.BitmapListener;
import app.feed.CameraSource;
import app.feed.EngineHolder;
import app.feed.FrameInfo;
import app.feed.ImageUtils;
import app.feed.InfoCallback;
import app.feed.NativeCallback;
import app.feed.FrameCaptureConfig;
import app.feed.ReflectInvoker;
import app.feed.RecorderSettings;
import app.feed.TextureHolder;
import app.feed.VeConfigStore;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.Surface;

import com.ss.android.vesdklite.callback.VEEffectMessageCallback;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.model.MediaInfo;
import com.ss.android.vesdklite.processor.effect.EffectEngine;
import com.ss.android.vesdklite.record.utils.LECallbackClient;
import com.ss.android.vesdklite.utils.VESize;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Java side of a native recorder addressed by mHandle. Most public methods return early, or return
 * -1, when the handle is 0. That happens if nativeCreate returned 0 or after onDestroy. The
 * getters, getFrame and the clip methods pass the handle without checking it.
 */
public class LERecorderLite {

    public static void nativePlayAudioSample(long j, byte[] bArr, int i) {
    }

    private void nativeAddSticker(long j, String str, String str2) {
    }

    private int nativeAddTrack(long j, int i, VETrackParams vETrackParams) {
        return 0;
    }

    private void nativeClearFixedImages(long j) {
    }

    private void nativeClearRecordedClips(long j) {
    }

    private long nativeCreate() {
        return 0;
    }

    private void nativeEnableMic(long j, boolean z) {
    }

    private void nativeGetFrame(long j, int i, int i2, int i3, int i4, int i5, String str, String str2) {
    }

    private int nativeGetInt(long j, String str) {
        return 0;
    }

    private long nativeGetLong(long j, String str) {
        return 0;
    }

    private List<MediaInfo> nativeGetMediaInfoList(long j) {
        // No recorder records here: its recorded clips are none.
        return new ArrayList<>();
    }

    private void nativeInitRecord(long j, String str, int i, int i2) {
    }

    public int nativeInitAudio(long j, int i, int i2, int i3) {
        return 0;
    }

    public void nativeNotifyCameraFrameAvailable(long j, int textureId, int rotation, int previewWidth, int previewHeight, int outputWidth, int outputHeight, boolean isFrontCamera) {
    }

    public int nativeSendData(long j, ByteBuffer byteBuffer, int i) {
        return 0;
    }

    private void nativeRelease(long j) {
    }

    private void nativeRemoveLastRecordedClip(long j) {
    }

    private void nativeRemoveSticker(long j, String str) {
    }

    private void nativeRemoveTrack(long j, int i, int i2) {
    }

    private void nativeReplaceSticker(long j, String str, String str2, String str3, String str4) {
    }

    private void nativeSetCallbackClient(long j, LECallbackClient lECallbackClient) {
    }

    private int nativeSetDisplaySurface(long j, Surface surface) {
        return 0;
    }

    private void nativeSetEffect(long j, long j2) {
    }

    private void nativeStartPreview(long j, Surface surface) {
    }

    private void nativeStartRecord(long j, double d) {
    }

    private void nativeStopPreview(long j, int i) {
    }

    private void nativeStopRecord(long j) {
    }

    private void nativeTryRestore(long j, List<MediaInfo> list) {
    }

    private int nativeUpdateFixedImages(long j, String[] strArr, VEFrameLite[] vEFrameLiteArr) {
        return 0;
    }

    private void nativeUpdateTrack(long j, int i, int i2, VETrackParams vETrackParams) {
    }

    public CameraSource mCamera;
    public EffectEngine mStickerProcessor;
    public final LECallbackClient mCallbackClient = new LECallbackClient();
    public AudioCapture mVEAudioCapture;
    public AudioCaptureListener mLEAudioCallback;

    public final TextureHolder mTextureHolder = new TextureHolder();

    public NativeCallback mCommonCallback;
    public RecorderSettings mRecorderSettings;
    /**
     * mState is read and written only under mStateLock. startRecord accepts only state 0 and moves
     * to 1. The native start callback 2003 moves it to 2. stopRecord accepts only 2 and moves to
     * 3. It returns to 0 after both stop callbacks arrive, or after callback 4000.
     */
    public final Object mStateLock = new Object();
    public int mState = 0;

    public double previewRenderFps = 0.0;
    public double recordRenderFps = 0.0;
    public double recordWriteFps = 0.0;

    public long previewLagNoramlCount = 0;
    public long previewLagSeriousCount = 0;
    public double previewLagTotalDuration = 0.0;

    /**
     * Guards mStopRecordCount and mStopRecordRet. A stop completes on the second of callbacks
     * 2004/2005, and mStopRecordRet holds the result carried by the first.
     */
    public final Object mLock = new Object();
    public int mStopRecordCount = 0;
    public long mStopRecordRet;

    public VEEffectMessageCallback mExternalEffectMessageCallback;
    public final VEEffectMessageCallback mInternalEffectMessageCallback =
            (msgId, arg1, arg2, msg) -> {
                // The field is read once into a local, so a concurrent
                // setEffectMessageCallback(null) cannot clear it between the check and the call.
                // Because this fixed instance is the one registered with the effect engine, the
                // external callback can be swapped without registering again.
                VEEffectMessageCallback externalCallback = mExternalEffectMessageCallback;
                if (externalCallback != null) {
                    externalCallback.onMessage(msgId, arg1, arg2, msg);
                }
            };

    public int mMultiThreadRenderMode = 0;
    public boolean mEnableAudioLatencyOpt = false;

    public long mHandle;

    public LERecorderLite() {
        // Loads the values that startAudioCapture, callback 1001 and getVideoProcessor read later.
        updateABConfig();

        mHandle = nativeCreate();

        mCallbackClient.mOpenGLCallback = new LERecorderOpenGLCallback(this);
        mCallbackClient.mCommonCallback = new LERecorderNativeEventCallback(this);
        mCallbackClient.mAudioSamplesCallback =
                frame -> nativePlayAudioSample(mHandle, frame.data, frame.size);
        // All callbacks are set on the client before it is handed to native.
        if (mHandle != 0) {
            nativeSetCallbackClient(mHandle, mCallbackClient);
        }

        mVEAudioCapture = new AudioCapture();
        mLEAudioCallback = new LERecorderAudioCaptureListener(this);
        mVEAudioCapture.setListener(mLEAudioCallback);
        // 相机纹理有新帧时通知 native
        mTextureHolder.frameListener = new LERecorderCameraFrameListener(this);
    }

    private void createAudioCapture() {
        mVEAudioCapture = new AudioCapture();
        mLEAudioCallback = new LERecorderAudioCaptureListener(this);
        mVEAudioCapture.setListener(mLEAudioCallback);
    }

    private void stopAndReleaseAudioCapture() {
        if (mVEAudioCapture != null) {
            mVEAudioCapture.source.stopCapture();
            mVEAudioCapture.source.close();
        }
    }

    /**
     * The render mode defaults to 0 and the latency flag to false when the keys are absent.
     * getVideoProcessor applies the mode only when it is above 0.
     */
    private void updateABConfig() {
        mMultiThreadRenderMode =
                VeConfigStore.getInstance().getInt("velite_recorder_effect_multi_thread_render_mode", 0);
        mEnableAudioLatencyOpt = VeConfigStore.getInstance().getBoolean("velite_enable_audio_latency_opt", false);
    }

    public int setDisplaySurface(Surface surface) {
        if (mHandle == 0) return -1;
        return nativeSetDisplaySurface(mHandle, surface);
    }

    public void setCallbackClient(LECallbackClient callbackClient) {
        if (mHandle == 0) return;
        nativeSetCallbackClient(mHandle, callbackClient);
    }

    public void setInfoCallback(InfoCallback callback) {
        mCallbackClient.mInfoCallback = callback;
    }

    public void setCommonCallback(NativeCallback callback) {
        mCommonCallback = callback;
    }

    public void setGetFrameCallback(BitmapListener callback) {
        mCallbackClient.mGetFrameCallback = callback;
    }

    public void setEffectMessageCallback(VEEffectMessageCallback callback) {
        mExternalEffectMessageCallback = callback;
    }

    /**
     * Settings are kept even when the handle is 0. getVideoProcessor and addImages read
     * mRecorderSettings.size, so this must run before them. A null setting or size throws here.
     */
    public void initRecord(RecorderSettings setting, String path) {
        mRecorderSettings = setting;
        mCallbackClient.mRecorderSettings = setting;
        VESize size = mRecorderSettings.size;
        if (mHandle != 0) {
            nativeInitRecord(mHandle, path, size.width, size.height);
        }
    }

    public void startPreview(Surface surface) {
        if (mHandle == 0) return;
        nativeStartPreview(mHandle, surface);
    }

    public void enableMic(boolean enable) {
        if (mHandle == 0) return;
        nativeEnableMic(mHandle, enable);
    }

    public void startAudioCapture() {
        if (mVEAudioCapture == null) {
            return;
        }

        AudioParamsHolder audioParamsHolder = new AudioParamsHolder();
        // Callback 1001 builds the same config, so a change here belongs there too.
        audioParamsHolder.config.sourceType = 1;
        audioParamsHolder.config.lowLatency = mEnableAudioLatencyOpt;
        int ret = mVEAudioCapture.start(audioParamsHolder.config);
        // Capture starts only when start returns 0; any other result is only logged.
        if (ret == 0) {
            mVEAudioCapture.source.startCapture();
        } else {
            LELogcat.Log(4, "LERecorderLite", "audio capture init failed %d" + ret);
        }
    }

    /**
     * surfaceTexture exists only after the render environment callback,
     * LERecorderOpenGLCallback.getChannelCount, has run. Before that this does nothing, and the camera is
     * not stored.
     */
    public void startCameraPreview(CameraSource camera) {
        if (camera == null || mTextureHolder.surfaceTexture == null) {
            return;
        }
        mCamera = camera;
        mCamera.bindTexture(mTextureHolder);
    }

    public void startRecord(double startPosMs) {
        // The check and the move to state 1 happen under one lock, so two concurrent calls cannot
        // both start. A rejected call reports 2003 with -105.
        synchronized (mStateLock) {
            if (mState != 0) {
                LELogcat.Log(3, "LERecorderLite",
                        "Recorder is still recording! State: " + mState);
                if (mCommonCallback != null) {
                    mCommonCallback.onCallback(2003, -105L, 0.0, "Error state");
                }
                return;
            }
            updateState(1);
        }
        synchronized (mLock) {
            // Resetting the counter before the native start makes the stop callbacks for this
            // recording count from zero.
            mStopRecordCount = 0;
        }
        if (mHandle != 0) {
            nativeStartRecord(mHandle, startPosMs);
        }
    }

    public void stopRecord() {
        // A stop during state 1, before native confirms the start, is rejected with 2004 and -105.
        synchronized (mStateLock) {
            if (mState != 2) {
                LELogcat.Log(3, "LERecorderLite",
                        "Recorder is not recording! State: " + mState);
                if (mCommonCallback != null) {
                    mCommonCallback.onCallback(2004, -105L, 0.0, "Error state");
                }
                return;
            }
            updateState(3);
        }
        // The Java-side writer and the mic stop before the native stop is requested.
        mCallbackClient.stopRecord();
        if (mVEAudioCapture != null) {
            mVEAudioCapture.source.stopCapture();
        }
        if (mHandle != 0) {
            nativeStopRecord(mHandle);
        }
    }

    public void stopPreview() {
        // The audio source is closed even when the handle is already 0.
        if (mVEAudioCapture != null) {
            mVEAudioCapture.source.close();
        }
        if (mHandle == 0) return;
        int timeout = 2000;
        LELogcat.Log(2, "LERecorderLite",
                "stopPreview start: timeoutUs: " + timeout + "ms");
        nativeStopPreview(mHandle, timeout);
    }

    /**
     * Teardown order: first detach the frame listener so no camera frame reaches native, then
     * remove the audio listener before closing the source, and release native last. The handle is
     * zeroed so that later guarded calls become no-ops. A second call skips nativeRelease but
     * closes and releases the audio source again.
     */
    public void onDestroy() {
        LELogcat.Log(2, "LERecorderLite", "recorder onDestroy");
        mTextureHolder.frameListener = null;
        if (mVEAudioCapture != null) {
            AudioCaptureListener listener = mLEAudioCallback;
            mVEAudioCapture.dispatcher.removeCaptureListener(listener);
            mVEAudioCapture.source.close();
            mVEAudioCapture.source.release();
        }

        // 销毁媒体提取器
        LECallbackClient client = mCallbackClient;
        AudioDecodeWorker extractor = client.mLEMediaExtractor;
        if (extractor != null) {
            if (extractor.thread != null) {
                // Pending extractor work is dropped before the thread quits, and the wait is
                // capped at 2 seconds. An interrupt is logged and teardown goes on.
                extractor.handler.removeCallbacksAndMessages(null);
                extractor.thread.quitSafely();
                try {
                    LELogcat.Log(2, "LEMediaExtractor", "destroy join start...");
                    extractor.thread.join(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LELogcat.Log(2, "LEMediaExtractor", "destroy join finish...");
                extractor.thread = null;
                extractor.handler = null;
            }
            client.mLEMediaExtractor = null;
        }

        if (mHandle != 0) {
            nativeRelease(mHandle);
        }
        mHandle = 0;
    }

    public void getFrame(FrameCaptureConfig config) {
        // Enum ordinals are passed to native, so reordering those enums changes what native
        // receives.
        nativeGetFrame(mHandle, config.size.width, config.size.height, config.effect.ordinal(),
                config.scaleMode.ordinal(), config.sourceType.ordinal(), config.filePath,
                config.fileName);
    }

    public int addTrack(int trackType, VETrackParams params) {
        if (mHandle == 0) return -1;
        return nativeAddTrack(mHandle, trackType, params);
    }

    public void updateTrack(int trackType, int trackId, VETrackParams params) {
        if (mHandle == 0) return;
        nativeUpdateTrack(mHandle, trackType, trackId, params);
    }

    public void removeTrack(int trackType, int trackId) {
        if (mHandle == 0) return;
        nativeRemoveTrack(mHandle, trackType, trackId);
    }

    public long getMediaTime() {
        return nativeGetLong(mHandle, "MediaTime");
    }

    public int getStatus() {
        return nativeGetInt(mHandle, "RecorderStatus");
    }

    public int getInt(String param) {
        return nativeGetInt(mHandle, param);
    }

    public long getPreviewLagNormalCount() {
        return previewLagNoramlCount;
    }

    public long getPreviewLagSeriousCount() {
        return previewLagSeriousCount;
    }

    public double getPreviewLagTotalDuration() {
        return previewLagTotalDuration;
    }

    public double getPreviewRenderFps() {
        return previewRenderFps;
    }

    public double getRecordRenderFps() {
        return recordRenderFps;
    }

    public double getRecordWriteFps() {
        return recordWriteFps;
    }

    /**
     * Does nothing but log when the state is unchanged. Transitions are not validated here;
     * callers check them under the same lock.
     */
    public void updateState(int newState) {
        synchronized (mStateLock) {
            if (mState == newState) {
                LELogcat.Log(3, "LERecorderLite",
                        "No need to change state " + mState);
                return;
            }
            LELogcat.Log(2, "LERecorderLite",
                    "Update recorder state: " + mState + " -> " + newState);
            mState = newState;
        }
    }

    /**
     * Returns -108 when the handle is 0 or no effect processor can be made. imageIds needs at
     * least as many entries as imagePaths. An image that fails to decode or convert is skipped.
     * Ids and frames are appended together, so they stay aligned. Even an empty or fully failed
     * input still calls native, with empty arrays.
     */
    public int addImages(List<String> imageIds, List<String> imagePaths) {
        if (!isEffectInited()) {
            return -108;
        }
        final ContentResolver resolver = EngineHolder.INSTANCE.engine.context.getContentResolver();
        List<VEFrameLite> imageFrames = new ArrayList<>();
        List<String> addedImageIds = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            String filePath = imagePaths.get(i);
            BitmapFactory.Options options = new BitmapFactory.Options();
            FrameInfo imageInfo = ImageUtils.readImageInfo(resolver, filePath);
            // Without image info, outWidth and outHeight keep their defaults when the sample size
            // is computed. Only a positive sample size is applied.
            if (imageInfo != null) {
                options.outWidth = imageInfo.width;
                options.outHeight = imageInfo.height;
            }
            int sampleSize = ImageUtils.calculateSampleSize(options.outWidth,
                    options.outHeight, mRecorderSettings.size.width,
                    mRecorderSettings.size.height);
            if (sampleSize > 0) {
                options.inSampleSize = sampleSize;
            }
            Bitmap bitmap = ImageUtils.decodeBitmap(resolver, filePath, options);
            if (bitmap == null) {
                LELogcat.Log(4, "LERecorderLite", "bitmap is null");
                continue;
            }

            int rotation = ImageUtils.getRotation(resolver, filePath);
            // A 4000x3000 bitmap rotated by 90 becomes 3000x4000. The unrotated bitmap is recycled
            // once the copy exists.
            if (rotation > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                ImageUtils.recycleBitmap(bitmap);
                bitmap = rotateBitmap;
            }
            LELogcat.Log(2, "LERecorderLite",
                    "addImage: " + filePath + ", size: " + bitmap.getWidth() + "x" + bitmap.getHeight() + ", rotation: " + rotation);

            VEFrameLite frame = VEFrameLite.createByteBufferFrame(bitmap, 0);

            ImageUtils.recycleBitmap(bitmap);
            if (frame == null) {
                LELogcat.Log(4, "LERecorderLite", "frame is null");
                continue;
            }
            imageFrames.add(frame);
            addedImageIds.add(imageIds.get(i));
        }

        int ret = nativeUpdateFixedImages(mHandle,
                addedImageIds.toArray(new String[0]),
                imageFrames.toArray(new VEFrameLite[0]));

        return ret;
    }

    public void clearFixedImages() {
        if (!isEffectInited()) {
            return;
        }
        nativeClearFixedImages(mHandle);
    }

    public void addSticker(String path, String stickerId) {
        if (!isEffectInited()) {
            return;
        }
        nativeAddSticker(mHandle, path, stickerId);
    }

    public void removeSticker(String stickerId) {
        if (!isEffectInited()) {
            return;
        }
        nativeRemoveSticker(mHandle, stickerId);
    }

    /**
     * Built lazily by reflection and cached. If reflection returns null, every method that depends
     * on isEffectInited does nothing. The render mode is set before initEffect, which uses the
     * recorder size. Native receives stickerHandle only after init. Callback 1002 clears the
     * cache, and the next call builds a new processor.
     */
    public EffectEngine getVideoProcessor() {
        if (mStickerProcessor == null) {
            mStickerProcessor =
                    ((EffectEngine) ReflectInvoker.newInstance(
                            "com.ss.android.velitevideo.processor.VEStickerProcessor",
                            new Class[0], new Object[0]));
            if (mStickerProcessor != null) {
                if (mMultiThreadRenderMode > 0) {
                    mStickerProcessor.setMultiThreadRenderMode(mMultiThreadRenderMode);
                }
                mStickerProcessor.initEffect(mRecorderSettings.size.width,
                        mRecorderSettings.size.height);
                mStickerProcessor.setMessageCallback(mInternalEffectMessageCallback);
                nativeSetEffect(mHandle, mStickerProcessor.stickerHandle);
            }
        }
        return mStickerProcessor;
    }

    public void replaceSticker(String oldSticker, String oldEffectId, String newSticker,
                               String newEffectId) {
        if (!isEffectInited()) {
            return;
        }
        nativeReplaceSticker(mHandle, oldSticker, oldEffectId, newSticker, newEffectId);
    }

    /**
     * This has a side effect: on first use it creates the effect processor.
     */
    private boolean isEffectInited() {
        if (mHandle == 0 || getVideoProcessor() == null) {
            return false;
        }
        return true;
    }

    public int getRecordedClipCount() {
        return nativeGetInt(mHandle, "ClipCount");
    }

    public void clearRecordedClips() {
        nativeClearRecordedClips(mHandle);
    }

    public void removeLastRecordedClip() {
        nativeRemoveLastRecordedClip(mHandle);
    }

    public void tryRestore(List<MediaInfo> clips) {
        nativeTryRestore(mHandle, clips);
    }

    public List<MediaInfo> getMediaInfoList() {
        return nativeGetMediaInfoList(mHandle);
    }

}
