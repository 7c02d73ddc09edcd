package app.feed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Told when a pager gets a new adapter.
 */
public interface OnPagerAdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, PagerAdapter adapter);
}
