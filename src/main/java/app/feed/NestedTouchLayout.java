/*
 * Frame layout that only considers intercepting touches from its children while a paired pager has
 * no pages and a paired list sits at its top. When canTouch is false, it stops handling touches
 * altogether. The list and pager are attached through setters and may be left null, which counts
 * as an empty pager or a list at its top.
 */
package app.feed;

import android.widget.FrameLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestedTouchLayout extends FrameLayout {
    public boolean canTouch = true;
    public RecyclerView recyclerView;
    public PagerContainer viewPager;

    public NestedTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only intercept when the pager is empty and the list is scrolled to its top
        if (!this.canTouch
                || (this.viewPager != null
                        && this.viewPager.getPagerAdapter() != null
                        && this.viewPager.getPagerAdapter().getCount() != 0
                        && this.viewPager.getPageCount() != 0)) {
            return false;
        }
        // The list's layout manager must be a LinearLayoutManager or this cast fails; even when
        // both conditions hold, FrameLayout makes the final decision.
        return (this.recyclerView == null
                        || ((LinearLayoutManager) this.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0)
                && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With canTouch false, events it does not consume go back to the parent.
        return this.canTouch && super.onTouchEvent(event);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setViewPager(PagerContainer viewPager) {
        this.viewPager = viewPager;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }
}
