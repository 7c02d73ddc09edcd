package app.feed;

/**
 * Reports the microphone permission result with the entry source tag. dispatcher.target must be a
 * RecordToolbarFragment, or the casts throw.
 */
public final class PermissionCallback2 implements PermissionCallback {
  public CreativeCallbackDispatcher dispatcher;

  public PermissionCallback2(CreativeCallbackDispatcher dispatcher) {
    super();
    this.dispatcher = dispatcher;
    return;
  }

  @Override public final void onDenied(String[] strings) {
    PermissionEvents.reportMicrophonePermissionAllow(false, ((RecordToolbarFragment)dispatcher.target).getListVm().params.entry.sourceTag);
    return;
  }

  @Override public final void onGranted() {
    PermissionEvents.reportMicrophonePermissionAllow(true, ((RecordToolbarFragment)dispatcher.target).getListVm().params.entry.sourceTag);
    ((RecordToolbarFragment)dispatcher.target).getListVm().setVisibility((Boolean) null);
    return;
  }
}
