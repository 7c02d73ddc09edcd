/*
 * Hosts the record button and a RecordProgressView that it creates and adds to the root view. The
 * progress view shows recorded segment markers, its record status and, for a duet, per-segment
 * durations. syncRecordSegments copies the media session's total duration and segment end points
 * into recordDurationMs, segmentIndexes and the progress view. The page observes several
 * CreativeViewModel live data sources, mostly tied to its lifecycle. The reset observer is
 * registered with observeForever and removed in onDestroy. onPause and onResume turn touch on the
 * record button off and on.
 */
package app.feed;

import Y.ChangeObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.ss.android.vesdklite.model.MediaInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * 视频录制页面
 * */
public final class RecordPage extends CreationFragment {
    public final LazyValue pageModelLazy;
    public final LazyValue cameraManagerLazy;
    public final LazyValue trimModelLazy;
    public final LazyValue filterModelLazy;
    public final LazyValue uploadModelLazy;
    public RecordProgressView cameraSwitch;
    /**
     * Total recorded duration, taken from the media session.
     */
    public long recordDurationMs;
    /**
     * End point of each recorded segment. It starts out empty.
     */
    public List<Integer> segmentIndexes;
    public final ChangeListener<Unit> segmentObserver;
    public RecordLayout recordBtn;

    public final CreativeViewModel getCreativeViewModel() {
        return (CreativeViewModel) pageModelLazy.getValue();
    }

    /** The page's CreativeViewModel, which holds the recording state. */
    public final CreativeViewModel isPrepared() {
        return getCreativeViewModel();
    }

    public final CameraManager getCameraManager() {
        return (CameraManager) cameraManagerLazy.getValue();
    }

    public final TrimEventsViewModel getTrimState() {
        return (TrimEventsViewModel) trimModelLazy.getValue();
    }

    public final TrimViewModel getFilterModel() {
        return (TrimViewModel) filterModelLazy.getValue();
    }

    public final AutoTipViewModel getUploadModel() {
        return (AutoTipViewModel) uploadModelLazy.getValue();
    }

    public final void syncRecordSegments() {
        // Runs only while an editor exists and the session is not finished.
        if (getCreativeViewModel().hasEditor() && !getCreativeViewModel().mediaSession.isFinished()) {
            this.recordDurationMs = getCreativeViewModel().mediaSession.getDuration();
            Iterable<MediaInfo> segments = getCreativeViewModel().mediaSession.getMediaInfos();
            List list;
            if (segments != null) {
                Iterable it = segments;
                int capacity = CollectionSizeHintUtils.mapSizeHint(it, 10);
                Collection arrayList = new ArrayList(capacity);
                for (Object next : it) {
                    // Stores each segment's mSeqOut divided by 1000; for example, 3,500,000
                    // becomes 3500.
                    arrayList.add(((MediaInfo) next).mSeqOut / 1000);
                }
                list = (List) arrayList;
            } else {
                list = EmptyList.INSTANCE;
            }
            this.segmentIndexes = list;
            if (!getCreativeViewModel().mediaSession.isFinished()) {
                // Status 1 is used only when nothing is recorded and there is no duet; otherwise
                // the status is 3.
                if (this.segmentIndexes.isEmpty() && !getCreativeViewModel().hasDuet()) {
                    this.cameraSwitch.setRecordStatus(1);
                } else {
                    this.cameraSwitch.setRecordStatus(3);
                }
            }
            // Markers are drawn against the session's total duration.
            this.cameraSwitch.setMarkers(this.segmentIndexes, getCreativeViewModel().mediaSession.getDuration());
        }
    }

    public HashMap viewCache45;

    @Override
    public final View findViewCached(int i) {
        // Creates the map on first lookup and caches each found view by id; returns null uncached
        // when there is no view.
        if (this.viewCache45 == null) {
            this.viewCache45 = new HashMap();
        }
        View view = (View) this.viewCache45.get(i);
        if (view == null) {
            View contentView = this.getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(i);
            this.viewCache45.put(i, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache45;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.recordBtn = (RecordLayout) this.rootView.findViewById(R.id.cm5);
        Context context = getContext();
        this.cameraSwitch = new RecordProgressView(context, (byte) 0);
        View view = this.rootView;
        ((ViewGroup) view).addView(this.cameraSwitch);
        this.cameraSwitch.maxDuration = getCreativeViewModel().getEffectiveDuration();
        // For a duet, the segment durations are accumulated into running totals. For durations
        // 3000, 2000 and 4000 the list becomes [3000, 5000, 9000].
        if (getCreativeViewModel().hasDuet()) {
            RetakeContext retakeContext = getCreativeViewModel().recordContext.syntheticInfo;
            List<VideoSegmentInfo> videoSegments = getCreativeViewModel().recordContext.externalContext.videoSegments;
            Iterable<VideoSegmentInfo> it = videoSegments;
            int capacity = CollectionSizeHintUtils.mapSizeHint(it, 10);
            Collection arrayList = new ArrayList(capacity);
            int accumulated = 0;
            for (VideoSegmentInfo videoSegmentInfo : it) {
                accumulated += (int) videoSegmentInfo.getDuration();
                arrayList.add(Integer.valueOf(accumulated));
            }
            List list = (List) arrayList;
            // The last running total is the whole length, 9000 in the example above.
            this.cameraSwitch.retakeMaxDuration = ((Number) CollectionReadUtils.last(list)).intValue();
            this.cameraSwitch.mode = 2;
            RecordProgressView progressView = this.cameraSwitch;
            int index = retakeContext.index;
            progressView.selectedIndex = index;
            // The sweep is the selected segment's own length. Index 0 takes the first total, 3000,
            // and index 1 takes 5000 − 3000 = 2000.
            progressView.maxSweepAngle = index == 0 ? ((Number) list.get(index)).intValue() : ((Number) list.get(index)).intValue() - ((Number) list.get(index - 1)).intValue();
            progressView.segments = list;
            progressView.setRecordStatus(3);
        }
        this.recordBtn.setRecordListener(new RecordButtonListener(this));
        getCreativeViewModel().recordingLiveData.observe(this, new ChangeObserver(this, 314));
        // Registered without a lifecycle owner, so it stays active until onDestroy removes it.
        getCreativeViewModel().reset.observeForever(this.segmentObserver);
        getCreativeViewModel().state.observe(this, new ChangeObserver(this, 315));
        getCreativeViewModel().getTitle().observe(this, new ChangeObserver(this, 316));
        getCreativeViewModel().update.observe(this, new ChangeObserver(this, 317));
        getCreativeViewModel().durationLiveData.observe(this, new ChangeObserver(this, 318));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getCreativeViewModel().reset.removeObserver(this.segmentObserver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Disables touch on the record button while paused; onResume enables it again.
        this.recordBtn.setCanTouch(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.recordBtn.setCanTouch(true);
    }

    public RecordPage() {
        super(com.zhiliaoapp.musically.tg.R.layout.a0z);
        this.pageModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 223));
        this.cameraManagerLazy = LazyFactory.create(new LazyInitializer(this, 331));
        // This lazy is created but not stored.
        LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 224));
        this.trimModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 225));
        this.filterModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 226));
        this.uploadModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 227));
        this.segmentIndexes = EmptyList.INSTANCE;
        // Kept in a field so that onDestroy can remove the same instance.
        this.segmentObserver = new ChangeObserver(this, 319);
    }

    /**
     * The enum constant's name, fixed when the class loads.
     */
    public static final String RECORD_TAG = RecordPart.RecordBtn.name();
}
