package app.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the profile and home pages. Swiping between pages can be switched off.
 */
public class HomeViewState extends ViewPager {
    public boolean swipeEnabled = true;

    public HomeViewState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the selected page is the one the pager starts on: page 0, the feed. */
    public boolean isInitialSelection() {
        return getCurrentItem() == 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
