package app.feed;

import androidx.viewpager.widget.ViewPager;

/**
 * Told of a pager's scrolls, selected page and scroll state.
 */
public interface PageChangeCallback extends ViewPager.OnPageChangeListener {
    @Override
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    void onPageSelected(int position);

    @Override
    void onPageScrollStateChanged(int state);
}
