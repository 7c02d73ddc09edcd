/*
 * A text view that never consumes touches and ignores movement methods passed through its own
 * overload. Exceptions while building accessibility node info are logged, and null is returned
 * instead.
 */
package app.feed;

import androidx.appcompat.widget.AppCompatTextView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

public class SafeTextView extends AppCompatTextView {

  public SafeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public AccessibilityNodeInfo createAccessibilityNodeInfo() {
    try {
      return super.createAccessibilityNodeInfo();
    } catch (Exception e) {
      LogcatLogger.logError("", e);
      return null;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    event.getAction();
    return false;
  }

  /**
   * Sets the layout params height rather than TextView's own height; it throws
   * NullPointerException while the view has no layout params.
   */
  public void setHeight(int height) {
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    layoutParams.height = height;
    setLayoutParams(layoutParams);
  }

  public void setMovementMethod(MovementHandler movement) {
  }
}
