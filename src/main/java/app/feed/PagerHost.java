package app.feed;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable row of tabs, one a page of the ViewPager it is set up with: the tabs follow the
 * pager's adapter, a tap selects the page, and the selected tab follows the pager.
 */
public class PagerHost extends HorizontalScrollView {
    public ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver adapterObserver;
    private PagerDataListener adapterChangeListener;
    private ViewPager.OnAdapterChangeListener pagerAdapterListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final LinearLayout tabStrip;

    public PagerHost(Context context) {
        this(context, null);
    }

    public PagerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(pagerAdapterListener);
        }
        viewPager = pager;
        if (pager == null) {
            setPagerAdapter(null, false);
            return;
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        adapterChangeListener = new PagerDataListener(this);
        adapterChangeListener.attached = true;
        pagerAdapterListener = (viewPager, oldAdapter, newAdapter) -> adapterChangeListener.onAdapterChanged(viewPager, newAdapter);
        pager.addOnAdapterChangeListener(pagerAdapterListener);
        setPagerAdapter(pager.getAdapter(), true);
    }

    /** Takes this adapter's pages as tabs, watching it for changes when observe is set. */
    public void setPagerAdapter(PagerAdapter adapter, boolean observe) {
        if (pagerAdapter != null && adapterObserver != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (observe && adapter != null) {
            if (adapterObserver == null) {
                adapterObserver = new AdapterChangeObserver(this);
            }
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateFromAdapter();
    }

    /** Rebuilds the tabs from the adapter's page titles and selects the pager's current page. */
    public void populateFromAdapter() {
        tabStrip.removeAllViews();
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int page = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(page);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (viewPager != null) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        if (position >= 0 && position < tabStrip.getChildCount()) {
            smoothScrollTo(tabStrip.getChildAt(position).getLeft(), 0);
        }
    }
}
