/*
 * A layout strategy that shows the first child of a BadgeFrameLayout as a centered panel.
 * Measuring runs the default pass first, then measures that child again. The width is exactly
 * 280dp, or the parent width minus 16dp when the parent is narrower. The height is at most 80% of
 * the parent, capped at 480dp. Layout skips the default pass and centers the child.
 */
package app.feed;

import feed.PxUtils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CenterLayoutStrategy implements LayoutStrategy {
  public final int maxHeight;
  public final int padding;
  public final int widthLimit;
  public final int widthThreshold;

  public CenterLayoutStrategy() {
    this.widthLimit = PxUtils.dpToPx(DimenUtils.dp(280));
    this.maxHeight = PxUtils.dpToPx(DimenUtils.dp(480));
    this.padding = PxUtils.dpToPx(DimenUtils.dp(16));
    this.widthThreshold = widthLimit + padding;
  }

  @Override
  public final void measureChild(int widthMeasureSpec, int heightMeasureSpec, BadgeFrameLayout getter,
      Function2<? super Integer, ? super Integer, Unit> callSuper) {
    callSuper.invoke(widthMeasureSpec, heightMeasureSpec);
    // Needs at least one child to be present.
    View child = getter.getChildAt(0);
    // Example: a 320dp-wide parent exceeds the 296dp threshold and gets 280dp; a 250dp-wide parent
    // gets 234dp.
    int newWidth = getter.getMeasuredWidth() > widthThreshold ? widthLimit : getter
        .getMeasuredWidth() - padding;
    int newHeight = Math.min((int) (getter.getMeasuredHeight() * 0.8f), maxHeight);
    child.measure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.AT_MOST));
  }

  // Centers the first child inside the layout bounds; the default layout is not invoked.
  @Override public final void layoutChild(boolean changed, int left, int top, int right, int bottom,
      BadgeFrameLayout getter,
      QuintFunction<? super Boolean, ? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> callSuper) {
    View child = getter.getChildAt(0);
    // Offsets are relative to the layout's own size, because child.layout takes parent-relative
    // coordinates.
    int newLeft = (right - left - child.getMeasuredWidth()) / 2;
    int newTop = (bottom - top - child.getMeasuredHeight()) / 2;
    child.layout(newLeft, newTop, child.getMeasuredWidth() + newLeft,
        child.getMeasuredHeight() + newTop);
  }
}
