package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoCancelResult;
import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.preview.PreviewScaleEvent;
import com.ss.android.ugc.aweme.creativetool.sticker.PreviewShowAreaInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Shared state for the edit preview. Most setters assume editPreviewInfo has been set through
 * setEditPreviewInfo; before that they fail with a NullPointerException.
 */
public final class EditPreviewViewModel extends ViewModelBase {
    public final MutableLiveData<EditorInitTimingResult> firstFrameData = new MutableLiveData<>();
    public final LiveData<EditorInitTimingResult> firstFrame = this.firstFrameData;
    public final MutableLiveData<Unit> refreshData = new MutableLiveData<>();
    public final LiveData<Unit> refresh = this.refreshData;
    public final LiveData<Unit> refreshTrigger = this.refreshData;
    public final MutableLiveData<Pair<Integer, Float>> volumeData = new MutableLiveData<>();
    public final LiveData<Pair<Integer, Float>> volume = this.volumeData;
    public final MutableLiveData<Boolean> musicEnabledData = new MutableLiveData<>();
    public final LiveData<Boolean> musicEnabled = this.musicEnabledData;
    public final MutableLiveData<MusicRecoverInfo> clipActionData = new MutableLiveData<>();
    public final LiveData<MusicRecoverInfo> clipAction = this.clipActionData;
    /** Preview streams the editor page (DraftEditor.bindViewModels) observes. */
    public final MutableLiveData<String> activeAlbumId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isColdField = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isAllowJtType = new MutableLiveData<>();
    /** Music, sound and segment streams the edit menu page (EditMenuFragment) observes. */
    public final MutableLiveData<Unit> musicLiveData = new MutableLiveData<>();
    public final MutableLiveData<Unit> soundLiveData = new MutableLiveData<>();
    public final MutableLiveData<Unit> segmentLiveData = new MutableLiveData<>();
    /** Image events the photo menu page observes. */
    public final MutableLiveData<Unit> imageEvents = new MutableLiveData<>();
    public final MutableLiveData<Unit> textChangeData = new MutableLiveData<>();
    public final LiveData<Unit> textChange = this.textChangeData;
    public final MutableLiveData<Boolean> clipSelectedData = new MutableLiveData<>();
    public final LiveData<Boolean> clipSelected = this.clipSelectedData;
    public final MutableLiveData<Unit> segmentClipData = new MutableLiveData<>();
    public final LiveData<Unit> segmentClip = this.segmentClipData;
    public final MutableLiveData<PreviewEvent> controlData = new MutableLiveData<>();
    public final LiveData<PreviewEvent> control = this.controlData;
    public PreviewShowAreaInfo showAreaInfo;
    public final MutableLiveData<PreviewShowAreaInfo> showAreaData = new MutableLiveData<>();
    public final LiveData<PreviewShowAreaInfo> showAreaLive = this.showAreaData;
    /**
     * The edit stream EditorFragment observes (ChangeObserver 148, which has no body yet). No writer
     * is known in the tree, so the value type is left open.
     */
    public final MutableLiveData<Object> editLive = new MutableLiveData<>();
    /**
     * The preview state stream VoiceOverFragment observes once its player is set up (ChangeObserver
     * 99, which has no body yet). No writer is known in the tree, so the value type is left open.
     */
    public final MutableLiveData<Object> previewStateData = new MutableLiveData<>();
    /**
     * Whether the edited images are being scrolled; EditPageClickListener ignores the edit page's
     * buttons meanwhile. Nothing in the tree sets it yet, so it stays false.
     */
    public boolean isScrolling;
    /**
     * Whether the edit page is in the middle of an edit. While it is, the editor page
     * (DraftEditor.isInterceptingBack) turns back into a publish action instead of leaving.
     * Nothing in the tree sets it yet, so it stays false.
     */
    private boolean editing;

    public final boolean isEditing() {
        return this.editing;
    }
    public final MutableLiveData<PreviewScaleEvent> scaleData = new MutableLiveData<>();
    public final LiveData<PreviewScaleEvent> scaleEvent = this.scaleData;
    public final MutableLiveData<PreviewEvent> previewEventData = new MutableLiveData<>();
    public final LiveData<PreviewEvent> previewEvent = this.previewEventData;
    public final MutableLiveData<Long> positionData = new MutableLiveData<>();
    public final LiveData<Long> position = this.positionData;
    public final MutableLiveData<ClipVideoResult> clipResultData = new MutableLiveData<>();
    public final LiveData<ClipVideoResult> clipResult = this.clipResultData;
    public final MutableLiveData<ClipVideoCancelResult> clipCancelData = new MutableLiveData<>();
    public final LiveData<ClipVideoCancelResult> clipCancel = this.clipCancelData;
    public final MutableLiveData<Unit> clipFinishedData = new MutableLiveData<>();
    public final LiveData<Unit> clipFinished = this.clipFinishedData;
    public final MutableLiveData<ClipVideoResult> exportResultData = new MutableLiveData<>();
    public final LiveData<ClipVideoResult> exportResult = this.exportResultData;
    /** The preview events and export results under the names the cover page observes them by. */
    public final LiveData<PreviewEvent> previewLive = this.previewEventData;
    public final LiveData<ClipVideoResult> exportLive = this.exportResultData;
    /** The export's progress; nothing posts it yet. */
    public final MutableLiveData<Float> progressLive = new MutableLiveData<>();
    public final MutableLiveData<ClipVideoResult> saveResultData = new MutableLiveData<>();
    public final LiveData<ClipVideoResult> saveResult = this.saveResultData;
    public List<VideoSegmentInfo> segments;
    public EditPreviewInfo editPreviewInfo;
    public final MutableLiveData<Integer> selectedIndexData;
    public final LiveData<Integer> selectedIndex;
    public final MutableLiveData<Integer> lastIndexData;
    public final LiveData<Integer> lastIndex;
    public final MutableLiveData<Integer> renderedIndexData;
    public final LiveData<Integer> renderedIndex;
    public final MutableLiveData<Boolean> visibleData;
    public final MutableLiveData<Boolean> visible;
    public final MutableLiveData<Boolean> visibleLive;
    public final MutableLiveData<Boolean> clipVisible;
    public final MutableLiveData<Unit> confirmData;
    public final MutableLiveData<Unit> confirm;
    public final MutableLiveData<List<Integer>> selectionData;
    public final MutableLiveData<List<Integer>> selection;
    public int currentIndex;
    public boolean ready;
    public PreviewPlayer player;
    public VideoEditor editor;

    public EditPreviewViewModel() {
        // Starts all zero until setPreviewShowArea or setDisplayParams fills it in.
        this.showAreaInfo = new PreviewShowAreaInfo(0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Created once and refilled in place, so anyone holding this list sees later updates.
        this.segments = new ArrayList<>();
        // the selected index starts at 0
        MutableLiveData<Integer> initialIndexData = new MutableLiveData<>(Integer.valueOf(0));
        this.selectedIndexData = initialIndexData;
        this.selectedIndex = this.selectedIndexData;
        this.lastIndexData = new MutableLiveData<>();
        this.lastIndex = this.lastIndexData;
        this.renderedIndexData = new MutableLiveData<>();
        this.renderedIndex = this.renderedIndexData;
        this.visibleData = new MutableLiveData<>();
        this.visible = this.visibleData;
        this.visibleLive = this.visibleData;
        this.clipVisible = this.visibleData;
        this.confirmData = new MutableLiveData<>();
        this.confirm = this.confirmData;
        this.selectionData = new MutableLiveData<>();
        this.selection = this.selectionData;
    }

    /**
     * Returns null when there is no album or no image list. An index outside the list throws from
     * get.
     */
    public final ImageData getImage(int i) {
        List<ImageData> list;
        ImageAlbumData imageAlbumData = editPreviewInfo.imageAlbumData;
        if (imageAlbumData != null && (list = imageAlbumData.imageList) != null) {
            return list.get(i);
        }
        return null;
    }

    /**
     * Whether the preview carries a music segment, the check MusicPanelFragment and
     * EditorViewModel.buildTcmQuery make on the preview info.
     */
    public final boolean hasMusic() {
        return this.editPreviewInfo != null && this.editPreviewInfo.musicSegment != null;
    }

    /**
     * Text changes are published only while a music segment is set.
     */
    public final void notifyTextChanged() {
        if (editPreviewInfo.musicSegment != null) {
            MainThreadDispatcher.dispatchOnMainThread(textChangeData, Unit.INSTANCE);
        }
    }

    public final void updateSpeed(float f) {
        this.editPreviewInfo.clipInfo.volume = f;
        MainThreadDispatcher.dispatchOnMainThread(this.refreshData, Unit.INSTANCE);
    }

    public final void postVolume(int i, float f) {
        MainThreadDispatcher.dispatchOnMainThread(volumeData, new Pair<>(i, f));
    }

    /**
     * Stores the source size and centres it inside the show area. With left 1080 and width 720,
     * offsetX is right + 180. A source larger than the area gives a negative half.
     */
    public final void setDisplayParams(int i, int i2) {
        // Logged at error level even though this is the normal path.
        CreativeToolLog.error("setDisPlayParams: view model wh: w: " + i + ", height: " + i2);
        this.showAreaInfo.sourceWidth = i;
        this.showAreaInfo.sourceHeight = i2;
        PreviewShowAreaInfo previewShowAreaInfo = this.showAreaInfo;
        previewShowAreaInfo.offsetX = previewShowAreaInfo.right + (((int) (((float) (showAreaInfo.left - i)) / 2.0f)));
        PreviewShowAreaInfo previewShowAreaInfo2 = this.showAreaInfo;
        previewShowAreaInfo2.offsetY = previewShowAreaInfo2.bottom + ((int) (((float) (showAreaInfo.top - i2)) / 2.0f));
        // Posts the same mutable object, so observers see later changes to it.
        this.showAreaData.postValue(this.showAreaInfo);
    }

    /** The player's canvas size is the source size of the show area. */
    public final void setCanvasSize(int width, int height) {
        setDisplayParams(width, height);
    }

    public final void postPosition(long j) {
        positionData.postValue(Long.valueOf(j));
    }

    /**
     * Clip actions are dropped when no music segment is set.
     */
    public final void postClipAction(MusicRecoverInfo clipAction) {
        if (editPreviewInfo.musicSegment != null) {
            MainThreadDispatcher.dispatchOnMainThread(clipActionData, clipAction);
        }
    }

    public final void postControl(PreviewEvent clipSegment) {
        controlData.postValue(clipSegment);
    }

    public final void postFirstFrame(EditorInitTimingResult editorInitResult2) {
        MainThreadDispatcher.dispatchOnMainThread(firstFrameData, editorInitResult2);
    }

    public final void postPreviewEvent(PreviewEvent previewEvent) {
        MainThreadDispatcher.dispatchOnMainThread(previewEventData, previewEvent);
    }

    public final void dispatch(PreviewEvent previewEvent) {
        postPreviewEvent(previewEvent);
    }

    public final void postSeekEvent(PreviewEvent previewEvent) {
        postPreviewEvent(previewEvent);
    }

    /** Seeks the preview to ms without playing, as a type-0 seek event (as VideoSegmentView posts). */
    public final void seekTo(long ms) {
        postSeekEvent(new PreviewSeekEvent(0, ms, false));
    }

    public final void postStopEvent(PreviewEvent previewEvent) {
        postPreviewEvent(previewEvent);
    }

    public final void postClipResult(ClipVideoResult clipVideoResult) {
        clipResultData.postValue(clipVideoResult);
    }

    /**
     * Keeps the new info and replaces the segment list contents with its segments.
     */
    public final void setEditPreviewInfo(EditPreviewInfo editPreviewInfo) {
        this.editPreviewInfo = editPreviewInfo;
        this.segments.clear();
        this.segments.addAll(editPreviewInfo.copySegments());
    }

    /**
     * The previous segment's volume carries over to the new one, defaulting to 1.0 when none was
     * set. Passing null clears the music but still posts the enabled flag.
     */
    public final void setMusicSegment(MusicSegmentInfo musicSegmentInfo, boolean z) {
        MusicSegmentInfo musicSegmentInfo2 = this.editPreviewInfo.musicSegment;
        float volume = musicSegmentInfo2 != null ? musicSegmentInfo2.getTrimInfo().volume : 1.0f;
        if (musicSegmentInfo != null) {
            musicSegmentInfo.setVolume(volume);
        }
        this.editPreviewInfo.musicSegment = musicSegmentInfo;
        MainThreadDispatcher.dispatchOnMainThread(musicEnabledData, Boolean.valueOf(z));
    }

    /**
     * Does nothing, and posts nothing, when no music segment is set.
     */
    public final void updateSegmentClip(SegmentClipInfo segmentClipInfo) {
        MusicSegmentInfo musicSegmentInfo = this.editPreviewInfo.musicSegment;
        if (musicSegmentInfo != null) {
            musicSegmentInfo.setTrimInfo(segmentClipInfo);
            MainThreadDispatcher.dispatchOnMainThread(this.segmentClipData, Unit.INSTANCE);
        }
    }

    public final void setSegmentClipSelected(SegmentClipInfo segmentClipInfo, boolean z) {
        this.editPreviewInfo.clipInfo.setRange(segmentClipInfo);
        MainThreadDispatcher.dispatchOnMainThread(clipSelectedData, Boolean.valueOf(z));
    }

    /**
     * Replaces the whole object. A later setDisplayParams then writes into this new instance.
     */
    public final void setPreviewShowArea(PreviewShowAreaInfo previewShowAreaInfo) {
        // The labels print left as width and top as height.
        CreativeToolLog.info("setPreviewParams: sticker show area info: view model wh: w: " + previewShowAreaInfo.left + ", h: " + previewShowAreaInfo.top + ", vertical: " + previewShowAreaInfo.bottom);
        this.showAreaInfo = previewShowAreaInfo;
    }

    public final void setVisible(boolean z) {
        MainThreadDispatcher.dispatchOnMainThread(this.visibleData, Boolean.valueOf(z));
    }

    /** Shows the clip bounds while an image is scaled or moved, as setVisible does; false hides them. */
    public final void setAdjusting(boolean z) {
        setVisible(z);
    }

    /** The image pages' scale and offset, as the reset animation drives them; they live in editor. */
    public final ClipView clipView = new ClipView(this);

    public static final class ClipView {
        public final EditPreviewViewModel owner;

        public ClipView(EditPreviewViewModel owner) {
            this.owner = owner;
        }

        /** Sets the clip's scale to scale (not a factor). */
        public final void scaleImage(int index, float scale) {
            owner.editor.scaleTo(index, scale);
        }

        /** Moves the clip by the given deltas. */
        public final void offsetImage(int index, float dx, float dy) {
            owner.editor.setClipOffset(index, dx, dy);
        }

        /** The reset ended or was cancelled: the clip goes back to scale 1 and offset 0, 0. */
        public final void onResetFinished(int index) {
            owner.editor.reset(index);
        }
    }

    /**
     * Requires a non-negative play position. Take-photo content and the second type are rejected.
     */
    public final boolean isValidCreativeInfo(CreativeInfo creativeInfo) {
        return editor.getPlayPosition() >= 0 && !creativeInfo.isTakePhoto() && !creativeInfo.isTypeTwo();
    }

    public final boolean isPreviewReady() {
        return ready;
    }

    public final boolean hasEditInfo() {
        return editPreviewInfo != null && editPreviewInfo != null;
    }

    /**
     * Unavailable when there is no editor, it has no video stream for -1, or it is stopped.
     */
    public final boolean isPlayerUnavailable() {
        return editor == null || editor.getVideoStream(-1) == null || editor.getState() == MediaEngineState.STOPPED;
    }

}
