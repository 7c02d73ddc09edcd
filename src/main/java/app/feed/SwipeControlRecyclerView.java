/*
 * RecyclerView whose touch handling can be switched off through mSwipeEnabled, and which refuses
 * some nested scrolls.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeControlRecyclerView extends RecyclerView {
   public boolean mSwipeEnabled = true;

   public SwipeControlRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final boolean startNestedScroll(int flags, int type) {
      // Refuses whenever bit 2 is set in flags, so flags 3 returns false; other requests go to
      // RecyclerView.
      return (flags & 2) != 0?false:super.startNestedScroll(flags, type);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      // While swiping is disabled, events are neither intercepted nor consumed; returning false
      // leaves them unhandled here.
      return this.mSwipeEnabled?super.onInterceptTouchEvent(event):false;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return this.mSwipeEnabled?super.onTouchEvent(event):false;
   }

   public final void setMSwipeEnabled(boolean enabled) {
      this.mSwipeEnabled = enabled;
   }
}
