// Stand-in for the outside xelement library of the hybrid page framework: the view of a view
// pager element, a horizontal paging ViewPager. LCCII is the selection a tab click asked for and
// not yet reached, null while the user swipes.
package com.bytedance.ies.xelement.viewpager;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class Pager extends ViewPager {
    public Object LCCII;
    public boolean allowHorizontalGesture = true;

    public Pager(Context context) {
        super(context);
    }

    public void setAllowHorizontalGesture(boolean allow) {
        this.allowHorizontalGesture = allow;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowHorizontalGesture && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowHorizontalGesture && super.onTouchEvent(ev);
    }
}
