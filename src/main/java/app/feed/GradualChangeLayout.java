/*
 * A LinearLayout that, in gradual change mode, turns vertical drags into resizing a Space child
 * between 0 and maxSpaceHeight. It fades the title bar background by height divided by
 * maxSpaceHeight. onFinishInflate finds the spacer and attaches a LayoutHeightListener to it, and
 * onScrollChanged records the scroll offset so the spacer only grows back at the top. A resizing
 * move is consumed; every other event takes the normal dispatch.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.zhiliaoapp.musically.tg.R;

public final class GradualChangeLayout extends LinearLayout implements GradualChangeContainer {
    public int maxSpaceHeight;
    public TitleBarView titleBar;
    public Space space;
    public boolean gradualChangeMode;
    public int lastY;
    public int scrollOffsetY;

    public GradualChangeLayout(Context context, AttributeSet attributeSet) {
        // Each constructor delegates down the chain to LinearLayout with a default style attribute
        // of 0.
        this(context, attributeSet, (byte) 0);
    }

    public GradualChangeLayout(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, (char) 0);
    }

    public GradualChangeLayout(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Outside gradual change mode the layout dispatches exactly like a plain LinearLayout.
        if (!this.gradualChangeMode) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev != null) {
            Integer actionMasked = ev.getActionMasked();
            if (actionMasked != null) {
                // 0 is ACTION_DOWN: only the anchor Y is recorded, and the event still reaches the
                // children.
                if (actionMasked.intValue() == 0) {
                    ev.getY();
                    this.lastY = (int) ev.getY();
                } else if (actionMasked.intValue() == 2) {
                    int y = (int) ev.getY();
                    int deltaY = y - this.lastY;
                    int height = this.space.getHeight();
                    // lastY advances on every move, consumed or not, so each delta covers one step
                    // only.
                    this.lastY = y;
                    // Dragging up shrinks the spacer until it is gone
                    if (height > 0 && deltaY < 0) {
                        ViewGroup.LayoutParams layoutParams = this.space.getLayoutParams();
                        // Example: maxSpaceHeight 200, height 200, finger from Y 500 to 470 gives
                        // delta -30, a new height of 170 and alpha 0.85, and the children do not
                        // see the event.
                        layoutParams.height += deltaY;
                        // Clamps an overshooting drag, e.g. height 20 with delta -30 becomes 0 and
                        // alpha 0.
                        if (layoutParams.height < 0) {
                            layoutParams.height = 0;
                        }
                        this.space.setLayoutParams(layoutParams);
                        TitleBarView titleBarView = this.titleBar;
                        if (titleBarView != null) {
                            titleBarView.setBackgroundAlpha((float) layoutParams.height / this.maxSpaceHeight);
                        }
                        return true;
                    }
                    // Dragging down at the top grows the spacer back to its full height
                    if (height < this.maxSpaceHeight && this.scrollOffsetY == 0 && deltaY > 0) {
                        ViewGroup.LayoutParams layoutParams2 = this.space.getLayoutParams();
                        layoutParams2.height += deltaY;
                        // Example: scroll offset 0, height 150 and delta +80 give 230, clamped to
                        // 200, so alpha returns to 1.0.
                        if (layoutParams2.height > this.maxSpaceHeight) {
                            layoutParams2.height = this.maxSpaceHeight;
                        }
                        TitleBarView titleBarView2 = this.titleBar;
                        if (titleBarView2 != null) {
                            titleBarView2.setBackgroundAlpha((float) layoutParams2.height / this.maxSpaceHeight);
                        }
                        this.space.setLayoutParams(layoutParams2);
                        return true;
                    }
                }
            }
        }
        // Other actions, and moves that fit neither branch, go to normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override // android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The spacer must be found here before touch dispatch in gradual change mode or
        // setGradualChangeMode runs, since both read it.
        this.space = (Space) findViewById(R.id.cd7);
        this.space.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));
    }

    @Override // android.view.View
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        // Vertical scroll offset; the spacer may grow back only while this is 0.
        this.scrollOffsetY = i2;
    }

    public final void setGradualChangeMode(boolean z) {
        this.gradualChangeMode = z;
        // Whether the mode is turned on or off, the spacer is restored to full height.
        if (this.space.getHeight() != this.maxSpaceHeight) {
            ViewGroup.LayoutParams layoutParams = this.space.getLayoutParams();
            layoutParams.height = this.maxSpaceHeight;
            this.space.setLayoutParams(layoutParams);
        }
    }

    public final void setTitleBar(TitleBarView titleBarView) {
        this.titleBar = titleBarView;
    }
}
