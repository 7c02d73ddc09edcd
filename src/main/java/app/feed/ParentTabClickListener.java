/*
 * Retry handling for a status view reached three parents up from the clicked view. Raw clicks go
 * through ClickDebouncer, and a debounced click reloads the host's list when that view shows a
 * ProfileStateEvent.
 */
package app.feed;

import android.view.View;
import android.view.ViewParent;

public final class ParentTabClickListener implements ClickDebouncerListener {
    public BaseUserListFragment host;

    public ParentTabClickListener(BaseUserListFragment baseUserListFragment) {
        this.host = baseUserListFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Object profileState;
        // Assumes the clicked view sits at least three levels deep; a null parent or grandparent
        // throws here.
        ViewParent parent = view.getParent().getParent().getParent();
        ProfileStatusView profileStatusView = (ProfileStatusView) (!(parent instanceof ProfileStatusView) ? null : parent);
        if (profileStatusView != null) {
            profileState = profileStatusView.currentStatus;
        } else {
            profileState = null;
        }
        if (profileState instanceof ProfileStateEvent) {
            ProfileStatusView profileStatusView2 = (ProfileStatusView) parent;
            // Retry clicks are switched on before the reload is requested.
            profileStatusView2.setClickRetryEnabled(true);
            this.host.getViewModel().handleLoadMore();
        }
        // Sent whether or not a reload happened.
        NearbyActionDispatcher.sendFirst("me");
    }

    @Override
    public final void onClick(View view) {
        ClickDebouncer.dispatchDebouncedClick(this, view);
    }
}
