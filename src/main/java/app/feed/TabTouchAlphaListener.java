/*
 * Dims a touched view to half its alpha while a press is in progress, and restores it on release
 * or cancel, without consuming the touch.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tab 触摸透明度监听器
 */
public final class TabTouchAlphaListener implements View.OnTouchListener {
    
    // 按下状态
    public boolean pressed;
    
    // 基础透明度
    public float baseAlpha = 1.0F;
    
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        
        boolean wasPressed = this.pressed;
        
        // 更新按下状态
        if (event != null) {
            Integer action = event.getAction();
            if (action != null) {
                if (action == 0) {
                    // ACTION_DOWN
                    this.pressed = true;
                    // Capturing the alpha only on the first down stops a repeated down from saving
                    // an already dimmed value. With a base of 0.8, the view shows 0.4 while
                    // pressed and 0.8 again after up.
                    if (!wasPressed) {
                        this.baseAlpha = view.getAlpha();
                    }
                } else if (action == 1 || action == 3) {
                    // ACTION_UP or ACTION_CANCEL
                    this.pressed = false;
                }
            }
        }
        
        // 状态改变时更新透明度
        if (wasPressed != this.pressed) {
            float alphaMultiplier = this.pressed ? 0.5F : 1.0F;
            view.setAlpha(this.baseAlpha * alphaMultiplier);
        }
        
        // Returning false lets the view's own click handling still run.
        return false;
    }
}
