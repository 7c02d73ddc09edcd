/*
 * ViewPager that, when its adapter is a SparseItemPagerAdapter, builds the neighbouring page while
 * the user is still dragging. That way the page is ready as it comes into view. Touch handling
 * runs inside try blocks, so an exception prints its stack trace and the event counts as not
 * handled.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {
    /**
     * Set only through setAdapter; it stays null for any other adapter type.
     */
    public SparseItemPagerAdapter<?> sparseAdapter;

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without a sparse adapter the pager scrolls as a plain ViewPager.
        if (this.sparseAdapter == null) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            return;
        }
        // Create the page that is scrolling into view before it becomes visible
        if (getCurrentItem() == position) {
            int nextPosition = position + 1;
            if (0.1f < positionOffset && this.sparseAdapter.hasItem(nextPosition)) {
                // startUpdate and finishUpdate bracket the change, as PagerAdapter requires around
                // item changes.
                this.sparseAdapter.startUpdate(this);
                this.sparseAdapter.createItem(this, nextPosition);
                this.sparseAdapter.finishUpdate(this);
            }
        } else if (getCurrentItem() > position && 0.1f < 1.0f - positionOffset && this.sparseAdapter.hasItem(position)) {
            this.sparseAdapter.startUpdate(this);
            this.sparseAdapter.createItem(this, position);
            this.sparseAdapter.finishUpdate(this);
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // An exception from the superclass becomes false, so the pager does not take the
            // gesture.
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Keeps the typed reference in step with the adapter; any other adapter clears it.
        this.sparseAdapter = adapter instanceof SparseItemPagerAdapter ? (SparseItemPagerAdapter) adapter : null;
    }
}
