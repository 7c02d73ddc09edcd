/*
 * Tab strip shown above a ViewPager: an evenly weighted row with one AlphaHost icon per tab type,
 * plus a sliding indicator view. bind attaches the pager and the tab model, rebuilds the icon row
 * when the tab types change, and picks the selected position. It then updates icons and selection,
 * and registers TabPageChangeListener on the pager again. Each icon's TabClickListener moves the
 * pager to that icon's index. updateIndicator places the indicator from a position and scroll
 * offset. The tab model, current position and current tab are shared by bind, the listeners and
 * updateIndicator.
 */
package app.feed;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TabIndicatorView extends FrameLayout {

    public final LinearLayout indicatorContainer;
    public final View indicator;
    /**
     * Read once from the context; mirrors the indicator placement in updateIndicator.
     */
    public boolean isRtl;
    public ViewPager viewPager;
    /**
     * Starts empty, so a first bind with any tabs counts as a change in tab types.
     */
    public ProfileTabs tabModel = new ProfileTabs(new ArrayList<>(), false);
    public final ViewPager.OnPageChangeListener pageListener;
    /**
     * Set by bind or setCurrentPosition; bind reuses it only when the tab types are unchanged, f
     * is false and the value is in range.
     */
    public int currentPosition;
    /**
     * Icon currently marked selected, kept so bind can deselect it when the selection moves.
     */
    public AlphaHost currentTab;
    public OnTabChangeListener listener;

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must supply the cso LinearLayout and the c4n indicator looked up
        // below.
        LayoutInflater.from(context).inflate(R.layout.a4k, this, true);
        this.indicatorContainer = (LinearLayout)this.findViewById(R.id.cso);
        this.indicator = this.findViewById(R.id.c4n);

        this.isRtl = RtlUtils.isContextRtl(context);
        this.pageListener = new TabPageChangeListener(this);
    }

    /**
     * Gives each tab its icon, marks only selectedPosition as selected and attaches a
     * TabClickListener; reasonable chooses the icon for type 2.
     */
    private final void updateTabIcons(int selectedPosition, boolean reasonable) {
        int i = 0;
        for (Object next : tabModel.tabTypes) {
            int i2 = i + 1;
            if (i < 0) {
                MutableListUtils.throwIndexOverflow();
            }
            // Type 2 picks agp or ago; 102 shares agp, 10 and 110 share agr, and 0, 100 and any
            // unlisted type get agn.
            int resourceId = R.drawable.agn;
            int type = (int)next;
            if (type == 15) {
                resourceId = R.drawable.ags;
            } else if (type == 3) {
                resourceId = R.drawable.agq;
            } else if (type == 2) {
                resourceId = reasonable ? R.drawable.agp : R.drawable.ago;
            } else if (type == 0) {
                resourceId = R.drawable.agn;
            } else if (type == 102) {
                resourceId = R.drawable.agp;
            } else if (type == 10 || type == 110) {
                resourceId = R.drawable.agr;
            } else if (type == 100) {
                resourceId = R.drawable.agn;
            }

            View view = this.indicatorContainer.getChildAt(i);
            // A child that is not an AlphaHost, or missing because the row is shorter than the
            // list (getChildAt returns null), is skipped.
            if (!(view instanceof AlphaHost)) {
                view = null;
            }
            AlphaHost tab = (AlphaHost)view;

            if (tab != null) {
                tab.setSelected(i == selectedPosition);
                // With the flag on, the icon change is posted for later instead of applied
                // immediately.
                if (FlagBoolConfig.isEnabled()) {
                    PosterHolder.poster.post(new DeferredFunction0(tab, resourceId, 1));
                } else {
                    tab.setImageResource(resourceId);
                }
                // A fresh listener on each pass keeps the click position in step with the icon's
                // current index.
                tab.setOnClickListener(new TabClickListener(i, this));
            }
            i = i2;
        }
    }

    /**
     * viewPager must not be null; reasonable gates the adapter refresh, and f forces the fallback
     * selection unless a type-102 tab exists.
     */
    public final void bind(ViewPager viewPager, ProfileTabPagerAdapter adapter, ProfileTabs tabs, boolean reasonable, boolean f) {
        this.viewPager = viewPager;
        // With the listener removed, setCurrentItem below triggers no callbacks into this view,
        // and adding it back at the end cannot register it twice.
        viewPager.removeOnPageChangeListener(this.pageListener);
        // The old model is kept so its tab types and following flag can be compared with the new
        // one.
        ProfileTabs tabModel = this.tabModel;
        this.tabModel = tabs;

        boolean removeAllTabs;
        // removeAllTabs becomes true when the lists differ in size or in any position's type; for
        // example, [0,2] to [2,0] counts as a change.
        if (tabModel.tabTypes.size() == tabs.tabTypes.size()) {
            List<Integer> tabModelTypes = tabModel.tabTypes;
            List<Integer> tabsTypes = tabs.tabTypes;
            Iterator it = tabModelTypes.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    removeAllTabs = false;
                    break;
                }
                Object next = it.next();
                int i3 = index + 1;
                if (index < 0) {
                    MutableListUtils.throwIndexOverflow();
                }
                if (((Number)next).intValue() != ((Number)tabsTypes.get(index)).intValue()) {
                    removeAllTabs = true;
                    break;
                }
                index = i3;
            }
        } else {
            removeAllTabs = true;
        }

        SystemClock.elapsedRealtimeNanos();

        // A child-count mismatch alone also rebuilds the row, but it leaves removeAllTabs false
        // for the steps below.
        if (removeAllTabs || this.indicatorContainer.getChildCount() != tabs.tabTypes.size()) {
            this.indicatorContainer.removeAllViews();
            int count = tabs.tabTypes.size();
            for (int i = 0; i < count; i++) {
                LinearLayout linearlayout = this.indicatorContainer;
                Context context = this.getContext();
                AlphaHost tab = new AlphaHost(context, (byte)0);
                // Zero width with weight 1 splits the row's width equally among the tabs.
                linearlayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            }
        }

        SystemClock.elapsedRealtimeNanos();

        int position;
        // A type-102 tab always wins. Otherwise, a forced or changed layout selects the first
        // type-0 tab, or index 0 when there is none. An unchanged layout keeps currentPosition
        // while it is in range. Example: types [2,0,3] with f true give position 1.
        if (tabs.tabTypes.contains(Integer.valueOf(102))) {
            position = Math.max(tabs.tabTypes.indexOf(Integer.valueOf(102)), 0);
        } else {
            if (f || removeAllTabs) {
                position = Math.max(tabs.tabTypes.indexOf(Integer.valueOf(0)), 0);
            } else {
                int size = tabs.tabTypes.size();
                position = this.currentPosition;
                if (position < 0 || size <= position) {
                    position = Math.max(tabs.tabTypes.indexOf(Integer.valueOf(0)), 0);
                }
            }
        }

        // After a type change, every freshly created icon gets its image, selection and click
        // listener here.
        if (removeAllTabs) {
            // Here the type-2 icon follows the new model's hasFollowingTab, not the reasonable
            // flag.
            boolean hasFollowingTab = tabs.hasFollowingTab;

            Iterator it = this.tabModel.tabTypes.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                int i2 = index + 1;
                if (index < 0) {
                    MutableListUtils.throwIndexOverflow();
                }
                int resourceId = R.drawable.agn;
                int type = (int)next;
                if (type == 15) {
                    resourceId = R.drawable.ags;
                } else if (type == 3) {
                    resourceId = R.drawable.agq;
                } else if (type == 2) {
                    resourceId = hasFollowingTab ? R.drawable.agp : R.drawable.ago;
                } else if (type == 0) {
                    resourceId = R.drawable.agn;
                } else if (type == 102) {
                    resourceId = R.drawable.agp;
                } else if (type == 10 || type == 110) {
                    resourceId = R.drawable.agr;
                } else if (type == 100) {
                    resourceId = R.drawable.agn;
                }

                View view = this.indicatorContainer.getChildAt(index);
                if (!(view instanceof AlphaHost)) {
                    view = null;
                }
                AlphaHost tab = (AlphaHost)view;

                if (tab != null) {
                    tab.setSelected(index == position);
                    if (FlagBoolConfig.isEnabled()) {
                        PosterHolder.poster.post(new DeferredFunction0(tab, resourceId, 1));
                    } else {
                        tab.setImageResource(resourceId);
                    }
                    tab.setOnClickListener(new TabClickListener(index, this));
                }
                index = i2;
            }
        } else if (tabModel.hasFollowingTab != tabs.hasFollowingTab) {
            boolean hasFollowingTab = tabs.hasFollowingTab;
            int followIconIndex = this.tabModel.tabTypes.indexOf(Integer.valueOf(2));
            if (followIconIndex >= 0) {
                int resourceId = hasFollowingTab ? R.drawable.agp : R.drawable.ago;

                View view = this.indicatorContainer.getChildAt(followIconIndex);
                AlphaHost followIcon = (AlphaHost) (view instanceof AlphaHost ? view : null);
                if (followIcon != null) {
                    followIcon.setImageResource(resourceId);
                }
            }
        }

        SystemClock.elapsedRealtimeNanos();

        // The adapter is refreshed only for a type change while reasonable is false.
        if (!reasonable && removeAllTabs) {
            adapter.refreshTabs();
        }

        SystemClock.elapsedRealtimeNanos();

        // The page listener is still detached at this point, so the icon selection below is
        // updated by hand.
        this.currentPosition = position;
        viewPager.setCurrentItem(position);

        View view = this.indicatorContainer.getChildAt(position);
        if (!(view instanceof AlphaHost)) {
            view = null;
        }
        AlphaHost tabView = (AlphaHost)view;

        // The previous icon is cleared only when a different view is now selected; if there is no
        // child at position, currentTab becomes null.
        AlphaHost alphaHost = this.currentTab;
        if (tabView != alphaHost && alphaHost != null) {
            alphaHost.setSelected(false);
        }

        if (tabView != null) {
            tabView.setSelected(true);
        }

        this.currentTab = tabView;

        // Offset 0 snaps the indicator onto the chosen tab, but this is a no-op until the
        // indicator has been laid out.
        this.updateIndicator(position, 0.0f);
        viewPager.addOnPageChangeListener(this.pageListener);
        this.indicator.setVisibility(VISIBLE);
    }

    public final void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Stores only the position; no icon, indicator or pager is updated.
     */
    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * Centers the indicator in the slot for position plus offset, each slot being this view's
     * width divided by the tab count (at least 1). Example: width 300, 3 tabs and indicator width
     * 40 give 100-pixel slots; position 1 at offset 0.5 gives x = 150 + 30 = 180 in left-to-right
     * layout, and 300 - 70 - 150 = 80 in right-to-left.
     */
    public final void updateIndicator(int position, float positionOffset) {
        // Skipped before layout, when the widths used below would still be zero.
        if (!ActivityUtils.isLaidOut((View)this.indicator)) {
            return;
        }
        // tabCount holds this view's width in pixels, and count holds the number of tabs.
        float tabCount = this.getWidth();
        float count = Math.max(1, this.tabModel.tabTypes.size());
        float f = tabCount / count;
        int width = this.indicator.getWidth();
        if (this.isRtl) {
            this.indicator.setX(tabCount - (width + f) / 2.0f - (position + positionOffset) * f);
        } else {
            this.indicator.setX((position + positionOffset) * f + (f - width) / 2.0f);
        }
    }

}
