/*
 * Keeps a ViewPager in step with the tabs: selecting a tab moves the pager to the page at that
 * tab's position.
 */
package app.feed;

import androidx.viewpager.widget.ViewPager;

public final class TabPagerListener implements OnTabSelectedListener {
    public final ViewPager pager;

    public TabPagerListener(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        pager.setCurrentItem(tab.position);
    }
}
