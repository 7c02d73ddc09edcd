/*
 * Mirrors a "select" prop onto a TabLayout tab and, after each prop update, copies its overflow
 * onto a parent TabItemContainer. setSelect tries to select the tab at once and leaves
 * selectionPending set, so refresh can retry once.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import android.widget.FrameLayout;
import app.feed.HostContext;
import feed.Refreshable;
import feed.TabItemContainer;
import app.feed.UiProp;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.tabs.TabLayout;
import com.lynx.tasm.behavior.ui.UIGroup;

public final class LynxTabbarItem extends UIGroup implements Refreshable {
  public View tabView;
  public TabLayout.Tab tab;
  public TabLayout tabBar;
  public Integer tabIndex;
  
  public boolean selectionPending;
  public boolean selected;

  /**
   * This only ever selects and never deselects. It acts when selected is true, tabBar and tabIndex
   * are set, and getTabAt finds a tab; getTabAt returns null for an out-of-range index.
   */
  private void updateSelectedTab() {
    if (selected && tabBar != null && tabIndex != null) {
      TabLayout.Tab tab = tabBar.getTabAt(tabIndex);
      if (tab != null) {
        tab.select();
      }
    }
  }

  @Override
  public void refresh() {
    if (selectionPending) {
      selectionPending = false;
      updateSelectedTab();
    }
  }

  @UiProp(name = "select") 
  public void setSelect(boolean select) {
    // For example, setSelect(true) before tabBar exists leaves selectionPending true. Once tabBar
    // and a tabIndex of 2 are set, refresh() selects tab 2 and clears the flag.
    if (selected == select) {
      return;
    }
    selectionPending = true;
    selected = select;
    updateSelectedTab();
  }

  public LynxTabbarItem(HostContext context) {
    super(context);
  }

  @Override
  public View createView(Context context) {
    FrameLayout view = new FrameLayout(context);
    return view;
  }

  @Override
  public void onPropsUpdated() {
    super.onPropsUpdated();
    ViewParent parent = mView.getParent();
    if (parent instanceof TabItemContainer) {
      TabItemContainer c = (TabItemContainer)parent;
      if (c != null) {
        c.overflow = getOverflow();
      }
    }
  }
}
