/*
 * Drives the clip editor's preview and its two thumbnail timelines: one for the whole joined
 * segment list and one for a single segment being trimmed. onSegmentClipped enters single-segment
 * edit mode and remembers the segment, its speed, its playhead value and where it starts in the
 * joined sequence. onSegmentsChanged returns to the list timeline and leaves edit mode. Both paths
 * build an EditorParam, give it and a play range to the preview editor, release the audio
 * controller, and may resync music and reload thumbnails through loadFrames. In edit mode, seekTo,
 * setSpeed, toggleLoop and isPlaying rebuild or compare the segment against the range timeline's
 * trim handles.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;
import androidx.lifecycle.LifecycleOwner;
import Y.ARunnableS0S0210000_1;
import app.dispatch.DoubleRefRunnable;
import Y.ObserverDispatcher;
import feed.SharedInitializers;
import app.dispatch.SingleRefCallable;
import app.dispatch.SingleRefRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.vesdklite.model.MediaInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoSegmentView extends FrameLayout implements ClipEditorCallback {

    /**
     * Segment under edit: set by onSegmentClipped, cleared by onSegmentsChanged and updated in
     * place by isPlaying.
     */
    public VideoSegmentInfo currentSegment;

    /**
     * Set once the first onSegmentsChanged has bound the list timeline; only later calls push new
     * editor parameters.
     */
    public boolean isSegmentListReady;
    /**
     * Set once the range timeline is bound; onSegmentClipped binds it only on its first call.
     */
    public boolean initialized;
    /**
     * True from onSegmentClipped until the next onSegmentsChanged. It selects the range timeline
     * and enables seekTo, setSpeed, toggleLoop and isPlaying.
     */
    public boolean segmentEditMode;

    /**
     * Each lazy value is built on its first getValue, so the view model, handler and frame
     * extractor are created only when first used.
     */
    public final LazyFactoryValue viewModelLazy = LazyFactory.create(SharedInitializers.get(253));
    public final LazyFactoryValue handlerLazy = LazyFactory.create(new LazyInitializer(this, 142));
    public final LazyFactoryValue frameExtractorLazy = LazyFactory.create(SharedInitializers.get(254));
    public final ClipVideoEditConfig dataSource;
    /**
     * Speed used while editing one segment; taken from the segment on entry and changed by
     * setSpeed.
     */
    public float speed = 1.0f;
    public FragmentActivity context;
    public final LifecycleOwner lifecycleOwner;
    public final EditPreviewViewModel editor;
    /**
     * Removed from the handler in release.
     */
    public final SingleRefRunnable pendingRunnable;
    public TimelineOverlayView segmentTimelineView;
    public TimelineOverlayView rangeTimelineView;
    public final SegmentController audioController;
    /**
     * Where the edited segment starts in the joined sequence; in edit mode it offsets the music
     * trim start.
     */
    public int baseTime;
    /**
     * Value written into, and compared with, the segment's clipInfo.rotate.
     */
    public int playhead;

    public VideoSegmentView(FragmentActivity host, LifecycleOwner owner,
            SegmentController controller, ClipVideoEditConfig config,
            EditPreviewViewModel viewModel) {
        super(host);
        pendingRunnable = new SingleRefRunnable(this, 70);
        context = host;
        lifecycleOwner = owner;
        audioController = controller;
        dataSource = config;
        editor = viewModel;
        final View container = LayoutInflater.from(context).inflate(
                R.layout.xj, this);
        segmentTimelineView = container.findViewById(R.id.cv1);
        rangeTimelineView = container.findViewById(R.id.cv2);
        // Both timelines share one maximum length: the config's seekPosition when set, otherwise
        // the long-video threshold.
        segmentTimelineView.mMaxVideoLength = dataSource.seekPosition != null
                ? dataSource.seekPosition.longValue()
                : VideoDurationLimits.getLongVideoThresholdMs();
        rangeTimelineView.mMaxVideoLength = dataSource.seekPosition != null
                ? dataSource.seekPosition.longValue()
                : VideoDurationLimits.getLongVideoThresholdMs();
        // Observers are bound to owner, so LiveData stops delivering to them once that lifecycle
        // is destroyed. All but the last listen on the lazily built EditClipViewModel; control
        // comes from the passed preview view model.
        getViewModel().loading.observe(owner, new ObserverDispatcher(this, viewModel, 3));
        getViewModel().duration.observe(owner, new ChangeObserver(viewModel, 35));
        getViewModel().trimStart.observe(owner, new ObserverDispatcher(this, viewModel, 4));
        getViewModel().trimEnd.observe(owner, new ObserverDispatcher(this, viewModel, 5));
        getViewModel().dismissLive.observe(owner, new ObserverDispatcher(this, viewModel, 6));
        getViewModel().scrollOffset.observe(owner, new ObserverDispatcher(this, viewModel, 7));
        getViewModel().dragging.observe(owner, new ObserverDispatcher(this, viewModel, 8));
        getViewModel().seekRequest.observe(owner, new ObserverDispatcher(this, viewModel, 9));
        viewModel.control.observe(owner, new ChangeObserver(this, 36));
    }

    /**
     * Requests thumbnails at fixed steps along a sequence count ms long. Sample i sits at min(i *
     * displayWidth, count). Each sample goes to every media whose [mSeqIn, mSeqOut] contains it,
     * in that media's source time (ts - mSeqIn) * mSpeed + mTrimIn. Example: displayWidth 1000
     * with four samples gives 0, 1000, 2000 and 3000; a media with mSeqIn 2000, mTrimIn 0 and
     * mSpeed 2 maps 3000 to 2000 ms with index 3.
     */
    private void loadFrames(int count, float displayWidth, int frameWidth,
            int frameHeight, List<? extends MediaInfo> medias,
            Function2<? super Integer, ? super Bitmap, Unit> callback) {
        final FrameExtractor pipeline = getFrameExtractor();
        final CreativeCallbackDispatcher cb = new CreativeCallbackDispatcher(callback,
                8);
        final int total = ThumbnailExtractor.countThumbnails(count, displayWidth);
        final LinkedHashMap map = new LinkedHashMap();
        final int[] timestamps = new int[total];
        for (int i = 0; i < total; i++) {
            timestamps[i] = Math.min((int) (i * displayWidth), count);
        }
        int seq = 0;
        for (int ts : timestamps) {
            final int idx = seq++;
            for (MediaInfo media : medias) {
                if (ts >= media.mSeqIn && ts <= media.mSeqOut) {
                    // The LinkedHashMap keeps media in first-seen order, so tasks are submitted in
                    // timeline order. A sample on a shared boundary lands in both media's lists.
                    final List list = (List) map.computeIfAbsent(media, k -> new ArrayList());
                    final int ptsMs = (int) ((ts - media.mSeqIn) * media.mSpeed
                            + media.mTrimIn);
                    list.add(new MediaFrameInfo(ptsMs, idx));
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            MediaInfo media = (MediaInfo) entry.getKey();
            List frames = (List) entry.getValue();
            // One FrameLoadTask per media runs on the shared pool. Results reach callback with the
            // sample index, which FrameRequestListener recovers by matching frame times.
            final FrameLoadTask task = new FrameLoadTask(pipeline, media,
                    frameWidth, frameHeight, frames, cb);
            TaskExecutor.execute(task, ThreadPools.getExecutor(), null);
        }
    }

    /**
     * Does nothing in left-to-right contexts. In right-to-left ones it posts a runnable holding
     * the clip info and the view to the view's message queue, so it runs after the current pass.
     */
    public static void postClipInfo(final ClipTrimView view, final SegmentClipInfo value) {
        final Context ctx = view.getContext();
        if (!RtlUtils.isContextRtl(ctx)) {
            return;
        }
        view.post(new DoubleRefRunnable(value, view, 18));
    }

    /**
     * Loads one segment into the preview and the range timeline. The play range is the clip's
     * start and end divided by speed: start 4000 and end 10000 at speed 2 give 2000..5000. Only
     * when playable is the editor given new parameters and the music range updated. A non-null
     * slideRange becomes the range timeline's minimum length. Thumbnails are rebuilt every time
     * for the adjusted duration.
     */
    private void applySegment(VideoSegmentInfo value, boolean playable, Long slideRange) {
        EditorParam editorParam = new EditorParam();
        Pair pair = MediaInfoConverter
            .toDurationMediaInfoPairs(Collections.singletonList(value));
        editorParam.videoInfos.addAll((Collection) pair.getFirst());
        editorParam.audioInfos.addAll((Collection) pair.getSecond());
        int adjustedDuration = (int) value.getAdjustedDuration();
        if (playable) {
            editor.dispatch(new PreviewPlayEvent((byte) 0));
            editor.editor.setEditorParam(editorParam);
        }
        int seekProgress = (int) (value.getClipInfo().start / value.getSpeed());
        int seekDuration = (int) (value.getClipInfo().end / value.getSpeed());
        onTrimChanged(seekProgress);
        editor.editor.setPlayRange(seekProgress, seekDuration);
        audioController.release();
        if (playable) {
            final int segmentStartSeq = segmentEditMode ? baseTime : 0;
            updateMusicRange(segmentStartSeq, seekProgress, seekDuration);
        }
        if (slideRange != null) {
            long value2 = slideRange.longValue();
            rangeTimelineView.mMinVideoLength = value2;
            rangeTimelineView.timelineScaler.minDuration = value2;
        }
        rangeTimelineView.setFrameSize(adjustedDuration);
        int frameCount = (int) ThumbnailExtractor.countThumbnails(adjustedDuration,
                rangeTimelineView.getFrameSpan());
        rangeTimelineView.setFramesCount(frameCount);
        loadFrames(adjustedDuration, rangeTimelineView.getFrameSpan(),
                rangeTimelineView.frameWidth, rangeTimelineView.mFrameHeight, editorParam.videoInfos,
                new CreativeCallbackDispatcher(this, 10));
    }

    /**
     * Multi-segment counterpart of applySegment, with the play range taken unscaled from input.
     * The editor gets new parameters only when segmentInfo is true. List-timeline thumbnails are
     * rebuilt over the summed play durations only when segmentEdit is true.
     */
    private void applySegmentList(List<VideoSegmentInfo> slideSegments, boolean segmentEdit,
            SegmentClipInfo input, boolean segmentInfo) {
        EditorParam editorParam = new EditorParam();
        Pair pair = MediaInfoConverter
            .toMediaInfoPairs(slideSegments);
        editorParam.videoInfos.addAll((Collection) pair.getFirst());
        editorParam.audioInfos.addAll((Collection) pair.getSecond());
        int n = 0;
        for (VideoSegmentInfo segmentInfo2 : slideSegments) {
            n += (int) segmentInfo2.getPlayDuration();
        }
        if (segmentInfo) {
            editor.dispatch(new PreviewPlayEvent((byte) 0));
            editor.editor.setEditorParam(editorParam);
        }
        int seekProgress = (int) input.start;
        int seekDuration = (int) input.end;
        editor.editor.setPlayRange(seekProgress, seekDuration);
        onTrimChanged((int) input.start);
        audioController.release();
        if (segmentEdit) {
            final int finalDuration = n;
            segmentTimelineView.setFrameSize((int) finalDuration);
            int frameCount = (int) ThumbnailExtractor.countThumbnails((int) finalDuration,
                    segmentTimelineView.getFrameSpan());
            segmentTimelineView.setFramesCount(frameCount);
            loadFrames(finalDuration, segmentTimelineView.getFrameSpan(),
                    segmentTimelineView.frameWidth, segmentTimelineView.mFrameHeight,
                    editorParam.videoInfos, new CreativeCallbackDispatcher(this, 9));
        }
    }

    private FrameExtractor getFrameExtractor() {
        return (FrameExtractor) frameExtractorLazy.getValue();
    }

    @Override
    public void onTrimChanged(int n) {
        // Callers pass the start of the new play range, so the view model's progress jumps there.
        getViewModel().setPlayProgress(n);
    }

    /**
     * The timeline of the current mode: rangeTimelineView in edit mode, else segmentTimelineView
     * (the same choice the pending runnable and every seek observer make).
     */
    public final TimelineOverlayView getTimeline() {
        return segmentEditMode ? rangeTimelineView : segmentTimelineView;
    }

    public final EditClipViewModel getViewModel() {
        return (EditClipViewModel) viewModelLazy.getValue();
    }

    /**
     * Records the value. In edit mode it then rebuilds the preview from a copy of currentSegment
     * carrying this value and the current speed, and resets the editor first. It applies the range
     * timeline's trim range, re-seeks to the editor's current position and re-posts music offset
     * by baseTime. Outside edit mode only the field changes.
     */
    @Override
    public void seekTo(int palyhead) {
        this.playhead = palyhead;
        if (segmentEditMode) {
            VideoSegmentInfo segInfo = currentSegment.copy();
            segInfo.getClipInfo().rotate = playhead;
            segInfo.getClipInfo().speed = speed;
            EditorParam param = new EditorParam();
            Pair pair = MediaInfoConverter
                .toDurationMediaInfoPairs(Collections.singletonList(segInfo));
            param.videoInfos.addAll((Collection) pair.getFirst());
            param.audioInfos.addAll((Collection) pair.getSecond());
            editor.editor.reset();
            editor.editor.setEditorParam(param);
            Pair<Long, Long> range = getRange();
            editor.editor.setPlayRange((int) ((Number) range.getFirst()).longValue(),
                    (int) ((Number) range.getSecond()).longValue());
            final EditPreviewViewModel vm = editor;
            final long position = vm.editor.currentPosition();
            vm.dispatch(new PreviewSeekEvent(0, position, false));
            audioController.release();
            final int n = segmentEditMode ? baseTime : 0;
            updateMusicRange(n, (int) ((Number) range.getFirst()).longValue(),
                    (int) ((Number) range.getSecond()).longValue());
        }
    }

    /**
     * Acts only when a music segment exists. segStart shifts the music start: baseTime 3000 and a
     * music trim start of 500 post MusicRecoverInfo(3500, clipStart, clipEnd).
     */
    public final void updateMusicRange(int segStart, int clipStart, int clipEnd) {
        MusicSegmentInfo musicInfo = editor.editPreviewInfo.musicSegment;
        if (musicInfo != null) {
            int start = (int) musicInfo.getTrimInfo().start;
            editor.postClipAction(new MusicRecoverInfo(segStart + start, clipStart, clipEnd));
        }
    }

    @Override
    public void onSegmentClipped(VideoSegmentInfo input, SegmentClipInfo clipInfo,
            List<VideoSegmentInfo> priorContextSegments, boolean segmentInfo) {
        // Minimum trim length: 500 ms when the list holds more than one segment, otherwise 1000
        // ms.
        long duration = priorContextSegments.size() > 1 ? 500L : 1000L;
        currentSegment = input;
        segmentEditMode = true;
        speed = input.getSpeed();
        playhead = input.getClipInfo().rotate;
        segmentTimelineView.setVisibility(View.GONE);
        rangeTimelineView.setVisibility(View.VISIBLE);
        // Read before initialized is set, so it is true only on the second and later calls.
        final boolean reentered = initialized;
        if (!initialized) {
            initialized = true;
            rangeTimelineView.setAutoExtraFrame(false);
            rangeTimelineView.bind(context, lifecycleOwner,
                    SegmentClipInfo.of(input.getClipInfo().start, input.getClipInfo().end, input.getClipInfo().volume,
                            input.getClipInfo().speed, input.getClipInfo().rotate),
                    0, (int) input.getAdjustedDuration(), dataSource.segment,
                    getViewModel());
            postClipInfo(rangeTimelineView,
                    SegmentClipInfo.of(input.getClipInfo().start, input.getClipInfo().end, input.getClipInfo().volume,
                            input.getClipInfo().speed, input.getClipInfo().rotate));
            applySegment(input, segmentInfo, Long.valueOf(duration));
        } else {
            // Later entries apply a copy carrying speed and playhead, leave input untouched, and
            // always treat it as playable.
            VideoSegmentInfo clone = input.copy();
            clone.setSpeed(speed);
            clone.setVolume(playhead);
            applySegment(clone, true, Long.valueOf(duration));
        }
        // The scrolled window is in output time: clip start 6000 at speed 1.5 gives 4000, and the
        // end adds the clip's duration.
        int rangeStart = (int) (clipInfo.start / clipInfo.speed);
        int rangeEnd = (int) clipInfo.getDuration() + rangeStart;
        rangeTimelineView.scrollRange(rangeStart, rangeEnd);
        int sumDuration = 0;
        int dur = 0;
        int j = priorContextSegments.indexOf(input);
        // Sequence position where the selected segment starts in the joined timeline
        for (Object seg : priorContextSegments) {
            // dur is the loop index, and the negative check fires only if that int counter
            // overflows. Each segment's range is chained from the previous mSeqOut, and the loop
            // stops at input, keeping its mSeqIn. If input is absent, j is -1 and baseTime ends at
            // the last mSeqOut.
            final int size = dur++;
            if (size < 0) {
                MutableListUtils.throwIndexOverflow();
            }
            MediaInfo mediaInfoObj = MediaInfoConverter.toMediaInfo((VideoSegmentInfo) seg,
                    sumDuration);
            sumDuration = mediaInfoObj.mSeqOut;
            if (j == size) {
                sumDuration = mediaInfoObj.mSeqIn;
                break;
            }
        }
        baseTime = sumDuration;
        // Music is resynced when the caller marks the segment playable or when the range timeline
        // was already bound.
        if (segmentInfo || reentered) {
            updateMusicRange(baseTime, rangeStart, rangeEnd);
        }
        // Reports the shorter of the segment's play duration and the timeline maximum, in seconds:
        // 75000 ms against a 60000 ms maximum reports 60.0.
        float min;
        float f2 = input.getPlayDuration() / 1000.0f;
        float f3 = rangeTimelineView.timelineScaler.maxDuration / 1000.0f;
        min = f2;
        if (f2 > f3) {
            min = f3;
        }

        Function1 listener = dataSource.onProgressChanged;
        if (listener != null) {
            listener.invoke(min);
        }
    }

    @Override
    public void onSegmentsChanged(List<VideoSegmentInfo> slideSegments,
            boolean segmed, SegmentClipInfo slideInfo) {
        TimelineOverlayView timelineView;
        final int sumDuration = VideoSegmentUtils.sumDurations(slideSegments);
        // True on every call after the first. The first call binds the list timeline and reports
        // its maximum length instead of pushing editor parameters.
        final boolean initializeDataSource = isSegmentListReady;
        int n = 1;
        if (!initializeDataSource) {
            timelineView = segmentTimelineView;
            ((ClipTrimView)timelineView).setAutoExtraFrame(false);
            timelineView.bind(context, lifecycleOwner,
                    slideInfo, 0, (int) sumDuration, this.dataSource.segment, getViewModel());
            postClipInfo(this.segmentTimelineView,
                    SegmentClipInfo.of(slideInfo.start, slideInfo.end, slideInfo.volume, slideInfo.speed, slideInfo.rotate));
            timelineView = segmentTimelineView;
            Function1 listener = dataSource.onProgressChanged;
            if (listener != null) {
                listener.invoke(timelineView.timelineScaler.maxDuration / 1000.0f);
            }
            isSegmentListReady = true;
        }
        // Thumbnails are rebuilt on the first call and whenever segmed is true; a later call with
        // segmed false keeps the current ones.
        if (!segmed && initializeDataSource) {
            n = 0;
        }
        EditorParam editorParam = new EditorParam();
        Pair pair = MediaInfoConverter
            .toMediaInfoPairs(slideSegments);
        editorParam.videoInfos.addAll((Collection) pair.getFirst());
        editorParam.audioInfos.addAll((Collection) pair.getSecond());

        int totalDuration = 0;
        for (VideoSegmentInfo segmentInfo : slideSegments) {
            totalDuration += (int) segmentInfo.getPlayDuration();
        }
        if (initializeDataSource) {
            editor.dispatch(new PreviewPlayEvent((byte) 0));
            editor.editor.setEditorParam(editorParam);
        }

        int seekProgress = (int) slideInfo.start;
        int seekDuration = (int) slideInfo.end;
        editor.editor.setPlayRange(seekProgress, seekDuration);
        onTrimChanged(seekProgress);
        audioController.release();
        if (n != 0) {
            final int finalDuration = totalDuration;
            segmentTimelineView.setFrameSize(finalDuration);
            int frameCount = (int) ThumbnailExtractor.countThumbnails(finalDuration,
                    segmentTimelineView.getFrameSpan());
            segmentTimelineView.setFramesCount(frameCount);
            loadFrames(finalDuration,
                segmentTimelineView.getFrameSpan(), segmentTimelineView.frameWidth,
                segmentTimelineView.mFrameHeight, (List)editorParam.videoInfos,
                (Function2)new CreativeCallbackDispatcher(this, 9));
        }

        // Leaves edit mode, so from here getRange and getTimeline use the list timeline.
        segmentTimelineView.setVisibility(View.VISIBLE);
        rangeTimelineView.setVisibility(View.GONE);
        segmentEditMode = false;
        currentSegment = null;
        if (!initializeDataSource) {
            // On the first call the follow-up work is posted to the timeline's queue. Later calls
            // scroll to slideInfo when segmed is true and re-post music over getRange, with no
            // baseTime offset.
            final ARunnableS0S0210000_1 r = new ARunnableS0S0210000_1(this, segmed, slideInfo, 1);
            segmentTimelineView.post(r);
        } else {
            if (segmed) {
                segmentTimelineView.scrollRange((int)slideInfo.start, (int)slideInfo.end);
            }
            Pair range2 = getRange();
            n = (int) ((Number)range2.getFirst()).longValue();
            int n3 = (int) ((Number)range2.getSecond()).longValue();
            MusicSegmentInfo musicInfo = editor.editPreviewInfo.musicSegment;
            if (musicInfo != null) {
                editor.postClipAction(new MusicRecoverInfo((int)musicInfo.getTrimInfo().start, n, n3));
            }
        }

        // segmentEditMode was cleared above, so this always picks segmentTimelineView; the seconds
        // reported are capped at its maximum length.
        TimelineOverlayView selectedView = segmentEditMode ? rangeTimelineView : segmentTimelineView;
        float selectedSeconds = selectedView.getSelectedSeconds();
        float c = segmentTimelineView.timelineScaler.maxDuration / 1000.0f;
        if (selectedSeconds > c) {
            selectedSeconds = c;
        }

        Function1 listener = dataSource.onProgressChanged;
        if (listener != null) {
            listener.invoke(selectedSeconds);
        }
    }

    /**
     * Reports whether the edited segment differs from the range timeline, and returns false
     * outside edit mode or with no segment. Handle positions are scaled by speed back to source
     * time and compared with a 10 ms tolerance. For example, a handle at 2000 with speed 1.5 gives
     * 3000, so a stored start of 3005 counts as equal. When loop is false, a changed playhead or
     * speed also counts.
     */
    @Override
    public boolean toggleLoop(boolean loop) {
        boolean z = false;

        boolean segmentEditMode = this.segmentEditMode;
        if (!segmentEditMode) return false;

        VideoSegmentInfo segInfo = currentSegment;
        if (segInfo == null) {
            return false;
        }

        float l = ((Number) ClipTrimView.buildTimeRange((ClipTrimView) rangeTimelineView).first).floatValue();
        long l2 = (long)(l * speed);

        float f = ((Number) ClipTrimView.buildTimeRange((ClipTrimView) rangeTimelineView).second).floatValue();
        long l3 = (long)(f * speed);
        if (loop) {
            if (Math.abs((long)segInfo.getClipInfo().start - l2) > 10
            || Math.abs((long)segInfo.getClipInfo().end - l3) > 10) {
                z = true;
            }
        } else if (Math.abs((long)segInfo.getClipInfo().start - l2) > 10
        || Math.abs((long)segInfo.getClipInfo().end - l3) > 10
        || segInfo.getClipInfo().rotate != playhead
        || segInfo.getSpeed() != speed) {
            z = true;
        }

        return z;
    }

    /**
     * Compares like toggleLoop, but exactly and without tolerance, and returns false outside edit
     * mode or with no segment. It then writes the handle positions, playhead and speed into
     * currentSegment's own clip info. The result tells whether anything differed before that
     * write.
     */
    @Override
    public boolean isPlaying() {
        boolean isEdit = segmentEditMode;
        if (isEdit) {
            VideoSegmentInfo segmentInfo = currentSegment;
            if (segmentInfo != null) {
                float l = ((Number) ClipTrimView.buildTimeRange((ClipTrimView) rangeTimelineView).first).floatValue();
                long l2 = (long)(l * speed);
                float f3 = ((Number) ClipTrimView.buildTimeRange((ClipTrimView) rangeTimelineView).second).floatValue();
                long l4 = (long)(f3 * speed);
                boolean isNotEnough = ( segmentInfo.getClipInfo().start != l2
                || segmentInfo.getClipInfo().end != l4
                || segmentInfo.getClipInfo().rotate != playhead
                || segmentInfo.getSpeed() != speed);

                segmentInfo.getClipInfo().start = (long) ( ((Number)ClipTrimView.buildTimeRange((ClipTrimView) rangeTimelineView).first).floatValue() * speed );
                segmentInfo.getClipInfo().end = (long) ( ((Number)ClipTrimView.buildTimeRange((ClipTrimView) rangeTimelineView).second).floatValue() * speed );
                segmentInfo.getClipInfo().rotate = playhead;
                segmentInfo.getClipInfo().speed = speed;
                return isNotEnough;
            }
        }
        return false;
    }

    /**
     * Trim handles of the current mode's timeline, the same choice getTimeline makes; getTrimRange
     * always reads the list timeline.
     */
    @Override
    public Pair<Long, Long> getRange() {
        Object l = segmentEditMode
        ? ClipTrimView.buildTimeRange(this.rangeTimelineView).first
        : ClipTrimView.buildTimeRange(this.segmentTimelineView).first ;
        Object l2 = segmentEditMode
        ? ClipTrimView.buildTimeRange(this.rangeTimelineView).second
        : ClipTrimView.buildTimeRange(this.segmentTimelineView).second;

        Pair<Long, Long> pair = new Pair(l, l2);
        return pair;
    }

    @Override
    public Pair<Long, Long> getTrimRange() {
        return new Pair(ClipTrimView.buildTimeRange(segmentTimelineView).first,
                ClipTrimView.buildTimeRange(segmentTimelineView).second);
    }

    @Override
    public boolean isSpeedEnabled() {
        return this.segmentEditMode;
    }

    @Override
    public void refreshPreview() {
        paused = false;
    }

    @Override
    public void pausePlayback() {
        paused = true;
    }

    /**
     * Marks the view released and drops any pending runnable from the handler, so it will not run
     * later. It then submits a task holding the frame extractor to the executor.
     */
    @Override
    public void release() {
        released = true;
        getSafeHandler().removeCallbacks(pendingRunnable);
        FrameExtractor extractor = getFrameExtractor();
        SingleRefCallable callable = new SingleRefCallable(extractor, 36);
        TaskExecutor.submit(callable);
    }


	/**
	 * Acts only in edit mode with a segment, and only when the speed changes. The copy gets the
	 * new speed and a clip reset to its whole duration, so trimming starts over. applySegment runs
	 * with no slideRange, which leaves the minimum length as it was. The timeline then scrolls
	 * over 0 to the adjusted duration, and the reported seconds are capped at the timeline
	 * maximum: 20000 ms against 15000 reports 15.0.
	 */
	@Override
    public void setSpeed(float newSpeed) {
        final boolean edit = segmentEditMode;
        if (!edit) return;
        final VideoSegmentInfo segInfo = currentSegment;
        if (segInfo == null) {
            return;
        }
        float f = newSpeed;
        if (speed == f) {
            return;
        }
        speed = f;
        VideoSegmentInfo segInfoCopy = segInfo.copy();
        segInfoCopy.setSpeed(speed);
        segInfoCopy.setVolume(playhead);
        segInfoCopy.getClipInfo().start = 0;
        segInfoCopy.getClipInfo().end = segInfoCopy.getDuration();
        applySegment(segInfoCopy, true, null);
        int rangeStart = 0;
        int rangeEnd = (int) segInfoCopy.getAdjustedDuration();
        rangeTimelineView.scrollRange(rangeStart, rangeEnd);
        float duration = segInfoCopy.getAdjustedDuration() / 1000.0f;
        float maxVideoLength = rangeTimelineView.timelineScaler.maxDuration / 1000.0f;
        if (duration > maxVideoLength) {
            duration = maxVideoLength;
        }
        Function1 listener = dataSource.onProgressChanged;
        if (listener != null) {
            listener.invoke(duration);
        }
    }

    public final SafeHandler getSafeHandler() {
        return (SafeHandler)handlerLazy.getValue();
    }

	public boolean released;
    public boolean paused;
}
