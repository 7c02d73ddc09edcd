/*
 * Turns Lynx load callbacks into LynxContainerView state. Success marks the container loaded and
 * reports success; failure marks it failed, reports the error (or a fixed text when the error is
 * null) and starts network observing. Every other callback does nothing.
 */
package app.feed;

import org.json.JSONObject;

public final class LynxViewCallback extends LynxCallbackBase {
  public LynxContainerView container;

  public LynxViewCallback(LynxContainerView view) {
    this.container = view;
  }

  @Override
  public final void onLoadSuccess() {
    // Set before reporting so that isReady already returns true while the report runs.
    this.container.loadState = 2;
    this.container.reportLoadResult(true, null);
  }

  @Override
  public final void onLoadFailed(String error) {
    this.container.loadState = 3;
    String msg = error;
    if (error == null) msg = "LynxViewCallback Error";
    this.container.reportLoadResult(false, msg);
    NetworkStateHolder.startObserving();
  }

  @Override
  public final void onEvent(JSONObject data) {}

  @Override
  public final void onLoadStart() {}

  @Override
  public final void onPageStart(String url) {}

  @Override
  public final void onTimingReport(JSONObject data) {}

  @Override
  public final void onPageUpdate() {}

  @Override
  public final void onWarning(String message) {}
}
