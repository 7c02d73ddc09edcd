/*
 * Keeps a tab indicator in step with a ViewPager. On a page change it deselects the old tab,
 * selects the tab view at the new position and reports the tab type to the indicator's listener.
 * Scrolling moves the indicator by position and offset.
 */
package app.feed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zhiliaoapp.musically.tg.R;

public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   public TabIndicatorView pager;

   public TabPageChangeListener(TabIndicatorView tabIndicatorView) {
      super();
      this.pager = tabIndicatorView;
   }

   @Override
   public final void onPageSelected(int position) {
      super.onPageSelected(position);
      AlphaHost previousTab = this.pager.currentTab;
      int selectedByUser = 0;
      if (previousTab != null) {
         previousTab.setSelected(false);
      }

      this.pager.currentPosition = position;
      View childAt = this.pager.indicatorContainer.getChildAt(position);
      boolean isTab = childAt instanceof AlphaHost;
      Object none = null;
      // A child that is not an AlphaHost leaves currentTab pointing at the old tab, which is
      // already deselected.
      AlphaHost tab = (AlphaHost) (!isTab ? null : childAt);
      if (tab != null) {
         this.pager.currentTab = tab;
         tab.setSelected(true);
         Integer tabType = ListUtils.getOrNull(this.pager.tabModel.tabTypes, position);
         // No listener call happens when the tab type lookup gives null.
         if (tabType != null) {
            int tabValue = tabType;
            Object tag = tab.getTag(R.id.cth);
            // A tag that is not a Boolean counts as absent.
            Boolean flag = (Boolean) (tag instanceof Boolean ? tag : none);
            // A one-shot tag marks a selection that was not made by the user
            if (flag != null && flag) {
               // The tag is cleared so it applies to one selection only. A tag of true reports 0
               // now, and the next selection of that tab reports 1.
               tab.setTag(R.id.cth, Boolean.valueOf(false));
            } else {
               selectedByUser = 1;
            }
            OnTabChangeListener tabListener = this.pager.listener;
            if (tabListener != null) {
               tabListener.onTabSelected(selectedByUser, tabValue);
            }
         }
      }
   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
      super.onPageScrolled(position, offset, offsetPixels);
      this.pager.updateIndicator(position, offset);
   }
}
