/*
 * Finish callback that tells its PopupAutoHideController to hide its display once an out-animation
 * reports completion.
 */
package app.feed;

public final class DismissCallbackAdapter implements OnFinishCallback {
  public PopupAutoHideController controller;

  public DismissCallbackAdapter(PopupAutoHideController controller) {
    super();
    this.controller = controller;
    return;
  }

  @Override public final void onFinished() {
    controller.hideDisplay();
  }
}
