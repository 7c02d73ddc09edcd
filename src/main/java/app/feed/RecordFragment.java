/*
 * Records camera clips for a creation flow. onActivityCreated builds encoder and recorder
 * settings, creates a CameraRecorder that writes into a per-creation directory, and attaches the
 * SurfaceView preview to a lazily created holder callback. Lazily resolved view models hold
 * record, duet, trim, speed and effect state, and observeData connects their LiveData to
 * ChangeObserver instances. Lifecycle callbacks start the camera preview through
 * updatePreviewVisibility and stop it through pauseRecording. The fragment is also set as the
 * CreativeViewModel's MediaSession, and its getters read the recorder engine, which stays null
 * until onActivityCreated has run.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ACallableS0S0300000_1;
import Y.ACallableS4S0100000_1;
import Y.ARunnableS2S0100000_1;
import Y.ChangeObserver;

import android.app.Activity;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.ss.android.vesdklite.callback.VEEffectMessageCallback;
import com.ss.android.vesdklite.model.MediaInfo;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

public final class RecordFragment extends CreationFragment implements MediaSession {
    /**
     * Returned by getTimestamp for the MediaSession; being a Long, it reads null until assigned.
     */
    public Long startTime;
    public Long endTime;
    public int frameIndex;
    public int retryCount;
    public long lastUpdateTime;
    public long lastFrameTime;
    /**
     * Kept in a field because observeData registers it with observeForever, which is not tied to
     * the fragment lifecycle; onDestroy removes it through this same reference.
     */
    public final Observable<RecordPhase> stateObserver;
    public final LazyFactoryValue draftViewModel;
    public final LazyFactoryValue creativeViewModel;
    public final LazyFactoryValue previewViewModel;
    public final LazyFactoryValue duetViewModel;
    public final LazyFactoryValue cameraManager;
    public final LazyFactoryValue speedViewModel;
    public final LazyFactoryValue trimViewModel;
    public final LazyFactoryValue frameExtractor;
    public final LazyFactoryValue recordViewModel;
    public final LazyFactoryValue effectLoadingViewModel;
    public final LazyFactoryValue autoTipViewModel;
    /**
     * Looked up in onActivityCreated from rootView. Made VISIBLE when the preview starts or
     * onStart runs, and GONE when pauseRecording stops the preview.
     */
    public SurfaceView previewView;
    /**
     * Camera parameters taken from CameraManager in onActivityCreated. onResume rebinds the
     * listeners only when this is set, onDestroy closes it, and release() attaches it to the
     * recorder.
     */
    public FocusController cameraDevice;
    /**
     * Null until onActivityCreated has initialised it, so every MediaSession getter that reads
     * recorderEngine needs that call to have happened first. Released in onDestroy.
     */
    public CameraRecorder recorder;
    public final LazyFactoryValue surfaceCallbackHolder;
    public final LazyFactoryValue cameraPreviewHelper;
    public Long pausedTime;
    public final LazyFactoryValue previewImage;
    public TrackParamsBuilder clipSource;
    public Triple<String, ? extends List<String>, String> pathTriple;
    /**
     * Set in onPause after the page check passes.
     */
    public boolean isPaused;
    public int frameWidth;
    public int frameHeight;
    public String outputPath;
    public Pair<? extends EffectType, Long> pendingEvent;
    public FilterItemModel filter;
    public List<Triple<String, String, Float>> effectParams;
    public boolean isCameraReady;
    /**
     * Reported by isPrepared.
     */
    public boolean isRecordingStarted;
    /**
     * Starts true, and onStop then stores whether microphone permission is held. onStart resets
     * the record flag only when this is false and permission is now present, so the flag changes
     * only after permission was missing at the last stop.
     */
    public boolean permissionChecked;
    /**
     * Once true it stays true: updatePreviewVisibility is the only writer, and it queries camera
     * permission only while this is false.
     */
    public boolean cameraAllowed;
    public Surface previewSurface;
    public boolean shouldAutoStart;
    /**
     * Created on first use by findViewById2 and maps view ids to looked-up views. It is cleared in
     * onDestroyView so that views from a destroyed hierarchy are not handed out.
     */
    public HashMap viewCache;
    /** The page's effect view model (ViewModelLazyFactory 161). */
    public final LazyFactoryValue effectViewModel;
    /**
     * Set once the camera preview has been started (updatePreviewVisibility). A recorder render
     * environment created after that configures the recorder again and restarts the preview
     * (RecordEventHandler, code 1000). Written with little to go on.
     */
    public boolean hasPreviewed;
    /** The recorder settings onActivityCreated built and started the recorder with. */
    public RecorderSettings recordConfig;
    public static final String TAG;

    static {
        // Used as the log prefix in onActivityCreated.
        TAG = RecordPart.RecordCamera.name();
    }

    /**
     * The constructor only sets up lazy holders. The draft view model uses RiggerScope.Shared and
     * every other view model uses RiggerScope.Page. The typed getters below read each holder
     * through getValue.
     */
    public RecordFragment() {
        super(R.layout.a0d);
        this.frameWidth = -1;
        this.frameHeight = -1;
        this.shouldAutoStart = true;
        this.draftViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Shared, 166));
        this.creativeViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 156));
        this.previewViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 162));
        this.duetViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 163));
        this.cameraManager = LazyFactory.create(new LazyInitializer(this, 316));
        this.speedViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 164));
        this.trimViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 165));
        this.frameExtractor = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 157));
        this.recordViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 158));
        this.effectLoadingViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 159));
        this.autoTipViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 160));
        this.effectViewModel = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 161));
        this.surfaceCallbackHolder = LazyFactory.create(new LazyInitializer(this, 315));
        this.cameraPreviewHelper = LazyFactory.create(new LazyInitializer(this, 318));
        this.permissionChecked = true;
        this.previewImage = LazyFactory.create(new LazyInitializer(this, 317));
        new ChangeObserver(this, 240);
        // The same instance is removed again in onDestroy, so it must not be replaced.
        this.stateObserver = new ChangeObserver(this, 239);
    }

    // Clamps value into the range [0, max].
    public static float clamp(final float value, final float max) {
        if (value < 0.0f) {
            return 0.0f;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Most recording inputs come from this view model: record state, segments, music segment and
     * the RecordContext with its creative info.
     */
    public final CreativeViewModel getRecordContextVm() {
        return (CreativeViewModel) this.creativeViewModel.getValue();
    }

    public final PreviewViewModel getPreviewViewModel() {
        return (PreviewViewModel) this.previewViewModel.getValue();
    }

    public final DuetViewModel getDuetViewModel() {
        return (DuetViewModel) this.duetViewModel.getValue();
    }

    public final CameraManager getCameraManager() {
        return (CameraManager) this.cameraManager.getValue();
    }

    public final SpeedViewModel getSpeedViewModel() {
        return (SpeedViewModel) this.speedViewModel.getValue();
    }

    public final TrimViewModel getTrimViewModel() {
        return (TrimViewModel) this.trimViewModel.getValue();
    }

    public final RecordFrameExtractor getFrameExtractor() {
        return (RecordFrameExtractor) this.frameExtractor.getValue();
    }

    public final RecordViewModel getRecordViewModel() {
        return (RecordViewModel) this.recordViewModel.getValue();
    }

    public final EffectLoadingViewModel getEffectLoadingViewModel() {
        return (EffectLoadingViewModel) this.effectLoadingViewModel.getValue();
    }

    public final AutoTipViewModel getAutoTipViewModel() {
        return (AutoTipViewModel) this.autoTipViewModel.getValue();
    }

    public final EffectViewModel getEffectViewModel() {
        return (EffectViewModel) this.effectViewModel.getValue();
    }

    /**
     * The recorder closed its output by itself (code 1015) and the record state is already STOP:
     * the recorder is stopped, so its stop report (2004) moves the state on to STOPPED. Written
     * with little to go on.
     */
    public final void onRecordStopRequested() {
        final CameraRecorder recorder = this.recorder;
        if (recorder != null) {
            recorder.recorderEngine.stopRecord();
        }
    }

    /**
     * Called once, near the end of onActivityCreated, after recorder and mediaSession are
     * assigned, so observers that receive a current value straight away already find both set. All
     * registrations except one are bound to this fragment's lifecycle.
     */
    private final void observeData() {
        ((DraftViewModel) this.draftViewModel.getValue()).refresh.observe(this, new ChangeObserver(this, 244));
        getPreviewViewModel().previewState.observe(this, new ChangeObserver(this, 231));
        // observeForever keeps this observer active even while the fragment is stopped, so
        // onDestroy must remove it.
        getRecordContextVm().state.observeForever(this.stateObserver);
        getCameraManager().getZoomLiveData().observe(this, new ChangeObserver(this, 232));
        getDuetViewModel().unitEventLive.observe(this, new ChangeObserver(this, 233));
        getRecordContextVm().musicSegment.observe(this, new ChangeObserver(this, 234));
        getRecordContextVm().undo.observe(this, new ChangeObserver(this, 235));
        getRecordContextVm().delete.observe(this, new ChangeObserver(this, 236));
        getRecordContextVm().segments.observe(this, new ChangeObserver(this, 237));
        getRecordContextVm().cancel.observe(this, new ChangeObserver(this, 238));
        getRecordContextVm().durationLimit.observe(this, new ChangeObserver(this, 245));
        getRecordContextVm().export.observe(this, new ChangeObserver(this, 246));
        getTrimViewModel().filterItemLiveData.observe(this, new ChangeObserver(this, 247));
        getEffectLoadingViewModel().getProgressLiveData().observe(this, new ChangeObserver(this, 248));
        getDuetViewModel().duetItem.observe(this, new ChangeObserver(this, 227));
        // Record state uses the shared InitFailedObserver.instance rather than a per-fragment
        // ChangeObserver.
        getRecordContextVm().recordState.observe(this, InitFailedObserver.instance);
        // The recording LiveData and the trim dark-mode LiveData each get their own ChangeObserver
        // built with the same code.
        final Iterator iterator = MutableListUtils.create(new LiveData[] { getRecordViewModel().getRecording(), getTrimViewModel().darkModeLiveData }).iterator();
        while (iterator.hasNext()) {
            ((LiveData) iterator.next()).observe(this, new ChangeObserver(this, 243));
        }
        getCameraManager().getCameraState().observe(this, new ChangeObserver(this, 228));
        getCameraManager().getFocusState().observe(this, new ChangeObserver(this, 229));
        getCameraManager().getTorchState().observe(this, new ChangeObserver(this, 230));
    }

    /**
     * Stores the effect type together with the current wall-clock time in milliseconds.
     */
    public final void setPendingEvent(final EffectType effectType) {
        this.pendingEvent = new Pair<EffectType, Long>(effectType, System.currentTimeMillis());
    }

    /**
     * Turns a captured image file into an EditContext and submits the handoff to edit on
     * TaskExecutor.executor. The path s becomes one MediaModel with the given width and height.
     */
    public final void saveImageClip(final Activity activity, final String s, final int width, final int height, final long timestamp) {
        final CreativeViewModel recordContextVm = this.getRecordContextVm();
        final RecordContext recordContext = recordContextVm.recordContext;
        final int mediaType = SelectedMediaContentType.IMAGE;
        // The MIME type comes from the file extension: a path such as "x.rgba_lite" gives
        // "image/x-rgb", and any other path, for example "x.png", gives "image/png".
        final List<MediaModel> singletonList = Collections.singletonList(new MediaModel(1L, s, "", 0L, 0L, s.endsWith(".rgba_lite") ? "image/x-rgb" : "image/png", 0L, 0L, width, height, "", 0L, "", 0, ""));
        final CreativeInfo creativeInfo = recordContext.creativeInfo;
        final AVBaseMobParams avBaseMobParams = recordContext.baseMobParams;
        // Writes the timestamp into the RecordContext's own baseMobParams object, so the value
        // stays on the shared context after this call.
        avBaseMobParams.timestamp = timestamp;
        final EditContext editContext = EditContextFactory.createEditContext(mediaType, singletonList, creativeInfo, avBaseMobParams, recordContext.externalContext, recordContextVm.getMusicSegmentValue(), null, CapabilityChecker.isAvailable() ? 3 : 1, true, recordContext.publishSetting, recordContextVm.anchorList);
        ExtraCreationContext extraCreationContext;
        // The extra creation context is enabled only when the edit context has one.
        if ((extraCreationContext = editContext.extraCreationContext) != null) {
            extraCreationContext.enabled = true;
        }
        // Builds a copy of the extracted frames keyed by the same integers, with new FrameItemInfo
        // objects holding path and timestampUs, so the edit context does not share lists with the
        // frame extractor.
        final HashMap map = new HashMap();
        final ExtractFrameInfo extractFrameInfo = this.getFrameExtractor().getExtractFrameInfo();
        if (extractFrameInfo != null) {
            for (final Map.Entry<Integer, List<FrameItemInfo>> entry : extractFrameInfo.frames.entrySet()) {
                final Integer value = entry.getKey();
                final Iterable value2 = entry.getValue();
                // Sizes each list from the source's size hint, falling back to 10.
                final int capacity = CollectionSizeHintUtils.sizeOrDefault(value2, 10);
                final Collection collection = new ArrayList<FrameItemInfo>(capacity);
                final Iterator<FrameItemInfo> iterator = ((Iterable<FrameItemInfo>)value2).iterator();
                while (iterator.hasNext()) {
                    final FrameItemInfo frameItemInfo = iterator.next();
                    collection.add(new FrameItemInfo(frameItemInfo.path, frameItemInfo.timestampUs));
                }
                map.put(value, new ArrayList<FrameItemInfo>(collection));
            }
        }
        final ExtractFrameInfo extractFrameInfo2 = this.getFrameExtractor().getExtractFrameInfo();
        // Without extracted frames the edit context gets no frame info. With them, it reuses the
        // frame type and label and takes the copied map.
        editContext.extractFrameInfo = ((extractFrameInfo2 != null) ? ExtractFrameInfo.create(extractFrameInfo2.frameType, extractFrameInfo2.label, map) : null);
        TaskExecutor.submit(new ACallableS0S0300000_1(this, activity, editContext, 5), TaskExecutor.executor, null);
    }

    /**
     * Starts the camera preview. Passing b = true runs the method even when the fragment is not
     * user-visible, as onActivityCreated does. onResume and onHiddenChanged pass false, so the
     * call does nothing while the page is not visible to the user.
     */
    public final void updatePreviewVisibility(final boolean b) {
        if (!this.getUserVisibleHint() && !b) {
            return;
        }
        final SurfaceView previewView = this.previewView;
        if (previewView != null) {
            // The preview view is made visible before the page-response check, so it is shown even
            // when that check then stops the preview from starting.
            previewView.setVisibility(View.VISIBLE);
        }
        if (!this.checkPageResponse()) {
            return;
        }
        final FragmentActivity it = this.getActivity();
        if (it == null) {
            return;
        }
        if (!this.cameraAllowed) {
            this.cameraAllowed = CreativeServicesHolder.defaultService.getShareSupportProvider().hasCameraPermission(it);
        }
        if (this.cameraAllowed) {
            this.getCameraManager().startPreview();
            // Recorded here so that a recorder render environment created later knows the preview
            // has already run.
            this.hasPreviewed = true;
            this.getCameraManager().setPreviewMirrored(true);
            if (this.getCameraManager().getOrientation() == FlashModeUtil.FLASH_AUTO_INDEX) {
                final AutoTipViewModel autoTipViewModel = this.getAutoTipViewModel();
                // The auto-flash toast shows at most once per fragment because of
                // autoFlashToastShown, and only when front-flash auto is enabled and the
                // once-per-day check on the two preference keys passes.
                if (FrontFlashAutoConfig.isFrontFlashAutoEnabled() && !autoTipViewModel.autoFlashToastShown
                        && autoTipViewModel.shouldShowOncePerDay("key_flash_auto_toast_first_at", "key_flash_auto_toast_last_at")) {
                    autoTipViewModel.autoFlashToastShown = true;
                    ToastBuilder.make(this.getContext(),
                            String.format(CreativeServicesHolder.appContext.getString(R.string.ch8), Arrays.copyOf(new Object[0], 0))).show();
                }
            }
        }
    }

    /**
     * Stops the camera preview. b forces the stop even while the fragment is user-visible; onStop
     * passes true and onHiddenChanged passes false. b2 selects a background stop through
     * ACallableS4S0100000_1 instead of calling stopPreview directly.
     */
    public final void pauseRecording(final boolean b, final boolean b2) {
        if (!this.checkPageResponse()) {
            return;
        }
        // These camera adjustments run whenever the page check passes, even if the preview is not
        // stopped afterwards.
        if (this.getCameraManager().getOrientation() == FlashModeUtil.FLASH_AUTO_INDEX) {
            this.getAutoTipViewModel().setFlashVisible(false);
            this.getCameraManager().setMirrorEnabled(false);
        }
        else {
            this.getCameraManager().setZoomLevel(Integer.valueOf(FlashModeUtil.CAMERA_FLASH_OFF_INDEX));
        }
        // For example, onHiddenChanged hiding a page whose user-visible hint is still true calls
        // with b = false, so the condition fails and the preview keeps running.
        if (!this.getUserVisibleHint() || b) {
            this.getCameraManager();
            final SurfaceView previewView = this.previewView;
            if (previewView != null) {
                previewView.setVisibility(View.GONE);
            }
            if (b2) {
                TaskExecutor.submitInBackground(new ACallableS4S0100000_1(this, 70));
            }
            else {
                this.getCameraManager().stopPreview();
            }
            // Dispatches Unit to _resetSource on the main thread.
            LiveDataUtils.dispatchOnMainThread(this.getRecordContextVm()._resetSource, Unit.INSTANCE);
            // Window brightness is reset with -1.0f only when the max-brightness config is off and
            // an activity is attached.
            if (!CreationFlowBrightnessConfig.isMaxBrightnessEnabled()) {
                final FragmentActivity it = this.getActivity();
                if (it != null) {
                    this.getAutoTipViewModel();
                    ScreenBrightnessUtils.setWindowBrightness(-1.0f, it);
                }
            }
            this.getCameraManager().setPreviewMirrored(false);
        }
    }

    @Override
    public final boolean isPrepared() {
        return this.isRecordingStarted;
    }

    @Override
    public final long getDuration() {
        // Divides the engine media time by 1000; for example, 2500000 gives 2500.
        return this.recorder.recorderEngine.getMediaTime() / 1000L;
    }

    @Override
    public final List<MediaInfo> getMediaInfos() {
        return this.recorder.recorderEngine.getMediaInfoList();
    }

    @Override
    public final Pair<Integer, Integer> getResolution() {
        // Taken from PreviewSizeConfig, index 0 as width and index 1 as height, not from the
        // recorder.
        final int[] videoSize = PreviewSizeConfig.getVideoSize();
        return new Pair<Integer, Integer>(videoSize[0], videoSize[1]);
    }

    @Override
    public final double getSpeed() {
        return this.recorder.recorderEngine.previewRenderFps;
    }

    @Override
    public final double getVolume() {
        return this.recorder.recorderEngine.recordRenderFps;
    }

    @Override
    public final double getFrameRate() {
        return this.recorder.recorderEngine.recordWriteFps;
    }

    @Override
    public final long getStartTime() {
        return this.recorder.recorderEngine.previewLagNoramlCount;
    }

    @Override
    public final long getEndTime() {
        return this.recorder.recorderEngine.previewLagSeriousCount;
    }

    @Override
    public final double getProgress() {
        return this.recorder.recorderEngine.previewLagTotalDuration;
    }

    @Override
    public final void clearViewCache() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public final int getRotation() {
        return this.recorder.recorderEngine.getRecordedClipCount();
    }

    @Override
    public final ListItem getEncodeParams() {
        return (ListItem)this.cameraPreviewHelper.getValue();
    }

    @Override
    public final Long getTimestamp() {
        return this.startTime;
    }

    @Override
    public final Long getLastTimestamp() {
        return this.endTime;
    }

    @Override
    public final void release() {
        // Acts only when both the recorder and the camera parameters exist, that is, after
        // onActivityCreated.
        if (this.recorder != null && this.cameraDevice != null) {
            this.recorder.attachCamera(this.cameraDevice);
        }
    }

    /**
     * Schedules a different ARunnableS2S0100000_1 task depending on the record state: the STOPPED
     * state waits 500 ms, and any other state waits 100 ms.
     */
    public final void scheduleStateCheck() {
        if (this.getRecordContextVm().state.getValue() == RecordPhase.STOPPED) {
            this.getMainHandler().postDelayed(new ARunnableS2S0100000_1(this, 122), 500L);
        }
        else {
            this.getMainHandler().postDelayed(new ARunnableS2S0100000_1(this, 123), 100L);
        }
    }

    public final ImageView getSurfaceCallbackHolder() {
        // Returns the ImageView held by previewImage, not surfaceCallbackHolder.
        return (ImageView)this.previewImage.getValue();
    }

    /**
     * Called from onActivityCreated, and again from onResume when the fragment is user-visible and
     * cameraDevice is set.
     */
    public final void bindCameraPreview() {
        this.getCameraManager().setCameraListener(new RecordStateListener(this));
    }

    public final void bindCameraCallback() {
        this.getCameraManager().setRecordListener(new RecordFlipStateListener(this));
    }

    /**
     * Looks up views with a cache. A lookup result is stored even when it is null, but a null
     * cache entry triggers a fresh findViewById on the next call. When the fragment has no view,
     * the method returns null and caches nothing.
     */
    @Override
    public final View findViewById2(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(n);
        if (view == null) {
            final View mView = this.getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        this.previewView = (SurfaceView) this.rootView.findViewById(R.id.csh);
        this.getCameraManager().getCaptureState().observe(this, new ChangeObserver(this, 241));
        this.cameraDevice = this.getCameraManager().getCameraParams();
        this.updatePreviewVisibility(true);
        this.bindCameraPreview();
        this.bindCameraCallback();
        // The same video size is read twice: videoSize sizes the recorder, and videoSize2 drives
        // the encoder branch and the compile resolution.
        final int[] videoSize = PreviewSizeConfig.getVideoSize();
        final int[] videoSize2 = PreviewSizeConfig.getVideoSize();
        final boolean hevcEnabled = HevcPublishConfig.isEnabled();
        int forcedCodecType = 4;
        boolean forceHwEncode;
        // There are three cases. HEVC on with hardware encode gives forceHwEncode true and codec
        // type 4. High-resolution optimisation off, or width below 720, gives false and -1.
        // Otherwise forceHwEncode is true and the codec type stays 4 only with hardware encode.
        // For example, HEVC off, optimisation on, width 1080 and no hardware encode gives true and
        // -1.
        if (hevcEnabled && CodecUtil.isHardwareEncodeEnabled()) {
            CreativeToolLog.info(RecordFragment.TAG + " , use hardware encode, supportHevc: " + CodecUtil.isHardwareEncodeEnabled());
            forceHwEncode = true;
        }
        else if (!HighResolutionOptConfig.isEnabled() || videoSize2[0] < 720) {
            forceHwEncode = false;
            forcedCodecType = -1;
        }
        else {
            if (!CodecUtil.isHardwareEncodeEnabled()) {
                forcedCodecType = -1;
            }
            CreativeToolLog.info(RecordFragment.TAG + " , use hardware encode, supportHevc: " + CodecUtil.isHardwareEncodeEnabled());
            forceHwEncode = true;
        }
        final CompileParamBuilder compileParamBuilder = new CompileParamBuilder(CompileType.COMPILE_TYPE_ONLY_UPLOAD);
        compileParamBuilder.params.useHWEncode = UseHardcodeConfig.isUseHardcode();
        compileParamBuilder.params.forceHwEncode = forceHwEncode;
        compileParamBuilder.params.forcedCodecType = forcedCodecType;
        compileParamBuilder.setVideoBitrate(VideoEncodeConfig.getEncodeBitrate());
        compileParamBuilder.setVideoProfile(VideoEncodeConfig.getEncodeProfile().ordinal());
        compileParamBuilder.setVideoResolution(videoSize2[0], videoSize2[1]);
        LayeredConfigManager.getInstance();
        // Extra encoder settings come as a JSON string from the "record_settings" layered config,
        // defaulting to an empty string.
        compileParamBuilder.params.externalJson = LayeredConfigManager.getString("record_settings", "");
        final CompileParams build = compileParamBuilder.build();
        final RecorderConfigBuilder recorderConfigBuilder = new RecorderConfigBuilder();
        recorderConfigBuilder.setSize(videoSize[0], videoSize[1]);
        recorderConfigBuilder.config.compileParams = build;
        final RecorderSettings build2 = recorderConfigBuilder.config;
        this.recordConfig = build2;
        final CameraRecorder recorder = new CameraRecorder();
        // RecordEventHandler receives both the recorder and this fragment, so recorder events can
        // reach the fragment's state.
        recorder.setListener(new RecordEventHandler(recorder, this));
        String s;
        // One directory per creationId, created if it does not exist yet.
        final String recordDir = s = CreativeToolFileUtils.getRecordDir(this.getRecordContextVm().recordContext.creativeInfo.creationId);
        if (!new File(recordDir).exists()) {
            new File(recordDir).mkdirs();
            s = recordDir;
        }
        String s2 = s;
        // For duet or compressed sessions, the recording goes into a fresh subdirectory named with
        // the current millisecond time, such as recordDir/<millis>, so each such session starts
        // empty.
        if (this.getRecordContextVm().hasDuet() || this.getRecordContextVm().isCompressed()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(recordDir);
            sb.append(File.separator);
            sb.append(System.currentTimeMillis());
            final String string2 = sb.toString();
            s2 = string2;
            if (!new File(string2).exists()) {
                new File(string2).mkdirs();
                s2 = string2;
            }
        }
        // The engine is initialised with the built settings and the chosen directory before the
        // recorder is published in the field.
        recorder.recorderEngine.initRecord(build2, s2);
        this.recorder = recorder;
        this.getRecordContextVm().flag.observe(this, new ChangeObserver(this, 242));
        // Duet setup runs only when hasPropLimit is true.
        if (this.getRecordContextVm().hasPropLimit()) {
            final DuetContext duetContext = this.getRecordContextVm().recordContext.externalContext.duet;
            final CreativeViewModel recordContextVm = this.getRecordContextVm();
            final boolean micEnabled = duetContext.micEnabled;
            boolean toggleFlag;
            // The flag is true only when the duet enables the microphone and microphone permission
            // is held.
            if (micEnabled) {
                final ShareSupportProvider provider = CreativeServicesHolder.defaultService.getShareSupportProvider();
                final FragmentActivity it = this.getActivity();
                // Throws NullPointerException when no activity is attached.
                Objects.requireNonNull(it, "");
                if (provider.hasMicPermission(it)) {
                    toggleFlag = true;
                }
                else {
                    toggleFlag = false;
                }
            }
            else {
                toggleFlag = false;
            }
            recordContextVm.toggleFlag(Boolean.valueOf(toggleFlag));
            this.getRecordContextVm().selectedIndex = duetContext.switchValue;
            final AVDuetItem duetItem = duetContext.duetItem;
            final CameraRecorder duetRecorder = this.recorder;
            // The duet source video becomes track 0, starting at trim point 0.
            final TrackParamsBuilder trackParamsBuilder = new TrackParamsBuilder();
            trackParamsBuilder.params.path = duetItem.videoLocalPath;
            trackParamsBuilder.params.trimIn = 0;
            duetRecorder.addTrack(0, trackParamsBuilder.params);
            final DuetService duetService = DuetServiceFactory.getDuetService();
            // The duet layout download is requested only when a DuetService is available.
            if (duetService != null) {
                duetService.downloadDuetLayoutIfNeeded(this, duetItem.width, duetItem.height, duetContext.layoutItem);
            }
        }
        final SurfaceView previewView = this.previewView;
        if (previewView != null) {
            final SurfaceHolder holder = previewView.getHolder();
            if (holder != null) {
                // The surface callback is attached only after the recorder exists, and only if the
                // preview view and its holder are present.
                holder.addCallback((SurfaceHolder.Callback)this.surfaceCallbackHolder.getValue());
            }
        }
        // From here on, consumers of the view model's mediaSession read their metrics through this
        // fragment.
        this.getRecordContextVm().mediaSession = this;
        this.observeData();
        // Reports camera, microphone and album permission as 1 or 0 in a "shoot_status_check"
        // event, and only when an activity is attached.
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final int shootStatus = CreativeServicesHolder.defaultService.getShareSupportProvider().hasCameraPermission(activity) ? 1 : 0;
            final int micStatus = CreativeServicesHolder.defaultService.getShareSupportProvider().hasMicPermission(activity) ? 1 : 0;
            final int uploadStatus = CreativeServicesHolder.defaultService.getShareSupportProvider().hasAlbumPermission(activity) ? 1 : 0;
            final EventParamsBuilder eventParams = new EventParamsBuilder();
            eventParams.put("shoot_status", shootStatus);
            eventParams.put("mic_status", micStatus);
            eventParams.put("upload_status", uploadStatus);
            EventReporter.onEvent("shoot_status_check", eventParams.params);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RecordStageTracker.instance.report(RecordStage.RECORD_ON_DESTROY);
        // Removes the observeForever registration, which would otherwise stay on the shared state
        // LiveData.
        this.getRecordContextVm().state.removeObserver(this.stateObserver);
        if (this.recorder != null) {
            // Both recorder callbacks are cleared before the recorder is released.
            this.recorder.setEventCallback((EventCallback)null);
            this.recorder.setEffectMessageCallback((VEEffectMessageCallback)null);
            this.recorder.release();
        }
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
        }
        this.getFrameExtractor().cancelRecord();
        // Clears the process-wide MediaLoadCallbackRegistry, not only entries belonging to this
        // fragment.
        MediaLoadCallbackRegistry.registry.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being destroyed, so the cache is emptied.
        this.clearViewCache();
    }

    @Override
    public final void onHiddenChanged(final boolean b) {
        super.onHiddenChanged(b);
        // Shown and user-visible: the preview starts without forcing and an ARunnableS2S0100000_1
        // task is posted. Every other case goes to pauseRecording without forcing, which stops the
        // preview only when the page is not user-visible.
        if (!b && this.getUserVisibleHint()) {
            this.updatePreviewVisibility(false);
            this.getMainHandler().post(new ARunnableS2S0100000_1(this, 124));
        }
        else {
            this.pauseRecording(false, false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (!this.checkPageResponse()) {
            return;
        }
        RecordStageTracker.instance.report(RecordStage.RECORD_ON_PAUSE);
        this.isPaused = true;
        // The camera state drops to IDLE only when CreativePermissionManager.permissionRequested
        // is set.
        if (CreativePermissionManager.permissionRequested) {
            this.getCameraManager().setCameraState(CameraState.IDLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.updatePreviewVisibility(false);
        // Anchors are cleared only for a user-visible page, and only when the host service is not
        // ready or the recording is quick or photo.
        if (this.getUserVisibleHint() && (!PostVideoUtils.isHostServiceReady() || this.getRecordContextVm().isQuickOrPhoto())) {
            this.getRecordContextVm().clearAnchors();
        }
        // A null cameraDevice means onActivityCreated has not run, so there is nothing to rebind.
        if (this.getUserVisibleHint() && this.cameraDevice != null) {
            this.bindCameraPreview();
            this.bindCameraCallback();
        }
        RecordStage recordStage;
        // Reports RECORD_ON_RESUME only when the page is neither hidden nor user-invisible;
        // otherwise it reports RECORD_ON_PAUSE.
        if (!this.isHidden() && this.getUserVisibleHint()) {
            recordStage = RecordStage.RECORD_ON_RESUME;
        }
        else {
            recordStage = RecordStage.RECORD_ON_PAUSE;
        }
        RecordStageTracker.instance.report(recordStage);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs only when microphone permission was missing at the last onStop and is present now.
        if (!this.permissionChecked && CreativeServicesHolder.defaultService.getShareSupportProvider().hasMicPermission(this.requireContext())) {
            // Without a duet, the flag is on only while no music segment is set.
            this.getRecordContextVm().toggleFlag(Boolean.valueOf(this.getRecordContextVm().hasPropLimit() ? this.getRecordContextVm().recordContext.externalContext.duet.micEnabled : !(this.getRecordContextVm().musicSegment.getValue() instanceof Object)));
        }
        final SurfaceView previewView = this.previewView;
        if (previewView != null) {
            previewView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The forced, synchronous stop always hides the preview and stops the camera preview,
        // whatever the visibility hint says.
        this.pauseRecording(true, false);
        // Stored for the next onStart, which compares it with the permission held at that point.
        this.permissionChecked = CreativeServicesHolder.defaultService.getShareSupportProvider().hasMicPermission(this.requireContext());
    }
}
