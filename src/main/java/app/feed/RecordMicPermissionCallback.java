/*
 * Reports the microphone permission result together with the entry source from the toolbar
 * fragment's creative view model. On a grant it also calls setVisibility with null on that model.
 * dispatcher.target must be a RecordToolbarFragment, or the cast throws.
 */
package app.feed;

public final class RecordMicPermissionCallback implements PermissionCallback {
  public CreativeCallbackDispatcher dispatcher;

  public RecordMicPermissionCallback(CreativeCallbackDispatcher dispatcher) {
    super();
    this.dispatcher = dispatcher;
    return;
  }

  @Override public final void onDenied(String[] strings) {
    PermissionEvents.reportMicrophonePermissionAllow(false, ((RecordToolbarFragment)dispatcher.target).getCreativeVm().recordContext.baseMobParams.enterFrom);
    return;
  }

  @Override public final void onGranted() {
    PermissionEvents.reportMicrophonePermissionAllow(true, ((RecordToolbarFragment)dispatcher.target).getCreativeVm().recordContext.baseMobParams.enterFrom);
    ((RecordToolbarFragment)dispatcher.target).getCreativeVm().setVisibility((Boolean) null);
    return;
  }
}
