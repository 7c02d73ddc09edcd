/*
 * Adapts a Kotlin one-argument function to PopupCallback, so a lambda can receive a popup's
 * boolean result.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class CallbackSwitch implements PopupCallback {
  public Function1<? super Boolean, ?> callback;

  /**
   * The function is invoked with the boolean result each time onResult runs.
   */
  public CallbackSwitch(Function1<? super Boolean, ?> callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(boolean result) {
    this.callback.invoke(result);
  }

  @Override
  public final boolean isEnabled() {
    // Always reports enabled; setEnabled below ignores its argument, so the enabled state cannot
    // change.
    return true;
  }

  @Override
  public final void setEnabled(boolean enabled) {}
}
