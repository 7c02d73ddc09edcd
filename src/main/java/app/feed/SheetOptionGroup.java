package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of sheet buttons. Buttons marked stretch share the row's width equally; a border line of
 * borderWidth is drawn between neighbouring buttons. While not enabled the row takes every touch,
 * so no button can be tapped.
 */
public class SheetOptionGroup extends LinearLayout {
    public boolean enabled = true;
    public int borderWidth;
    public Drawable borderDrawable;

    /** The byte only sets this constructor apart; the row is horizontal. */
    public SheetOptionGroup(Context context, byte unused) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SheetTuxButton && ((SheetTuxButton) child).stretch) {
            LayoutParams params = new LayoutParams(0, child.getLayoutParams() != null ? child.getLayoutParams().height : LayoutParams.WRAP_CONTENT, 1f);
            child.setLayoutParams(params);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (borderDrawable == null || borderWidth <= 0) {
            return;
        }
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int edge = rtl ? child.getLeft() : child.getRight();
            int left = rtl ? edge - borderWidth : edge;
            borderDrawable.setBounds(left, 0, left + borderWidth, getHeight());
            borderDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !enabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !enabled || super.onTouchEvent(event);
    }
}
