/*
 * Like GatedSwitch, but a true result first reports the sync status and then goes to the logger's
 * sync step rather than its show step.
 */
package app.feed;

public final class PermissionGatedSwitch implements PopupCallback {
  public RecommendLogger flow;
  public RecommendProvider source;
  public PopupCallback fallbackSwitch;
  public final PopupCallback switchRef;

  public PermissionGatedSwitch(
      RecommendLogger flow, RecommendProvider source, PopupCallback fallbackSwitch) {
    this.flow = flow;
    this.source = source;
    this.fallbackSwitch = fallbackSwitch;
    this.switchRef = fallbackSwitch;
  }

  @Override
  public final void onResult(boolean result) {
    if (result) {
      // The report is made before logging the sync, with the same source.
      new RelationEventReporter(source).reportSyncStatus(false, true);
      this.flow.logSync(this.source, this.fallbackSwitch);
    } else {
      // A false result only reaches the fallback. Nothing is reported.
      this.fallbackSwitch.onResult(false);
    }
  }

  @Override
  public final boolean isEnabled() {
    // Enabled state always goes through the final switchRef.
    return this.switchRef.isEnabled();
  }

  @Override
  public final void setEnabled(boolean enabled) {
    this.switchRef.setEnabled(enabled);
  }
}
