/*
 * Frame layout that adjusts a weakly held Lynx ripple's view foreground after normal touch
 * dispatch, only on API 23 and later. On press it clears the foreground unless the ripple is
 * pseudo-active. On release or cancel it restores R.drawable.a8h if the foreground is empty.
 * Jumping drawables to their current state is suppressed while the view is pressed.
 */
package app.feed;

import android.widget.FrameLayout;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.xelements.ui.LynxRipple;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

public final class AdRippleView extends FrameLayout {
  public AdRippleView(Context context) {
    super(context);
  }

  /**
   * Null until assigned; when null or when the ripple has been collected, touches are only
   * dispatched normally.
   */
  public WeakReference<LynxRipple> rippleRef;

  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    // Children get the event first; the foreground changes afterwards and never alter the returned
    // value.
    boolean dispatchTouchEvent = super.dispatchTouchEvent(event);

    if (rippleRef != null) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        LynxRipple ripple = rippleRef.get();
        if (ripple != null && Build.VERSION.SDK_INT >= 23) {
          boolean pseudoActive = ripple.pseudoActive;
          if (!pseudoActive) {
            ((FrameLayout) ripple.mView).setForeground(null);
          }
        }
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
        LynxUI ui = rippleRef.get();
        if (ui != null
          && Build.VERSION.SDK_INT >= 23
          && ((FrameLayout) ui.mView).getForeground() == null) {
          FrameLayout mView = (FrameLayout) ui.mView;

          Drawable drawable;
          try {
            HostContext hostContext = ui.mContext;
            drawable = DrawableLoader.getDrawable(hostContext, R.drawable.a8h);
          } catch (Exception e) {
            // A failed drawable lookup leaves the foreground null instead of throwing out of touch
            // dispatch.
            drawable = null;
          }

          mView.setForeground(drawable);
        }
      }
    }
    return dispatchTouchEvent;
  }

  @Override
  public final void jumpDrawablesToCurrentState() {
    // While pressed, drawable states are not snapped to their end state, so the press feedback
    // keeps running.
    if (!this.isPressed()) {
      super.jumpDrawablesToCurrentState();
    }
  }
}
