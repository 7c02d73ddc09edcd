/*
 * A PopupCallback that ignores results, cannot be disabled, and always reports enabled.
 */
package app.feed;

public final class NoOpSwitch implements PopupCallback {
  @Override
  public final void onResult(boolean result) {}

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final void setEnabled(boolean enabled) {}
}
