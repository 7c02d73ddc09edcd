/*
 * Drives a voice-over page on top of the edit preview. startRecord(true) mutes the background
 * track when it has volume, takes the editor's copy of the take out, starts the audio recorder at
 * the preview offset and opens a point on the waveform. stopRecord closes that point and copies
 * the waveform's points into editParam. Showing the page copies the saved audio param into
 * editParam, and hiding it destroys the recorder. On confirm or back, editParam's points and
 * original-sound flag are compared with the saved param: if they differ a bottom sheet asks first,
 * otherwise volumes and the saved track are restored. The page state is shared across these
 * methods through isRecording, recordPoint, originalVolume and the pending flags.
 */
package app.feed;

import Y.ChangeObserver;
import app.lambda.EditorCallable;
import app.lambda.FractionRunnable;
import app.lambda.PostRunnable;
import app.lambda.ViewPostRunnable;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.audiorecord.Point;
import com.ss.android.ugc.aweme.common.widget.WrapLinearLayoutManager;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.record.audio.VEAudioRecorderLite;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Stack;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class VoiceOverFragment extends CreationFragment {
    public HashMap _$_findViewCache;
    public final LazyFactoryValue constantArray;
    public final LazyFactoryValue editViewModel;
    public final LazyFactoryValue editorViewModel;
    public AudioRecorderParam editParam;
    public final LazyFactoryValue maxDuration;
    public final LazyFactoryValue musicViewModel;
    /**
     * Background volume captured at the first start of a take, kept until hideRecordPage clears
     * it; null when there is no music segment.
     */
    public Float originalVolume;
    /**
     * One-shot flags that stopRecord consumes: each is cleared there after acting on the record
     * track view.
     */
    public boolean pendingPlay;
    public boolean pendingStop;
    /**
     * The waveform point of the current or last take. Its y moves with the position while
     * recording, and null means the next take opens a point at the current offset.
     */
    public Point recordPoint;
    public boolean isRecording;
    public boolean paused;
    /**
     * Set only when hideRecordPage ran, so that onResume knows to show the page again.
     */
    public boolean pausedByHide;
    public VEAudioRecorderLite audioRecorder;
    public final LazyFactoryValue toggleViewModel;
    public final LazyFactoryValue undoButton;
    public final LazyFactoryValue recordTrackView;
    public final LazyFactoryValue recordingIndicator;
    public final LazyFactoryValue recordLabel;
    public final LazyFactoryValue deleteButton;
    public final LazyFactoryValue playButton;
    public final LazyFactoryValue recordButtonArea;
    public final LazyFactoryValue waveformView;
    public final LazyFactoryValue originalSoundCheckBox;
    public final LazyFactoryValue confirmButton;
    public final LazyFactoryValue builderView;
    public final LazyFactoryValue originalSoundView;

    /**
     * paused starts true until onResume clears it. editParam starts empty and is filled from the
     * saved param later.
     */
    public VoiceOverFragment() {
        super(R.layout.zr);
        RiggerScope rf1 = RiggerScope.Page;
        this.editorViewModel = LazyFactory.create(new ViewModelLazyFactory(this, rf1, 58));
        RiggerScope rf2 = RiggerScope.Page;
        this.editViewModel = LazyFactory.create(new ViewModelLazyFactory(this, rf2, 59));
        RiggerScope rf3 = RiggerScope.Shared;
        this.musicViewModel = LazyFactory.create(new ViewModelLazyFactory(this, rf3, 61));
        RiggerScope rf4 = RiggerScope.Page;
        this.toggleViewModel = LazyFactory.create(new ViewModelLazyFactory(this, rf4, 60));
        this.maxDuration = LazyFactory.create(new LazyInitializer(this, 179));
        this.editParam = new AudioRecorderParam();
        this.constantArray = LazyFactory.create(ConstantArrayLookup.getArray(278));
        this.recordButtonArea = LazyFactory.create(new LazyInitializer(this, 168));
        this.playButton = LazyFactory.create(new LazyInitializer(this, 176));
        this.deleteButton = LazyFactory.create(new LazyInitializer(this, 169));
        this.recordLabel = LazyFactory.create(new LazyInitializer(this, 171));
        this.recordingIndicator = LazyFactory.create(new LazyInitializer(this, 172));
        this.recordTrackView = LazyFactory.create(new LazyInitializer(this, 174));
        this.undoButton = LazyFactory.create(new LazyInitializer(this, 175));
        this.originalSoundCheckBox = LazyFactory.create(new LazyInitializer(this, 177));
        this.originalSoundView = LazyFactory.create(new LazyInitializer(this, 178));
        this.builderView = LazyFactory.create(new LazyInitializer(this, 166));
        this.confirmButton = LazyFactory.create(new LazyInitializer(this, 167));
        this.paused = true;
        this.waveformView = LazyFactory.create(new LazyInitializer(this, 173));
    }

    public final MusicViewModel getMusicViewModel() {
        return (MusicViewModel) this.musicViewModel.getValue();
    }

    public final EditPreviewViewModel getRecorderProvider() {
        return (EditPreviewViewModel) this.editViewModel.getValue();
    }

    public final ToggleViewModel getVolumeController() {
        return (ToggleViewModel) this.toggleViewModel.getValue();
    }

    public final AnimatorPair getRecordTrackView() {
        return (AnimatorPair) this.recordTrackView.getValue();
    }

    public final View getUndoButton() {
        return (View) this.undoButton.getValue();
    }

    private final CheckBox getOriginalSoundCheckBox() {
        return (CheckBox) this.originalSoundCheckBox.getValue();
    }

    private final TextView getRecordLabel() {
        return (TextView) this.recordLabel.getValue();
    }

    private final View getRecordingIndicator() {
        return (View) this.recordingIndicator.getValue();
    }

    public final View getRecordButtonArea() {
        return (View) this.recordButtonArea.getValue();
    }

    public final View getPlayButton() {
        return (View) this.playButton.getValue();
    }

    public final View getDeleteButton() {
        return (View) this.deleteButton.getValue();
    }

    public final WaveformView getWaveformView() {
        return (WaveformView) this.waveformView.getValue();
    }

    public final View getConfirmButtonView() {
        return (View) this.confirmButton.getValue();
    }

    private final BaseBuilderView getBuilderView() {
        return (BaseBuilderView) this.builderView.getValue();
    }

    /**
     * Computed once and then fixed. It is the divisor in updateTrackPosition and the end point for
     * a delayed stop, so it must be positive.
     */
    public final int getMaxDuration() {
        return ((Number) this.maxDuration.getValue()).intValue();
    }

    /**
     * Returns the param object held in the preview info, so writes through it change the saved
     * state directly.
     */
    public final AudioRecorderParam getAudioParam() {
        return getRecorderProvider().editPreviewInfo.audioRecorderParam;
    }

    /**
     * Subtracts the clip start from the editor's getDuration value and snaps anything under 50 to
     * 0, negatives included. For example, 1030 - 1000 = 30 gives 0, while 1200 - 1000 = 200 gives
     * 200.
     */
    public final int computeStartOffset() {
        int playTime = getRecorderProvider().editor.getDuration() - ((int) getRecorderProvider().editPreviewInfo.clipInfo.start);
        if (playTime < 50) {
            return 0;
        }
        return playTime;
    }

    /**
     * Adds a track only when the param has a recording and no live track (index below 0), so a
     * second call adds nothing. The new index is stored back in the param, and the track param is
     * set to 1.0f.
     */
    public final void restoreRecording(AudioRecorderParam param) {
        if (param.hasRecord() && param.audioRecordIndex < 0) {
            int startTime = (int) getRecorderProvider().editPreviewInfo.clipInfo.start;
            int endTime = (int) getRecorderProvider().editPreviewInfo.clipInfo.end;
            param.audioRecordIndex = getRecorderProvider().editor.addAudioTrack(param.audioUrl, 0, getMaxDuration(), startTime, endTime, false);
            getRecorderProvider().editor.setTrackParam(param.audioRecordIndex, 1.0f);
        }
    }

    /**
     * start=true begins a take; start=false restores the background volume from the music segment,
     * sets the voice volume, re-adds editParam's recording and drops the point. Both paths post a
     * preview stop event and then run the shared initializer.
     */
    public final void startRecord(boolean start) {
        getRecordButtonArea().setVisibility(View.GONE);
        int offset = computeStartOffset();
        Float f = null;
        if (start) {
            // Read only while null, so repeated takes keep the first captured value.
            if (this.originalVolume == null) {
                MusicSegmentInfo musicSegment = getRecorderProvider().editPreviewInfo.musicSegment;
                if (musicSegment != null) {
                    f = Float.valueOf(musicSegment.getTrimInfo().volume);
                }
                this.originalVolume = f;
            }
            Float f2 = this.originalVolume;
            // A positive volume such as 0.8 is passed as 0.0. A volume of 0 is passed as itself,
            // and null is passed as null, which leaves the ratio unchanged. The voice level is set
            // to 0 in every case.
            applyVolume(f2 != null && f2.floatValue() > 0.0f ? Float.valueOf(0.0f) : this.originalVolume, 0.0f);
            // Leaves editParam's index at -2, so restoreRecording can add the track back when
            // recording ends.
            discardRecording(this.editParam);
            getRecordLabel().setVisibility(View.INVISIBLE);
            getRecordingIndicator().setVisibility(View.VISIBLE);
            this.isRecording = true;
            getUndoButton().setVisibility(View.GONE);
            VEAudioRecorderLite recorder = this.audioRecorder;
            if (recorder != null) {
                LELogcat.Log(2, "VEAudioRecorderLite", "startRecord in. mbRecording = " + recorder.recording);
                // The recording flag keeps the core from being started twice for one take.
                if (!recorder.recording) {
                    recorder.recorderCore.startRecording(recorder.name, offset);
                    recorder.recording = true;
                }
            }
            // A point kept from an earlier take makes the new point begin at that point's y
            // instead of the current offset.
            if (this.recordPoint != null) {
                this.recordPoint = getWaveformView().createPoint(this.recordPoint.y);
            } else {
                this.recordPoint = getWaveformView().createPoint(offset);
            }
        } else {
            MusicSegmentInfo musicSegment2 = getRecorderProvider().editPreviewInfo.musicSegment;
            applyVolume(musicSegment2 != null ? Float.valueOf(musicSegment2.getTrimInfo().volume) : null, this.editParam.voiceVolume);
            restoreRecording(this.editParam);
            this.recordPoint = null;
        }
        getRecorderProvider().postPreviewEvent(new PreviewStopEvent((byte) 0));
        new LazyInitializer(this, 170).compute();
    }

    /**
     * Returns early without a view. delay=true posts a seek event and ends the point at
     * maxDuration; delay=false pauses the preview and ends the point at the current offset.
     */
    public final void stopRecord(boolean delay) {
        if (getView() == null) {
            return;
        }
        int offset = computeStartOffset();
        if (delay) {
            getRecorderProvider().postSeekEvent(new PreviewSeekEvent(2, 0L, false));
        } else {
            getRecorderProvider().postPreviewEvent(new PreviewPauseEvent((byte) 0));
        }
        // Only an active take moves the point and stops the recorder. The UI reset and the copy of
        // points below run in either case.
        if (this.isRecording) {
            this.isRecording = false;
            if (delay) {
                Point point = this.recordPoint;
                if (point != null) {
                    // The point is closed at the full length and dropped, so the next take opens a
                    // fresh point at its own offset.
                    point.y = getMaxDuration();
                }
                this.recordPoint = null;
            } else {
                Point point2 = this.recordPoint;
                // The point is kept here, so a following startRecord continues from this y.
                if (point2 != null) {
                    point2.y = offset;
                }
            }
            WaveformView.refreshTrack(getWaveformView().trackView);
            VEAudioRecorderLite recorder = this.audioRecorder;
            if (recorder != null) {
                LELogcat.Log(2, "VEAudioRecorderLite", "stopRecord in. mbRecording = " + recorder.recording);
                if (recorder.recording) {
                    recorder.recorderCore.stopRecording();
                    // -105 stands for a recorder core without a native recorder. The core's wav
                    // writer gives the recorded time (ms) under getErrorCode, with the same -105.
                    recorder.handle = recorder.recorderCore.muxer != null ? recorder.recorderCore.muxer.getErrorCode() : -105;
                    LELogcat.Log(2, "VEAudioRecorderLite", "Stop record ,current time is " + recorder.handle);
                    recorder.recording = false;
                }
            }
        }
        // With delay the track is placed at 0; otherwise it goes to the offset read before
        // stopping.
        if (delay) {
            updateTrackPosition(0);
        } else {
            updateTrackPosition(offset);
        }
        if (this.pendingStop) {
            this.pendingStop = false;
            getRecordTrackView().pause();
        }
        if (this.pendingPlay) {
            this.pendingPlay = false;
            getRecordTrackView().animator.cancel();
        }
        getRecordingIndicator().setVisibility(View.INVISIBLE);
        getRecordLabel().setVisibility(View.VISIBLE);
        getRecordButtonArea().setVisibility(View.VISIBLE);
        // editParam takes the waveform's current points, and the undo button is VISIBLE (0) only
        // when at least one exists, GONE (8) otherwise.
        this.editParam.mStack = getWaveformView().getPoints();
        getUndoButton().setVisibility(this.editParam.mStack.isEmpty() ^ true ? 0 : 8);
    }

    /**
     * Progress is position divided by maxDuration, so 3000 of 15000 gives 0.2; it is posted to the
     * waveform view rather than applied at once. While recording, the open point is also stretched
     * to position. The record track is enabled at full alpha only where getIndexAt returns -1.
     * Otherwise, unless a take is running, it is disabled at half alpha, and the label text
     * changes to match each case.
     */
    public final void updateTrackPosition(int position) {
        WaveformView waveformView = getWaveformView();
        float progress = position * 1.0f / getMaxDuration();
        waveformView.post(new FractionRunnable(waveformView, progress, 2));
        if (this.isRecording) {
            Point point = this.recordPoint;
            if (point != null) {
                point.y = position;
            }
            WaveformView.refreshTrack(getWaveformView().trackView);
        }
        if (-1 == getWaveformView().getIndexAt(position)) {
            getRecordTrackView().setAlpha(1.0f);
            getRecordTrackView().setEnabled(true);
            getRecordLabel().setText(R.string.cw1);
        } else if (!this.isRecording) {
            getRecordTrackView().setAlpha(0.5f);
            getRecordTrackView().setEnabled(false);
            getRecordLabel().setText(R.string.cvo);
        }
    }

    public final EditorViewModel getEditorViewModel() {
        return (EditorViewModel) this.editorViewModel.getValue();
    }

    public final boolean isPreviewReady() {
        return getRecorderProvider().player.isReady();
    }

    /**
     * Removes the editor track only when one is live, then sets the index to -2. A second call
     * then does nothing, and restoreRecording can add the track again.
     */
    public final void discardRecording(AudioRecorderParam param) {
        if (param.audioRecordIndex >= 0) {
            getRecorderProvider().editor.removeAudioTrack(param.audioRecordIndex);
            param.audioRecordIndex = -2;
        }
    }

    /**
     * A null background volume leaves the ratio as it was; the voice value is always applied.
     */
    public final void applyVolume(Float bgmVolume, float voiceVolume) {
        if (bgmVolume != null) {
            getVolumeController().setRatio(bgmVolume.floatValue());
        }
        getVolumeController().setAlpha(voiceVolume);
    }

    /**
     * Needs a view. The recorder is destroyed and originalVolume cleared, so the next take creates
     * both afresh.
     */
    private final void hideRecordPage() {
        this.pausedByHide = true;
        View panel = getView().findViewById(R.id.btt);
        getPlayButton().setVisibility(View.GONE);
        getDeleteButton().setVisibility(View.GONE);
        panel.clearAnimation();
        getRecorderProvider().postPreviewEvent(new PreviewScaleOp(this.isHidden(), 0));
        getRecorderProvider().postPreviewEvent(new PreviewStopEvent((byte) 0));
        VEAudioRecorderLite recorder = this.audioRecorder;
        if (recorder != null) {
            recorder.destory();
        }
        this.audioRecorder = null;
        this.originalVolume = null;
    }

    /**
     * Slides the panel up from its own height over 300 ms. It then removes the saved param's
     * editor track before copying the saved param into editParam. With original sound off, the
     * voice volume is forced to 0. When the editor reports an audio track (index 0 or more), the
     * checkbox reflects the flag and a zero volume is raised to 1.0. Without such a track, the
     * checkbox and its label are hidden.
     */
    private final void showRecordPage() {
        this.pausedByHide = false;
        View panel = getView().findViewById(R.id.btt);
        getPlayButton().setVisibility(View.GONE);
        getDeleteButton().setVisibility(View.GONE);
        panel.setTranslationY((float) panel.getHeight());
        panel.animate().translationY(0.0f).setDuration(300L).setUpdateListener(new ViewHeightAnimListener(this, panel)).start();
        discardRecording(getAudioParam());
        this.editParam.copyFrom(getAudioParam());
        if (!this.editParam.needOriginalSound) {
            this.editParam.voiceVolume = 0.0f;
        }
        this.recordPoint = null;
        if (getRecorderProvider().editor.getAudioTrack() >= 0) {
            getOriginalSoundCheckBox().setChecked(this.editParam.needOriginalSound);
            if (this.editParam.needOriginalSound && this.editParam.voiceVolume <= 0.0f) {
                this.editParam.voiceVolume = 1.0f;
            }
        } else {
            getOriginalSoundCheckBox().setVisibility(View.GONE);
            ((View) this.originalSoundView.getValue()).setVisibility(View.GONE);
        }
        getWaveformView().setStack(this.editParam.mStack);
        getConfirmButtonView().setVisibility(View.VISIBLE);
        getBuilderView().refresh();
        TaskExecutor.submit(new EditorCallable(this, 37)).continueWith(new TaskContinuationDispatcher(this, 29));
    }

    /**
     * Any take is stopped first, when recording or when the preview is ready. Breaking out of the
     * unchanged block skips the dialog. Breaking out of changed, or falling through it, shows the
     * bottom sheet and returns without restoring anything.
     */
    public final void confirmAndSave() {
        Float f;
        if (this.isRecording || isPreviewReady()) {
            stopRecord(false);
        }
        AudioRecorderParam orig = this.editParam;
        AudioRecorderParam revised = getAudioParam();
        // Leave at once when nothing was changed, otherwise ask before discarding
        unchanged:
        {
            changed:
            {
                // With no saved param, the state counts as unchanged only when there are no points
                // and original sound is on.
                if (revised == null) {
                    if (orig.mStack.empty() && orig.needOriginalSound) {
                        break unchanged;
                    }
                } else {
                    // The stacks are copied so that popping does not alter either param. Different
                    // sizes, such as 3 against 2, go straight to the dialog. Equal sizes are
                    // compared from the top on x, y and t.
                    Stack<Point> points2 = new Stack<>();
                    Stack<Point> points1 = new Stack<>();
                    points2.addAll(orig.mStack);
                    points1.addAll(revised.mStack);
                    if (points2.size() == points1.size()) {
                        while (!points2.isEmpty() && !points1.empty()) {
                            Point p2 = points2.pop();
                            Point p1 = points1.pop();
                            if (p2.x != p1.x || p2.y != p1.y || p2.t != p1.t) {
                                break changed;
                            }
                        }
                        // Equal points but a different original-sound flag still count as a
                        // change.
                        if (orig.needOriginalSound == revised.needOriginalSound) {
                            break unchanged;
                        }
                    }
                }
            }
            BottomSheetBuilder builder = new BottomSheetBuilder(getActivity());
            builder.setTitle(R.string.cvp);
            // ExposeCallbackHandler 149 adds the sheet's discard and keep options.
            ButtonRowSectionKt.withButtonRow(builder, (Function1) new ExposeCallbackHandler(this, 149));
            builder.cancelable = true;
            new BottomSheet(builder).getDialog().show();
            return;
        }
        // Uses the volume captured at the first take, or else the segment's trim volume, or null
        // when there is no segment.
        if (this.originalVolume == null) {
            MusicSegmentInfo musicSegment = getRecorderProvider().editPreviewInfo.musicSegment;
            if (musicSegment != null) {
                f = Float.valueOf(musicSegment.getTrimInfo().volume);
            } else {
                f = null;
            }
        } else {
            f = this.originalVolume;
        }
        applyVolume(f, this.editParam.voiceVolume);
        // Drops editParam's track and adds the saved one back. restoreRecording adds it only if it
        // has a recording and no live index.
        discardRecording(this.editParam);
        if (revised != null) {
            restoreRecording(revised);
        }
        TaskExecutor.submit(new EditorCallable(this, 39));
        LiveDataUtils.post(getEditorViewModel().voiceOverState, new Pair<>(false, false));
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View $this$findViewById$backing$iv = this.getView();
            if ($this$findViewById$backing$iv == null) {
                return null;
            }
            view = $this$findViewById$backing$iv.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Back is always consumed, even when confirmAndSave only shows the bottom sheet.
     */
    @Override
    public final boolean isInterceptingBack() {
        confirmAndSave();
        EditPageEvents.reportSwipeCancelEffect(getEditorViewModel().editContext.creativeInfo, "video_edit_page", "voiceover");
        return true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMusicViewModel().musicCount.observe(this, new ChangeObserver(this, 98));
        // With no usable player, runWithPageRigger(null) is called and none of the page wiring
        // below happens.
        if (getRecorderProvider().isPlayerUnavailable()) {
            runWithPageRigger((Function1) null);
            return;
        }
        View root = this.rootView;
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.brj);
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(0));
        root.post(new ViewPostRunnable(recyclerView, this, 21));
        getRecorderProvider().previewStateData.observe(this, new ChangeObserver(this, 99));
        WaveformView waveformView = getWaveformView();
        // Margins are 16 dp and 6 dp, and the thumb is five 4 dp units (20 dp) wide.
        int margin = (int) DensityUtils.dpToPx(getActivity(), 16.0f);
        int verticalMargin = (int) DensityUtils.dpToPx(getActivity(), 6.0f);
        int thumbUnit = (int) DensityUtils.dpToPx(getActivity(), 4.0f);
        int maxDuration = getMaxDuration();
        TrackPositionListener positionListener = new TrackPositionListener(this);
        waveformView.horizontalMargin = margin;
        waveformView.thumbWidth = thumbUnit * 5;
        waveformView.maxDuration = maxDuration;
        waveformView.positionListener = positionListener;
        RelativeLayout.LayoutParams trackParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        trackParams.bottomMargin = verticalMargin;
        trackParams.topMargin = verticalMargin;
        trackParams.rightMargin = margin;
        trackParams.leftMargin = margin;
        WaveformTrackView trackView = waveformView.trackView;
        trackView.trackColor = Color.parseColor("#ccfe2c55");
        trackView.paint.setColor(trackView.trackColor);
        trackView.paint.setStyle(Paint.Style.FILL);
        trackView.maxDuration = maxDuration;
        DensityUtils.dpToPx(trackView.getContext(), 0.0f);
        waveformView.addView(waveformView.trackView, trackParams);
        int thumbWidth = waveformView.thumbWidth;
        RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(thumbWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Offsetting the thumb by half its width centres it on the track's start edge. At density
        // 2: margin 32 px, thumb 40 px, so the margin is 12 px. Rule 21 is RelativeLayout's
        // ALIGN_PARENT_END, used in right-to-left layouts.
        if (RtlUtils.isContextRtl(waveformView.getContext())) {
            thumbParams.addRule(21);
            thumbParams.setMarginEnd(margin - waveformView.thumbWidth / 2);
        } else {
            thumbParams.leftMargin = margin - waveformView.thumbWidth / 2;
        }
        Drawable thumbDrawable = ShapeDrawables.createStrokedRoundRect(0, -1, 1, (int) DensityUtils.dpToPx(waveformView.getContext(), 2.0f));
        waveformView.thumbView.setImageDrawable(thumbDrawable);
        // 0.4 of the thumb width is padded on each side, leaving the middle 0.2 for the drawable;
        // a 40 px thumb gets 16 px per side and 8 px of drawable.
        waveformView.thumbView.setPadding((int) (waveformView.thumbWidth * 0.4f), 0, (int) (waveformView.thumbWidth * 0.4f), 0);
        waveformView.addView(waveformView.thumbView, thumbParams);
        waveformView.thumbView.setOnTouchListener(new ThumbTouchListener(waveformView));
        View contentView = this.rootView;
        getPlayButton().setOnClickListener(new TrackPlayClickListener(this));
        getDeleteButton().setOnClickListener(new TrackDeleteClickListener(this));
        getRecordButtonArea().setOnClickListener(new SharedViewClickDispatcher(this, 71));
        contentView.findViewById(R.id.d1m).setOnClickListener(new SharedViewClickDispatcher(this, 72));
        getRecordTrackView().setOnClickListener(new TrackUndoClickListener(this));
        getRecordTrackView().setOnLongClickListener(new LongPressListener(this));
        getRecordTrackView().setOnTouchListener(new ReleaseTouchListener(this));
        getUndoButton().setOnClickListener(new SharedViewClickDispatcher(this, 73));
        getConfirmButtonView().setOnClickListener(VoiceOverConfirmNoOpClickListener.instance);
        BaseBuilderView builderView = getBuilderView();
        BuilderFactory builder = BuilderFactory.create(getActivity());
        builder.style = 1;
        builderView.setBuilder(builder);
        getOriginalSoundCheckBox().setOnCheckedChangeListener(new OriginalSoundSwitchListener(this));
        // Only the volume and the flag are taken here; showRecordPage does the full copy.
        this.editParam.voiceVolume = getAudioParam().voiceVolume;
        this.editParam.needOriginalSound = getAudioParam().needOriginalSound;
        this.rootView.post(new PostRunnable(this, 81));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Without a view nothing is done, because both branches look up the panel in it.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() == null) {
            return;
        }
        if (hidden) {
            hideRecordPage();
        } else {
            showRecordPage();
        }
    }

    /**
     * A visible page ends any take. The page is hidden when the fragment is neither user-visible
     * nor hidden and was not already hidden here, so the teardown runs once.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
        if (isVisible()) {
            stopRecord(false);
        }
        if (!this.getUserVisibleHint() && !this.isHidden() && !this.pausedByHide) {
            hideRecordPage();
        }
    }

    /**
     * Shows the page again only after onPause hid it, pairing with the pausedByHide flag.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
        if (this.getUserVisibleHint() && !this.isHidden() && this.pausedByHide) {
            showRecordPage();
        }
    }
}
