/*
 * One-shot layout listener that checks whether the content overflows once the scroll container is
 * laid out. If the content can still scroll down, the divider shows and the spacer grows to 70.
 * Otherwise the divider is hidden but keeps its space.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ScrollVisibilityListener implements android.view.View.OnLayoutChangeListener {
  public View divider;
  public ScrollContainer scrollView;
  public FrameLayout spacer;

  public ScrollVisibilityListener(ScrollContainer scrollView, View divider, FrameLayout spacer) {
    this.scrollView = scrollView;
    this.divider = divider;
    this.spacer = spacer;
  }

  @Override
  public final void onLayoutChange(android.view.View v,
      int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // The listener removes itself first, so later layout passes do not resize the spacer again.
    scrollView.removeOnLayoutChangeListener(this);
    if (scrollView.canScrollVertically(1)) {
      divider.setVisibility(View.VISIBLE);

      ViewGroup.LayoutParams params = spacer.getLayoutParams();
      int px = PixelRoundingUtils.toPixels(DimenConverter.toDimen(Integer.valueOf(70)));
      params.height = px;
      spacer.setLayoutParams(params);
    } else {
      divider.setVisibility(View.INVISIBLE);
    }
  }
}
