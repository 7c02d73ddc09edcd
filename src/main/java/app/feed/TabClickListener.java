/*
 * Click handler for one tab icon. It tags the clicked view with cth set to true and moves the
 * bar's ViewPager to this tab's position, if a pager is bound.
 */
package app.feed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zhiliaoapp.musically.tg.R;

public final class TabClickListener implements View.OnClickListener {
    public int position;
    public TabIndicatorView tabBar;

    public TabClickListener(int position, TabIndicatorView tabBar) {
        this.position = position;
        this.tabBar = tabBar;
    }

    @Override
    public final void onClick(View v) {
        v.setTag(R.id.cth, true);
        ViewPager pager = tabBar.viewPager;
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }
}
