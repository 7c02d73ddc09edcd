/*
 * Reacts to a profile page fragment being attached. It queues an IndexTask for the position and
 * lets the host BaseProfileFragment's bottom tab view scroll up. When the fragment supplies a
 * scrollable view, it hands that view to the tab view's scroll-top detector. Scroll callbacks are
 * ignored.
 */
package app.feed;

import lambdas.IndexTask;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAttachListener implements PageListener {

    public IndexedFunction host;

    public FragmentAttachListener(IndexedFunction callback) {
        this.host = callback;
    }

    @Override
    public final void onFragmentScrolled(Fragment fragment, int position, RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onFragmentAttached(Fragment fragment, int position) {
        // The task is submitted before any null checks, so it is queued even when the host has no
        // bottom tab view.
        TaskExecutor.execute(new IndexTask(position, 4));
        // capturedTarget is cast to BaseProfileFragment on every use, so a target of another type
        // throws ClassCastException here.
        BottomTabView bottomTabView = ((BaseProfileFragment) this.host.capturedTarget).bottomTabView;
        if (bottomTabView != null) {
            bottomTabView.setCanScrollUp(true);
        }
        // Only fragments that are ScrollableViewProvider replace the scroll-top detector's provider. Other
        // pages leave the previous provider in place.
        ScrollableViewProvider provider = (ScrollableViewProvider) (!(fragment instanceof ScrollableViewProvider) ? null : fragment);
        if (provider != null) {
            BottomTabView profileActionButtons = ((BaseProfileFragment) this.host.capturedTarget).bottomTabView;
            if (profileActionButtons != null) {
                ScrollTopDetector scrollTopDetector = profileActionButtons.scrollDetector;
                if (scrollTopDetector != null) {
                    scrollTopDetector.viewProvider = provider;
                }
            }
        }
    }
}
