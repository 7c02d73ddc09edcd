/*
 * A compound button whose onTouchEvent always returns false, so it never consumes touch events
 * itself.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoTouchInterceptView extends CompoundButtonBase {
  public NoTouchInterceptView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return false;
  }
}
