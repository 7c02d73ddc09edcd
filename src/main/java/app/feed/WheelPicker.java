/*
 * Vertical number wheel view that shows the integers from minValue to maxValue, or matching
 * displayValues strings, and lets the user drag or fling them until a row settles between the two
 * center lines. A ring of WheelItemPosition slots, each pairing a value index with a y coordinate,
 * is laid out by initItems once onMeasure has fixed the row spacing. Finger moves and Scroller
 * steps feed pixel deltas into scrollItems, which shifts and recycles the slots and updates the
 * selected value and listener. onDraw paints the slots and, after the finger lifts, starts the
 * snap animation.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashSet;
import java.util.Set;

public class WheelPicker extends View {
  public static final int defaultAccentColor;
  public static final int defaultBackgroundColor;
  public static final int defaultTextColor;

  static {
    defaultTextColor = Color.rgb(0, 150, 136);
    defaultAccentColor = Color.rgb(0, 150, 136);
    defaultBackgroundColor = Color.rgb(255, 255, 255);
  }

  public WheelPickerSelectionListener listener;
  /**
   * When true, the list stops at its first and last values instead of wrapping around.
   */
  public boolean nonRecurrent;
  /**
   * Pixel offset last passed to scrollItems, from a finger move or an animation step.
   */
  public int scrollDelta;

  /**
   * Optional labels indexed like values; when set, onDraw shows these instead of the numbers, so
   * the array needs at least values.length entries.
   */
  public String[] displayValues;
  public int backgroundColor;
  public int bottomBoundary;
  /**
   * Slot in items that holds the selected row; it is used only in non-wrapping mode, to clamp
   * scrolling at the ends.
   */
  public int centerItemIndex;
  /**
   * Position of the selected value within values, equal to value minus minValue after
   * rebuildRange.
   */
  public int currentIndex;
  public int currentY;
  /**
   * Every integer from minValue to maxValue in order, rebuilt by rebuildRange.
   */
  public int[] values;
  public int measuredHeight;
  public int measuredWidth;
  public int maxFlingVelocity;
  public int maxValue;
  public int minFlingVelocity;
  public int minValue;
  public int itemPadding;
  public int itemSpacing;
  /**
   * Reference y for the next delta: the last finger y while dragging, or the last Scroller
   * position while animating.
   */
  public int lastScrollY;
  /**
   * Last masked MotionEvent action; it starts as ACTION_CANCEL (3), so onDraw does not snap before
   * the first touch ends.
   */
  public int touchAction;
  public Rect digitBounds;
  public Rect labelBounds;
  public RectF lineRect;
  public Scroller scroller;
  /**
   * Fling animation, which computeScroll advances ahead of the snap scroller.
   */
  public Scroller flinger;
  /**
   * Strings drawn during the current onDraw pass; cleared at the end of each pass.
   */
  public Set<String> drawnLabels;
  public VelocityTracker velocityTracker;
  public boolean circular;
  public boolean isDragging;
  public float density;
  public float labelTextSize;
  public float lineLength;
  public float strokeWidth;
  public float textSize;
  public int labelColor;
  public int lineColor;
  public int textColor;
  /**
   * Three row spacings above the vertical center; slots that pass one spacing beyond it or beyond
   * bottomBoundary are moved to the other side.
   */
  public int topBoundary;
  public int touchSlop;
  public int value;
  public int visibleItems;
  /**
   * Ring of slots, visibleItems + 4 long, each pairing a value index (first) with a center y in
   * pixels (second).
   */
  public WheelItemPosition[] items;
  public String label;
  public TextPaint labelPaint;
  public TextPaint normalPaint;
  public TextPaint selectedPaint;
  public Paint linePaint;

  public WheelPicker(Context context, AttributeSet attrs) {
    this(context, attrs, (byte) 0);
  }

  public WheelPicker(Context context, AttributeSet attrs, byte defaultStyle) {
    super(context, attrs, 0);
    touchAction = 3;
    drawnLabels = new HashSet<>();
    circular = false;
    density = getResources().getDisplayMetrics().density;

    final TypedArray ta = context.obtainStyledAttributes(
        attrs, new int[]{
            R.attr.amd,
            R.attr.arz,
            R.attr.asd,
            R.attr.ase,
            R.attr.asy,
            R.attr.at0,
            R.attr.at5,
            R.attr.ats,
            R.attr.auq,
            R.attr.aur,
            R.attr.aus,
            R.attr.b6c,
            R.attr.b9i,
            R.attr.bj8
        },
        0,
        0
    );

    // Indexes refer to positions in the attribute array above; sizes default to density-scaled
    // values, e.g. 32 dp text is 96 px at density 3.
    textColor = ta.getColor(2, defaultTextColor);
    textSize = ta.getDimension(3, density * 32F);
    lineColor = ta.getColor(4, defaultTextColor);
    minValue = ta.getInteger(12, 0);
    maxValue = ta.getInteger(7, 0);
    value = ta.getInteger(1, 0);
    itemPadding = (int) ta.getDimension(13, density * 16F);
    label = ta.getString(8);
    labelColor = ta.getColor(9, defaultAccentColor);
    labelTextSize = ta.getDimension(10, density * 12F);
    backgroundColor = ta.getColor(0, defaultBackgroundColor);
    visibleItems = ta.getInteger(11, 5);
    strokeWidth = ta.getDimension(6, density * 2F);
    lineLength = ta.getDimension(5, 0F);

    ta.recycle();

    // Clamps value into the range and fills values before the paints and text bounds below are
    // computed.
    rebuildRange();

    selectedPaint = new TextPaint();
    selectedPaint.setTextSize(textSize);
    selectedPaint.setColor(textColor);
    selectedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    selectedPaint.setTextAlign(Paint.Align.CENTER);

    normalPaint = new TextPaint(selectedPaint);
    // Unselected rows use the same paint at alpha 77 of 255, about 30 percent opacity.
    normalPaint.setAlpha(77);

    labelPaint = new TextPaint();
    labelPaint.setTextSize(labelTextSize);
    labelPaint.setColor(labelColor);
    labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    labelPaint.setTextAlign(Paint.Align.LEFT);

    linePaint = new Paint();
    linePaint.setColor(lineColor);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeWidth(strokeWidth);

    digitBounds = new Rect();
    labelBounds = new Rect();

    // Text bounds of a zero string with as many digits as maxValue, e.g. "00" for 59, size each
    // row and the default view width and height.
    int biggestNumberWidth = String.valueOf(maxValue).length();
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < biggestNumberWidth; i++) {
      builder.append("0");
    }

    String biggestNumberString = builder.toString();
    selectedPaint.getTextBounds(biggestNumberString, 0, biggestNumberString.length(), digitBounds);

    if (label != null) {
      labelPaint.getTextBounds(label, 0, label.length(), labelBounds);
    }

    ViewConfiguration ViewConfiguration1 = ViewConfiguration.get(getContext());
    touchSlop = ViewConfiguration1.getScaledPagingTouchSlop();
    minFlingVelocity = ViewConfiguration1.getScaledMinimumFlingVelocity();
    // Flings are capped at one eighth of the platform maximum velocity.
    maxFlingVelocity = ViewConfiguration1.getScaledMaximumFlingVelocity() / 8;

    flinger = new Scroller(getContext(), null);
    scroller = new Scroller(getContext(), new DecelerateInterpolator(2.5F));
    // For the default 5 visible items this gives 9 slots; they stay null until initItems runs.
    items = new WheelItemPosition[visibleItems + 4];
  }

  /**
   * Invalidates the view, printing rather than passing on any exception the call throws.
   */
  public static void invalidateSafely(WheelPicker wheelPicker) {
    try {
      wheelPicker.invalidate();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Starts a 300 ms animation that moves items[0] onto the nearest row position; every other slot
   * is then aligned too, because slots stay a whole number of spacings apart. It does nothing
   * while a snap is still running, so onDraw can call it every frame. Example: spacing 46,
   * topBoundary -31 and items[0] at -10 give round(21/46) = 0 and a delta of -21.
   */
  private void snapToNearest() {
    if (scroller.isFinished()) {
      // The snap scroll starts at y 0, so computeScroll's deltas must be measured from 0.
      lastScrollY = 0;
      int deltaY = Math.round((float) (items[0].second - topBoundary) / itemSpacing) * itemSpacing
          + topBoundary - items[0].second;
      if (deltaY != 0) {
        scroller.startScroll(0, 0, 0, deltaY, 300);
      }
    }
  }

  /**
   * Moves every slot by delta pixels, recycles slots that pass the boundaries, and selects the
   * slot nearest the vertical center. A slot counts as centered when it is within a quarter
   * spacing of measuredHeight / 2, e.g. 11 px for a 46 px spacing; the listener is told only when
   * the selected value actually changes.
   */
  private void scrollItems(int delta) {
    int i = 0;
    int deltaStart;
    if (nonRecurrent) {
      // Without wrap-around, keep the first and last values from moving past the center.
      if (((items[centerItemIndex].second > measuredHeight + itemSpacing && currentIndex < 10)
          || currentIndex == 0
          || items[centerItemIndex].first <= 0)
          && items[centerItemIndex].second + delta > measuredHeight / 2) {
        // The delta is trimmed so the center slot lands exactly on the middle, e.g. a center slot
        // at 100 with the middle at 107 moves by 7, whatever the drag was.
        deltaStart = measuredHeight / 2 - items[centerItemIndex].second;
        delta = deltaStart;
      } else if ((items[centerItemIndex].second < 0
          && currentIndex > values.length - 10
          || currentIndex == values.length - 1
          || items[centerItemIndex].first >= values.length - 1)
          && items[centerItemIndex].second + delta < measuredHeight / 2) {
        deltaStart = measuredHeight / 2 - items[centerItemIndex].second;
        delta = deltaStart;
      }

      while (i < items.length) {
        items[i].second = items[i].second + delta;
        // A slot pushed past the bottom jumps up by visibleItems + 2 rows and its index drops by
        // the same count, e.g. 7 rows of 46 px, or 322 px, for 5 visible items.
        if (items[i].second >= bottomBoundary + itemSpacing) {
          items[i].second = items[i].second - (visibleItems + 2) * itemSpacing;
          items[i].first -= visibleItems + 2;
        }

        if (items[i].second <= topBoundary - itemSpacing) {
          items[i].second = items[i].second + (visibleItems + 2) * itemSpacing;
          items[i].first += visibleItems + 2;
        }

        if (Math.abs(items[i].second - measuredHeight / 2) < itemSpacing / 4) {
          int oldValue = value;
          // Indices outside values belong to blank rows past the ends and never become the
          // selection.
          if (items[i].first >= 0 && items[i].first < values.length) {
            centerItemIndex = i;
            currentIndex = items[i].first;
            value = values[currentIndex];
          }

          if (oldValue != value && listener != null) {
            listener.onItemSelected(this, value);
          }
        }

        ++i;
      }
    } else {
      while (i < items.length) {
        items[i].second = items[i].second + delta;
        if (items[i].second >= bottomBoundary + itemSpacing) {
          items[i].second = items[i].second - (visibleItems + 2) * itemSpacing;
          items[i].first = items[i].first - (visibleItems + 2);

          // Wrapping mode folds indices back into 0..values.length-1, e.g. -2 with 10 values
          // becomes 8; the loop also handles shifts larger than the list length.
          while (items[i].first < 0) {
            items[i].first = items[i].first + values.length;
          }
        }

        if (items[i].second <= topBoundary - itemSpacing) {
          items[i].second = items[i].second + (visibleItems + 2) * itemSpacing;
          items[i].first = items[i].first + (visibleItems + 2);

          while (items[i].first > values.length - 1) {
            items[i].first = items[i].first - values.length;
          }
        }

        if (Math.abs(items[i].second - measuredHeight / 2) < itemSpacing / 4) {
          // Min caps an index above the last value; a negative index leaves value unchanged.
          currentIndex = Math.min(items[i].first, values.length - 1);
          int oldValue = value;
          if (currentIndex >= 0) {
            value = values[currentIndex];
          }

          if (oldValue != value && listener != null) {
            listener.onItemSelected(this, value);
          }
        }

        ++i;
      }
    }
  }

  /**
   * Lays the slots out downward from topBoundary, one spacing apart; because topBoundary is three
   * spacings above the middle, slot 3 sits at the vertical center and holds currentIndex. It
   * relies on itemSpacing and topBoundary from onMeasure, and calls made before the first measure
   * are redone there.
   */
  private void initItems() {
    int deltaStart;
    if (nonRecurrent) {
      centerItemIndex = 3;
      deltaStart = 0;

      while (deltaStart < items.length) {
        // Non-wrapping mode keeps indices below 0 or past the end, and onDraw leaves those rows
        // blank.
        items[deltaStart] = new WheelItemPosition(currentIndex - 3 + deltaStart,
            topBoundary + itemSpacing * deltaStart);
        ++deltaStart;
      }
    } else {
      deltaStart = 0;

      while (deltaStart < items.length) {
        items[deltaStart] = new WheelItemPosition(currentIndex - 3 + deltaStart,
            topBoundary + itemSpacing * deltaStart);
        // Wrapping mode folds out-of-range indices once, e.g. currentIndex 0 with 10 values gives
        // slot indices 7, 8, 9, 0, 1 and so on.
        if (items[deltaStart].first > values.length - 1) {
          items[deltaStart].first = items[deltaStart].first - values.length;
        } else if (items[deltaStart].first < 0) {
          items[deltaStart].first = items[deltaStart].first + values.length;
        }

        ++deltaStart;
      }
    }
  }

  /**
   * Changing the range can clamp value, so the slots are rebuilt around the new currentIndex
   * before redrawing.
   */
  public final WheelPicker setMaxValue(int maxVal) {
    maxValue = maxVal;
    rebuildRange();
    initItems();
    invalidateSafely(this);
    return this;
  }

  /**
   * Normalizes the range and value, fills values and sets currentIndex. Example: min 1, max 12 and
   * value 15 clamp value to 12, build 1..12 and set currentIndex 11; min 5 with max 3 raises max
   * to 5, leaving the single value 5.
   */
  public final void rebuildRange() {
    if (minValue < 0 || maxValue < 0) {
      // Negative bounds are rejected with IllegalArgumentException.
      throw new IllegalArgumentException("");
    }

    if (minValue > maxValue) {
      maxValue = minValue;
    }

    if (value < minValue) {
      value = minValue;
    }

    if (value > maxValue) {
      value = maxValue;
    }

    values = new int[maxValue - minValue + 1];

    for (int i = 0; i < values.length; i++) {
      values[i] = minValue + i;
    }

    currentIndex = value - minValue;
  }

  /**
   * Out-of-range values are clamped by rebuildRange rather than rejected, and the listener is not
   * notified.
   */
  public final WheelPicker setValue(int value1) {
    value = value1;
    rebuildRange();
    initItems();
    invalidateSafely(this);
    return this;
  }

  /**
   * The framework calls this during drawing. It advances whichever animation is running, the fling
   * first, and applies the change in y since the last frame to the slots; invalidating keeps
   * frames coming until both scrollers finish.
   */
  @Override
  public void computeScroll() {
    Scroller scroller2;
    if (!flinger.isFinished()) {
      scroller2 = flinger;
    } else {
      if (scroller.isFinished()) {
        return;
      }

      scroller2 = scroller;
    }

    scroller2.computeScrollOffset();
    currentY = scroller2.getCurrY();
    scrollDelta = currentY - lastScrollY;
    scrollItems(scrollDelta);
    invalidateSafely(this);
    lastScrollY = currentY;
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.drawColor(backgroundColor);
    // A lineLength of 0 means full width; the field is overwritten, so later passes keep that
    // width.
    if (lineLength == 0F) {
      lineLength = (float) measuredWidth;
    }

    // Lines are centered and never wider than the view.
    float lineLongestWidth =
        lineLength > (float) measuredWidth ? (float) measuredWidth : lineLength;
    canvas.drawLine(
        measuredWidth / 2 - lineLongestWidth / 2F,
        lineRect.top,
        measuredWidth / 2 + lineLongestWidth / 2F,
        lineRect.top,
        linePaint
    );
    canvas.drawLine(
        measuredWidth / 2 - lineLongestWidth / 2F,
        lineRect.bottom,
        measuredWidth / 2 + lineLongestWidth / 2F,
        lineRect.bottom,
        linePaint
    );
    String currentValueStr;
    int i;
    if (label != null) {
      // The label sits 4 dp to the right of the centered digits, e.g. width 200, digit width 60
      // and density 3 give x = 130 + 12 = 142.
      i = (int) ((measuredWidth + digitBounds.width()) / 2 + density * 4F);
      canvas.drawText(label, i, measuredHeight / 2 + digitBounds.height() / 2 - 4,
          labelPaint);
    }

    for (int index = 0; index < items.length; index++) {
      currentValueStr = "";
      // Only slots whose index falls inside the range are drawn; the others are blank rows past
      // the ends in non-wrapping mode.
      if (items[index].first >= 0 && items[index].first <= maxValue - minValue) {
        if (items[index].first >= 0 && items[index].first < values.length) {
          if (displayValues != null) {
            currentValueStr = displayValues[items[index].first];
          } else {
            currentValueStr = String.valueOf(values[items[index].first]);
          }
        }

        drawnLabels.contains(currentValueStr);
        // Adding half the digit height to the slot's y lowers the baseline so the glyphs straddle
        // that y; the slot at currentIndex gets the opaque paint.
        canvas.drawText(
            currentValueStr,
            measuredWidth / 2,
            items[index].second + digitBounds.height() / 2,
            items[index].first == currentIndex ? selectedPaint : normalPaint
        );
        drawnLabels.add(currentValueStr);
      }
    }

    drawnLabels.clear();
    // After the finger lifts (ACTION_UP) and any fling ends, each frame asks for a snap;
    // snapToNearest ignores the request while a snap is already running.
    if (1 == touchAction && flinger.isFinished()) {
      snapToNearest();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    if (widthMode == MeasureSpec.EXACTLY) {
      measuredWidth = width;
    } else {
      // Unconstrained width fits the widest number, the label, the padding and 6 px more.
      measuredWidth = digitBounds.width()
          + this.getPaddingLeft()
          + this.getPaddingRight()
          + labelBounds.width()
          + 6;
    }

    if (heightMode == MeasureSpec.EXACTLY) {
      measuredHeight = height;
    } else {
      // Unconstrained height fits visibleItems rows with itemPadding between them, e.g. 5 rows of
      // 30 px with 16 px padding give 150 + 64 = 214 px plus padding.
      measuredHeight = digitBounds.height() * visibleItems
          + itemPadding * (visibleItems - 1)
          + this.getPaddingTop()
          + this.getPaddingBottom();
    }

    this.setMeasuredDimension(measuredWidth, measuredHeight);
    // Row geometry is computed only on the first measure, while lineRect is still null. With a
    // height of 214 and 30 px digits: spacing 46, center lines at 84 and 130, topBoundary -31,
    // bottomBoundary 245.
    if (lineRect == null) {
      lineRect = new RectF();
      lineRect.left = (float) 0;
      lineRect.right = (float) measuredWidth;
      lineRect.top = (float) ((measuredHeight - digitBounds.height() - itemPadding) / 2);
      lineRect.bottom = (float) ((measuredHeight + digitBounds.height() + itemPadding) / 2);
      itemSpacing = itemPadding + digitBounds.height();
      topBoundary = measuredHeight / 2 - itemSpacing * 3;
      bottomBoundary = measuredHeight / 2 + itemSpacing * 3;
      initItems();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!this.isEnabled()) {
      return false;
    } else {
      if (velocityTracker == null) {
        velocityTracker = VelocityTracker.obtain();
      }

      velocityTracker.addMovement(event);
      touchAction = event.getActionMasked();
      // ACTION_DOWN stops the parent from intercepting the gesture and halts any animation, so the
      // finger takes hold of the wheel where it is.
      if (touchAction == 0) {
        this.getParent().requestDisallowInterceptTouchEvent(true);
        lastScrollY = (int) event.getY();
        if (!flinger.isFinished() || !scroller.isFinished()) {
          flinger.forceFinished(true);
          scroller.forceFinished(true);
        }
      } else {
        int scrollDelta2;
        if (2 == touchAction) {
          currentY = (int) event.getY();
          scrollDelta = currentY - lastScrollY;
          scrollDelta2 = scrollDelta;
          // Until the drag starts, moves under touchSlop are ignored without updating lastScrollY,
          // so they add up from the down position.
          if (!isDragging && Math.abs(scrollDelta2) < touchSlop) {
            return false;
          }

          isDragging = true;
          // Any move larger than the slop loses the slop amount, e.g. 30 px with slop 16 scrolls
          // 14 px; smaller moves pass unchanged once dragging.
          if (scrollDelta2 > touchSlop) {
            scrollDelta = scrollDelta2 - touchSlop;
          } else if (scrollDelta2 < -touchSlop) {
            scrollDelta = scrollDelta2 + touchSlop;
          }

          lastScrollY = currentY;
          scrollItems(scrollDelta);
          invalidateSafely(this);
        } else if (1 == touchAction) {
          isDragging = false;
          velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
          int initialVelocity = (int) velocityTracker.getYVelocity();
          if (Math.abs(initialVelocity) > minFlingVelocity) {
            if (initialVelocity > 0) {
              // A downward fling runs from 0 up to the bound, which is textSize * 10 pixels unless
              // circular is set, e.g. 960 px for 96 px text.
              scrollDelta2 = circular ? Integer.MAX_VALUE : (int) (textSize * 10F);
              lastScrollY = 0;
              flinger.fling(
                  0,
                  lastScrollY,
                  0,
                  initialVelocity,
                  0,
                  0,
                  0,
                  scrollDelta2
              );
            } else if (initialVelocity < 0) {
              scrollDelta2 = circular ? Integer.MAX_VALUE : (int) (textSize * 10F);
              // An upward fling starts at the bound and runs toward 0, so computeScroll sees
              // negative deltas.
              lastScrollY = scrollDelta2;
              flinger.fling(
                  0,
                  lastScrollY,
                  0,
                  initialVelocity,
                  0,
                  0,
                  0,
                  scrollDelta2
              );
            }

            invalidateSafely(this);
          } else {
            snapToNearest();
            invalidateSafely(this);
          }

          // The tracker is released at the end of each gesture and obtained again on the next
          // event.
          velocityTracker.recycle();
          velocityTracker = null;
        } else if (3 == touchAction) {
          isDragging = false;
          snapToNearest();
          invalidateSafely(this);
          velocityTracker.recycle();
          velocityTracker = null;
        }
      }

      return true;
    }
  }

  /**
   * Rebuilds the slots for the new mode without invalidating, so the change appears on the next
   * redraw.
   */
  public void setNonRecurrent(boolean enabled) {
    nonRecurrent = enabled;
    initItems();
  }
}
