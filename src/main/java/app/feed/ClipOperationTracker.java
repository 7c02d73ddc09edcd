/*
 * Sends clip analytics events built from the fragment's creative info and mob params.
 * onCheckedChange sends clip_video with is_cliped set to 1 or 0. onCancel, onConfirm and
 * onItemClick each send one fixed event name. onVisibilityChange only reports when it becomes
 * visible, and onDismiss and onToggle send nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

/**
 * Sends analytics for clip actions. host.captured must be a ClipEditFragment, since every method
 * casts it.
 */
public final class ClipOperationTracker implements EditToolPanelListener {

  public ClipOperationTracker(LazyInitializer ct) {
    host = ct;
  }

  @Override
  public final void onCheckedChange(boolean z) {
    // ClipSegmentLayout.refreshSegments calls this with the result of toggleLoop(true).
    CreativeInfo creativeInfo = ((ClipEditFragment) host.captured).getContextVm().editContext.creativeInfo;
    AVBaseMobParams mobParams = ((ClipEditFragment) host.captured).getContextVm().editContext.mobParams;
    EventParams event = new EventParams();
    event.put("creation_id", creativeInfo.creationId);
    event.put("shoot_way", mobParams.shootWay);
    event.put("is_cliped", z ? 1 : 0);
    EventAnalytics.sendEvent("clip_video", event.data);
  }

  @Override
  public final void onCancel() {
    EditEventReporter.reportCreativeEvent("clip_delete", ((ClipEditFragment) host.captured).getContextVm().editContext.creativeInfo, ((ClipEditFragment) host.captured).getContextVm().editContext.mobParams);
  }

  @Override
  public final void onConfirm() {
    EditEventReporter.reportCreativeEvent("clip_retake", ((ClipEditFragment) host.captured).getContextVm().editContext.creativeInfo, ((ClipEditFragment) host.captured).getContextVm().editContext.mobParams);
  }

  @Override
  public final void onItemClick(int index) {
    EditEventReporter.reportCreativeEvent("clip_rotate", ((ClipEditFragment) host.captured).getContextVm().editContext.creativeInfo, ((ClipEditFragment) host.captured).getContextVm().editContext.mobParams);
  }

  @Override
  public final void onVisibilityChange(boolean z) {
    // Hiding sends nothing. Only a change to visible sends clip_speed.
    if (z) {
      EditEventReporter.reportCreativeEvent("clip_speed", ((ClipEditFragment) host.captured).getContextVm().editContext.creativeInfo, ((ClipEditFragment) host.captured).getContextVm().editContext.mobParams);
    }
  }

  @Override
  public final void onDismiss() {}

  @Override
  public final void onToggle(boolean z) {}

  /**
   * This is the holder whose captured value each method casts. It is set once by the constructor.
   */
  public LazyInitializer host;
}
