package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The feed's vertical pager: a ViewPager whose pages slide up and down (touches are turned a
 * quarter before ViewPager sees them, and each page is moved back into the column). It keeps the
 * selected index in currentIndex, and tells flingStartListener / flingEndListener when a fling
 * starts settling and when it comes to rest.
 */
public class AdapterBase extends ViewPager {
    /** The layout attributes its pages' LayoutParams read: layout_gravity, as ViewPager's own. */
    public static final int[] attrs = {android.R.attr.layout_gravity};
    /** The selected page, kept in step with every page selection and data change. */
    public int currentIndex;
    /** The adapter last set through setAdapter. */
    public PagerAdapter adapter;
    public PagerScrollHelper pageScrollHelper;
    /** Run when a released drag starts to settle, when the page comes to rest. */
    public Runnable flingStartListener;
    public Runnable flingEndListener;
    // Tuning read by the feed's own pager: first layout population delay and offset, fling
    // smoothing, settle time cap, touch slop and split population.
    public boolean delayPopulate;
    public int populateOffset;
    public boolean flingOptEnabled;
    public int maxSettleDuration;
    public int touchSlopValue;
    public boolean splitPopulate;

    /** Set while the pager shows a lone placeholder card (an item of awemeType 9996) instead of items. */
    public boolean showingPlaceholder;
    private boolean scrollEnabled = true;
    private boolean settling;

    public AdapterBase(Context context) {
        this(context, null);
    }

    public AdapterBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, (page, position) -> {
            // Undo the horizontal slide and slide the page vertically instead.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        });
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_SETTLING) {
                    settling = true;
                    if (flingStartListener != null) {
                        flingStartListener.run();
                    }
                } else if (state == SCROLL_STATE_IDLE && settling) {
                    settling = false;
                    if (flingEndListener != null) {
                        flingEndListener.run();
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        currentIndex = getCurrentItem();
    }

    private final AdapterBaseDataObserver dataObserver = new AdapterBaseDataObserver(this, (byte) 0);

    /** After the adapter's data changed (ViewPager has already moved its pages). */
    public void notifyDataChanged() {
        currentIndex = getCurrentItem();
    }

    /** Same as getCurrentItem(), for the adapter. */
    public int getCurrentPosition() {
        return getCurrentItem();
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    /** How many pages on each side of the current one are kept built. */
    public int getPreloadCount() {
        return getOffscreenPageLimit();
    }

    public void setPreloadCount(int count) {
        setOffscreenPageLimit(count);
    }

    public void addPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public void addScrollListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public void setCurrentItemWithDefaultVelocity(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItemInternalWithPopulatePending(int item) {
        setCurrentItem(item, true);
    }

    /** The page object shown for position, or null when that page is not built. */
    public ItemInfo getItemInfo(int position) {
        if (adapter == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.getItemPosition(child) == position) {
                ItemInfo info = new ItemInfo();
                info.obj = child;
                info.position = position;
                return info;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    /** A built page and its position. */
    public static final class ItemInfo {
        public Object obj;
        public int position;
    }
}
