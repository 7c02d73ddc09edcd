/*
 * Keeps a PhotoViewPager's isScrolling flag in step with its scroll state: any state other than
 * idle (0) sets it true, and idle clears it.
 */
package com.ss.android.ugc.aweme.creativetool.photomode.preview.view;

import androidx.viewpager.widget.ViewPager;
import app.feed.PhotoViewPager;

public final class PhotoPagerScrollStateListener extends ViewPager.SimpleOnPageChangeListener {
    public PhotoViewPager target;

    public PhotoPagerScrollStateListener(PhotoViewPager pager) {
        this.target = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        super.onPageScrollStateChanged(i);
        this.target.isScrolling = i != 0;
    }
}
