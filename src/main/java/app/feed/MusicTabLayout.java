package app.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of tabs for the music panel, shown as text labels (mode 0) or icons (mode 1).
 * Tied to a ViewPager, it has one tab a page and follows the pager's page.
 */
public class MusicTabLayout extends HorizontalScrollView {
    /** 0 shows text labels, 1 icons. */
    public int mode;
    public ColorStateList textColor;
    public int font;
    public String contentDescription;

    private final LinearLayout strip;
    private final List<TabItem> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabItem selectedTab;

    public MusicTabLayout(Context context) {
        this(context, null);
    }

    public MusicTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        textColor = new TextView(context).getTextColors();
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per page of the pager's adapter, titled by the page titles; the two then follow each other. */
    public static void setupWithViewPager(MusicTabLayout layout, ViewPager pager) {
        populate(layout, pager);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            // Pages the adapter is given later (MusicPanel sets them after this setup) get their tabs when it notifies.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    populate(layout, pager);
                }
            });
        }
        layout.addOnTabSelectedListener(new TabPagerListener(pager));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < layout.tabs.size()) {
                    layout.selectTab(layout.tabs.get(position), false);
                }
            }
        });
    }

    private static void populate(MusicTabLayout layout, ViewPager pager) {
        layout.removeAllTabs();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                TabItem tab = new TabItem();
                tab.text = adapter.getPageTitle(i);
                layout.addTab(tab);
            }
        }
        int current = pager.getCurrentItem();
        if (current >= 0 && current < layout.tabs.size()) {
            layout.selectTab(layout.tabs.get(current), false);
        }
    }

    public void addTab(TabItem tab) {
        tab.tabLayout = this;
        tab.position = tabs.size();
        tabs.add(tab);
        TabView view = new TabView(this, getContext());
        view.setTab(tab);
        strip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The selected tab's position, or -1 when none is selected. */
    public int getSelectedPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    /** Selects tab; listeners hear of it only when notify is true and the tab was not already selected. */
    public void selectTab(TabItem tab, boolean notify) {
        if (tab == selectedTab) {
            return;
        }
        selectedTab = tab;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(tab != null && i == tab.position);
        }
        if (tab != null && tab.position >= 0 && tab.position < strip.getChildCount()) {
            smoothScrollTo(strip.getChildAt(tab.position).getLeft(), 0);
        }
        if (notify && tab != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabSelected(tab);
            }
        }
    }
}
