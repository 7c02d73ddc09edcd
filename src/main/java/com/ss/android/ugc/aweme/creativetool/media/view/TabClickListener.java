/*
 * Click handler bound to one tab position. It switches the pager to that page, then passes the
 * position to the layout's onItemClick callback if one is set.
 */
package com.ss.android.ugc.aweme.creativetool.media.view;

import app.feed.MediaTypeTabLayout;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabClickListener implements View.OnClickListener {
    public final MediaTypeTabLayout navigator;
    public final int position;
    public final ViewPager pager;

    public TabClickListener(MediaTypeTabLayout mediaTypeTabLayout, ViewPager viewPager, int i) {
        this.navigator = mediaTypeTabLayout;
        this.pager = viewPager;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MediaTypeTabLayout mediaTypeTabLayout = this.navigator;
        ViewPager viewPager = this.pager;
        int i = this.position;
        // The pager moves before the callback runs, so by then the pager's current item is already
        // the clicked position.
        viewPager.setCurrentItem(i);
        Function1<Integer, Unit> function1 = mediaTypeTabLayout.onItemClick;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i));
        }
    }
}
