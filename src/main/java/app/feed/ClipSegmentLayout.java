/*
 * Lays out the clip editor as a vertical stack of playback controls, a VideoSegmentView and a
 * SegmentListView. All three are built in the constructor and share the segments list and the
 * controller. The segment list is the caller's own list object, which setSegments, updateSegments
 * and restore change in place before telling the timeline and the editor. Most edits end by
 * calling onSegmentsChanged, either over the full range 0 to the sum of durations or over the
 * editor's trim range, and then refreshUi resets the toolbar state.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import com.ss.android.ugc.aweme.creativetool.clips.config.MultiClipConfig;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipSegmentLayout extends FrameLayout
    implements ClipPlaybackController {
  /**
   * Lazily built, and its value is used as the SegmentListener for the segment list.
   */
  public final LazyValue toolbarCallbackLazy;
  public final SegmentController controller;
  public ToolbarView listener;
  public final List<VideoSegmentInfo> segmentList;
  public final Function1<Float, Unit> speedCallback;
  public final EditPreviewViewModel editState;
  public final VideoSegmentListener interactionListener;
  public final EditToolPanelListener onChangedCallback;

  public final FragmentActivity hostContext;
  public final MultiClipConfig config;

  /**
   * The segment that updateSegments replaces. It is cleared only after a successful replacement.
   */
  public VideoSegmentInfo pendingSegment;
  public ClipEditorCallback clipEditorView;
  public ClipSegmentListener timelineView;
  public SegmentClipInfo segmentInfo;
  public LinearLayout clipContainer;

  
  public ProgressListener toolbarView;

  public ClipSegmentLayout(FragmentActivity context, LifecycleOwner owner, MultiClipConfig config,
                           SegmentController controller, PreviewPlayer strategy,
                           List<VideoSegmentInfo> segments, EditPreviewViewModel editState,
                           EditToolPanelListener onChangedCallback) {
    super(context);

    this.hostContext = context;
    this.config = config;
    this.controller = controller;
    this.segmentList = segments;
    this.editState = editState;
    this.onChangedCallback = onChangedCallback;

    // The lazy value is read during construction, so it is built right away.
    this.toolbarCallbackLazy = LazyFactory.create(new LazyInitializer(this, 135));

    this.speedCallback = (Function1) new ActionBindingHandler(this, 103);
    this.interactionListener = new VideoSegmentListener(this);

    View view = LayoutInflater.from(context).inflate(R.layout.xn, this);
    
    {
      this.clipContainer = (LinearLayout) view.findViewById(R.id.bsd);
      
      View toolbarContainer = view.findViewById(R.id.cux);
      
      SegmentListView segmentListView = new SegmentListView(context,
        new ClipVideoListConfig(config.enableMusic, segments, (SegmentListener) toolbarCallbackLazy.getValue()));
      this.timelineView = segmentListView;
      
      // The controller may supply its own anchor view instead of the built-in container.
      View controllerView = controller.getView();
      if (controllerView != null) {
        toolbarContainer.setVisibility(View.GONE);
      }

      ClipToolBarConfig clipToolbarType = new ClipToolBarConfig(config.enableSticker, config.enableSpeed,
        config.enableTimer, config.enableReverse, this.interactionListener);
      // The controls anchor to the controller's view when it has one, otherwise to the built-in
      // container.
      PlaybackControls playbackControls = new PlaybackControls(context,
        controllerView != null ? controllerView : toolbarContainer, clipToolbarType);
      this.toolbarView = playbackControls;

      VideoSegmentView videoSegmentView = new VideoSegmentView(
        context,
        owner,
        controller,
        new ClipVideoEditConfig(strategy, config.maxDurationMs, this.speedCallback),
        editState
      );
      this.clipEditorView = videoSegmentView;
        
      {
          // The selection is copied from the preview's clip info, so later edits do not change the
          // preview's object.
          SegmentClipInfo editInfo = editState.editPreviewInfo.clipInfo;
          this.segmentInfo = SegmentClipInfo.of(editInfo.start, editInfo.end, editInfo.speed, editInfo.volume, editInfo.rotate);
      }

      this.clipContainer.setOrientation(LinearLayout.VERTICAL);
      this.clipContainer.addView(playbackControls);
      this.clipContainer.addView(videoSegmentView);
      this.clipContainer.addView(segmentListView);
      // The first call passes keepSelection false together with the copied preview range.
      videoSegmentView.onSegmentsChanged(segments, false, segmentInfo);
    }
  }

  public void requestClose() {
    // The loop is turned off first. A dialog is shown only when that call returns true and the
    // config is in mode one. Otherwise the segments refresh at once.
    boolean restoreLoop = this.clipEditorView.toggleLoop(false);
    if (restoreLoop && this.config.isModeOne()) {
      BottomSheetBuilder alert = new BottomSheetBuilder(hostContext);
      
      alert.setTitle(R.string.d5a);
      ButtonRowSectionKt.withButtonRow(alert, (Function1) new ActionBindingHandler(this, 102));
      alert.cancelable = true;
      
      new BottomSheetCreator(alert).create().show();
      return;
    }

    refreshSegments(false);
  }

  @Override
  public void seekToPosition(int position) {
  }

  @Override
  public void setSegments(List<VideoSegmentInfo> newSegments) {
    // New segments are appended to the end. The editor is then given the full length, for example
    // 0..8000 for clips of 3000 and 5000 ms.
    segmentList.addAll(newSegments);
    timelineView.onSegmentsSet(newSegments);
    
    long clipEndTimeInMillis = VideoSegmentUtils.sumDurations(segmentList);
    SegmentClipInfo captured = new SegmentClipInfo(0L, clipEndTimeInMillis, 0.0f, 0.0f, 28, (byte) 0);
    this.clipEditorView.onSegmentsChanged(segmentList, true, captured);
  }

  public void refreshSegments(boolean toLoop) {
    boolean keepSelection = true;
    boolean isPlaying;
    SegmentClipInfo clipInfo;

    // Only a loop request turns the loop on and reports its result to onChangedCallback. A
    // non-loop refresh counts as not playing.
    if (toLoop) {
      boolean ableSegment = this.clipEditorView.toggleLoop(true);
      isPlaying = this.clipEditorView.isPlaying();
      
      EditToolPanelListener onChange = this.onChangedCallback;
      if (onChange != null) {
        onChange.onCheckedChange(ableSegment);
      }
    } else {
      isPlaying = false;
    }

    controller.pause();
    // A loop that is playing keeps the selection and spans the whole timeline. Every other case
    // resets the selection to the editor's current trim range.
    if (toLoop && isPlaying) {
      long clipEndTimeInMillis = VideoSegmentUtils.sumDurations(this.segmentList);
      clipInfo = new SegmentClipInfo(0L, clipEndTimeInMillis, 0.0f, 0.0f, 28, (byte) 0);
    } else {
      keepSelection = false;
      long startTime = ((Number) clipEditorView.getTrimRange().getFirst()).longValue();
      long endTime = ((Number) clipEditorView.getTrimRange().getSecond()).longValue();
      clipInfo = new SegmentClipInfo(startTime, endTime, 0.0f, 0.0f, 28, (byte) 0);
    }

    // The controller is paused before the editor is updated and released after it.
    clipEditorView.onSegmentsChanged(segmentList, keepSelection, clipInfo);
    controller.release();
    refreshUi();
  }

  @Override
  public Pair<Long, Long> getTrimRange() {
    return clipEditorView.getRange();
  }

  @Override
  public void updateSegments(List<VideoSegmentInfo> updatedSegments) {
    VideoSegmentInfo pending = pendingSegment;
    if (pending != null) {
      // The pending segment is replaced in place by the updated list. For example, replacing P in
      // [A, P, B] with [P1, P2] gives [A, P1, P2, B]. If P is not found, nothing changes and
      // pendingSegment is kept.
      int idx = segmentList.indexOf(pending);
      if (idx >= 0) {
        segmentList.remove(idx);
        segmentList.addAll(idx, updatedSegments);
        timelineView.onSegmentsReplaced(idx, updatedSegments);
        
        long clipEndTimeInMillis = VideoSegmentUtils.sumDurations(segmentList);
        SegmentClipInfo captured = new SegmentClipInfo(0L, clipEndTimeInMillis, 0.0f, 0.0f, 28, (byte) 0);
        this.clipEditorView.onSegmentsChanged(segmentList, true, captured);
        
        refreshUi();
        pendingSegment = null;
      }
    }
  }

  @Override
  public void pausePlayback() {
    // Resets the editor to the full range, refreshes the UI and tells the timeline the preview is
    // ready.
    long clipEndTimeInMillis = VideoSegmentUtils.sumDurations(this.segmentList);
    SegmentClipInfo captured = new SegmentClipInfo(0L, clipEndTimeInMillis, 0.0f, 0.0f, 28, (byte) 0);
    this.clipEditorView.onSegmentsChanged(this.segmentList, true, captured);
    this.refreshUi();
    this.timelineView.onPreviewReady();
  }

  @Override
  public void startPlayback() {
    // Starting goes through the same close path as the loop-off check.
    requestClose();
  }

  @Override
  public boolean isReady() {
    return clipEditorView.isSpeedEnabled();
  }

  @Override
  public void resetTimeline() {
    clipEditorView.pausePlayback();
  }

  @Override
  public void refreshPreview() {
    clipEditorView.release();
  }

  @Override
  public void onEditConfirmed() {
    clipEditorView.isPlaying();
  }

  // The names the clip delete (ActionBindingHandler 104, the d1d option of the clip sheet) reads
  // this editor by: its history is the segment controller, its original segment the selected one,
  // its segment store the editor itself, its clip controller the clip editor view.
  public final SegmentController getHistory() {
    return controller;
  }

  public final VideoSegmentInfo getOriginalSegment() {
    return pendingSegment;
  }

  public final ClipSegmentLayout getSegmentStore() {
    return this;
  }

  public final List<VideoSegmentInfo> getSegments() {
    return segmentList;
  }

  public final ClipEditorCallback getClipController() {
    return clipEditorView;
  }

  /** The deleted clip: the selected segment leaves the list. */
  public final void restore(VideoSegmentInfo info) {
    segmentList.remove(info);
  }

  /** The timeline is told the selected clip is gone. */
  public final void commit() {
    timelineView.onClipCleared();
  }

  public final void refresh() {
    refreshUi();
  }

  /**
   * Clears toolbar selection and finish state, sets the timeline loading flag, shows the
   * controller's views, and hides and deselects the optional listener toolbar.
   */
  public void refreshUi() {
    toolbarView.onIndexedStateChange(false, 0);
    toolbarView.onFinished(false);
    timelineView.onLoadingChanged(true);
    controller.setVisible(true);
    toolbarView.onStateChange(false);
    
    ToolbarView toolbarView = listener;
    if (toolbarView != null) {
      toolbarView.setToolbarVisible(false);
    }
    
    ToolbarView toolbarItemView = listener;
    if (toolbarItemView != null) {
      toolbarItemView.setSelectedItem(false, 0);
    }
  }

  @Override
  public void release() {
  }

  @Override
  public void setSpeed(float speed) {
    clipEditorView.setSpeed(speed);
  }

}
