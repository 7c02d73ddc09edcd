package app.feed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class PopupContainerHolder implements BubbleHost {
  public BubbleLayout bubble;
  public final BubblePopupHost host;

  public PopupContainerHolder(BubblePopupHost host) {
    super();
    this.host = host;
    return;
  }

  /**
   * Wraps the content in a transparent BubbleLayout, centered and WRAP_CONTENT in both
   * sizes. It starts GONE and becomes the popup content. A second call replaces the previous
   * bubble.
   */
  @Override public final void attachView(View view) {
    Activity activity = this.host.getActivity();
    this.bubble = new BubbleLayout(activity);
    this.bubble.setBackgroundColor(Color.TRANSPARENT);
    this.bubble.addView(view);
    this.bubble.setGravity(Gravity.CENTER);
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.bubble.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    this.bubble.setVisibility(View.GONE);
    this.host.setContentView((View)this.bubble);
  }

  @Override public final BubbleLayout getBubble() {
    return this.bubble;
  }
}
