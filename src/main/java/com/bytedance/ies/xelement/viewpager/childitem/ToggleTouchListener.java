package com.bytedance.ies.xelement.viewpager.childitem;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event while the flag is false.
public final class ToggleTouchListener implements View.OnTouchListener {
  /**
   * The flag is final, so one listener's behaviour never changes. To toggle, attach a new
   * instance.
   */
  public final boolean flag;

  public ToggleTouchListener(boolean flag) {
    this.flag = flag;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return !this.flag;
  }
}
