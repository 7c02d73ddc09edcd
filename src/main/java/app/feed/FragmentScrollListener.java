/*
 * Pager listener for a profile fragment, reached through host.l0 cast to BaseProfileFragment. On
 * selection it records the position, enables scrolling up on the bottom tab, hands
 * ScrollableViewProvider pages to the scroll-to-top detector and updates the refresh layout's
 * interceptTouches. Scroll events update interceptTouches only for the recorded page.
 */
package app.feed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentScrollListener implements PageListener {
    @Override
    public final void onFragmentSelected(Fragment fragment, int position) {
        ((BaseProfileFragment) host.l0).requestCode = position;
        BottomTabView tab = ((BaseProfileFragment) host.l0).bottomTabView;
        if (tab != null) {
            tab.setCanScrollUp(true);
        }
        // Only ScrollableViewProvider pages become the scroll-to-top detector's provider. Other pages leave
        // the previous provider in place.
        Object provider = fragment instanceof ScrollableViewProvider ? fragment : null;
        if (provider != null) {
            BottomTabView tab2 = ((BaseProfileFragment) host.l0).bottomTabView;
            if (tab2 != null) {
                ScrollTopDetector detector = tab2.scrollDetector;
                if (detector != null)
                    detector.viewProvider = (ScrollableViewProvider) provider;
            }
        }
        // Only a ScrollableViewProvider page yields a view; for any other page interceptTouches
        // keeps its old value.
        provider = fragment instanceof ScrollableViewProvider ? fragment : null;
        View providedView = null;
        if (provider != null) {
            providedView = ((ScrollableViewProvider) provider).getScrollableView();
        }
        // Scrollable views that are not RecyclerViews also leave interceptTouches unchanged.
        if (providedView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) providedView;
            View target = recyclerView;
            // canScrollVertically(-1) is false only when the list is at its top. At the top
            // interceptTouches becomes true, so the refresh layout can take a pull; scrolled down
            // it becomes false.
            boolean canScrollUp = target.canScrollVertically(-1);
            RefreshHeaderLayout refreshLayout = ((BaseProfileFragment) host.l0).swipeRefreshLayout;
            if (refreshLayout != null) {
                refreshLayout.interceptTouches = !canScrollUp;
            }
        }
    }

    @Override
    public final void onFragmentScrolled(Fragment fragment, int position, RecyclerView recyclerView, int direction, int distance) {
        // requestCode holds the position last passed to onFragmentSelected. Scrolls reported by
        // pages at other positions are dropped, so they cannot change the refresh layout's touch
        // interception.
        int currentRequest = ((BaseProfileFragment) host.l0).requestCode;
        if (currentRequest != position) {
            return;
        }
        boolean canScrollUp = recyclerView.canScrollVertically(-1);
        RefreshHeaderLayout refreshLayout = ((BaseProfileFragment) host.l0).swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.interceptTouches = !canScrollUp;
        }
    }

    public FragmentScrollListener(IndexedFunction host) {
        super();
        this.host = host;
    }

    public IndexedFunction host;
}
