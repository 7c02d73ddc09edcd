package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;

/**
 * The photo pager of photo-mode cards and the image editor. Touch paging can be switched off as a
 * whole (touchEnabled, during a fake drag), by swipe setting (isSwipeEnabled) or for one gesture
 * (pagingEnabled, while an image is zoomed or moved); the last touch is kept for the gesture
 * listener.
 */
public class PhotoViewPager extends ViewPager {
    public boolean touchEnabled = true;
    public boolean isSwipeEnabled = true;
    public boolean pagingEnabled = true;
    // Locked (false) while an image's reset animation runs (ResetAnimListener), true again after.
    public boolean scaleEnabled = true;
    public boolean dragEnabled = true;
    /** Set by the page-change listener while the pager drags or settles. */
    public boolean isScrolling;
    /** Whether the cards run round from the last back to the first. */
    public boolean isLooped;
    /** Set while a gesture on the current image holds the pager still. */
    public boolean scrollLocked;
    public long lastTouchTime;
    public float touchStartX;
    public float touchStartY;
    public float lastTouchX;
    public float lastTouchY;
    /** Handles a confirmed single tap; true when it was consumed. */
    public Function1<MotionEvent, Boolean> singleTapHandler = event -> false;
    /** Told the position of each page that becomes selected. */
    public Function1<Object, Object> onFragmentSelectListener;

    public PhotoViewPager(Context context) {
        this(context, null);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onFragmentSelectListener != null) {
                    onFragmentSelectListener.invoke(position);
                }
            }
        });
    }

    public void addPageChangeCallback(PageChangeCallback callback) {
        addOnPageChangeListener(callback);
    }

    public void recordTouchStart(MotionEvent event) {
        touchStartX = event.getX();
        touchStartY = event.getY();
    }

    public void markTouch(MotionEvent event) {
        lastTouchX = event.getX();
        lastTouchY = event.getY();
    }

    private boolean canPage() {
        return touchEnabled && isSwipeEnabled && pagingEnabled && !scrollLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return canPage() && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canPage() && super.onTouchEvent(event);
    }
}
