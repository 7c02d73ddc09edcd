/*
 * Drives showing, hiding and dismissal of a bubble popup for its host. setAutoHideDelay plays the
 * in or out animation on a display. Unless setController supplied one, that display is created on
 * first need as a BubbleScaleAnimator with 800 ms in and 200 ms out. An out-animation ends through
 * DismissCallbackAdapter, which hides the display. cancel tears the popup down at once, but only
 * while hideScheduled is false.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.view.View;

public final class PopupAutoHideController implements BubbleController {
  public long autoHideDelay;
  public BubbleDisplay display;
  public boolean hideScheduled;
  public final BubblePopupHost host;
  public Runnable hideRunnable;
  public long hideDuration;
  public long showDuration;

  public PopupAutoHideController(BubblePopupHost host) {
    super();
    this.host = host;
    this.showDuration = 800L;
    this.hideDuration = 200L;
    // autoHideDelay is 7000 ms until setDelay changes it; this class only stores and returns it.
    this.autoHideDelay = 7000L;
    this.hideRunnable = new ARunnableS2S0100000_1(this, 142);
  }

  public final void hideDisplay() {
    if(this.display != null) {
      this.display.hide();
    }
  }

  @Override public final void cancel() {
    if(!this.hideScheduled) {
      // The bubble is hidden and the pending hide task removed from the content view's queue; only
      // then is the stored size zeroed and the window dismissed.
      View contentView = this.host.getBubbleHost().getBubble();
      if(contentView != null) {
        contentView.setVisibility(View.GONE);
      }
      this.hideDisplay();
      this.host.getContentView().removeCallbacks(this.hideRunnable);
      this.host.getBubbleParams().setPopupWidth(0);
      this.host.getBubbleParams().setPopupHeight(0);
      this.host.dismiss();
    }
  }

  @Override public final long getDelay() {
    return this.autoHideDelay;
  }

  @Override public final Runnable getHideTask() {
    return this.hideRunnable;
  }

  @Override public final void setAutoHide(boolean hide) {
    this.hideScheduled = hide;
  }

  @Override public final void setAutoHideDelay(boolean show, int arrowPosition) {
    // An out-animation sets hideScheduled, which makes any later cancel call do nothing.
    if(!show) {
      this.hideScheduled = true;
    }
    // A BubbleScaleAnimator is created lazily unless setController supplied a display.
    if(this.display == null) {
      this.display = (BubbleDisplay)new BubbleScaleAnimator(this.showDuration, this.hideDuration, this.host);
    }
    if(show) {
      this.display.show(this.host.getBubbleHost().getBubble(), arrowPosition);
    }
    else {
      this.display.showWithCallback(this.host.getBubbleHost().getBubble(), arrowPosition, ((OnFinishCallback)new DismissCallbackAdapter(this)));
    }
  }

  @Override public final void setController(BubbleDisplay display) {
    this.display = display;
  }

  @Override public final void setDelay(long delay) {
    this.autoHideDelay = delay;
  }
}
