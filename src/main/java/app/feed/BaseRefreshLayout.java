package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/**
 * A layout whose content can be pulled down to refresh. In REFRESH mode a downward drag that
 * starts while the content is at its top moves the content down at half the finger's speed; the
 * nested header (a SwipeCallback) follows each step, with the offset negative as it is pulled.
 * Released past the header's range, the header locks and the refresh listener runs; otherwise
 * the content springs back. setRefreshing(false) ends a refresh.
 */
public class BaseRefreshLayout extends FrameLayout {
    public enum ScrollMode {
        NONE,
        REFRESH
    }

    public ScrollMode scrollMode = ScrollMode.NONE;
    public View nestedHeader;
    public Function0<?> onRefreshListener;
    public boolean refreshing;
    public boolean dragging;
    public float downY;
    public float lastY;
    /** How far the content is pulled down, in pixels; 0 at rest. */
    public int pullOffset;
    public final int touchSlop;
    public ValueAnimator animator;

    public BaseRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header shown above the content while it is pulled; hidden at rest. */
    public void setNestedHeader(View header) {
        if (nestedHeader != null) {
            removeView(nestedHeader);
        }
        nestedHeader = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (header instanceof SwipeCallback) {
            // The header's setSwipeVisible(true) puts it out of sight.
            ((SwipeCallback) header).setSwipeVisible(true);
        }
    }

    public void setOnRefreshListener(Function0<?> listener) {
        this.onRefreshListener = listener;
    }

    public void _$_clearFindViewByIdCache() {
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    /** The pulled view: the last child that is not the header. */
    public View getContentView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != nestedHeader) {
                return child;
            }
        }
        return null;
    }

    public int getRefreshRange() {
        return nestedHeader instanceof SwipeCallback ? ((SwipeCallback) nestedHeader).getOffsetRange() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollMode != ScrollMode.REFRESH || !isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getContentView();
                boolean atTop = content == null || !content.canScrollVertically(-1);
                if (!dragging && ev.getY() - downY > touchSlop && atTop) {
                    dragging = true;
                    lastY = ev.getY();
                    if (nestedHeader instanceof SwipeCallback) {
                        ((SwipeCallback) nestedHeader).setSwipeVisible(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int delta = (int) ((ev.getY() - lastY) / 2);
                lastY = ev.getY();
                moveTo(Math.max(0, pullOffset + delta), false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int range = getRefreshRange();
                if (range > 0 && pullOffset >= range) {
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.invoke();
                    }
                } else {
                    animateTo(0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Locks the header at its range while refreshing; false springs the content back. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (nestedHeader instanceof SwipeCallback) {
            ((SwipeCallback) nestedHeader).setLocked(refreshing);
        }
        animateTo(refreshing ? getRefreshRange() : 0);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(pullOffset, target);
        animator.setDuration(200L);
        animator.addUpdateListener(a -> {
            int offset = (Integer) a.getAnimatedValue();
            moveTo(offset, true);
            if (offset == 0 && !dragging && nestedHeader instanceof SwipeCallback) {
                ((SwipeCallback) nestedHeader).setSwipeVisible(true);
            }
        });
        animator.start();
    }

    /** Moves the content down to offset and the header just above it, telling the header. */
    public void moveTo(int offset, boolean fling) {
        int delta = offset - pullOffset;
        pullOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (nestedHeader != null) {
            nestedHeader.setTranslationY(offset - nestedHeader.getHeight());
            if (nestedHeader instanceof SwipeCallback) {
                ((SwipeCallback) nestedHeader).onSwipe(-offset, -delta, fling);
            }
        }
    }
}
