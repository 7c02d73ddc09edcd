/*
 * Hosts the video preview of an edit page by building a VideoEditor on a SurfaceView, loading it
 * with the media segments from the edit context, and acting as the PreviewPlayer that other
 * components query for duration, size, speed and frames. onActivityCreated is the setup path. With
 * no edit context it hides itself; otherwise it creates the editor, hands it and this player to
 * the EditPreviewViewModel, initialises the scene, applies size and audio settings, and registers
 * observers on the view model's live data. Playback commands arrive as event objects handled by
 * onPlayerEvent, which keeps the looping flag that the lifecycle callbacks use to decide whether
 * to pause or restart playback.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import app.lambda.EditCallable;
import app.lambda.EditRunnable;
import Y.ChangeObserver;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.vesdklite.log.LELogcat;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

public final class EditPreviewFragment extends CreationFragment implements PreviewPlayer {

    /**
     * Log prefix taken from the enum constant's name, so it reads as that constant's identifier.
     */
    public static final String TAG = EditPart.EditPreview.name();

    /**
     * Lazily resolved view models. Only this one uses the shared scope; the page-scoped ones below
     * are cast by their getters on each getValue call.
     */
    public final LazyFactoryValue  sharedViewModel;

    public final LazyFactoryValue editViewModel;

    public final LazyFactoryValue editorStateModel;

    public final LazyFactoryValue lazyAudioModel;

    public final LazyFactoryValue audioViewModel;

    /**
     * Created in onActivityCreated; most player methods dereference it without a null check, so
     * they must not run before setup or after a skipped setup.
     */
    public VideoEditor editor;

    public FilterItemModel filterItem;

    /**
     * Set true when playback is started and false on pause events and seeks. pauseEditor leaves it
     * true, so a later resumeEditor knows to restart playback.
     */
    public boolean looping;

    /**
     * Returned as the playback speed by getPlaybackSpeed.
     */
    public float scale;

    public SurfaceView surfaceView;

    public Integer pendingSeekTarget;

    /**
     * Handler bound to this fragment; refreshRunnable is the task prepared for it.
     */
    public final SafeHandler handler3;

    public final EditRunnable refreshRunnable;

    public int currentItem;

    /**
     * Lazily created map from view id to the View found under getView(); emptied in onDestroyView.
     */
    public HashMap viewCache;

    public EditPreviewFragment() {
        super(R.layout.zj);
        RiggerScope sharedScope = RiggerScope.Shared;
        sharedViewModel = LazyFactory.create(new ViewModelLazyFactory(this, sharedScope, 143));

        RiggerScope pageScope = RiggerScope.Page;
        editViewModel = LazyFactory.create(new ViewModelLazyFactory(this, pageScope, 139));

        RiggerScope pageScope2 = RiggerScope.Page;
        editorStateModel = LazyFactory.create(new ViewModelLazyFactory(this, pageScope2, 140));

        RiggerScope pageScope3 = RiggerScope.Page;
        lazyAudioModel = LazyFactory.create(new ViewModelLazyFactory(this, pageScope3, 141));

        RiggerScope pageScope4 = RiggerScope.Page;
        audioViewModel = LazyFactory.create(new ViewModelLazyFactory(this, pageScope4, 142));

        currentItem = -1;
        handler3 = new SafeHandler(this);
        refreshRunnable = new EditRunnable(this, 115);
    }

    private PreviewViewModel getPreviewViewModel() {
        return (PreviewViewModel) sharedViewModel.getValue();
    }

    /**
     * Every lifecycle callback below checks this first, because the setup code dereferences
     * editContext and would throw a NullPointerException without one.
     */
    private boolean isEditContextMissing() {
        return getEditorStateModel().editContext == null;
    }

    /**
     * Shows the surface only while the fragment is visible to the user. If playback was running
     * before the pause, it posts a PreviewStopEvent, the event that onPlayerEvent answers by
     * calling play.
     */
    private void resumeEditor() {
        if (getUserVisibleHint() && surfaceView != null) {
            surfaceView.setVisibility(View.VISIBLE);
        }

        if (looping) {
            isPrepared().postControl(new PreviewStopEvent((byte)0));
        }

        EditPerfTracker.INSTANCE.mark(EditEventTiming.EDIT_ON_RESUME);
    }

    /**
     * Pauses only when playback was running and keeps looping set, so the following resume can
     * tell that playback should start again.
     */
    private void pauseEditor() {
        if (looping) {
            editor.pause();
        }

        EditPerfTracker.INSTANCE.mark(EditEventTiming.EDIT_ON_PAUSE);

        if (!getUserVisibleHint() && surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }

        if (getUserVisibleHint() && surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the page-scoped EditPreviewViewModel; the rest of this class uses it as the holder
     * of editPreviewInfo and the control live data.
     */
    public EditPreviewViewModel isPrepared() {
        return (EditPreviewViewModel) editViewModel.getValue();
    }

    /**
     * The region is built as (width, height, x, y), not in parameter order; for example setRect(0,
     * 100, 720, 1280) gives VideoRegion(720, 1280, 0, 100). It is stored only when the editor is
     * ready and both the controller and the video player exist; otherwise the call is only logged.
     */
    @Override
    public void setRect(int x, int y, int width, int height) {
        VideoEditor videoEditor = editor;
        LELogcat.Log(2, "VEEditorLite", "setDisplayPos... " + x + " " + y + " " + width + " " + height);
        VideoRegion displayState = new VideoRegion(width, height, x, y);

        if (videoEditor.ready) {
            LELogcat.Log(2, "VEEditorLite", "setDisplayState... " + displayState.toString());
            if (videoEditor.mediaController != null) {
                MediaController controller = videoEditor.mediaController;
                if (controller.videoPlayer != null) {
                    controller.videoPlayer.cacheFrameCtx = displayState;
                }
            }
        }
    }

    /**
     * Dispatches on the event's runtime type, returning after the first match. Events of any other
     * type are ignored.
     */
    public void onPlayerEvent(Object state) {
        if (state instanceof PreviewToggleEvent) {
            CreativeToolLog.info(TAG + " , setLooperPlay ... " + ((PreviewToggleEvent) state).enabled);

            // The editor's looping mode follows the enabled flag, and playback starts only when
            // the event's visible flag is set.
            if ((((PreviewToggleEvent) state).enabled)) {
                editor.setLooping(true);
            } else {
                editor.setLooping(false);
            }

            if ((((PreviewToggleEvent) state).visible)) {
                editor.play();
                looping = true;
            }
            return;
        }

        // Going by this code, a PreviewStopEvent starts playback and a PreviewPlayEvent pauses it.
        if (state instanceof PreviewStopEvent) {
            editor.play();
            looping = true;
            return;
        }

        if (state instanceof PreviewPlayEvent) {
            editor.pause();
            looping = false;
            return;
        }

        if (state instanceof PreviewSeekEvent) {
            // A seek counts as stopped playback until a play is requested again.
            looping = false;

            // Seek types 2 and 3 are relative to the clip start
            int seekType = ((PreviewSeekEvent) state).seekType;
            switch (seekType) {
                case 2:
                    // For example, with a clip start of 1500 and seekTo 200, the editor seeks to
                    // 1700.
                    editor.seekTo(isPrepared().editPreviewInfo.clipInfo.start + ((PreviewSeekEvent) state).seekTo, EngineSeekState.TE_ENGINE_LAST_SEEK);
                    break;

                case 3:
                    editor.seekTo(isPrepared().editPreviewInfo.clipInfo.start + ((PreviewSeekEvent) state).seekTo, EngineSeekState.TE_ENGINE_SEEK_ON_GOING);
                    break;

                default:
                    // Any other seek type passes seekTo as an absolute time and maps the type
                    // through SeekStateMapper.
                    editor.seekTo(((PreviewSeekEvent) state).seekTo, SeekStateMapper.of(((PreviewSeekEvent) state).seekType));
                    break;
            }

            // When the seek asks to play, playback restarts through the same PreviewStopEvent path
            // that resumeEditor uses.
            if (((PreviewSeekEvent) state).play) {
                isPrepared().postControl(new PreviewStopEvent((byte)0));
            }
        }
    }

    @Override
    public void decodeFrames(int[] frameIndices, int thumbWidth, int thumbHeight, Function3<? super Integer, ? super Bitmap, ? super Boolean, Unit> callback) {
        EditorFrameExtractor.extractFrames(editor, frameIndices, thumbWidth, thumbHeight, callback);
    }

    public EditorViewModel getEditorStateModel() {
        return (EditorViewModel) editorStateModel.getValue();
    }

    public ToggleViewModel getAudioViewModel() {
        return (ToggleViewModel) audioViewModel.getValue();
    }

    /**
     * Applies the clip's volume to the editor's audio track; no seek is issued here.
     */
    public void seekToCurrent() {
        VideoEditor videoEditor = editor;
        videoEditor.setTrackParam(videoEditor.getAudioTrack(), isPrepared().editPreviewInfo.clipInfo.volume);
    }

    /**
     * True only when the creative info is in default mode and the count flag is active. It throws
     * if editContext is null.
     */
    public boolean isPlaybackAllowed() {
        CreativeInfo info = getEditorStateModel().editContext.creativeInfo;
        return info.isDefaultMode() && LazyCountFlag.isCountFlagActive();
    }

    @Override
    public long getDuration() {
        return editor.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        SegmentClipInfo info = isPrepared().editPreviewInfo.clipInfo;
        return info.end - info.start;
    }

    @Override
    public void clearViewCache() {
        HashMap c = viewCache;
        if (c != null) {
            c.clear();
        }
    }

    @Override
    public long getStartTime() {
        return isPrepared().editPreviewInfo.clipInfo.start;
    }

    @Override
    public boolean isReady() {
        return looping;
    }

    @Override
    public PlayerControl getController() {
        return editor.controller;
    }

    @Override
    public float getPlaybackSpeed() {
        return scale;
    }

    @Override
    public Pair<Integer, Integer> getSize() {
        Integer w = editor.getLayerSize(-1).mWidth;
        Integer h = editor.getLayerSize(-1).mHeight;
        return new Pair<>(w, h);
    }

    @Override
    public int getFrameCount() {
        // Frame requests are timestamps in ms, so the last one is the scene's length.
        return editor.getDuration();
    }

    @Override
    public View findViewById2(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View c = (View)viewCache.get(id);
        if (c == null) {
            View view = getView();
            if (view == null) return null;
            c = view.findViewById(id);
            viewCache.put(id, c);
        }
        return c;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isEditContextMissing()) {
            hideCurrentFragment();
            return;
        }

        surfaceView = (SurfaceView) rootView.findViewById(R.id.csg);
        rootView.post(new EditRunnable(this, 114));

        VideoEngineInitializer initializer = VideoEngineInitializer.INSTANCE;
        Object objects = AppEnvironmentHolder.application;
        // Throws a NullPointerException if the application holder is unset, before the engine is
        // initialised.
        Application application = (Application)Objects.requireNonNull(objects, "");
        initializer.init(application);

        editor = new VideoEditor(surfaceView);

        CreativeToolLog.warn(TAG + " , initVEEditor ... ");
        editor.setListener(new ExportCallback(this));
        // Publishes this editor and this fragment as the player on the view model, so other
        // components reach playback through it.
        isPrepared().editor = editor;
        isPrepared().player = this;
        isPrepared().setEditPreviewInfo(getEditorStateModel().editContext.previewInfo);

        EditorParam editorParam = new EditorParam();
        // The converter returns a Pair with video infos first and audio infos second; extraPaths
        // comes from the edit context's own segment list.
        editorParam.videoInfos.clear();

        Pair infos = MediaInfoConverter.toMediaInfoPairs(isPrepared().editPreviewInfo.segments);
        editorParam.videoInfos.addAll((Collection) infos.getFirst());
        editorParam.audioInfos.addAll((Collection) infos.getSecond());
        editorParam.extraPaths = MediaInfoConverter.collectImageIds(getEditorStateModel().editContext.previewInfo.segments);

        int errorCode = editor.initScene(editorParam);
        // On a nonzero error code it reports a failed first frame with the current time, logs the
        // failure and skips all sizing and audio setup. The observers below are still registered.
        if (errorCode != 0) {
            CreativeToolLog.error(TAG + " , initScene failed , errorCode : " + errorCode);

            EditPreviewViewModel viewModel = isPrepared();
            long now = System.currentTimeMillis();
            viewModel.postFirstFrame(new EditorInitTimingResult(false, now));
            EditActionEvents.reportEditorInitFailed(getEditorStateModel().editContext, errorCode);
            ((EditPerfTracker)EditPerfTracker.INSTANCE).mark(EditEventTiming.EDIT_ON_NONE);
        } else {
            // Later calls override earlier ones. For example, a 1080-wide preview with the
            // resolution option on gets both render and output size set to 1080 by height,
            // whatever the mode.
            if (isPrepared().editPreviewInfo.previewConfig.previewMode == 2) {
                editor.setSize(isPrepared().editPreviewInfo.previewConfig.previewWidth, isPrepared().editPreviewInfo.previewConfig.previewHeight);
            }

            if (getEditorStateModel().editContext.creativeInfo.isDefaultMode()) {
                editor.setOutputSize(isPrepared().editPreviewInfo.previewConfig.previewWidth, isPrepared().editPreviewInfo.previewConfig.previewHeight);
            }

            if (LiteEditorResolutionConfig.isLiteEditorResolutionOpt() && isPrepared().editPreviewInfo.previewConfig.previewWidth >= 720) {
                editor.setSize(isPrepared().editPreviewInfo.previewConfig.previewWidth, isPrepared().editPreviewInfo.previewConfig.previewHeight);
                editor.setOutputSize(isPrepared().editPreviewInfo.previewConfig.previewWidth, isPrepared().editPreviewInfo.previewConfig.previewHeight);
            }

            CreativeToolLog.info(TAG + " init editor size: " + editor.getLayerSize(-1));
            // Prepared only after every size call so that the chosen sizes apply.
            editor.prepare();
            isPrepared().updateSpeed(isPrepared().editPreviewInfo.clipInfo.volume);
            // Passes a fresh SegmentClipInfo built from the current clip fields; the flag argument
            // is true only when the creative is not locked.
            isPrepared().setSegmentClipSelected(SegmentClipInfo.of(isPrepared().editPreviewInfo.clipInfo.start, isPrepared().editPreviewInfo.clipInfo.end, isPrepared().editPreviewInfo.clipInfo.volume, isPrepared().editPreviewInfo.clipInfo.speed, isPrepared().editPreviewInfo.clipInfo.rotate), !getEditorStateModel().editContext.creativeInfo.isLocked);
            isPrepared().setMusicSegment(isPrepared().editPreviewInfo.musicSegment, !getEditorStateModel().editContext.creativeInfo.isLocked);

            // A recorded audio track is added only for unlocked creatives with a non-empty URL. It
            // spans clip start to end, both cast to int. A locked creative stores -1 as the index.
            if (!getEditorStateModel().editContext.creativeInfo.isLocked) {
                EditPreviewInfo editInfo = isPrepared().editPreviewInfo;
                AudioRecorderParam audioRecorderParam = editInfo.audioRecorderParam;
                if (audioRecorderParam.audioUrl.length() > 0) {
                    editInfo.audioRecorderParam.audioRecordIndex = editor.addAudioTrack(audioRecorderParam.audioUrl, 0, -1, (int) editInfo.clipInfo.start, (int) editInfo.clipInfo.end, false);
                }
            } else {
                EditPreviewInfo editInfo = isPrepared().editPreviewInfo;
                editInfo.audioRecorderParam.audioRecordIndex = -1;
            }

            // With publish info, the original-sound toggle is unchecked with alpha 0; otherwise
            // its state comes from the edit data below.
            if (getEditorStateModel().hasPublishInfo()) {
                getAudioViewModel().setChecked(false);
                getAudioViewModel().setAlpha(0.0F);
            } else {

                CreativeInfo creativeInfo2 = getEditorStateModel().editContext.creativeInfo;

                boolean valid = (boolean)isPrepared().isValidCreativeInfo(creativeInfo2);
                MusicSegmentInfo music  = isPrepared().editPreviewInfo.musicSegment;
                Float volume = music == null ? null : music.getTrimInfo().volume;

                // Invalid creative info forces original sound off and the clip volume to 0 before
                // the toggle reads them.
                if (!valid) {
                    isPrepared().editPreviewInfo.audioRecorderParam.needOriginalSound = false;
                    isPrepared().editPreviewInfo.clipInfo.volume = 0.0F;
                }

                getAudioViewModel().setChecked(isPrepared().editPreviewInfo.audioRecorderParam.needOriginalSound);
                getAudioViewModel().setAlpha(getEditorStateModel().editContext.previewInfo.clipInfo.volume);
                // The toggle is visible only when a music segment exists and its trim volume is
                // non-null.
                getAudioViewModel().setVisible(volume != null);

                // The ratio is reset to 0 only when original sound is enabled, the info is valid
                // and the voice volume is above zero.
                if (getEditorStateModel().editContext.isOriginalSoundEnabled() && valid && isPrepared().editPreviewInfo.audioRecorderParam.voiceVolume > 0.0F) {
                    getAudioViewModel().setRatio(0.0F);
                }
            }
        }

        // All observers use this fragment as lifecycle owner. control gets two observers, so each
        // posted value reaches both.
        isPrepared().control.observe(this, new ChangeObserver(this, 195));
        isPrepared().textChange.observe(this, new ChangeObserver(this, 203));
        isPrepared().musicEnabled.observe(this, new ChangeObserver(this, 204));
        isPrepared().clipAction.observe(this, new ChangeObserver(this, 205));
        isPrepared().clipSelected.observe(this, new ChangeObserver(this, 206));
        isPrepared().segmentClip.observe(this, new ChangeObserver(this, 207));
        isPrepared().control.observe(this, new ChangeObserver(this, 208));
        isPrepared().refresh.observe(this, new ChangeObserver(this, 209));
        isPrepared().volume.observe(this, new ChangeObserver(this, 210));
        isPrepared().previewEvent.observe(this, new ChangeObserver(this, 196));
        ((TrimViewModel)this.lazyAudioModel.getValue()).filterItemLiveData.observe(this, new ChangeObserver(this, 197));
        isPrepared().clipCancel.observe(this, new ChangeObserver(this, 198));
        isPrepared().clipResult.observe(this, new ChangeObserver(this, 199));
        isPrepared().saveResult.observe(this, new ChangeObserver(this, 200));
        getAudioViewModel().ratio.observe(this, new ChangeObserver(this, 201));
        getAudioViewModel().alpha.observe(this, new ChangeObserver(this, 202));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEditContextMissing()) {
            return;
        }

        if (editor != null) {
            editor.stop();
            CreativeToolLog.warn(TAG + " , destroy VEEditor ... ");
            TaskExecutor.submit(new EditCallable(this, 54));
        }
        EditPerfTracker.INSTANCE.mark(EditEventTiming.EDIT_ON_DESTROY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViewCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isEditContextMissing()) {
            return;
        }

        if (!hidden && getUserVisibleHint()) {
            if (getPreviewViewModel().pendingAdjust != null) {
                ResourceCacheHolder.cache.channel("edit_page_media_adjust_finished").post(getPreviewViewModel().pendingAdjust);
                getPreviewViewModel().pendingAdjust = null;
            }
            resumeEditor();
            return;
        }
        pauseEditor();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isEditContextMissing()) {
            return;
        }
        pauseEditor();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isEditContextMissing()) {
            return;
        }

        if (getUserVisibleHint()) {
            resumeEditor();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isEditContextMissing();
    }
}
