/*
 * Refresh layout that starts in REFRESH scroll mode with a VibrateSwipeView as its nested header,
 * caches view lookups by id, and can stop intercepting touches through interceptTouches. The byte
 * and char constructor overloads chain to the base constructor with a zero style attribute.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

public final class RefreshHeaderLayout extends BaseRefreshLayout {
    public HashMap viewCache;

    /**
     * When false, onInterceptTouchEvent answers false so children keep every gesture; when true,
     * the base class decides.
     */
    public boolean interceptTouches = true;

    public RefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs, byte ignore) {
        this(context, attrs, (char) 0);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs, char ignore) {
        super(context, attrs, 0);
        scrollMode = ScrollMode.REFRESH;
        setNestedHeader(new VibrateSwipeView(context));
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public final View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup that finds nothing caches null, so the next call for that id runs findViewById
        // again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return !interceptTouches ? false : super.onInterceptTouchEvent(ev);
    }
}
