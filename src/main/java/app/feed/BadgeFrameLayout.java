/*
 * A FrameLayout that hands measuring and layout to a swappable LayoutStrategy. Each pass gives the
 * strategy a callback that runs the stock FrameLayout behaviour. The strategy can therefore run
 * the default pass first and then adjust children, or skip the default pass entirely. Replacing
 * the strategy requests a new layout so the new rules apply at once.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeFrameLayout extends FrameLayout {
  public LayoutStrategy strategy = new DefaultLayoutStrategy();

  /**
   * The other two constructors end up here; the char parameter only tells the overloads apart.
   */
  public BadgeFrameLayout(Context context, AttributeSet attrs, char i) {
    super(context, attrs, 0);
  }

  public BadgeFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, (byte) 0);
  }

  public BadgeFrameLayout(Context context, AttributeSet attrs, byte i) {
    this(context, attrs, '\0');
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    strategy.measureChild(widthMeasureSpec, heightMeasureSpec, this,
        new Function2<Integer, Integer, Unit>() {
      @Override public Unit invoke(Integer w, Integer h) {
        BadgeFrameLayout.super.onMeasure(w, h);
        return Unit.INSTANCE;
      }
    });
  }

  @Override public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    strategy.layoutChild(changed, left, top, right, bottom, this,
        new QuintFunction<Boolean, Integer, Integer, Integer, Integer, Unit>() {
      @Override public Unit invoke(Boolean ch, Integer l, Integer t, Integer w, Integer h) {
        BadgeFrameLayout.super.onLayout(ch, l, t, w, h);
        return Unit.INSTANCE;
      }
    });
  }

  public final void setConstraints(LayoutStrategy strategy) {
    this.strategy = strategy;
    requestLayout();
  }
}
