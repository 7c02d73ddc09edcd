/*
 * Runs a clip-adjust screen. onCreateView reads the MultiClipConfig argument, builds a toolbar by
 * mode, records the preview's segments and clip range, and picks a player view: a single-segment
 * timeline when enableFilter is set and segments exist, otherwise a multi-segment layout. Edits
 * live in segments, while originalSegments and originalRange hold the entry state. segmentsChanged
 * compares lists by index against the edit view model's preview info. Leaving goes through
 * finishAndSave or finishWithResult, reached from back handling and bottom sheets. Both hand
 * results out according to the mode before cleanUpEditing resets the shared editor state.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import app.lambda.PostRunnable;
import Y.ChangeObserver;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creativetool.clips.config.MultiClipConfig;
import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoCancelResult;
import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoForResult;
import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipEditFragment extends CreationFragment {
    /**
     * Shared by the back, title, cut, split and next buttons that onCreateView wires up.
     */
    public final ClipToolbarClickListener toolbarClickListener = new ClipToolbarClickListener(this);

    public View backButton;
    public View titleView;
    public View cutButton;
    public View splitButton;
    public View nextButton;
    public ViewGroup previewContainer;
    public View tabView;
    public final ClipActionsController clipActionsController = new ClipActionsController(this);
    /** Read by the confirm path (ActionBindingHandler 106) to tell whether edits are still unsaved. */
    public final ClipChangeTracker changeTracker = new ClipChangeTracker(this);
    public View topBar;
    /**
     * Assigned in onCreateView, which must run before any method here that uses it.
     */
    public ClipPlaybackController player;
    public View adjustView;
    /**
     * Starts true and onPause clears it, so onResume reapplies clip changes only after a pause.
     */
    public boolean active = true;
    public MultiClipConfig clipConfig;
    public TabBarView tabBar;
    /**
     * Cleared by resetPreview; while it is true, cleanUpEditing skips posting the preview stop
     * event.
     */
    public boolean isDragging;
    /**
     * Created lazily by findViewById2 and emptied in onDestroyView; keys are boxed view ids.
     */
    public HashMap viewCache;
    /**
     * Entry snapshot filled in onCreateView; confirmAdjust compares segments against it to decide
     * whether to ask before leaving.
     */
    public final List<VideoSegmentInfo> originalSegments = new ArrayList<>();
    /**
     * Preview clip (start, end) at entry. confirmAdjust uses start as the lower bound and end to
     * cap the required trim end.
     */
    public Pair<Long, Long> originalRange = new Pair<>(0L, 0L);
    /**
     * Working list that the player views edit; finishAndSave and applyClipChanges report it.
     */
    public final List<VideoSegmentInfo> segments = new ArrayList<>();
    public final LazyFactoryValue bottomMarginPx = LazyFactory.create(new LazyInitializer(this, 137));
    public final LazyFactoryValue topMarginPx = LazyFactory.create(new LazyInitializer(this, 138));
    public final LazyFactoryValue tabHeightPx = LazyFactory.create(StringTable.get$arr$(252));
    public final LazyFactoryValue sideMarginPx = LazyFactory.create(new LazyInitializer(this, 139));
    /**
     * View models resolve on first access: editVm, contextVm and timelineVm use Page scope, and
     * sharedVm and playerVm use Shared scope.
     */
    public final LazyFactoryValue editVm = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 13));
    public final LazyFactoryValue contextVm = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 14));
    public final LazyFactoryValue sharedVm = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Shared, 16));
    public final LazyFactoryValue playerVm = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Shared, 17));
    public final LazyFactoryValue timelineVm = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 15));
    public final LazyFactoryValue trimVmLazy = LazyFactory.create(new LazyInitializer(this, 140));

    public ClipEditFragment() {
        super(R.layout.xk);
    }

    /**
     * Returns the lazily computed bottom margin; onCreateView adds 20 to it for the tab bar.
     */
    public final int isPrepared() {
        return (Integer) this.bottomMarginPx.getValue();
    }

    public final int getTopMargin() {
        return (Integer) this.topMarginPx.getValue();
    }

    public final int getTabHeight() {
        return (Integer) this.tabHeightPx.getValue();
    }

    public final int getSideMargin() {
        return (Integer) this.sideMarginPx.getValue();
    }

    public final EditPreviewViewModel getEditVm() {
        return (EditPreviewViewModel) this.editVm.getValue();
    }

    public final EditorViewModel getContextVm() {
        return (EditorViewModel) this.contextVm.getValue();
    }

    /**
     * Backed by timelineVm, whose state onActivityCreated observes.
     */
    public final EditStateViewModel getPlayerVm() {
        return (EditStateViewModel) this.timelineVm.getValue();
    }

    private ClipOperationTracker getTimelineVm() {
        return (ClipOperationTracker) this.trimVmLazy.getValue();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // True when the fragment's segment count differs from candidate's, or a segment at the same position differs.
    public static final boolean segmentsChanged(ClipEditFragment fragment, List reference, List candidate) {
        // A length mismatch returns at once; otherwise each candidate element is paired by index
        // with the reference element.
        if (candidate.size() != fragment.segments.size()) {
            return true;
        }
        int i = 0;
        for (Object next : candidate) {
            int nextIndex = i + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE elements.
            if (i < 0) {
                MutableListUtils.throwIndexOverflow();
            }
            VideoSegmentInfo videoSegmentInfo = (VideoSegmentInfo) next;
            // getOrNull gives null past the end of reference, and that counts as a change.
            VideoSegmentInfo videoSegmentInfo2 = (VideoSegmentInfo) CollectionReadUtils.getOrNull(reference, i);
            if (videoSegmentInfo2 == null) {
                return true;
            }
            if (!videoSegmentInfo2.isSameSegment(videoSegmentInfo)) {
                return true;
            }
            i = nextIndex;
        }
        return false;
    }

    private final void applyClipChanges() {
        this.player.release();
        // Here the candidate is this.segments itself, so the outcome rests on the per-index
        // isSameSegment comparison with the preview segments.
        if (segmentsChanged(this, getEditVm().editPreviewInfo.segments, this.segments)) {
            // The edited range and list are posted back on re-show only in mode zero with
            // enableBeauty; other modes just reset.
            if (this.clipConfig.isModeZero() && this.clipConfig.enableBeauty) {
                Pair trimRange = this.player.getTrimRange();
                getEditVm().postClipResult(
                        new ClipVideoResult(this.clipConfig.enableFilter, ((Number) trimRange.getFirst()).longValue(), ((Number) trimRange.getSecond()).longValue(), true, this.segments, this.clipConfig.enableBeauty, false, 128));
            }
        }
        // Seeks the view model and the player back to the preview clip start and shows the top bar
        // again.
        resetPreview();
        // Without enableFilter this posts a PreviewScaleOp with the top and side margins;
        // cleanUpEditing posts the matching op with true and 0 when leaving.
        if (!this.clipConfig.enableFilter) {
            getEditVm().postPreviewEvent(new PreviewScaleOp(false, getTopMargin(), getSideMargin()));
        }
    }

    private final void cleanUpEditing() {
        if (!this.clipConfig.enableFilter) {
            getEditVm().postPreviewEvent(new PreviewScaleOp(true, 0));
        }
        // Clears and resets the editor context, then fires refreshTrigger on the main thread.
        getContextVm().requestClear();
        getContextVm().requestReset();
        LiveDataUtils.dispatchOnMainThread(getContextVm().refreshTrigger, Unit.INSTANCE);
        if (!this.isDragging) {
            getEditVm().postStopEvent(new PreviewStopEvent((byte) 0));
        }
    }

    public final void confirmAdjust() {
        long j;
        // When LazyCountFlag is inactive, the shortcut is skipped and the confirmation sheet
        // always shows.
        if (LazyCountFlag.isCountFlagActive()) {
            Pair trimRange = this.player.getTrimRange();
            // The required trim end is maxDurationMs if it is set, otherwise the smaller of the
            // long-video threshold and the original end. For example, a threshold of 60000 and an
            // original end of 15000 give j = 15000.
            if (this.clipConfig.maxDurationMs != null) {
                j = this.clipConfig.maxDurationMs;
            } else {
                long longVideoThresholdMs = VideoDurationLimits.getLongVideoThresholdMs();
                long longValue = ((Number) this.originalRange.getSecond()).longValue();
                j = longVideoThresholdMs > longValue ? longValue : longVideoThresholdMs;
            }
            // Leaves without asking only if the trim starts at or before the original start, ends
            // at or past j, and segments match originalSegments. For example, trim (0, 15000)
            // against original (0, 15000) with j = 15000 passes.
            if (((Number) trimRange.getFirst()).longValue() <= ((Number) this.originalRange.getFirst()).longValue() && ((Number) trimRange.getSecond()).longValue() >= j && !segmentsChanged(this, this.segments, this.originalSegments)) {
                runWithPageRigger(null);
                return;
            }
        }
        // Otherwise shows a cancelable bottom sheet whose button row is bound by
        // ActionBindingHandler 110.
        FragmentActivity activity = getActivity();
        BottomSheetBuilder builder = new BottomSheetBuilder(activity);
        builder.setTitle(R.string.e1g);
        ButtonRowSectionKt.withButtonRow(builder, (Function1) new ActionBindingHandler(this, 110));
        builder.cancelable = true;
        new BottomSheetCreator((BottomSheetBuilder) builder).create().show();
    }

    public final void finishAndSave() {
        // Notifies the player first, so the trim range and segments read below come after that
        // call.
        this.player.onEditConfirmed();
        // True when the working list differs by index from the preview's segments; it becomes the
        // result's changed flag.
        boolean segmentsChanged = segmentsChanged(this, this.segments, getEditVm().editPreviewInfo.segments);
        Pair trimRange = this.player.getTrimRange();
        ClipVideoResult clipVideoResult = new ClipVideoResult(this.clipConfig.enableFilter,
                ((Number) trimRange.getFirst()).longValue(),
                ((Number) trimRange.getSecond()).longValue(), segmentsChanged, this.segments, this.clipConfig.enableBeauty, false, 192);
        // Mode two returns the result through the page's result intent. Mode three posts on a
        // named channel and publishes to the shared ClipResultViewModel. Other modes only use the
        // edit view model below.
        if (this.clipConfig.isModeTwo()) {
            Intent intent = new Intent();
            intent.putExtra("@creation:edit.clip.result", new ClipVideoForResult(clipVideoResult, null, getEditVm().editPreviewInfo.segments, 10));
            requirePageRigger().setResult(intent);
        } else if (this.clipConfig.isModeThree()) {
            ResourceCacheHolder.cache.channel("edit_page_media_adjust_finished_close_media").post(Unit.INSTANCE);
            ((ClipResultViewModel) this.sharedVm.getValue()).publishResult(clipVideoResult);
        }
        // With mute, the page is left through ActionBindingHandler 106, which skips postClipResult
        // and cleanUpEditing.
        if (this.clipConfig.mute) {
            runWithPageRigger((Function1) new ActionBindingHandler(this, 106));
            return;
        }
        getEditVm().postClipResult(clipVideoResult);
        cleanUpEditing();
        // Only mode one clears the page callback after saving.
        if (this.clipConfig.isModeOne()) {
            clearPageCallback();
        }
    }

    public final void finishWithResult(boolean z) {
        // Nothing happens unless checkPageResponse returns true. z becomes the second field of the
        // cancel result; callers pass segmentsChanged against the preview segments.
        if (checkPageResponse()) {
            if (this.clipConfig.isModeTwo()) {
                Intent intent = new Intent();
                boolean z2 = this.clipConfig.enableFilter;
                intent.putExtra("@creation:edit.clip.result",
                        new ClipVideoForResult(null, new ClipVideoCancelResult(z2, z), getEditVm().editPreviewInfo.segments, 9));
                requirePageRigger().setResult(intent);
            }
            // As in finishAndSave, mute leaves at once without posting cancel data or cleaning up.
            if (this.clipConfig.mute) {
                runWithPageRigger(null);
                return;
            }
            EditPreviewViewModel editVm = getEditVm();
            editVm.clipCancelData.postValue(new ClipVideoCancelResult(this.clipConfig.enableFilter, z));
            cleanUpEditing();
            clearPageCallback();
        }
    }

    private final void resetPreview() {
        // Takes the preview clip start, for example 2000 ms, seeks the view model there, and
        // narrows it to int for the player.
        long j = getEditVm().editPreviewInfo.clipInfo.start;
        getEditVm().postSeekEvent(new PreviewSeekEvent(0, j, false));
        this.player.seekToPosition((int) j);
        this.topBar.setVisibility(View.VISIBLE);
        this.isDragging = false;
    }

    public final void showDiscardDialog() {
        this.player.onEditConfirmed();
        Pair trimRange = this.player.getTrimRange();
        SegmentClipInfo segmentClipInfo = getEditVm().editPreviewInfo.clipInfo;
        // Any difference in trim start, trim end or segments from the preview info shows the
        // discard sheet (ActionBindingHandler 108) and returns.
        if (((Number) trimRange.getFirst()).longValue() != segmentClipInfo.start || ((Number) trimRange.getSecond()).longValue() != segmentClipInfo.end || segmentsChanged(this, this.segments, getEditVm().editPreviewInfo.segments)) {
            FragmentActivity activity = getActivity();
            BottomSheetBuilder builder = new BottomSheetBuilder(activity);
            builder.setTitle(R.string.d5a);
            ButtonRowSectionKt.withButtonRow(builder, (Function1) new ActionBindingHandler(this, 108));
            builder.cancelable = true;
            new BottomSheetCreator((BottomSheetBuilder) builder).create().show();
            return;
        }
        // Reaching this line means segmentsChanged returned false above, so this passes false.
        finishWithResult(segmentsChanged(this, this.segments, getEditVm().editPreviewInfo.segments));
    }

    @Override
    public final boolean isInterceptingBack() {
        // Every branch returns true, so back is always consumed; a ready player is only told to
        // start playback.
        if (this.player.isReady()) {
            this.player.startPlayback();
            return true;
        }
        // Order matters: mute comes before mode one, which comes before enableBeauty. Mode one and
        // the default path show the discard sheet, while enableBeauty goes through confirmAdjust
        // and reports as the record page.
        if (this.clipConfig.mute) {
            finishWithResult(segmentsChanged(this, this.segments, getEditVm().editPreviewInfo.segments));
            return true;
        } else if (this.clipConfig.isModeOne()) {
            showDiscardDialog();
            EditPageEvents.reportSwipeCancelEffect(getContextVm().editContext.creativeInfo, "video_edit_page", "adjust_clips");
            return true;
        } else if (this.clipConfig.enableBeauty) {
            confirmAdjust();
            EditPageEvents.reportSwipeCancelEffect(getContextVm().editContext.creativeInfo, "video_record_page", "adjust_clips");
            return true;
        } else {
            showDiscardDialog();
            EditPageEvents.reportSwipeCancelEffect(getContextVm().editContext.creativeInfo, "video_edit_page", "adjust_clips");
            return true;
        }
    }

    @Override
    public final View findViewById2(int i) {
        // A null lookup result is stored too but reads as a miss, so it is retried on the next
        // call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public final StayDurationMonitorData getPageInfo() {
        // Stay-duration data is reported only when enableBeauty is set.
        if (!this.clipConfig.enableBeauty) {
            return null;
        }
        return new StayDurationMonitorData("video_edit_upload_clip_page", getContextVm().editContext.creativeInfo);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // If the editor context isn't ready, the page is left and no observer or entry event is
        // set up.
        if (!getContextVm().isEditorReady()) {
            runWithPageRigger(null);
            return;
        }
        getPlayerVm().state.observe(this, new ChangeObserver(this, 32));
        if (this.clipConfig.enableBeauty) {
            EditContext editContext = getContextVm().editContext;
            Iterator<VideoSegmentInfo> it = editContext.previewInfo.segments.iterator();
            int i = 0;
            int i2 = 0;
            // Counts image segments by MIME prefix and sums durations as int. For example, one
            // 3000 ms image and two 5000 ms videos give pic_cnt 1, video_cnt 2 and
            // content_duration_ms 13000.
            while (it.hasNext()) {
                VideoSegmentInfo next = it.next();
                if (next.getMimeType().startsWith("image")) {
                    i += 1;
                }
                i2 += (int) next.getDuration();
            }
            EventParams eventParams = new EventParams();
            eventParams.put("creation_id", editContext.creativeInfo.creationId);
            eventParams.put("shoot_way", editContext.mobParams.shootWay);
            eventParams.put("content_type", CreativeInfoUtils.getCreativeType(editContext.creativeInfo));
            eventParams.put("is_multi_content", editContext.previewInfo.isMultiContent());
            eventParams.put("content_duration_ms", i2);
            // The video count is every segment not counted as an image.
            eventParams.put("video_cnt", editContext.previewInfo.segments.size() - i);
            eventParams.put("pic_cnt", i);
            EventAnalytics.sendEvent("enter_clip_edit_page", eventParams.values);
        }
        if (!this.clipConfig.enableFilter) {
            // Deferred through rootView.post so it runs on a later turn of the main thread.
            this.rootView.post(new PostRunnable(this, 69));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Must come before super.onCreateView and everything below, which read clipConfig; the
        // arguments bundle must hold the clip_video_params parcelable.
        this.clipConfig = getArguments().getParcelable("clip_video_params");
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        MultiClipConfig multiClipConfig = this.clipConfig;
        this.previewContainer = (ViewGroup) onCreateView.findViewById(R.id.bsi);
        ViewGroup.LayoutParams layoutParams = this.previewContainer.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = getTabHeight();
        this.previewContainer.setLayoutParams(layoutParams);
        TabBarView tabBarView = (TabBarView) onCreateView.findViewById(R.id.bsh);
        this.tabBar = tabBarView;
        ViewGroup.LayoutParams layoutParams2 = tabBarView.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = isPrepared() + 20;
        tabBarView.setLayoutParams(layoutParams2);
        tabBarView.addItem(getString(R.string.e__), null);
        tabBarView.addItem(getString(R.string.eaf), null);
        tabBarView.addItem(getString(R.string.d7l), null);
        tabBarView.itemChangeListener = new SpeedOptionListener(this);
        // Modes two, three and zero get the cut and split toolbar; every other mode gets the back
        // and title toolbar.
        if (!multiClipConfig.isModeTwo() && !multiClipConfig.isModeThree() && !multiClipConfig.isModeZero()) {
            this.tabView = LayoutInflater.from(onCreateView.getContext()).inflate(R.layout.xo, this.previewContainer, false);
            this.previewContainer.addView(this.tabView);
            this.backButton = this.previewContainer.findViewById(R.id.cyd);
            this.backButton.setOnClickListener(this.toolbarClickListener);
            this.titleView = this.previewContainer.findViewById(R.id.cye);
            if (multiClipConfig.useOriginalEffect) {
                ((TextView) this.titleView).setTextColor(getContext().getResources().getColor(R.color.oq));
            }
            this.titleView.setOnClickListener(this.toolbarClickListener);
        } else {
            this.tabView = LayoutInflater.from(onCreateView.getContext()).inflate(R.layout.xt, this.previewContainer, false);
            this.previewContainer.addView(this.tabView);
            this.cutButton = this.previewContainer.findViewById(R.id.bs7);
            this.cutButton.setOnClickListener(this.toolbarClickListener);
            this.splitButton = this.previewContainer.findViewById(R.id.bs8);
            this.splitButton.setOnClickListener(this.toolbarClickListener);
        }
        // The adjust overlay appears only with useOriginalEffect and without enableFilter.
        if (!multiClipConfig.enableFilter && multiClipConfig.useOriginalEffect) {
            this.adjustView = LayoutInflater.from(onCreateView.getContext()).inflate(R.layout.xq, this.previewContainer, false);
            this.previewContainer.addView(this.adjustView);
        }
        this.nextButton = onCreateView.findViewById(R.id.bse);
        this.nextButton.setOnClickListener(this.toolbarClickListener);
        this.topBar = onCreateView.findViewById(R.id.c7i);
        // segments and originalSegments are each filled from their own copySegments call, and
        // originalRange from the clip's start and end.
        List<VideoSegmentInfo> segmentList = getEditVm().editPreviewInfo.copySegments();
        this.segments.clear();
        this.segments.addAll(segmentList);
        this.originalSegments.clear();
        this.originalSegments.addAll(getEditVm().editPreviewInfo.copySegments());
        this.originalRange = new Pair<>(getEditVm().editPreviewInfo.clipInfo.start, getEditVm().editPreviewInfo.clipInfo.end);
        // For the single-segment player, the first segment's clip bounds become preview times
        // multiplied by its speed and truncated to long. For example, start 2000 at speed 2.0
        // becomes 4000.
        if (this.clipConfig.enableFilter && !segmentList.isEmpty()) {
            CollectionReadUtils.first(this.segments).getClipInfo().start = (long) (getEditVm().editPreviewInfo.clipInfo.start * CollectionReadUtils.first(this.segments).getSpeed());
            CollectionReadUtils.first(this.segments).getClipInfo().end = (long) (getEditVm().editPreviewInfo.clipInfo.end * CollectionReadUtils.first(this.segments).getSpeed());
            this.player = new ClipTimelinePlaybackView(getActivity(), this, this.clipActionsController, this.clipConfig, CollectionReadUtils.first(this.segments), getEditVm(), getTimelineVm());
            ((ViewGroup) onCreateView.findViewById(R.id.bs_)).addView((View) this.player);
        } else {
            this.player = new ClipSegmentLayout(getActivity(), this, this.clipConfig, this.clipActionsController, getEditVm().player, this.segments, getEditVm(), getTimelineVm());
            ((ViewGroup) onCreateView.findViewById(R.id.bs_)).addView((View) this.player);
        }
        // An empty preview leaves the page, though the player set-up above and the reset below
        // still run.
        if (segmentList.isEmpty()) {
            runWithPageRigger(null);
        }
        resetPreview();
        return onCreateView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.player.refreshPreview();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Hidden, or shown but not user-visible, resets the timeline; becoming visible reapplies
        // clip changes.
        if (z || !getUserVisibleHint()) {
            this.player.resetTimeline();
        } else {
            applyClipChanges();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.active = false;
        this.player.resetTimeline();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume skips this because active starts true.
        if (!this.active && isShownToUser()) {
            applyClipChanges();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
