/*
 * Builds a bubble-style popup window that forwards nearly every bubble call to one of three
 * helpers created in the constructor. PopupGravityHolder keeps the size, gravity and arrow
 * position. PopupContainerHolder wraps the content in a BubbleLayout. PopupAutoHideController runs
 * the show and hide animations and dismissal. Each helper receives this window as its host and
 * calls back into it, so calls pass from helper to window to helper. attachView must run before
 * anything that reads the bubble, because getBubble returns null until then.
 */
package app.feed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow implements BubbleHost, BubbleParams, BubblePopupHost, BubbleController {
  public Activity activity;
  public BubbleController controller;
  public BubbleHost bubbleHost;
  public BubbleParams params;

  public BasePopupWindow(Activity activity) {
    super(activity);
    // The helper constructors only store the host, and the controller also sets its timings, so
    // assigning activity afterwards does not affect construction.
    this.params = (BubbleParams)new PopupGravityHolder(this);
    this.bubbleHost = (BubbleHost)new PopupContainerHolder(this);
    this.controller = (BubbleController)new PopupAutoHideController(this);
    this.activity = activity;
    DensityUtil.dpToPx(activity, 3.0f);
    // -2 is WRAP_CONTENT for both sizes, so the window takes the bubble's measured size.
    this.setWidth(-2);
    this.setHeight(-2);
    // The window is neither focusable nor outside-touchable, so it does not take focus from the
    // screen beneath it.
    this.setFocusable(false);
    this.setOutsideTouchable(false);
    // With clipping off, the window may be positioned partly beyond the screen edges.
    this.setClippingEnabled(false);
    this.setBackgroundDrawable(new ColorDrawable(0));
    // 1 is INPUT_METHOD_NEEDED and 16 is SOFT_INPUT_ADJUST_RESIZE.
    this.setInputMethodMode(1);
    this.setSoftInputMode(16);
  }

  @Override public final void attachView(View view) {
    this.bubbleHost.attachView(view);
  }

  /**
   * Delegates to the controller, which ignores the call once hideScheduled has been set.
   */
  @Override public final void cancel() {
    this.controller.cancel();
  }

  @Override public void dismiss() {
    super.dismiss();
  }

  @Override public final int getAnchorOffset(int gravity) {
    return this.params.getAnchorOffset(gravity);
  }

  @Override public final Activity getActivity() {
    return this.activity;
  }

  @Override public final int getArrowPosition() {
    return this.params.getArrowPosition();
  }

  @Override public final BubbleLayout getBubble() {
    return this.bubbleHost.getBubble();
  }

  @Override public final BubbleHost getBubbleHost() {
    return this.bubbleHost;
  }

  @Override public final BubbleParams getBubbleParams() {
    return this.params;
  }

  @Override public final long getDelay() {
    return this.controller.getDelay();
  }

  @Override public final Runnable getHideTask() {
    return this.controller.getHideTask();
  }

  @Override public final int getPopupWidth() {
    return this.params.getPopupWidth();
  }

  @Override public final int getPopupHeight() {
    return this.params.getPopupHeight();
  }

  @Override public final void setPopupWidth(int width) {
    this.params.setPopupWidth(width);
  }

  @Override public final int getGravity() {
    return this.params.getGravity();
  }

  @Override public final void setPopupHeight(int height) {
    this.params.setPopupHeight(height);
  }

  @Override public final void setGravity(int gravity) {
    this.params.setGravity(gravity);
  }

  @Override public final void setAutoHide(boolean autoHide) {
    this.controller.setAutoHide(autoHide);
  }

  @Override public final void setAutoHideDelay(boolean show, int arrowPosition) {
    this.controller.setAutoHideDelay(show, arrowPosition);
  }

  @Override public final void setController(BubbleDisplay display) {
    this.controller.setController(display);
  }

  @Override public final void setArrowPosition(int arrowPosition) {
    this.params.setArrowPosition(arrowPosition);
  }

  @Override public final void setDelay(long delay) {
    this.controller.setDelay(delay);
  }

  /**
   * Any exception thrown while showing is caught and dropped, so a failed show leaves the window
   * unshown without reaching the caller.
   */
  @Override public void showAtLocation(View view, int i, int i2, int i3) {
    try {
      super.showAtLocation(view, i, i2, i3);
    }
    catch(Exception e) {
    }
  }
}
