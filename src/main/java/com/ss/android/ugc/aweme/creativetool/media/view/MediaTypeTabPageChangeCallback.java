/*
 * Page-change callback that keeps a tab strip in step with a pager. While the pager scrolls, it
 * slides the header container. On selection, it moves the selected and bold state to the new tab.
 */
package com.ss.android.ugc.aweme.creativetool.media.view;

import app.feed.MediaTypeTabLayout;
import app.feed.PageChangeCallback;
import app.feed.RtlUtils;
import app.feed.TuxTextView;

import com.zhiliaoapp.musically.tg.R;

public final class MediaTypeTabPageChangeCallback implements PageChangeCallback {
    public MediaTypeTabLayout navigator;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    public MediaTypeTabPageChangeCallback(MediaTypeTabLayout mediaTypeTabLayout) {
        this.navigator = mediaTypeTabLayout;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        MediaTypeTabLayout mediaTypeTabLayout = this.navigator;
        // tabWidth must be positive, or an IllegalStateException is thrown. The shift is tabWidth
        // times (position plus offset): width 200, position 1 and offset 0.5 give 300, or -300 in
        // right-to-left layouts.
        if (mediaTypeTabLayout.tabWidth > 0) {
            float f2 = ((float) mediaTypeTabLayout.tabWidth) * (((float) i) + f);
            if (RtlUtils.isContextRtl(mediaTypeTabLayout.getContext())) {
                f2 = -f2;
            }
            mediaTypeTabLayout.headerContainer.setTranslationX(f2);
            return;
        }
        throw new IllegalStateException("");
    }

    @Override
    public final void onPageSelected(int i) {
        TuxTextView tuxTextView = (TuxTextView) this.navigator.tabContainer.getChildAt(i).findViewById(R.id.cz4);
        TuxTextView tuxTextView2 = this.navigator.selectedTab;
        if (tuxTextView2 != null) {
            tuxTextView2.setSelected(false);
            tuxTextView2.getPaint().setFakeBoldText(false);
        }
        // If the new tab has no such text view, the old tab is still cleared but stays stored as
        // selectedTab.
        if (tuxTextView != null) {
            tuxTextView.setSelected(true);
            tuxTextView.getPaint().setFakeBoldText(true);
            this.navigator.selectedTab = tuxTextView;
        }
    }
}
