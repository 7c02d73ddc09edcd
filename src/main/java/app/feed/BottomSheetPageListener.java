/*
 * Reacts to ViewPager page selection by posting a PageSelectRunnable that carries this listener,
 * and with it the pager and bottom-sheet behavior it holds.
 */
package app.feed;

import app.lambdas.PageSelectRunnable;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.creativetool.common.widget.viewpager.ViewPagerBottomSheetBehavior;

public final class BottomSheetPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final ViewPager pager;

    public final ViewPagerBottomSheetBehavior behavior;

    @Override
    public void onPageSelected(int position) {
        // Posted rather than run inline, so the work runs after the selection callback returns.
        this.pager.post(new PageSelectRunnable(this, 73));
    }

    public BottomSheetPageListener(ViewPager pager1, ViewPagerBottomSheetBehavior behavior, byte unused) {
        super();
        this.pager = pager1;
        this.behavior = behavior;
    }
}
