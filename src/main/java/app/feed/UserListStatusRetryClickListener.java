/*
 * Retry handling on the status view itself. Raw clicks go through ClickDebouncer, and a debounced
 * click on a ProfileStatusView showing a ProfileStateEvent makes the host's view model handle
 * load-more.
 */
package app.feed;

import android.view.View;

public final class UserListStatusRetryClickListener implements ClickDebouncerListener {
    public BaseUserListFragment host;

    public UserListStatusRetryClickListener(BaseUserListFragment baseUserListFragment) {
        this.host = baseUserListFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Object profileState;
        // Any other view type yields a null state, so only the report below runs.
        ProfileStatusView profileStatusView = (ProfileStatusView) (!(view instanceof ProfileStatusView) ? null : view);
        if (profileStatusView != null) {
            profileState = profileStatusView.currentStatus;
        } else {
            profileState = null;
        }
        if (profileState instanceof ProfileStateEvent) {
            this.host.getViewModel().handleLoadMore();
        }
        // Reports the no-internet retry for the "me" page on every click, not only after a retry.
        NearbyActionDispatcher.sendFirst("me");
    }

    @Override
    public final void onClick(View view) {
        ClickDebouncer.dispatchDebouncedClick(this, view);
    }
}
