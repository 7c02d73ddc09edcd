/*
 * A PopupCallback gate. A true result is passed on to the logger's show step together with the
 * fallback callback. A false result goes straight to the fallback.
 */
package app.feed;

public final class GatedSwitch implements PopupCallback {
  public RecommendLogger flow;
  public RecommendProvider source;
  public PopupCallback fallbackSwitch;
  public final PopupCallback switchRef;

  public GatedSwitch(RecommendLogger flow, RecommendProvider source, PopupCallback fallbackSwitch) {
    this.flow = flow;
    this.source = source;
    this.fallbackSwitch = fallbackSwitch;
    // Both fields start as the same callback. Only switchRef is final, and the enabled state
    // always goes through it.
    this.switchRef = fallbackSwitch;
  }

  @Override
  public final void onResult(boolean result) {
    if (result) {
      // On true the fallback is not called here. It is handed to logShow instead.
      this.flow.logShow(this.source, this.fallbackSwitch);
    } else {
      // A false result skips logging.
      this.fallbackSwitch.onResult(false);
    }
  }

  @Override
  public final boolean isEnabled() {
    // Enabled state is read and written on the wrapped callback.
    return this.switchRef.isEnabled();
  }

  @Override
  public final void setEnabled(boolean enabled) {
    this.switchRef.setEnabled(enabled);
  }
}
