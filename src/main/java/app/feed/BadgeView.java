/*
 * A small view that draws a CountBadgeDrawable and sizes itself exactly to that drawable. The
 * constructor reads variant, count and max count from styled attributes. Each of those setters
 * rebuilds the label text, then redraws and requests layout. The color and dot-size setters write
 * straight into the drawable.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import feed.PxUtils;

public final class BadgeView extends View {
  public final CountBadgeDrawable drawable;
  public int variant;
  public int count;
  public int maxCount;

  public BadgeView(Context context, AttributeSet attrs, char i) {
    super(context, attrs, R.attr.a7r);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
        R.attr.abs,
        R.attr.abt,
        R.attr.abu,
        R.attr.bdt,
        R.attr.bdu,
        R.attr.bdv,
        R.attr.bdz
    }, R.attr.a7r, 0);
    // When the style gives no empty size, the default is 8dp converted to pixels.
    drawable = BadgeDrawableFactory.fromAttributes(a, PxUtils.dpToPx(DimenUtils.dp(8)));
    setVariant(a.getInt(6, 0));
    setCount(a.getInt(3, 0));
    setMaxCount(a.getInt(5, 0));
    a.recycle();
    updateLabel();
  }

  public BadgeView(Context context, AttributeSet attrs) {
    this(context, attrs, (byte) 0);
  }

  public BadgeView(Context context, AttributeSet attrs, byte i) {
    this(context, attrs, '\0');
  }

  // Variant 0 shows no text; a max count of 1..9 digits caps the label at e.g. "99+".
  private void updateLabel() {
    CountBadgeDrawable countBadgeDrawable = drawable;
    String str;
    if (variant == 0) {
      str = "";
    } else {
      int i = count;
      // Caps above nine are treated like zero, meaning no cap; 10^10 would already overflow int.
      if (maxCount == 0 || maxCount > 9) {
        str = String.valueOf(i);
      } else {
        // For example, with maxCount 2, acc becomes 100 and minus 99, so a count of 150 shows
        // "99+" and 42 shows "42".
        int acc = 1;
        for (int j = 1; j <= maxCount; j++) {
          acc *= 10;
        }
        int minus = acc - 1;
        str = i > minus ? minus + "+" : String.valueOf(i);
      }
    }
    countBadgeDrawable.setText(str);
    invalidateSafely(this);
    requestLayout();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    drawable.draw(canvas);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    drawable.updateSize();
    // Both dimensions are forced EXACTLY to the drawable's intrinsic size, so the parent's measure
    // specs have no effect.
    super.onMeasure(MeasureSpec.makeMeasureSpec(drawable.getIntrinsicWidth(), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(drawable.getIntrinsicHeight(), MeasureSpec.EXACTLY));
  }

  public final void setBadgeBackgroundColor(int color) {
    CountBadgeDrawable countBadgeDrawable = drawable;
    countBadgeDrawable.backgroundColor = color;
    countBadgeDrawable.invalidateSelf();
    invalidateSafely(this);
  }

  public final void setCount(int i) {
    count = i;
    updateLabel();
  }

  public final void setDotSize(int i) {
    drawable.emptySize = i;
    // Layout is requested again only when the label is empty; when text is present, the new size
    // is just stored.
    if (drawable.getText().length() == 0) {
      requestLayout();
    }
  }

  public final void setMaxCount(int i) {
    maxCount = i;
    updateLabel();
  }

  public final void setVariant(int i) {
    variant = i;
    updateLabel();
  }

  /**
   * Any exception from invalidate is printed and swallowed, so callers such as updateLabel keep
   * running.
   */
  public static void invalidateSafely(BadgeView getter) {
    try {
      getter.invalidate();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
