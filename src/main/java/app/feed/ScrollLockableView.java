/*
 * ViewPager with two switches. Setting scrollable to false swallows every touch before it reaches
 * the pager or its pages. Setting touchable to false only stops the pager's own touch handling.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollLockableView extends ViewPager {
   public boolean scrollable = true;
   public boolean touchable = true;

   public ScrollLockableView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      boolean handled;
      // While locked, touch events are consumed without being dispatched
      if(!this.scrollable) {
         // Returning true claims the event, so neither the children nor the paging logic see it.
         handled = true;
      } else {
         handled = super.dispatchTouchEvent(event);
      }

      return handled;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      boolean handled;
      // With touchable false, the event is reported unhandled without reaching the pager's paging
      // code.
      if(this.touchable && super.onTouchEvent(event)) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setScrollable(boolean scrollable) {
      this.scrollable = scrollable;
   }
}
