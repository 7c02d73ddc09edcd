/*
 * Page listener for a profile header. On every page selection it re-enables scrolling up on the
 * header. It points the header's top detector at the selected page, and for page 0 it moves the
 * header's scroll listener onto that page's list.
 */
package app.feed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeFragmentListener implements PageListener {
  /**
   * The host behind this must be a `BaseProfileHeaderFragment`, because every callback casts it.
   */
  public IndexedFunction owner;

  public HomeFragmentListener(IndexedFunction IndexedFunction) {
    this.owner = IndexedFunction;
  }

  @Override
  public final void onFragmentScrolled(
      Fragment fragment, int i, RecyclerView recyclerView, int i2, int i3) {}

  @Override
  public final void onFragmentSelected(Fragment fragment, int i) {
    // Scrolling up is re-enabled on each selection, whatever the page type.
    ScrollHeaderLayout scrollHeaderLayout =
        ((BaseProfileHeaderFragment) this.owner.host).scrollLayout;
    if (scrollHeaderLayout != null) scrollHeaderLayout.setCanScrollUp(true);
    ScrollableViewProvider viewProvider5;
    if (fragment instanceof ScrollableViewProvider) {
      viewProvider5 = (ScrollableViewProvider) fragment;
    } else {
      viewProvider5 = null;
    }
    // The top detector follows the selected page, but only when that page is a ScrollableViewProvider.
    if (viewProvider5 != null) {
      ScrollHeaderLayout scrollHeaderLayout2 =
          ((BaseProfileHeaderFragment) this.owner.host).scrollLayout;
      if (scrollHeaderLayout2 != null) {
        ScrollTopDetector scrollTopDetector = scrollHeaderLayout2.topDetector;
        if (scrollTopDetector != null)
          scrollTopDetector.viewProvider = viewProvider5;
      }
    }
    // Only page 0 wires the header's scroll listener. Other pages, and page 0 without a
    // RecyclerView as its scrollable view, leave listeners unchanged.
    if (i == 0) {
      ScrollableViewProvider viewProvider52;
      if (fragment instanceof ScrollableViewProvider) {
        viewProvider52 = (ScrollableViewProvider) fragment;
      } else {
        viewProvider52 = null;
      }
      View view;
      RecyclerView recyclerView;
      if (viewProvider52 != null) {
        view = viewProvider52.getScrollableView();
      } else {
        view = null;
      }
      if (view instanceof RecyclerView) {
        recyclerView = (RecyclerView) view;
      } else {
        recyclerView = null;
      }
      if (recyclerView != null) {
        RecyclerScrollListener recyclerScrollListener =
            ((BaseProfileHeaderFragment) this.owner.host).headerHelper;
        if (recyclerScrollListener != null) {
          // Removing before adding keeps the listener registered once when page 0 is selected
          // repeatedly.
          recyclerView.removeOnScrollListener(recyclerScrollListener);
          recyclerView.addOnScrollListener(recyclerScrollListener);
        }
      }
    }
  }
}
